/*
 * Click handler that opens CountriesActivity to pick a state, passing the list under "serinfo" and
 * the current text of et_state. It sends no "isSelect" extra. It uses request code 201, the same
 * code as the country picker, so the two results can only be told apart by the data they return.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.dalvitro.dalvitro.R

class AddressStateClickListener(private val subscriber: AddressActivity.DictionarySubscriber, private val list: ArrayList<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = subscriber.activity
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("serinfo", list)
        intent.setClass(activity, CountriesActivity::class.java)
        intent.putExtra("state", (activity.findViewById<View>(R.id.et_state) as EditText).text.toString())
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, 201)
    }
}
