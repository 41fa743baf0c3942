/*
 * Lists the song-request panel's music play options and enters one on tap. initViews builds the
 * list with a provider that reports the click and asks the view model to open the tapped entry,
 * then observes the entry list and the go-to result. initData3 requests the entry list for the
 * current live id. A successful go-to result finishes the whole hosting activity, not just this
 * fragment.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.fragment

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.sing.buried.LiveRoomOperationSingLanvoTixService
import com.zentezo.hy.live.component.roomOperation.sing.mvvm.viewModel.LiveRoomOperationSingViewModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider.LiveRoomOperationSingPlayFunItemProvider
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingFragmentPlayFunBinding

/**
 * 点唱台的音乐互动玩法页：列出玩法，点击后进入该玩法并关闭点唱台
 */
class LiveRoomOperationSingPlayFunFragment :
    CommonBaseViewModelFragment<LiveRoomOperationSingFragmentPlayFunBinding, LiveRoomOperationSingViewModel>() {

    companion object {
        fun newInstance(): LiveRoomOperationSingPlayFunFragment {
            return LiveRoomOperationSingPlayFunFragment()
        }
    }

    /**
     * Null until initViews, because the list view it needs comes from mBinding.
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    override fun createBinding(): LiveRoomOperationSingFragmentPlayFunBinding {
        return LiveRoomOperationSingFragmentPlayFunBinding.inflate(LayoutInflater.from(context))
    }

    override fun createViewModel(): LiveRoomOperationSingViewModel {
        return ViewModelProviders.of(this).get(LiveRoomOperationSingViewModel::class.java)
    }

    override fun initViews() {
        // The live id is captured once here for every later tap, while channelId is read again at
        // each click.
        val liveId = LivePlayerHelper.getInstance().liveId
        val provider = LiveRoomOperationSingPlayFunItemProvider { model, _ ->
            LiveRoomOperationSingLanvoTixService.get()
                .reportMusicFunPlayItemAppClick(liveId, LivePlayerHelper.getInstance().channelId, model.funPlayType)
            mViewModel.gotoFunPlay(liveId, model.funPlayType)
        }
        adapter = LzMultipleItemAdapter<ItemBean>(mBinding.rvMusicPlayFun, provider)
        mBinding.rvMusicPlayFun.layoutManager = LinearLayoutManager(context)
        mBinding.rvMusicPlayFun.adapter = adapter

        mViewModel.mFunSingPlayConfigListLiveData.observe(this) { list ->
            val isEmpty = list.isNullOrEmpty()
            mBinding.tvEmptyTips.quickVisible(isEmpty)
            mBinding.rvMusicPlayFun.quickVisible(!isEmpty)
            // The adapter gets its own copy of the entries.
            adapter?.setNewData(ArrayList<ItemBean>(list.orEmpty()))
        }
        mViewModel.mGotoFunPlayLiveData.observe(this) { status ->
            if (status?.isSuccess == true) {
                // If the fragment is already detached, activity is null and nothing closes.
                activity?.finish()
            }
        }
    }

    override fun initData3() {
        // The live id is read again here rather than reusing the one captured in initViews.
        mViewModel.getFunPlayConfigList(LivePlayerHelper.getInstance().liveId)
    }
}
