/*
 * Binds list items of type LiveRoomOperationMainFunBizModel into the live_fun_moment_item_provider
 * layout, filling the title, description, background and an optional new tag. The adapter picks
 * this provider through matchesItem and fills the row in convert, and then onItemBound hands the
 * model to the optional callback. Background loading reports the image size through
 * ImageSizeCallback, which resizes the view's height on its UI queue.
 */
package evnonia

import android.content.Context
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.live.component.common.manager.LiveCommonLocalRecordStorageManager
import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainFunBizModel
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

/**
 * 趣moment 运营位
 */
class EvnoNiaProvider(var callback: ((LiveRoomOperationMainFunBizModel) -> Unit)? = null) : ViewHolderProvider() {

    /**
     * Receives the loaded image's pixel size and forwards it to adjustHeight for one ImageView.
     */
    class ImageSizeCallback(private val view: ImageView) : CommSvgaResEasyUtil.ILoadCallback {

        override fun onResult(result: Boolean, width: Int, height: Int) {
            MethodTracer.i(10095)
            // Posting defers the resize onto the view's message queue, so layout params change on
            // the UI thread even if the result arrives on another thread.
            view.post {
                adjustHeight(result, width, height, view)
            }
            MethodTracer.o(10095)
        }

        companion object {

            fun adjustHeight(success: Boolean, width: Int, height: Int, view: ImageView) {
                MethodTracer.i(10096)
                // A failed load or a zero or negative dimension leaves the layout untouched, which
                // also avoids dividing by zero below.
                val valid = success && width > 0 && height > 0
                if (valid) {
                    val viewWidth = view.width
                    if (viewWidth > 0) {
                        // keep the image's aspect ratio at the view's width
                        val viewHeight = viewWidth * height / width
                        val params = view.layoutParams
                        params.height = viewHeight
                        view.layoutParams = params
                    }
                }
                MethodTracer.o(10096)
            }
        }
    }

    override fun matchesItem(item: Any, index: Int): Boolean {
        MethodTracer.i(10097)
        val matches = item is LiveRoomOperationMainFunBizModel
        MethodTracer.o(10097)
        return matches
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.live_fun_moment_item_provider
    }

    @LayoutRes
    override fun getViewType(): Int {
        return R.layout.live_fun_moment_item_provider
    }

    override fun convert(context: Context, helper: DevViewHolder, data: ItemBean, index: Int) {
        MethodTracer.i(10098)
        // This throws ClassCastException if the adapter passes another item type; matchesItem is
        // what routes only matching items here.
        data as LiveRoomOperationMainFunBizModel
        helper.setText2(R.id.tvFunLikeMomentTittle, data.name)
        helper.setText2(R.id.tvFunLikeMomentDesc, data.introduce)

        // 背景图处理
        val imgBg = helper.getView<ImageView>(R.id.imgBg)
        val path: String = data.background
        CommSvgaResEasyUtil.loadImage(context, imgBg!!, path, ImageSizeCallback(imgBg))
        GlideImageLoader.loadImage(context, data.background, imgBg)
        // 是否显示新标签
        data.run {
            // The new-tag image is set only when funType is 17 and the stored red-dot flag allows
            // it; otherwise imgNewTag is left as it is.
            if(data.funType == 17 && LiveCommonLocalRecordStorageManager.get().shouldShowCrossRoomPkRedDot()) {
                helper.getView<ImageView>(R.id.imgNewTag).setImageResource(R.drawable.live_room_operation_bg_fun_play_new)
            }
        }
        MethodTracer.o(10098)
    }

    override fun onItemBound(context: Context, helper: DevViewHolder, data: ItemBean, index: Int) {
        MethodTracer.i(10099)
        super.onItemBound(context, helper, data, index)
        // Runs after the base binding, once per bound item, and is skipped when the callback is
        // null.
        this.callback?.invoke(data as LiveRoomOperationMainFunBizModel)
        MethodTracer.o(10099)
    }
}
