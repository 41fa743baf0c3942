/*
 * Shows a city name in a FrameLayout with a rounded, outlined background and hides itself when
 * there is no name. The constructor inflates the binding, then applies the background and padding,
 * and renderData sets visibility and text.
 */
package com.zentezo.hy.live.service.lanmeBex.bean

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewUserCityBinding
import shape.ShapeUtils

class LiveSeatUserCityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : FrameLayout(context, attrs) {

        /**
         * Built on first use in init, with 20dp corners, stroke width 1 in white_30 and a
         * base_color_5991ff fill.
         */
        private val shapeBg by lazy {
            ShapeUtils
                .getShape(0)
                .cornerRadius(20.dp)
                .stroke(1, R.color.white_30)
                .solid(R.color.base_color_5991ff)
                .build()
        }

        private lateinit var mBinding: LiveViewUserCityBinding

        /**
         * mBinding is assigned here before any use.
         */
        init {

            mBinding = LiveViewUserCityBinding.inflate(LayoutInflater.from(context), this)

            background = shapeBg
            setPadding(5.dp, 0.dp, 5.dp, 0.dp)
        }

        fun renderData(cityName: String?) {
            // A null, empty or whitespace-only name calls setGone and leaves the earlier text in
            // cityText unchanged.
            val isHideCity = cityName.isNullOrBlank()
            if (isHideCity) {
                setGone()
            } else {
                setVisible()
                mBinding.cityText.text = cityName
            }
        }

    }
