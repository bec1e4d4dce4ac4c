/*
 * Pulls one value by key out of a string of key=value pairs. getParamByKey splits after the first
 * "?" on "&", and getParamByUrlKey splits after the first "," on ",". Both return an empty string
 * when the key is absent or has no value.
 */
package com.dalvitro.dalvitro.utils

class UrlParamFetcher {
    companion object {

        //从url中获得参数
        fun getParamByKey(url: String, key: String): String {

            // indexOf returns -1 when there is no "?", so substring(0) scans the whole string.
            val firstIndex = url.indexOf("?")
            val sub = url.substring(firstIndex + 1)
            val params = sub.split("&")
            for (param in params) {
                // The first matching key wins, and only the text between the first and second "="
                // is returned. For example, "a=b=c" with key "a" gives "b".
                val keyValuePair = param.split("=")
                if (keyValuePair[0] == key) {
                    return keyValuePair.getOrElse(1) { "" }
                }
            }
            return ""

        }

        //从url中获得参数
        fun getParamByUrlKey(url: String, key: String): String {

            val firstIndex = url.indexOf(",")
            val sub = url.substring(firstIndex + 1)
            val params = sub.split(",")
            for (param in params) {
                val keyValuePair = param.split("=")
                if (keyValuePair[0] == key) {
                    return keyValuePair.getOrElse(1) { "" }
                }
            }
            return ""

        }


    }
}
