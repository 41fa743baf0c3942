/*
 * Shows a centered, full-height dialog for one gift-wall gift, with an operate area whose
 * background, text colors and tap action depend on the gift's state code. initViews fills the
 * views from wallGift and draws the operate area. initData observes two LiveData values from the
 * view model. A tap on the operate area, for state 5 or 7, goes through performGiftOperateRequest,
 * which shows a loading dialog, starts the operation in the view model and reports the click. A
 * state update for the same giftId is written back into wallGift and redrawn. A result dismisses
 * the loading dialog and, on success, posts a refresh event on EventBus.
 */
package com.zentezo.heiye.mine.profile.collect.ui.dialog

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileCollectDialogGiftWallItemDetailBinding
import com.zentezo.heiye.mine.profile.collect.lanvoTix.MineProfileCollectLanvoTixService
import com.zentezo.heiye.mine.profile.collect.mvvm.viewModel.MineProfileCollectMainViewModel
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGiftWallItemBizModel
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
import com.zentezo.hy.common.event.CommonProfileMainRefreshTrendEvent
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder
import com.zentezo.spider.dialog.loadingDialog.ui.dialog.SpiderDialogLoadingDialog
import ui.util.ScreenUtils
import shape.ShapeUtils
import effect2.EffectState
import org.greenrobot.eventbus.EventBus

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * dialog built that way shows an empty gift model.
 */
@StabilityInferred(parameters = 0)
class MineProfileCollectGiftWallItemDetailDialog(
    private val wallGift: MineProfileCollectGiftWallItemBizModel = MineProfileCollectGiftWallItemBizModel(),
) : BaseDialogFragment() {

    companion object {
        /**
         * The default tag is the class name, so repeated calls with the default tag add dialogs
         * that share one tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            wallGift: MineProfileCollectGiftWallItemBizModel,
            tag: String = "MineProfileCollectGiftWallItemDetailDialog"
        ) {
            MineProfileCollectGiftWallItemDetailDialog(wallGift).show(fragmentManager, tag)
        }
    }

    /**
     * Assigned in createContentView. initViews, initListeners and updateOperateArea read it, so
     * they must run after inflation.
     */
    private lateinit var mBinding: MineProfileCollectDialogGiftWallItemDetailBinding

    /**
     * Created on the first showLoadingDialog call and reused by later calls.
     */
    private var loadingDialog: SpiderDialogLoadingDialog? = null

    /**
     * Scoped to this dialog through ViewModelProviders.of(this). The observers in initData and the
     * requests in performGiftOperateRequest therefore use the same instance.
     */
    private val mViewModel: MineProfileCollectMainViewModel by lazy {
        ViewModelProviders.of(this).get(MineProfileCollectMainViewModel::class)
    }

    /**
     * Backgrounds keyed by giftState.state, codes 0 to 7. States 5 and 7 get left-to-right
     * gradients and the others get solid fills, all with corner radius 30. An unlisted code
     * returns null, which clears the operate area background.
     */
    private val mStyleBackground by lazy {
        mutableMapOf<Int, Drawable>(
            0 to ShapeUtils.getShape(0).cornerRadius(30f).solidColor(R.color.mine_profile_color_d7d2e3).build(),
            1 to ShapeUtils.getShape(0).cornerRadius(30f).solidColor(R.color.mine_profile_color_f2fffb).build(),
            2 to ShapeUtils.getShape(0).cornerRadius(30f).solidColor(R.color.mine_profile_color_e8e0ff).build(),
            3 to ShapeUtils.getShape(0).cornerRadius(30f).solidColor(R.color.mine_profile_color_d7d2e3).build(),
            4 to ShapeUtils.getShape(0).cornerRadius(30f).solidColor(R.color.mine_profile_color_d7d2e3).build(),
            5 to ShapeUtils.getShape(0).cornerRadius(30f).gradientColors(R.color.mine_profile_color_6a3eff, R.color.mine_profile_color_c059ff).gradientOrientation(
                "LEFT_RIGHT"
            ).build(),
            6 to ShapeUtils.getShape(0).cornerRadius(30f).solidColor(R.color.mine_profile_color_d7d2e3).build(),
            7 to ShapeUtils.getShape(0).cornerRadius(30f).gradientColors(R.color.mine_profile_color_ff43f7, R.color.mine_profile_color_ff79e8).gradientOrientation(
                "LEFT_RIGHT"
            ).build()
        )
    }

    /**
     * Title colors keyed by the same state codes. For an unlisted code, updateOperateArea falls
     * back to mine_profile_color_d7d2e3.
     */
    private val mStyleTitleColor by lazy {
        mutableMapOf<Int, Int>(
            0 to R.color.mine_profile_color_807798,
            1 to R.color.mine_profile_color_2cd75e,
            2 to R.color.mine_profile_color_875aff,
            3 to R.color.mine_profile_color_807798,
            4 to R.color.mine_profile_color_807798,
            5 to R.color.white_90,
            6 to R.color.mine_profile_color_807798,
            7 to R.color.white_90
        )
    }

    /**
     * Does nothing when no loading dialog exists yet or it is not showing.
     */
    private fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun showLoadingDialog() {
        // When the fragment has no activity, no loading dialog is shown, but the request still
        // starts.
        val context = activity ?: return
        if (loadingDialog == null) {
            loadingDialog = SpiderDialogLoadingDialog(context)
        }
        loadingDialog?.let {
            // Back or an outside tap can hide the indicator. This does not stop the request
            // started in the view model.
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
            it.setLoadingIcon(R.drawable.common_icon_loading)
            it.show()
        }
    }

    override fun getAnimationType() = getNoAnimationType()

    override fun getGravity() = Gravity.CENTER

    override fun getWindowHeight(): Int = MATCH_PARENT

    override fun createContentView(): View {
        mBinding = MineProfileCollectDialogGiftWallItemDetailBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun shouldDim() = false

    override fun initViews(view: View) {
        mBinding.effectViewHighLight.playAnim(EffectState("key_svga_bg_gift_wall_gift").apply {
            setPending(true)
            clearRepeatCount()
        })
        GlideImageLoader.loadOriginalImage(requireContext(), mBinding.ivGiftIcon, wallGift.cover)
        mBinding.tvGiftName.text = wallGift.name
        mBinding.tvGiftDesc.text = wallGift.desc
        mBinding.tvGiftValue.text = "${wallGift.coinAmount}"
        // Runs after the binding is set. A null giftState hides the operate area.
        updateOperateArea()
        val iconSize = ScreenUtils.dpToPx(16f)
        // A null or empty mark hides the tag icon; otherwise the icon is loaded and then sized in
        // the callback.
        if (wallGift.mark.isNullOrEmpty()) {
            mBinding.ivGiftTag.setGone()
        } else {
            CommSvgaResEasyUtil.loadImage(
                requireContext(),
                mBinding.ivGiftTag,
                wallGift.mark,
                object : CommSvgaResEasyUtil.ILoadCallback {
                    override fun onResult(success: Boolean, width: Int, height: Int) {
                        // Keeps the image's aspect ratio at a fixed height. For example, iconSize
                        // 48 px and an image of 60x20 give a width of 48*60/20 = 144. A zero width
                        // or height hides the tag instead of dividing by zero.
                        if (success && width != 0 && height != 0) {
                            mBinding.ivGiftTag.setVisible()
                            mBinding.ivGiftTag.layoutParams?.width = iconSize * width / height
                            mBinding.ivGiftTag.layoutParams?.height = iconSize
                        } else {
                            mBinding.ivGiftTag.setGone()
                        }
                    }
                })
        }
    }

    override fun initData() {
        // Updates for other gift ids are ignored. A matching update replaces wallGift.giftState
        // and redraws the operate area.
        mViewModel.getGiftWallGiftStateLiveData().observe(this, Observer {
            val (id, state) = it
            if (id != wallGift.giftId) return@Observer
            wallGift.giftState = state
            updateOperateArea()
        })
        // On a true result, the profile refresh event is posted. The loading dialog is dismissed
        // whatever the result.
        mViewModel.getGiftWallGiftStateOperationResultLiveData().observe(this, Observer {
            if (it) {
                EventBus.getDefault().post(CommonProfileMainRefreshTrendEvent())
            }
            dismissLoading()
        })
    }

    override fun initListeners(view: View) {
        // A tap on the root view closes the dialog. Child views with their own click handlers,
        // such as clOperate, take their own taps.
        view.click {
            dismissAllowingStateLoss()
        }
        mBinding.clOperate.limitClick {
            // Without a state, a tap does nothing.
            val state = wallGift.giftState ?: return@limitClick
            // State 5 sends operate 2. With availableTimes above 0, it first asks for
            // confirmation, using confirmOperateAlert as the message only when non-empty. With 0
            // or fewer, it sends directly. State 7 sends operate 1; other states do nothing.
            if (state.state == 5) {
                if (state.availableTimes > 0) {
                    val builder = SpiderDialogConfirmDialogBuilder()
                    state.confirmOperateAlert?.let {
                        if (it.isNotEmpty()) {
                            builder.setMessage(it)
                        }
                    }
                    builder.setOnConfirm {
                        performGiftOperateRequest(wallGift.giftId, 2)
                    }
                    // Shown in the child fragment manager under a tag from
                    // SpiderDialogUtil.formatNow().
                    builder.buildDialog().let { dialog ->
                        dialog.show(childFragmentManager, SpiderDialogUtil.formatNow())
                    }
                } else {
                    performGiftOperateRequest(wallGift.giftId, 2)
                }
            } else if (state.state == 7) {
                performGiftOperateRequest(wallGift.giftId, 1)
            }
        }
    }

    private fun performGiftOperateRequest(giftId: Long, operate: Int) {
        // The loading dialog is shown before the request so the result observer in initData can
        // dismiss it.
        showLoadingDialog()
        mViewModel.fetchOperateGiftRerun(giftId, operate)
        MineProfileCollectLanvoTixService.get().reportCollectGiftWallGiftRerunOperateAppClick(operate)
    }

    /**
     * Reads wallGift.giftState, which initViews sets first and the state observer updates later.
     */
    private fun updateOperateArea() {
        if (wallGift.giftState != null) {
            mBinding.clOperate.setVisible()
            mBinding.clOperate.background = mStyleBackground[wallGift.giftState?.state]
            if (wallGift.giftState?.title?.isNotEmpty() == true) {
                mBinding.tvTitle.setVisible()
                mBinding.tvTitle.text = wallGift.giftState?.title
            } else {
                mBinding.tvTitle.setGone()
            }
            if (wallGift.giftState?.subTitle?.isNotEmpty() == true) {
                mBinding.tvSubTitle.setVisible()
                mBinding.tvSubTitle.text = wallGift.giftState?.subTitle
            } else {
                mBinding.tvSubTitle.setGone()
            }
            // Title and subtitle always share one color, taken from mStyleTitleColor by state
            // code.
            mBinding.tvTitle.setTextColor(getColor(mStyleTitleColor[wallGift.giftState?.state] ?: R.color.mine_profile_color_d7d2e3))
            mBinding.tvSubTitle.setTextColor(getColor(mStyleTitleColor[wallGift.giftState?.state] ?: R.color.mine_profile_color_d7d2e3))
        } else {
            mBinding.clOperate.setGone()
        }
    }
}
