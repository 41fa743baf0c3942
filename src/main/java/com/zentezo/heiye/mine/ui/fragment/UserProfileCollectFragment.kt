/*
 * Shows a user's gift wall on the profile, for the user id passed in its arguments. Both view
 * models come from the host activity, so they are shared with its other fragments. On view
 * creation it requests data for a positive id and then observes the results. Two gift sources can
 * each redraw the same wall.
 */
package com.zentezo.heiye.mine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserProfileCollectFragmentMainBinding
import com.zentezo.heiye.mine.mvvm.component.IGiftWallComponent
import com.zentezo.heiye.mine.mvvm.viewmodel.GiftWallViewModel
import com.zentezo.heiye.mine.mvvm.viewmodel.UserProfileViewModel
import com.zentezo.hy.common.mvvm.view.VmBaseFragment

/**
 * 收藏
 */
@StabilityInferred(parameters = 0)
class UserProfileCollectFragment : VmBaseFragment<UserProfileViewModel>() {

    private val giftWallViewModel = lazy {
        ViewModelProviders.of(context as FragmentActivity).get(GiftWallViewModel::class.java)
    }
    fun getGiftWallModel() = giftWallViewModel.value as IGiftWallComponent.IGiftWallModel

    private val userId = lazy {
        // Missing arguments or a missing key both give 0, which onViewCreated treats as no user
        // and so skips the requests.
        arguments?.getLong("key_user_id") ?: 0L
    }

    fun getUserId() = userId.value

    lateinit var mBinding: UserProfileCollectFragmentMainBinding

    override fun getLayoutId() = R.layout.user_profile_collect_fragment_main

    override fun getViewModelClass() = UserProfileViewModel::class.java


    override fun createView(): View {
        mBinding = UserProfileCollectFragmentMainBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    fun requestData() {
        getGiftWallModel().requestGiftWallList(getUserId(), 15)
        getGiftWallModel().requestGiftWallEntranceInfo(getUserId())
        getViewModel()?.requestLiveUserDoing(getUserId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setViewModel(ViewModelProviders.of(context as FragmentActivity).get(UserProfileViewModel::class.java))
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered even for id 0, so results posted to the shared view models
        // still reach the wall.
        if (getUserId() > 0) {
            requestData()
        }
        observeData()
    }

    fun observeData() {
        getViewModel()?.requestGetWallGiftListResult?.observe(viewLifecycleOwner) {
            mBinding.userCardGiftWall.visibility = View.VISIBLE
            // The more flag compares the loaded count against the total, counting a null list as
            // 0: 10 gifts of 20 sets it, and 20 of 20 clears it.
            mBinding.userCardGiftWall.bindGifts(it.wallGifts, getUserId(), (it.wallGifts?.size ?: 0 < it.total))
        }
        getGiftWallModel().requestGetWallGiftListResult.observe(viewLifecycleOwner) {
            mBinding.userCardGiftWall.visibility = View.VISIBLE
            // requestData asks for the list with 15, so a full 15 items sets the more flag and 14
            // or fewer clears it.
            mBinding.userCardGiftWall.bindGifts(it, getUserId(), (it.size > 14))
        }
        getGiftWallModel().requestGetWallEntranceInfo.observe(viewLifecycleOwner) {
            mBinding.userCardGiftWall.bindEntrance(it, "userProfile")
        }
    }

    companion object {
        fun newInstance(uid: Long): UserProfileCollectFragment {
            return UserProfileCollectFragment().apply {
                arguments = bundleOf("key_user_id" to uid)
            }
        }
    }
}
