package com.zentezo.heiye.accompany.elf.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.prefs.AppSettings
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainFragmentExhibitElfBinding
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainNoneElfInfoBizModel
import com.zentezo.heiye.accompany.elf.main.util.AccompanyElfMainLogUtil
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 精灵展示页面
 */
class AccompanyElfMainExhibitElfFragment : BaseLazyFragment(), IBaseHomeNavChildFragment {


    /**
     * Becomes true once the user picks a skin in skinSelector.
     */
    private var userSelected = false
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        // Requires onCreateView to have run, since mBinding is lateinit and throws if read before
        // it is set.
        if (!isVisibleToUser) {
            mBinding.semicircleView.updateLargeEffects(true)
        } else {
            // Resumes the animation 300 ms after the page becomes visible.
            mBinding.semicircleView.postDelayed(
                {
                    mBinding.semicircleView.updateLargeEffects(false)
                },
                300
            )
        }
    }

    companion object {
        fun newInstance(): AccompanyElfMainExhibitElfFragment {
            return AccompanyElfMainExhibitElfFragment()
        }
    }

    private lateinit var mBinding: AccompanyElfMainFragmentExhibitElfBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = AccompanyElfMainFragmentExhibitElfBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding.semicircleView.setOnPositionCallback { position ->
            AccompanyElfMainLogUtil.elf.log("AccompanyElfMainExhibitElfFragment", "setOnPositionCallback", "position: $position")
            val targetList = AccompanyElfMainDataManager.get().itemList
            // Positions wrap modulo 5 onto the list, so position 7 maps to index 2. Indexes above
            // 4 are never reached. A negative position gives a negative remainder, which the range
            // check skips.
            val index = position % 5
            if (targetList.isNotEmpty() && index >= 0 && index < targetList.size) {
                // Assumes every entry is AccompanyElfMainNoneElfInfoBizModel. Another type throws
                // ClassCastException, and this callback has no catch.
                val bean = targetList[index] as AccompanyElfMainNoneElfInfoBizModel
                // Missing rank info gives an empty title.
                mBinding.skillPanel.setSkillList(bean.skillInfoList, bean.rankInfo?.title ?: "", bean.skillAction)
            }
        }
        mBinding.semicircleView.setAnimInfoCallback { position, alpha ->
            try {
                val targetList = AccompanyElfMainDataManager.get().itemList
                val index = position % 5
                if (targetList.isNotEmpty() && index >= 0 && index < targetList.size) {
                    val bean = targetList[index] as AccompanyElfMainNoneElfInfoBizModel
                    mBinding.skillPanel.setSkillList(bean.skillInfoList, bean.rankInfo?.title ?: "", bean.skillAction)
                }
                // Alpha is applied even when the index is out of range, so the panel fades
                // whatever skill list it already shows.
                mBinding.skillPanel.setContentAlpha(alpha)
            } catch (e: Throwable) {
                Logz.tag("AccompanyElfMainExhibitElfFragment").e("animInfo $e")
            }
        }

        mBinding.skinSelector.setOnSelectedCallback { posotion ->
            AccompanyElfMainLogUtil.elf.log("AccompanyElfMainExhibitElfFragment", "setOnSelectedCallback", "position: $posotion")
            userSelected = true
            mBinding.semicircleView.setSkinIndex(posotion)
        }
        // Passes the list as it stands when the view is created.
        mBinding.semicircleView.setElfDataList(AccompanyElfMainDataManager.get().itemList)
        mBinding.buttonView.click {
            openElfMinePage()
        }
    }

    /**
     * 执行跳转 action，来源为 mine
     */
    fun openElfMinePage() {
        // context is null while the fragment is not attached.
        AppSettings.userRelationAction().goAction(context, hashMapOf("source" to "mine"), null)
    }
}
