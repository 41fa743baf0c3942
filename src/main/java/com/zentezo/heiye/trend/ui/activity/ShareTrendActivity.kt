/*
 * Shows a screen for forwarding a trend with the user's own text, using a TrendInfo read from
 * TrendOpenCardCache rather than loaded by id. onCreate sets up the editor, the emoji and keyboard
 * bar and the presenter, then initData fetches the cached trend and renderViews fills the
 * original-trend card and pre-fills the editor. Each text change updates the send button. A send
 * click builds the mention list and card id and passes them to the presenter, which reports back
 * through the IView callbacks. initData inserts into the cached trend's at-user list and onDestroy
 * removes that entry again, so the two must stay paired.
 */
package com.zentezo.heiye.trend.ui.activity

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
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.mvvm.component.IPublicTrendComponent
import com.zentezo.heiye.trend.provider.PublicTrendPresenter
import com.zentezo.heiye.trend.ui.view.PublicTrendBar
import com.dorvinia.cylavik.socialbusiness.trends.views.SocialTrendRichEditText
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.basic.listeners.SoftKeyBoardListener
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiRelativeLayout
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.IntentBuilder
import common.StringUtils
import common.app.base.core.page.exit.AppExitHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.trend.bean.TrendInfo
import common.app.feed.trend.bean.at
import common.app.feed.trend.event.TrendChangeEvent
import common.app.feed.trend.helper.TrendOpenCardCache
import common.app.feed.trend.helper.TrendTextBuilder
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import common.app.basic.core.utils.KeyboardUtils
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * 转发分享的动态详情
 */
@Deprecated(message = "no used")
class ShareTrendActivity : NeedLoginOrRegisterActivity(), IPublicTrendComponent.IView {

    /**
     * Created in initPresenter with this activity as its view; every send goes through shareTrend,
     * and onDestroy forwards to it.
     */
    var mPresenter: IPublicTrendComponent.IPresenter? = null

    /**
     * Relays keyboard show and hide heights to PublicTrendBar so the bar can follow the keyboard;
     * cleared in onDestroy.
     */
    var mSoftKeyBoardListener: SoftKeyBoardListener? = null
    var trendId: Long = 0
    // 原始数据
    var mTrendInfo: TrendInfo? = null

    /**
     * Order matters: setBaseContentView must come before any findViewById, and initData must fill
     * mTrendInfo before renderViews reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(55787)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 5) {
            overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim)
        }
        // Falls back to 0 when the launching intent has no such extra.
        trendId = intent.getLongExtra(EXTRA_TREND_ID, 0)
        setBaseContentView(R.layout.social_activity_forward_trend, true)
        findViewById<IconFontTextView>(R.id.tv_back).setOnClickListener { view: View? -> handleBackClick(this, view) }
        findViewById<TextView>(R.id.tv_done).setOnClickListener { view: View? -> handleSendClick(this, view) }
        initEditorView()
        findViewById<PublicTrendBar>(R.id.pub_trend_bar).initBar()
        // Runs once while the editor is still empty, so Send starts in its disabled look until
        // renderViews or typing adds text.
        rendenPublicBtnStatus()
        initPresenter()
        mSoftKeyBoardListener = SoftKeyBoardListener(this)
        mSoftKeyBoardListener?.setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                MethodTracer.enter(60750)
                Logz.i("keyBoardShow = %s", height)
                findViewById<PublicTrendBar>(R.id.pub_trend_bar).onKeyBoardShow(height)
                MethodTracer.exit(60750)
            }

            override fun keyBoardHide(height: Int) {
                MethodTracer.enter(60751)
                Logz.i("keyBoardHide = %s", height)
                findViewById<PublicTrendBar>(R.id.pub_trend_bar).onKeyBoardHide(height)
                MethodTracer.exit(60751)
            }
        })
        // The bar callbacks are attached here, after the keyboard listener and before initData and
        // renderViews.
        initTrendBar()
        initData()
        renderViews()
        MethodTracer.exit(55787)
    }


    override fun onDestroy() {
        MethodTracer.enter(55802)
        super.onDestroy()
        // Lets the presenter release its own resources before this activity drops its references.
        mPresenter?.onDestroy()
        mSoftKeyBoardListener = null
        // The cached trend is shared, so the author that initData put first is taken out again.
        if (mTrendInfo?.getForwardedTrend() != null) {
            mTrendInfo?.getAtUsers()?.let { if (it.isNotEmpty()) it.removeAt(0) }
        }
        mTrendInfo = null
        MethodTracer.exit(55802)
    }

    /**
     * The trend comes from the shared cache, not from trendId. If the cache is empty, finish() is
     * requested but this method still runs to the end, and the safe calls skip the rest. For a
     * forward of a forward, the current trend's author is put first in its at-user list, creating
     * the list when it is null, and that list is given to the editor. For example, at-users [B]
     * with author A becomes [A, B].
     */
    private fun initData() {
        MethodTracer.enter(55791)
        mTrendInfo = TrendOpenCardCache.getInstance().getTrendInfo()
        if (mTrendInfo == null) {
            finish()
        }
        if (mTrendInfo?.getForwardedTrend() != null) {
            if (mTrendInfo?.getAtUsers() == null) {
                mTrendInfo?.setAtUsers(ArrayList())
            }
            // Index 0 is where onDestroy removes an entry from, so the author must go in at the
            // front.
            mTrendInfo?.getAtUsers()!!.add(0, at(mTrendInfo?.getUser()))
            findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).setAtUsers(mTrendInfo?.getAtUsers())
        }
        MethodTracer.exit(55791)
    }

    private fun initEditorView() {
        MethodTracer.enter(55798)
        // Input is capped at 420 bytes. The editor's own remaining-words display is turned off,
        // because the count is shown in the bar through updateInputCount instead.
        findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).setMaxBytes(420)
        findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).setShowLeftWords(false)
        findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                MethodTracer.enter(67375)
                MethodTracer.exit(67375)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                MethodTracer.enter(67376)
                // Every edit re-evaluates whether Send looks enabled and is clickable.
                rendenPublicBtnStatus()
                MethodTracer.exit(67376)
            }

            override fun afterTextChanged(s: Editable) {
                MethodTracer.enter(67377)
                MethodTracer.exit(67377)
            }

        })
        findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).setOnLeftWordChangeListener { inputLength: Int ->
            updateInputCount(this, inputLength)
        }
        MethodTracer.exit(55798)
    }

    private fun initPresenter() {
        MethodTracer.enter(55797)
        mPresenter = PublicTrendPresenter(this)
        MethodTracer.exit(55797)
    }


    /**
     * Taking a photo and picking photos do nothing here. Any emoji button click hides the soft
     * keyboard, whatever isAdded is.
     */
    private fun initTrendBar() {
        MethodTracer.enter(55801)
        findViewById<PublicTrendBar>(R.id.pub_trend_bar).setOnBarClickListener(object : PublicTrendBar.OnBarClickListener {
            override fun onEmojiBtnClick(isAdded: Boolean) {
                MethodTracer.enter(57102)
                KeyboardUtils.hideSoftKeyboard(findViewById<SocialTrendRichEditText>(R.id.forward_trend_content), true)
                MethodTracer.exit(57102)
            }

            override fun onTakePhotoClick() {}
            override fun onPhotosClick() {}

        })
        // Lets the emoji panel append to the editor and read its text and caret position, so emoji
        // land in the same field that getContent reads.
        findViewById<PublicTrendBar>(R.id.pub_trend_bar).setEmojiChatContentListner(object : EmojiRelativeLayout.SendContentListener {
            override fun appendEditText(string: SpannableString?) {
                MethodTracer.enter(64729)
                findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).append(string)
                MethodTracer.exit(64729)
            }


            override fun getEditText(): Editable {
                MethodTracer.enter(64727)
                // The !! throws if the editor's text is null.
                var text = findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).text!!
                MethodTracer.exit(64727)
                return text
            }

            override fun getSelectionStart(): Int {
                MethodTracer.enter(64728)
                var selectionStart = findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).selectionStart
                MethodTracer.exit(64728)
                return selectionStart
            }

        })
        MethodTracer.exit(55801)
    }


    /**
     * Empty content gets the grey background and a non-clickable Send button, and any other
     * content gets the blue background and a clickable one. Below JELLY_BEAN neither branch
     * changes anything. handleSendClick checks for empty content again, so the button state is not
     * the only guard.
     */
    private fun rendenPublicBtnStatus() {
        MethodTracer.enter(55800)
        if (StringUtils.isEmpty(getContent())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                findViewById<TextView>(R.id.tv_done).background = ContextCompat.getDrawable(this,
                        R.drawable.base_bg_e6ecf0_radius14)
                findViewById<TextView>(R.id.tv_done).isClickable = false
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                findViewById<TextView>(R.id.tv_done).background = ContextCompat.getDrawable(this,
                        R.drawable.base_bg_3dbeff_radius14)
                findViewById<TextView>(R.id.tv_done).isClickable = true
            }
        }
        MethodTracer.exit(55800)
    }

    /**
     * Shows a progress dialog while the presenter sends; the matching error and success callbacks
     * dismiss it.
     */
    override fun onSendingTrend() {
        MethodTracer.enter(55782)
        showProgressDialog(getString(R.string.social_public_trend_sending), false, null)
        MethodTracer.exit(55782)
    }

    /**
     * Both error callbacks show the same toast and dismiss the progress dialog.
     */
    override fun onSendTrendError() {
        MethodTracer.enter(55783)
        ToastUtils.showToast(this, getString(R.string.social_public_trend_sending_error))
        dismissProgressDialog()
        MethodTracer.exit(55783)
    }

    override fun onSendTrendErrorNeedToast() {
        MethodTracer.enter(55784)
        ToastUtils.showToast(this, getString(R.string.social_public_trend_sending_error))
        dismissProgressDialog()
        MethodTracer.exit(55784)
    }

    /**
     * Posts TrendChangeEvent on the default EventBus so subscribers can refresh, then closes the
     * screen.
     */
    override fun onSendTrendSuccess() {
        MethodTracer.enter(55785)
        ToastUtils.showToast(this, getString(R.string.social_public_trend_sending_success))
        EventBus.getDefault().post(TrendChangeEvent())
        dismissProgressDialog()
        finish()
        MethodTracer.exit(55785)
    }

    /**
     * The cover and card text come from the deepest trend in the forward chain, or from mTrendInfo
     * itself when it forwards nothing. With A forwarding B forwarding C, C's first image and text
     * are shown. The editor is pre-filled with mTrendInfo's own content.
     */
    private fun renderViews() {
        MethodTracer.enter(55792)
        // 处理一下被转发者的封面图和内容

        val originTrendinfo = if (getOriginTrendInfo(mTrendInfo) != null) getOriginTrendInfo(mTrendInfo) else mTrendInfo
        var thumb = ""
        // Only the first image is used, and the cover view is hidden when there is no image.
        if (originTrendinfo != null && originTrendinfo.getImages() != null) {
            if (originTrendinfo.getImages()!!.size > 0) {
                thumb = originTrendinfo.getImages()?.get(0)?.url!!
            }
        }
        if (!StringUtils.isEmpty(thumb)) {
            var options = ImageLoaderOptions.Builder().centerCrop()
                    .setRoundCorner(DensityUtils.dpToPx(4f))
                    .build()
            LZImageLoader.getInstance().displayImage(thumb, findViewById(R.id.trend_card_origin_cover), options)
        } else {
            findViewById<ImageView>(R.id.trend_card_origin_cover).visibility = View.GONE
        }
        if (mTrendInfo?.getForwardedTrend() != null) { // 多级转发
            fillOriginTrendContent(getOriginTrendInfo(mTrendInfo))
        } else {
            mTrendInfo?.let { fillOriginTrendContent(it) }
        }

        if (!StringUtils.isEmpty(mTrendInfo?.getContent())) {
            if (mTrendInfo?.getAtUsers() == null) {
                ArrayList<at>()
            }
            // TrendTextBuilder builds the span from mTrendInfo for this editor.
            val span = TrendTextBuilder.buildContent(mTrendInfo, findViewById(R.id.forward_trend_content))
            findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).setText(span)
            // Posting queues the cursor move on the view, so it runs after the current pass that
            // handles setText, and the caret ends up at position 0 before the pre-filled text.
            findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).post { moveCursorToStart(this) }
        }
        MethodTracer.exit(55792)
    }

    /**
     * Returns null when the editor's text is null; send, back and button-state checks all read
     * from here.
     */
    private fun getContent(): String? {
        MethodTracer.enter(55799)
        val str = findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).text?.toString()
        MethodTracer.exit(55799)
        return str
    }

    /**
     * 填充被转发的原始数据
     */
    private fun fillOriginTrendContent(trendInfo: TrendInfo?) {
        // Builds "@name:  content" and colours it from 0 to name length + 2. For the name "Amy"
        // that gives "@Amy:  hi", and the span 0..5 covers "@Amy:". A null user name makes the !!
        // throw, and the catch leaves the view's previous text in place. A null trend returns
        // without changes.
        MethodTracer.enter(55793)
        if (trendInfo == null) {
            MethodTracer.exit(55793)
            return
        }
        try {
            val clickSS = SpannableStringBuilder()
            val nickname = trendInfo.getContent()
            clickSS.append("@").append(trendInfo.getUser()?.name)
                    .append(":  ")
                    .append(nickname)
            val foregroundSpan = ForegroundColorSpan(resources.getColor(R.color.color_3dbeff))
            clickSS.setSpan(foregroundSpan, 0, trendInfo.getUser()?.name?.length!! + 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            findViewById<EmojiTextView>(R.id.trend_card_origin_content).text = clickSS
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MethodTracer.exit(55793)
    }


    /**
     * Follows getForwardedTrend to the end of the chain and returns the last trend. It returns
     * null when the given trend forwards nothing. For example, A forwarding B forwarding C returns
     * C.
     */
    private fun getOriginTrendInfo(trendInfo: TrendInfo?): TrendInfo? {
        MethodTracer.enter(55795)
        if (trendInfo?.getForwardedTrend() == null) {
            MethodTracer.exit(55795)
            return null
        }
        var forwardedTrend: TrendInfo? = trendInfo.getForwardedTrend()
        while (forwardedTrend?.getForwardedTrend() != null) {
            forwardedTrend = forwardedTrend.getForwardedTrend()
        }
        MethodTracer.exit(55795)
        return forwardedTrend
    }

    override fun onBackPressed() {
        MethodTracer.enter(55812)
        // super runs first, then AppExitHelper.handleBack. The toolbar back button goes through
        // handleBackClick instead and does not reach this method.
        super.onBackPressed()
        AppExitHelper.handleBack()
        MethodTracer.exit(55812)
    }

    companion object {
        /**
         * Intent extra key that onCreate reads into trendId.
         */
        const val EXTRA_TREND_ID = "trend_id"

        /**
         * 启动转发动态页面
         */
        @JvmStatic
        fun start(context: Context, trendId: Long) {
            MethodTracer.enter(64430)
            val builder = IntentBuilder(context, ShareTrendActivity::class.java)
            builder.putExtra(EXTRA_TREND_ID, trendId)
            context.startActivity(builder.build())
            MethodTracer.exit(64430)
        }

        /**
         * If there is text, a confirm dialog runs before the screen finishes; if the editor is
         * empty, it finishes directly.
         */
        private fun handleBackClick(self: ShareTrendActivity, view: View?) {
            MethodTracer.enter(55805)
            if (!StringUtils.isEmpty(self.getContent())) {
                val title = self.getString(R.string.tips)
                val content = self.getString(R.string.pub_trend_exit_content)
                self.showConfirmDialog(title, content, {
                    self.finish()
                })
            } else {
                self.finish()
            }
            MethodTracer.exit(55805)
        }

        /**
         * Checks run in order: empty text, then over the byte limit, then the mention list and
         * card id are built. A direct forward mentions only the trend's author and uses this
         * trend's id. A forward of a forward sends the at-user list, which already has the author
         * first from initData, and uses the id of the trend mTrendInfo directly forwards.
         */
        private fun handleSendClick(self: ShareTrendActivity, view: View?) {
            MethodTracer.enter(55807)
            if (StringUtils.isEmpty(self.getContent())) {
                ToastUtils.showToast(self, self.getString(R.string.input_content_empty))
                MethodTracer.exit(55807)
                return
            }
            // A count below zero means the text is past the editor's 420-byte limit.
            if (self.findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).getLeftWordsCount() < 0) {
                ToastUtils.showToast(self, self.getString(R.string.pub_trend_max_length_toast))
                MethodTracer.exit(55807)
                return
            }

            var reference: ArrayList<at>? = arrayListOf()
            val cardId: Long
            if (self.mTrendInfo?.getForwardedTrend() == null) { // 当前转发一级被转发者
                reference?.add(at(self.mTrendInfo?.getUser()))
                cardId = self.mTrendInfo?.getTrendId()!!
            } else {
                if (self.mTrendInfo?.getAtUsers() != null) {
                    // This is the same list the editor received in initData, not a copy.
                    reference = self.mTrendInfo?.getAtUsers()!!
                }
                cardId = self.mTrendInfo?.getForwardedTrend()?.getTrendId()!!
            }
            self.mPresenter?.shareTrend(self.getContent(), cardId, reference)
            MethodTracer.exit(55807)
        }

        private fun moveCursorToStart(self: ShareTrendActivity) {
            MethodTracer.enter(55808)
            // Runs through post from renderViews, after the pre-filled text is set.
            self.findViewById<SocialTrendRichEditText>(R.id.forward_trend_content).setSelection(0)
            MethodTracer.exit(55808)
        }


        private fun updateInputCount(self: ShareTrendActivity, inputLength: Int) {
            MethodTracer.enter(55809)
            // Receives the count that the editor reports through setOnLeftWordChangeListener.
            self.findViewById<PublicTrendBar>(R.id.pub_trend_bar).setInputCount(inputLength)
            MethodTracer.exit(55809)
        }


    }


}
