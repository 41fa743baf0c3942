/*
 * Shows a user's city as a label with a rounded, stroked background. It inflates its layout into
 * itself at construction and applies the background and horizontal padding. renderData then either
 * hides the view or fills in the city text.
 */
package com.dorvinia.cylavik.common.base.views.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.zalnera.base.ext.setGone
import com.zalnera.base.ext.setVisible
import com.dorvinia.cylavik.common.R
import com.zentezo.hy.basic.ext.dp
import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder

class UserCityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Built lazily on first access in init, so each view instance creates its own drawable once.
     */
    private val shapeBg: Drawable by lazy {
        ShapeBuilder.create(0).cornerRadius(20.dp.toFloat())
            .stroke(1, R.color.white_30)
            .solidColor(R.color.base_color_5991ff)
            .build()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.base_view_user_city, this)
        background = shapeBg
        setPadding(5.dp, 0.dp, 5.dp, 0.dp)
    }

    fun renderData(city: String?) {
        // Null, empty or whitespace-only input such as "  " hides the view. Any other value shows
        // it with that text.
        if (city.isNullOrBlank()) {
            setGone()
        } else {
            setVisible()
            findViewById<TextView>(R.id.tvCity).text = city
        }
    }
}
