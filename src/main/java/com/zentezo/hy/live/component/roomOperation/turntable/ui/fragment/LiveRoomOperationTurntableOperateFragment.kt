/*
 * Shows a live room's turntable panel and drives its spin from server results. The live id,
 * turntable data and entrance type come in as arguments; refreshViews then fills the title and
 * options and moves the wheel to any winning option. A pointer tap asks the view model to start
 * the turntable. A result with a positive resultOptionId replaces turntableInfo and triggers
 * another refresh. The turntable view's text and animation callbacks reveal the result and set
 * isPlayed on the shared model.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.turntable.lanvoTix.LiveRoomOperationTurntableLanvoTixService
import com.zentezo.hy.live.component.roomOperation.turntable.mvvm.viewModel.LiveRoomOperationTurntableOperateViewModel
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableOptionInfoBizModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationTurntableFragmentOperationBinding
import shape.ShapeUtils

class LiveRoomOperationTurntableOperateFragment :
    CommonBaseViewModelFragment<LiveRoomOperationTurntableFragmentOperationBinding, LiveRoomOperationTurntableOperateViewModel>() {

    private var turntableLiveId: Long = 0 //直播间id
    private var turntableInfo: LiveRoomOperationTurntableInfoBizModel? = null
    /**
     * 0 shows the back button, which finishes the activity; any other value hides it.
     */
    private var entranceType: Int = 0

    companion object {
        fun newInstance(
            liveId: Long,
            turntableInfo: LiveRoomOperationTurntableInfoBizModel?,
            entranceType: Int
        ): LiveRoomOperationTurntableOperateFragment {
            val fragment = LiveRoomOperationTurntableOperateFragment()
            // These keys must match the ones read in onBundleReady and written in
            // onSaveInstanceState.
            fragment.arguments = Bundle().apply {
                putLong("KEY_TURNTABLE_LIVE_ID", liveId)
                putParcelable("KEY_TURNTABLE_DATA", turntableInfo)
                putInt("KEY_ENTRANCE_TYPE", entranceType)
            }
            return fragment
        }
    }

    override fun createBinding() = LiveRoomOperationTurntableFragmentOperationBinding.inflate(
        LayoutInflater.from(context)
    )

    override fun createViewModel() = ViewModelProviders.of(this).get(
        LiveRoomOperationTurntableOperateViewModel::class.java
    )


    override fun initViews() {
        // A resultOptionId of 0 or below means no winning option, so only the turntable view is
        // enabled again. Otherwise the posted model becomes turntableInfo and refreshViews spins
        // to the result.
        mViewModel.liveRoomOperationTurntableInfoLiveData.observe(this) { data ->
            if (data.resultOptionId <= 0L) {
                mBinding.turntableView.enable()
            } else {
                turntableInfo = data
                refreshViews()
            }
        }
    }

    /**
     * The static views are rendered before the listeners are attached.
     */
    override fun initData3() {
        initData2()
        initListeners()
    }

    private fun initListeners() {

        mBinding.tvBack.limitClick {
            activity?.finish()
        }

        // The tap needs turntableTypeInfo for its turntableId; without it, the view is enabled
        // instead of starting a request.
        mBinding.turntableView.setOnPointerClickListener {
            turntableInfo?.turntableTypeInfo?.let {
                mViewModel.startTurntable(
                    turntableLiveId,
                    it.turntableId
                )

                // Reports the tap with the turntable id and the channel id held by
                // LivePlayerHelper.
                LiveRoomOperationTurntableLanvoTixService.get().onTurntableStartAppClick(
                    it.turntableId,
                    LivePlayerHelper.getInstance().channelId
                )
            } ?: kotlin.run {
                mBinding.turntableView.enable()
            }
        }

        // The view passes the text to show; the user name comes from whatever turntableInfo holds
        // at that moment.
        mBinding.turntableView.setOnTextChangeListener {
            mBinding.llResultDesc.setVisible()
            mBinding.tvUserName.text = turntableInfo?.resultUserName
            mBinding.tvResultDesc.text = it
        }
        // Setting isPlayed on the shared model makes a later refreshViews jump to the result
        // instead of spinning again.
        mBinding.turntableView.setOnAnimationEndListener {
            turntableInfo?.isPlayed = true
            mBinding.tvMiddle.setVisible()
            mBinding.tvUserName.setVisible()
            mBinding.tvResultDesc.setTextColor(getColor(R.color.live_color_f9b2ff))
        }
    }

    private fun initData2() {
        mBinding.clContainer.background = containerBgDrawable
        mBinding.tvTurntableTitle.background = titleBgDrawable

        refreshViews()
    }

    /**
     * Linear search for the first option whose optionId equals resultOptionId. Option ids 7, 9, 12
     * with result 9 give index 1. The result is null when resultOptionId is 0 or below, the option
     * list is missing, or no id matches.
     */
    private fun findOptionWithIndex(turntableInfo: LiveRoomOperationTurntableInfoBizModel): OptionWithIndex? {
        if (turntableInfo.resultOptionId > 0L) {
            turntableInfo.turntableTypeInfo?.optionList?.forEachIndexed { index, optionInfoBizModel ->
                if (optionInfoBizModel.optionId == turntableInfo.resultOptionId) {
                    return OptionWithIndex(optionInfoBizModel, index)
                }
            }
        }
        return null
    }

    private fun refreshViews() {
        if (entranceType == 0) {
            mBinding.tvBack.setVisible()
        } else {
            mBinding.tvBack.setGone()
        }

        // With no turntableInfo, only the back button's visibility is updated.
        turntableInfo?.let { data ->
            mBinding.tvTurntableTitle.text = data.turntableTypeInfo?.title
            data.turntableTypeInfo?.let {
                mBinding.turntableView.setTurntableDataList(it.optionList)
            }
            // If the result has not been played yet, spinTo animates in white text. If it has,
            // jumpTo places the wheel directly, already highlighted. With no match, the result row
            // is hidden.
            findOptionWithIndex(data)?.let { optionWithIndex ->
                if (data.isPlayed) {
                    mBinding.tvMiddle.setVisible()
                    mBinding.tvUserName.setVisible()
                    mBinding.tvResultDesc.setTextColor(getColor(R.color.live_color_f9b2ff))
                    mBinding.turntableView.jumpTo(optionWithIndex.index)
                } else {
                    mBinding.tvResultDesc.setTextColor(getColor(R.color.white))
                    mBinding.turntableView.spinTo(optionWithIndex.index)
                }
                mBinding.llResultDesc.setVisible()
                mBinding.tvResultDesc.text = optionWithIndex.data.title
                mBinding.tvUserName.text = turntableInfo?.resultUserName
            } ?: kotlin.run {
                mBinding.llResultDesc.setGone()
            }
        }
    }

    /**
     * Built lazily once, on first use in initData2: a left-to-right gradient from transparent
     * through a tint back to transparent.
     */
    private val titleBgDrawable: Drawable by lazy {
        ShapeUtils.getShape(0)
            .setGradientColorResList(
                *intArrayOf(R.color.transparent, R.color.live_color_ffddf8_12, R.color.transparent)
            )
            .setOrientation("LEFT_RIGHT").buildDrawable()
    }

    /**
     * Solid background with only the top corners rounded by 16.
     */
    private val containerBgDrawable: Drawable by lazy {
        ShapeUtils.getShape(0)
            .setSolidColorRes(R.color.live_color_1f1433)
            .setTopLeftRadius(16f)
            .setTopRightRadius(16f)
            .buildDrawable()
    }

    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        super.onBundleReady(isRestore, bundle)
        turntableLiveId = bundle.getLong("KEY_TURNTABLE_LIVE_ID")
        // The as? cast gives null when the key is absent or holds another type; refreshViews then
        // leaves the wheel empty.
        turntableInfo =
            bundle.getParcelable("KEY_TURNTABLE_DATA") as? LiveRoomOperationTurntableInfoBizModel
        entranceType = bundle.getInt("KEY_ENTRANCE_TYPE")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved while turntableInfo is null, including the live id and entrance type.
        turntableInfo?.apply {
            outState.putParcelable("KEY_TURNTABLE_DATA", turntableInfo)
            outState.putLong("KEY_TURNTABLE_LIVE_ID", turntableLiveId)
            outState.putInt("KEY_ENTRANCE_TYPE", entranceType)
        }
    }

    //命中的选项及其在列表中的下标
    internal inner class OptionWithIndex(
        val data: LiveRoomOperationTurntableOptionInfoBizModel,
        val index: Int
    )
}
