/*
 * Opens a bottom sheet dialog fully expanded when it is shown, instead of at its peek height, by
 * setting the behaviour of its design_bottom_sheet container. The dialog must be a
 * BottomSheetDialog, or the cast throws.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.DialogInterface
import android.widget.FrameLayout
import com.dalvitro.dalvitro.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal object ExpandOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet: FrameLayout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val bottomSheetBehavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
