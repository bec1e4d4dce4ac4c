package com.dalvitro.dalvitro.view.activity

import io.reactivex.functions.Function

/**
 * Turns the quantity field's text into the string handlerNum checks.
 */
object QtyTextMapper : Function<CharSequence, String> {
    override fun apply(text: CharSequence): String = text.toString()
}
