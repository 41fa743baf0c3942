/*
 * Click listener that consumes taps without acting, so enclosing clickable containers never
 * receive them.
 */
package zalnera.kotlin.teenagers.view

import android.view.View

/**
 * 拦截点击，不做任何处理
 */
internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
