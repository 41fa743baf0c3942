/*
 * Shows the intimacy value between the user and a target user in a chat, with a limit hint and an
 * avatar animation chosen by progress. The constructor inflates the layout and sets a click
 * listener that only records a track event. bindData then stores the user id, records an exposure
 * event, fills the views, and replaces that listener with one that also runs the bean's task
 * action. Until bindData runs, clicks report a targetUserId of 0.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialRelationShipIntimacyInfoBean
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatUserRelationshipFormationBinding
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialChatTrackUtil
import org.json.JSONObject
import svga.SvgaPlayHelper

class SocialRelationShipIntimacyInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val logTag = SocialRelationShipIntimacyInfoView::class.java.simpleName
    var targetUserId: Long = 0L
    lateinit var binding: SocialViewChatUserRelationshipFormationBinding

    init {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = SocialViewChatUserRelationshipFormationBinding.inflate(LayoutInflater.from(context),this)
        initListeners()
    }

    fun initListeners() {
        binding.apply {
            viewProfile.setOnClickListener { 
                SocialChatTrackUtil.onIntimacyInfoClick(targetUserId.toString())
            }
        }
    }

    fun bindData(userId: Long, data: SocialRelationShipIntimacyInfoBean) {
        // Set before trackerExposure so the exposure event carries this id instead of the previous
        // one.
        targetUserId = userId
        trackerExposure()
        binding.apply {
            tvIntimacyValue.text = "${data.intimacy}"
            // The limit hint only shows once intimacy reaches the limit and no relation exists yet
            if (data.hasRelation){
                limitContainer.visibility = View.GONE
            }else{
                if (data.intimacy>=data.intimacyLimit){
                    limitContainer.visibility = View.VISIBLE
                }else{
                    limitContainer.visibility = View.GONE
                }
            }
            // Clicks on the limit hint go through viewProfile's current listener, so both views
            // share the same tracking and action.
            limitContainer.setOnClickListener {
                binding.viewProfile.performClick()
            }
            // Replaces the listener from initListeners; each bindData call installs a new listener
            // that captures the current data.
            viewProfile.setOnClickListener {
                SocialChatTrackUtil.onIntimacyInfoClick(targetUserId.toString())
                // With an empty taskAction only the tracking runs; if the JSON parsing throws, the
                // exception is logged and nothing else happens.
                if (data.taskAction.isNotEmpty()) {
                    try {
                        ModuleServiceUtil.HostService.action.action(
                            Action.parseJson(JSONObject(data.taskAction), ""),
                            context
                        )
                    } catch (e: Exception) {
                        Logz.tag(logTag).e("$logTag IntimacyInfo action is ${data.action}")
                    }
                }
            }
            val percent = data.percent
            // percent is a String compared character by character, so "0.45" is at least "0.3" but
            // below "0.6" and gets the 60 animation, while "0.6" itself gets the 90 animation.
            if (percent >= "0.6") {
                SvgaPlayHelper.loadSvga(
                    binding.avatarSvga,
                    "svga/social_anim_chat_relationship_intimacy_info_90.svga",
                    true
                )
            } else if (percent >= "0.3") {
                SvgaPlayHelper.loadSvga(
                    binding.avatarSvga,
                    "svga/social_anim_chat_relationship_intimacy_info_60.svga",
                    true
                )
            } else {
                SvgaPlayHelper.loadSvga(
                    binding.avatarSvga,
                    "svga/social_anim_chat_relationship_intimacy_info_30.svga",
                    true
                )
            }
        }
    }

    fun trackerExposure() {
        // Only this view's own visibility is checked, not its parents'.
        if (visibility == View.VISIBLE) {
            SocialChatTrackUtil.onIntimacyInfoExposure(targetUserId.toString())
        }
    }

}
