package com.zentezo.heiye.accompany.buddy.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyRecommend
import com.zentezo.heiye.accompany.buddy.main.lanvoTix.AccompanyBuddyMainLanvoTixService
import com.zentezo.heiye.accompany.databinding.AccompanyBuddyMainItemRecommendBuddyBinding
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.commonbusiness.R as CommonR
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import app.text.UrlUtil
import common.StringUtils
import org.json.JSONException
import org.json.JSONObject

class AccompanyBuddyMainRecommendView : FrameLayout {

    /**
     * Options are built once per view, on the first setData.
     */
    private val imageLoaderOptionsLazy = lazy {
        MethodTracer.i(34204)
        MethodTracer.i(34203)
        val build = ImageLoaderOptions.Builder()
            .enableMemoryCache()
            .setFallbackResId(R.drawable.common_default_user_avatar)
            .setErrorResId(R.drawable.common_default_user_avatar)
            .enableFitCenter()
            .build()
        MethodTracer.o(34203)
        MethodTracer.o(34204)
        build
    }
    private val imageLoaderOptions by imageLoaderOptionsLazy

    lateinit var binding: AccompanyBuddyMainItemRecommendBuddyBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    fun initBinding() {
        MethodTracer.i(34206)
        binding = AccompanyBuddyMainItemRecommendBuddyBinding.inflate(LayoutInflater.from(context), this, true)
        MethodTracer.o(34206)
    }

    /**
     * 跳转动作
     */
    fun openAction(context: Context, str: String?) {
        MethodTracer.i(34208)
        if (!StringUtils.isEmpty(str)) {
            try {
                // Malformed JSON is caught and logged, so nothing opens; a null or empty string is
                // skipped before parsing.
                val action = Action.parseJson(JSONObject(str), "")
                // The source query is appended only when the action has a non-empty url.
                if (!action.url.isNullOrEmpty()) {
                    //跳转之前拼接source
                    action.url = UrlUtil.appendQuery(action.url, "source=closefriend")
                }
                val actionIntent = ModuleServiceUtil.HostService.getActionIntent(action, context, "", 0, 0)
                // No activity is started when no intent resolves for the action.
                if (actionIntent != null) {
                    context.startActivity(actionIntent)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        MethodTracer.o(34208)
    }

    fun setData(buddyInfo: AccompanyBuddMainBuddyRecommend) {
        MethodTracer.i(34207)
        LZImageLoader.getInstance().displayImage(buddyInfo.avatar, binding.head, imageLoaderOptions)
        if (buddyInfo.gender == 0) {
            binding.ageLayout.setBackgroundResource(CommonR.drawable.common_bg_raduis_8858ff)
            binding.gender.text = context.getString(R.string.accompany_buddy_icon_meal)
        } else {
            binding.ageLayout.setBackgroundResource(CommonR.drawable.common_shape_rect_8dp_solid_ff51c7)
            binding.gender.text = context.getString(R.string.accompany_buddy_icon_femeal)
        }
        // Gender 0 gets one style and any other value the other, but the badge shows only for 0 or
        // 1, so other values hide it.
        binding.ageLayout.quickVisible(buddyInfo.gender == 0 || buddyInfo.gender == 1)
        binding.name.text = buddyInfo.userName
        binding.description.text = "${buddyInfo.intimacyValue}"
        // The listener is replaced on each call, so a click always uses the latest buddyInfo.
        binding.chatLayout.setOnClickListener {
            onCardClick(buddyInfo, this, it)
        }
        MethodTracer.o(34207)
    }

    companion object {
        private fun onCardClick(
            buddyInfo: AccompanyBuddMainBuddyRecommend,
            recommendView: AccompanyBuddyMainRecommendView,
            view: View
        ) {
            MethodTracer.i(34209)
            // Paired with reportSafely below; both wrap the whole click handling.
            CobraClickReport.startTrace(view)
            val action = buddyInfo.action
            if (action != null) {
                recommendView.openAction(recommendView.context, action)
            }
            // The click is reported even when the action is null.
            AccompanyBuddyMainLanvoTixService.get().reportInviteCardAppClick(buddyInfo.userId.toString())
            CobraClickReport.reportSafely(0)
            MethodTracer.o(34209)
        }
    }
}
