/*
 * Tells the convenient banner which layout each page inflates and wraps each inflated page view in
 * a MineProfileMainBannerImageHolderView, with tracer calls around holder creation.
 */
package com.zentezo.heiye.mine.profile.main.ui.widget

import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.hy.common.ui.widget.convenientbanner.holder.CBViewHolderCreator
import com.zentezo.hy.common.ui.widget.convenientbanner.holder.Holder

class BannerImageViewHolderCreator : CBViewHolderCreator {
    /**
     * Builds a new holder on every call, so it never returns null even though the type allows it.
     */
    public override fun createHolder(itemView: View): Holder<*>? {
        MethodTracer.onMethodEnter(27890)
        val mineProfileMainBannerImageHolderView = MineProfileMainBannerImageHolderView(itemView)
        MethodTracer.onMethodExit(27890)
        return mineProfileMainBannerImageHolderView
    }

    public override fun getLayoutId(): Int {
        return R.layout.mine_profile_main_banner_image_view
    }
}
