/*
 * Shared click listener that does nothing when a view is clicked.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View

object AddressNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
