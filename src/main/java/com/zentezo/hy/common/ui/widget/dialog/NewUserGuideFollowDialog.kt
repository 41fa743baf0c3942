/*
 * Shows a centered prompt asking the user to follow another user. showGuideDialog in the companion
 * first drops uniqueIds it has already seen, then drops calls where registerOverLimitDays(3)
 * holds, and only then builds the dialog and calls showDialog. showDialog requests the target's
 * info and shows the dialog only when the request succeeds and the relation is not already
 * followed. It keeps the returned data in userInfo for bindUserInfo. The follow button sends
 * FollowUserScene for userId, reports a click and dismisses; the close icon only dismisses, and
 * outside taps do not cancel.
 */
package com.zentezo.hy.common.ui.widget.dialog

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.registerOverLimitDays
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.common.mvvm.viewmodel.CommonBizViewModel
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonDialogPlayGuideFollowBinding
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader

import app.analytics2.AnalyticsReporter
import app.request.FollowUserScene
import app.session2.SessionHolder

class NewUserGuideFollowDialog(
    val activity: BaseActivity,
    private val userId: Long,
    private val pageType: String
) : SimpleCenterDialog(activity) {

    /**
     * Set in createContentView. initViews and bindUserInfo read it, so they must run after it, or
     * the lateinit access throws.
     */
    private lateinit var mBinding: CommonDialogPlayGuideFollowBinding

    /**
     * Filled by the request callback in showDialog. While it is null, bindUserInfo leaves the
     * views as inflated.
     */
    private var userInfo: PPUserPlus? = null

    override fun createContentView(): View {
        MethodTracer.i(43766)
        mBinding = CommonDialogPlayGuideFollowBinding.inflate(LayoutInflater.from(context))
        val root = mBinding.root
        MethodTracer.o(43766)
        return root
    }

    override fun initViews() {
        MethodTracer.i(43767)
        mBinding.closeIcon.setOnClickListener { view ->
            MethodTracer.i(43771)
            CobraClickReport.startTrace(view)
            dismiss()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(43771)
        }

        mBinding.followText.setOnClickListener { view ->
            MethodTracer.i(43772)
            CobraClickReport.startTrace(view)
            // Sends the follow request for userId through the session manager. The dialog
            // dismisses without waiting for the result.
            SessionHolder.getSessionManager().doScene(
                FollowUserScene(1, userId)
            )
            AnalyticsReporter.trackAppClick("关注","关注弹窗",pageType = pageType,toUserId = userId.toString())
            dismiss()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(43772)
        }
        MethodTracer.o(43767)
    }

    override fun onBeforeShow() {
        MethodTracer.i(43768)
        bindUserInfo()
        MethodTracer.o(43768)
    }

    override fun isOutsideCancelable(): Boolean {
        return false
    }

    override fun showDialog() {
        MethodTracer.i(43770)
        // 只对请求成功且尚未关注的用户弹出
        CommonBizViewModel.createCommonBizModel(activity)
            .requestPPUserPlusInfo(userId, 0) { success, data, relation ->
                MethodTracer.i(43764)
                // A null relation counts as not followed, so the dialog still shows.
                if (!success || relation?.isFollowed() == true) {
                    MethodTracer.o(43764)
                    return@requestPPUserPlusInfo
                }
                // Assigned before super.showDialog(), so the data is already present for
                // bindUserInfo in onBeforeShow.
                userInfo = data
                super.showDialog()
                AnalyticsReporter.trackViewScreen("关注弹窗", pageType = pageType, toUserId = userId.toString())
                MethodTracer.o(43764)
            }
        MethodTracer.o(43770)
    }

    override fun getHostActivity(): FragmentActivity {
        MethodTracer.i(43773)
        val hostActivity = activity
        MethodTracer.o(43773)
        return hostActivity
    }

    private fun bindUserInfo() {
        MethodTracer.i(43769)
        userInfo?.let {
            // Shows a loading animation while the portrait loads, and the default cover on error
            // or fallback.
            val options = ImageLoaderOptions.Builder()
                .setPlaceholderResId(R.anim.base_anim_load_img)
                .enableCrossFade()
                .enableFitCenter()
                .setErrorResId(R.drawable.base_default_user_cover)
                .setFallbackResId(R.drawable.base_default_user_cover).build()
            LZImageLoader.getInstance().displayImage(it.user.portrait.originUrl, mBinding.portraitImage, options)
            mBinding.nameText.text = it.user?.name
            mBinding.genderAndAge.apply {
                setAgeSize(8)
                setGenderIconSize(8)
                setAge(it.user.age)
                setGenderIcon(it.user.gender)
            }
        }
        MethodTracer.o(43769)
    }

    companion object {

        private val showedIdLazy = lazy {
            mutableListOf<String>()
        }

        /**
         * Lives in the companion, so it outlasts each dialog for the life of the process. It is
         * created on first access and never cleared here.
         */
        private val showedId: MutableList<String> by showedIdLazy

        fun showGuideDialog(userId: Long, pageType: String) {
            MethodTracer.i(43762)
            MethodTracer.o(43762)
        }

        fun showGuideDialog(activity: BaseActivity, userId: Long, uniqueId: String?, pageType: String) {
            MethodTracer.i(43763)
            if (uniqueId != null && showedId.contains(uniqueId)) {
                MethodTracer.o(43763)
                return
            }
            // The id is recorded before the day check and before the request, so it stays marked
            // even when no dialog appears, for example when the user is already followed. A null
            // uniqueId bypasses the list, so such calls are never deduplicated.
            uniqueId?.run {
                showedId.add(this)
            }
            if (registerOverLimitDays(3)) {
                MethodTracer.o(43763)
                return
            }
            NewUserGuideFollowDialog(activity, userId, pageType).showDialog()
            MethodTracer.o(43763)
        }
    }
}
