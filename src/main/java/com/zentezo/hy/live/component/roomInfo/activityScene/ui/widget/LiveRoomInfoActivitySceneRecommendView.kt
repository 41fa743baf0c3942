package com.zentezo.hy.live.component.roomInfo.activityScene.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewActivitySceneRecommendBinding

/**
 * The thumb bar's recommend state: the activity-scene entry shown while a scene is recommended
 * rather than running. The thumb bar only shows, hides, fades and scales it and handles its clicks.
 */
class LiveRoomInfoActivitySceneRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: LiveViewActivitySceneRecommendBinding =
        LiveViewActivitySceneRecommendBinding.inflate(LayoutInflater.from(context), this, true)
}
