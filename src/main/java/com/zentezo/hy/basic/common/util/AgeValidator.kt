package com.zentezo.hy.basic.common.util

import android.view.View
import android.widget.TextView

/**
 * Ages shown on user cards: only a positive age is shown; an unknown (null) or non-positive one
 * hides the age text.
 */
object AgeValidator {

    fun isValidAge(age: Int?): Boolean = age != null && age > 0

    fun bindAge(ageView: TextView?, age: Int?) {
        ageView ?: return
        if (isValidAge(age)) {
            ageView.text = age.toString()
            ageView.visibility = View.VISIBLE
        } else {
            ageView.visibility = View.GONE
        }
    }
}
