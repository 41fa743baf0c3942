/*
 * Hosts a loading layout. The binding inflates it with attachToRoot set to true, so its views
 * become children of this FrameLayout as soon as the view is constructed.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainViewLoadingBinding

class AccompanyElfMainLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {



    private val binding = AccompanyElfMainViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)


    companion object
}
