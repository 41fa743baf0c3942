package com.zentezo.heiye.mine.profile.rocketLaunch.ui.adapter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileRocketLaunchItemViewBinding
import com.zentezo.heiye.mine.profile.rocketLaunch.network.model.MineProfileRocketLaunchInfoBizModel
import com.zentezo.hy.basic.ext.alphaColor
import com.zentezo.hy.basic.ext.parseColor
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.glide.GlideImageLoader

@StabilityInferred(parameters = 0)
class MineProfileRocketLaunchItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) :
  ConstraintLayout(context, attrs) {

  private val bindingLazy: Lazy<MineProfileRocketLaunchItemViewBinding> =
    lazy {
      // Each MethodTracer.i must be closed by the matching MethodTracer.o, innermost first, on
      // every exit path.
      MethodTracer.i(28136)
      MethodTracer.i(28135)
      // Inflates with this view as the parent, so the layout's children are placed inside this
      // ConstraintLayout rather than returned as a separate root.
      MineProfileRocketLaunchItemViewBinding.inflate(
        LayoutInflater.from(context),
        this
      ).also {
        MethodTracer.o(28135)
        MethodTracer.o(28136)
      }
    }

  private val mBinding: MineProfileRocketLaunchItemViewBinding
    get() {
      MethodTracer.i(28137)
      return bindingLazy.value.also {
        MethodTracer.o(28137)
      }
    }

  fun bindData(data: MineProfileRocketLaunchInfoBizModel) {
    MethodTracer.i(28138)
    GlideImageLoader.loadBitmap(
      context,
      data.bgImage.toString(),
      mBinding.ivBackground
    )

    mBinding.tvRocketLaunchName.setTextColor(data.textColor.parseColor())
    // The count uses the same color as the name, at 0.8 alpha, so it reads as secondary text.
    mBinding.tvRocketLaunchCount.setTextColor(data.textColor.parseColor().alphaColor(0.8f))
    mBinding.tvRocketLaunchName.text = data.name
    // The count is passed as a string into the format resource.
    mBinding.tvRocketLaunchCount.text =
      string(R.string.mine_profile_rocket_launch_count_title, data.launchCount.toString())
    MethodTracer.o(28138)
  }

  companion object
}
