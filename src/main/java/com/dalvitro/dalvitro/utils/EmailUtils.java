/*
 * Validates e-mail syntax with a regex compiled on each call.
 */
package com.dalvitro.dalvitro.utils;

import java.util.regex.Pattern;

public class EmailUtils {
    public static boolean isEmail(String email) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9][a-zA-Z0-9._-]*@([a-zA-Z0-9]+(-+[a-zA-Z0-9]+)*\\.){1,63}[a-zA-Z0-9]+$");
        return pattern.matcher(email).matches();
    }
}
