/*
 * RxJava mapper that parses text as a decimal Int; non-numeric text throws NumberFormatException.
 */
package com.dalvitro.dalvitro.view.customview

import io.reactivex.functions.Function

internal object ParseIntFunction : Function<CharSequence, Int> {
    override fun apply(charSequence: CharSequence): Int {
        return charSequence.toString().toInt()
    }
}
