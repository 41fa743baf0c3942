/*
 * Inflates the host operation layout and makes the whole view a click target that opens the dating
 * operation screen and reports the click for the current live room.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.dorvinia.cylavik.livebusiness.R

class MiteViaHostOperationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_dating_host_operation, this)
        initClickListener()
    }

    private fun initClickListener() {
        // Opens the operation activity first, then reports the click with the current live id.
        this.limitClick {
            LiveComponentProvider.get().operationComponent.startMiteViaOperationActivity(context)
            LiveLanvoTixServiceManager.get().getRoomDatingService().datingOperationPlatformAppClick(
                LivePlayerHelper.getInstance().liveId
            )
        }
    }
}
