/*
 * Click handler that opens CountriesActivity to pick a country. It passes the list under
 * "serinfo", the current text of et_country, and "isSelect" set to "country". It starts the
 * activity from the subscriber's activity with request code 201, so that activity receives the
 * result.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.dalvitro.dalvitro.R

class AddressCountryClickListener(private val subscriber: AddressActivity.DictionarySubscriber, private val list: ArrayList<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = subscriber.activity
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("serinfo", list)
        intent.setClass(activity, CountriesActivity::class.java)
        intent.putExtra("country", (activity.findViewById<View>(R.id.et_country) as EditText).text.toString())
        intent.putExtra("isSelect", "country")
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, 201)
    }
}
