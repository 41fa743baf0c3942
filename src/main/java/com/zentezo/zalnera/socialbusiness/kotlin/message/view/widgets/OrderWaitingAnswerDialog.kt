/*
 * Shows a non-draggable bottom dialog for an order: the paying user's avatar, name and a
 * gender-based tip, plus the skill name, order count and total price. The static show entry
 * attaches it to the current top activity. It does nothing when that activity is not a
 * BaseActivity. mBinding is set only in createContentView, so initView depends on that having run
 * first. Both buttons open a private chat with the payer when one is known, then dismiss the
 * dialog.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.getResString
import com.zentezo.hy.basic.ext.isFemale
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.NewSimpleBottomDialog
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.OrderInfoBean
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity
import com.dorvinia.cylavik.socialbusiness.databinding.SocialDialogWaitingAnswerBinding
import activitystack.TopActivityManager

/**
 * 接单等待对话框
 */
class OrderWaitingAnswerDialog(
    val activity: FragmentActivity,
    val orderInfoBean: OrderInfoBean
) : NewSimpleBottomDialog(activity) {

    private lateinit var mBinding: SocialDialogWaitingAnswerBinding

    companion object {


        fun show(orderInfoBean: OrderInfoBean) {
            // The safe cast yields null for any other activity type, and then no dialog is
            // created.
            val activity = TopActivityManager.getInstance().getTopActivity() as? BaseActivity
            activity?.let {
                OrderWaitingAnswerDialog(activity, orderInfoBean).showDialog()
            }
        }

    }

    override fun createContentView(): View? {
        mBinding = SocialDialogWaitingAnswerBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.social_dialog_waiting_answer
    }

    override fun initView(contentView: View) {

        // Stays 0 when payUser is null, and then both buttons below only dismiss the dialog.
        var userId = 0L
        orderInfoBean.payUser?.let {
            userId = it.userId
            // The same thumbnail feeds both the avatar and its background view.
            LZImageLoader.getInstance().displayImage(it.portrait.thumbUrl, mBinding.mWAAvatar)
            LZImageLoader.getInstance().displayImage(it.portrait.thumbUrl, mBinding.mWAAvatarBg)

            mBinding.mWANickname.setText(it.name)
            val order = if (isFemale(it.gender)) {
                getResString(R.string.social_dialog_order_tips_female)
            } else {
                getResString(R.string.social_dialog_order_tips_male)
            }
            mBinding.mWAOrderTips.setText(order)
        }

        mBinding.mWASkillName.setText(orderInfoBean.skillName)
        mBinding.mWAOrderCount.setText("${orderInfoBean.orderCount}单")
        mBinding.mWAPrice.setText("${orderInfoBean.priceTotal}金币")
        PPResxManager.loadSvga(mBinding.mWAAnswerBtn, "key_svga_social_start_order_btn")
        mBinding.mWAAnswerBtn.setOnClickListener {

            if (userId > 0) {
                // This entry also passes the order id, unlike the message button below, which
                // passes only the user id and the "message" tag.
                PrivateChatActivity.startFromIncompleteOrderDialog(activity, userId, orderInfoBean.orderId)
            }

            dismiss()
        }

        mBinding.mWAMessageBtn.setOnClickListener {
            if (userId > 0) {
                activity.startActivity(PrivateChatActivity.intentFor(activity, userId, "message"))
            }

            dismiss()
        }
    }

    override fun isDraggable(): Boolean {
        return false
    }
}
