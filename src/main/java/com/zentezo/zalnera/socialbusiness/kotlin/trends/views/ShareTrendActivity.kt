/*
 * Lets the user forward an existing trend with their own text, shows a preview card of the trend
 * being forwarded, and sends the forward through a presenter. onCreate wires the editor, the
 * buttons, the bottom bar and the keyboard listener. initData then loads the TrendInfo from the
 * TrendInfoHolder singleton, and renderViews fills the card and the editor from it. Pressing done
 * picks a target id and an at-user list and passes them to
 * IPublicTrendComponent.IPresenter.shareTrend, which reports back through the IView callbacks at
 * the end of the class. The at-user list of mTrendInfo is shared state: initData inserts an entry
 * into it and onDestroy removes that entry.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.zentezo.zalnera.social.module.trends.events.PublicTrendSuccessEvent
import com.zentezo.zalnera.social.module.trends.presenters.TrendPresenter
import com.zentezo.zalnera.social.module.trends.managers.TrendInfoHolder
import com.zentezo.zalnera.socialbusiness.kotlin.trends.components.IPublicTrendComponent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendAtUser
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.PublicTrendBar
import com.zentezo.hy.basic.listeners.SoftKeyBoardListener
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.base.utils.ViewUtils
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiRelativeLayout
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import common.StringUtils
import app.common.IntentBuilder
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.common.utils.TrendContentFormatter

import kotlinx.android.synthetic.main.social_activity_forward_trend.*

import org.greenrobot.eventbus.EventBus

/**
 * Implements IPublicTrendComponent.IView, so the presenter created in initPresenter reports
 * sending progress, success and errors back through the callbacks below.
 */
@Deprecated("no used")
class ShareTrendActivity : NeedLoginOrRegisterActivity(), IPublicTrendComponent.IView {
    companion object {
        // 唯一标示记录
        private const val EXTRA_TREND_ID = "trend_id"

        /**
         * Only the trend id travels in the intent. The trend itself is read from TrendInfoHolder
         * in initData, and the screen closes at once if the holder returns null.
         */
        @JvmStatic
        fun start(
                context: Context,
                trendId: Long
        ) {
            val builder = IntentBuilder(context, ShareTrendActivity::class.java)
            builder.putExtra(EXTRA_TREND_ID, trendId)
            context.startActivity(builder.build())
        }
    }

    /**
     * Stays 0 when the intent carries no EXTRA_TREND_ID.
     */
    var trendId = 0L

    var mPresenter: IPublicTrendComponent.IPresenter? = null
    var mSoftKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * Set in initData and cleared in onDestroy. Every null-safe call in this class falls through
     * when it is null.
     */
    var mTrendInfo: TrendInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // The screen slides in from the bottom, and the screen underneath gets the no_anim
            // transition.
            overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim)
        }

        val intent = intent
        trendId = intent.getLongExtra(EXTRA_TREND_ID, 0)
        setContentView(R.layout.social_activity_forward_trend, false)
        // If the editor has text, a confirmation dialog is shown first, and its Runnable finishes
        // the activity only once the user confirms.
        tv_back.setOnClickListener {
            if (!StringUtils.isEmpty(getContent())) {
                showPosiNaviDialog(
                        getString(R.string.tips),
                        getString(R.string.pub_trend_exit_content),
                        Runnable { finish() })
            } else {
                finish()
            }
        }

        tv_done.setOnClickListener {
            if (StringUtils.isEmpty(getContent())) {
                ToastUtils.showToast(this, getString(R.string.input_content_empty))
                return@setOnClickListener
            }
            // A negative remaining count is treated as input over the limit set by setMaxBytes in
            // initEditorView, and the send is blocked.
            val length: Int = forward_trend_content.leftWordsCount
            if (length < 0) {
                ToastUtils.showToast(this, getString(R.string.pub_trend_max_length_toast))
                return@setOnClickListener
            }
            var atUsers: ArrayList<TrendAtUser> = ArrayList<TrendAtUser>()
            // A trend that is not a forward becomes the target, and its author is the only
            // mention. For a trend that is already a forward, the target is its direct
            // originTrendInfo, one level up rather than the chain root. The !! throws if
            // mTrendInfo or the chosen id is null.
            val id: Long = if (mTrendInfo?.originTrendInfo == null) {
                //当前未转发过
                atUsers.add(TrendAtUser(mTrendInfo?.user))
                mTrendInfo?.id!!
            } else {
                //已转发过
                if (mTrendInfo?.atUsers != null) {
                    // This refers to the trend's own list rather than a copy, so the author entry
                    // that initData put at index 0 is sent as well.
                    atUsers = mTrendInfo?.atUsers!!
                }
                mTrendInfo?.originTrendInfo?.id!!
            }
            mPresenter?.shareTrend(getContent(), id, atUsers)
        }
        // Order matters here: the button state is set after the editor listener exists, the
        // presenter exists before any send, and initData must run before renderViews, which reads
        // mTrendInfo.
        initEditorView()
        pub_trend_bar.initShareMode()
        rendenPublicBtnStatus()

        initPresenter()

        mSoftKeyBoardListener = SoftKeyBoardListener(this)
        mSoftKeyBoardListener?.setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                Logz.i("keyBoardShow = %s", height)
                pub_trend_bar.onKeyBoardShow(height)
            }

            override fun keyBoardHide(height: Int) {
                Logz.i("keyBoardHide = %s", height)
                pub_trend_bar.onKeyBoardHide(height)
            }
        })

        initTrendBar()

        initData()
        renderViews()
    }

    private fun initData() {
        mTrendInfo = TrendInfoHolder.getInstance().getTrendInfo()
        // finish() only schedules closing, so execution goes on. With a null mTrendInfo, the
        // null-safe calls below simply do nothing.
        if (mTrendInfo == null) {
            finish()
        }

        // Put the trend's author at the head of the at-user list
        if (mTrendInfo?.originTrendInfo != null) {
            if (mTrendInfo?.atUsers == null) {
                mTrendInfo?.atUsers = ArrayList<TrendAtUser>()
            }
            // Index 0 puts the author ahead of the users already mentioned. Each call inserts
            // another entry, and onDestroy takes it out again.
            mTrendInfo?.atUsers!!.add(0, TrendAtUser(mTrendInfo?.user))
            forward_trend_content.setAtUsers(mTrendInfo?.atUsers)
        }
    }

    private fun initEditorView() {
        // The editor's own counter is hidden. The remaining count is shown in the bottom bar
        // instead, through the listener set at the end of this method.
        forward_trend_content.setMaxBytes(420)
        forward_trend_content.setShowLeftWords(false)

        forward_trend_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The done button is restyled on every edit, so it turns active as soon as any
                // text exists and inactive when the text is cleared.
                rendenPublicBtnStatus()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        forward_trend_content.setOnLeftWordChangeListener { len -> pub_trend_bar.setInputCount(len) }
    }

    private fun initPresenter() {
        mPresenter = TrendPresenter(this)
    }

    private fun initTrendBar() {
        pub_trend_bar.setOnBarClickListener(object : PublicTrendBar.OnBarClickListener {
            override fun onPhotosClick() {
            }

            override fun onTakePhotoClick() {
            }

            override fun onEmojiBtnClick(visible: Boolean) {
                // Pressing the emoji button always hides the editor's soft keyboard, whatever the
                // value of visible.
                ViewUtils.hideSoftKeyboard(forward_trend_content, true)
            }
        })

        // The emoji panel reads and appends to the editor through these callbacks. getEditText
        // throws if the editor's text is null.
        pub_trend_bar.setEmojiChatContentListner(object : EmojiRelativeLayout.SendContentListener {
            override fun getEditText(): Editable {
                return forward_trend_content.text!!
            }

            override fun getSelectionStart(): Int {
                return forward_trend_content.selectionStart
            }

            override fun appendEditText(string: SpannableString?) {
                forward_trend_content.append(string)
            }
        })
    }

    /**
     * find the first trend of the forward chain
     */
    private fun getOriginTrendInfo(trendInfo: TrendInfo?): TrendInfo? {
        // For a trend that is not a forward, this returns null. Otherwise it follows the
        // originTrendInfo links to the last one: if C forwards B and B forwards A, it returns A.
        if (trendInfo?.originTrendInfo == null) {
            return null
        }

        var info: TrendInfo? = trendInfo?.originTrendInfo
        while (info?.originTrendInfo != null) {
            info = info.originTrendInfo
        }
        return info
    }

    /**
     * render origin trend content
     */
    private fun fillOriginTrendContent(trendInfo: TrendInfo?) {
        if (trendInfo == null) {
            return
        }
        try {
            val builder = SpannableStringBuilder()

            var content = trendInfo.content
            // The text becomes "@name:  content". With name "Ann" (length 3), the span covers 0 to
            // 5, which is "@Ann:". A null name throws, the catch below logs it, and the view keeps
            // its previous text.
            builder.append("@").append(trendInfo.user?.name).append(":  ").append(content)
            val what = ForegroundColorSpan(
                    resources.getColor(R.color.color_3dbeff))
            builder.setSpan(what, 0, (trendInfo.user?.name?.length
                    ?: throw NullPointerException()) + 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            trend_card_origin_content.text = builder
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun rendenPublicBtnStatus() {
        if (StringUtils.isEmpty(getContent())) {
            // Below API 16 the button keeps its current look and clickable state.
            if (Build.VERSION.SDK_INT >= 16) {
                tv_done.background = ContextCompat.getDrawable(this,
                        R.drawable.bg_e6ecf0_radius14)
                tv_done.isClickable = false
            }
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                tv_done.background = ContextCompat.getDrawable(this,
                        R.drawable.bg_3dbeff_radius14)
                tv_done.isClickable = true
            }
        }
    }

    /**
     * render card
     */
    private fun renderViews() {
        // The card shows the root of the forward chain for a forward, and the trend itself
        // otherwise.
        val trend = if (getOriginTrendInfo(mTrendInfo) == null) mTrendInfo else getOriginTrendInfo(mTrendInfo)

        var imgUrl = if (trend != null && trend.images != null) {
            // Takes the first image's url. An empty list gives "", but a null size or url throws,
            // and nothing in this method catches it.
            var size = trend.images?.size ?: throw NullPointerException()
            if (size > 0) {
                trend.images?.get(0)?.url ?: throw NullPointerException()
            } else {
                ""
            }
        } else {
            ""
        }
        if (!StringUtils.isEmpty(imgUrl)) {
            val options = ImageLoaderOptions.Builder().centerCrop().roundCorner(DensityUtils.dpToPx(4f)).build()
            LZImageLoader.getInstance().displayImage(imgUrl, trend_card_origin_cover, options)
        } else {
            // With no image url, the cover view is removed from the layout instead of being left
            // empty.
            trend_card_origin_cover.visibility = View.GONE
        }

        if (mTrendInfo?.originTrendInfo != null) {
            // Uses the same choice as the card image: chain root for a forward, the trend itself
            // otherwise. Both paths skip a null trend.
            fillOriginTrendContent(getOriginTrendInfo(mTrendInfo))
        } else {
            mTrendInfo?.let {
                fillOriginTrendContent(it)
            }
        }
        // The editor is prefilled only when the trend has content, so a trend without content
        // leaves the editor empty and the done button disabled.
        if (StringUtils.isEmpty(mTrendInfo?.content)) {
            return
        }
        if (mTrendInfo?.atUsers == null) {
            ArrayList<TrendAtUser>()
        }
        forward_trend_content.setText(TrendContentFormatter.format(mTrendInfo, forward_trend_content))
        // Posting delays setSelection until after the new text is applied, and it places the
        // cursor at the start, ahead of the prefilled content.
        forward_trend_content.post {
            forward_trend_content.setSelection(0)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestroy()
        mSoftKeyBoardListener = null
        // This check matches the one in initData, so only the author entry that initData inserted
        // at index 0 is removed. Without this, each visit would leave another copy in the shared
        // list.
        if (mTrendInfo?.originTrendInfo != null) {
            mTrendInfo?.atUsers?.let { if (it.isNotEmpty()) it.removeAt(0) }
        }
        mTrendInfo = null
    }

    override fun onSendingTrend() {
        showProgressDialog(getString(R.string.social_public_trend_sending), false, null)
    }

    /**
     * PublicTrendSuccessEvent lets other EventBus subscribers react to the new trend before this
     * screen closes.
     */
    override fun onSendTrendSuccess() {
        ToastUtils.showToast(this, getString(R.string.social_public_trend_sending_success))
        EventBus.getDefault().post(PublicTrendSuccessEvent())
        dismissProgressDialog()
        finish()
    }

    /**
     * Unlike success, this keeps the screen open with the typed text, so the user can press done
     * again.
     */
    override fun onSendTrendError() {
        ToastUtils.showToast(this, getString(R.string.social_public_trend_sending_error))
        dismissProgressDialog()
    }

    override fun onSendTrendErrorNeedToast() {
        ToastUtils.showToast(this, getString(R.string.social_public_trend_sending_error))
        dismissProgressDialog()
    }

    /**
     * Returns null if the view or its text is null. Every caller passes the result to
     * StringUtils.isEmpty or straight to the presenter.
     */
    private fun getContent() = forward_trend_content?.text?.toString()
}
