/*
 * RxJava filter that passes only character sequences with at least one character.
 */
package com.dalvitro.dalvitro.view.customview

import android.text.TextUtils
import io.reactivex.functions.Predicate

internal object NonEmptyPredicate : Predicate<CharSequence> {
    override fun test(charSequence: CharSequence): Boolean {
        return !TextUtils.isEmpty(charSequence)
    }
}
