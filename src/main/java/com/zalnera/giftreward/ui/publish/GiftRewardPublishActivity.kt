/*
 * A screen where the user writes text, attaches images, picks a gift and a join limit, then
 * publishes a gift reward through GiftRewardModel. Text edits and gift picks feed
 * setPublishBtnState, which tints the publish button. A keyboard-height observer moves the emoji
 * bar and toggles the return tip. After a publish succeeds, publishSuccessTask refreshes the home
 * list and closes the page. It runs at once when the model returns no upload ids; otherwise it
 * waits for an UploadImageSuccessEvent for each id, with a 51-second delayed run posted as well.
 */
package com.zalnera.giftreward.ui.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.RelativeLayout

import com.zentezo.hy.basic.ext.dp
import com.zalnera.base.ext.getStr
import com.zentezo.hy.basic.ext.hide
import com.zalnera.base.ext.isVisible
import com.zentezo.hy.basic.ext.show
import com.zalnera.common.utils.UserUtils
import com.zalnera.common.widget.SelectPopWindow
import com.zalnera.giftreward.R
import com.zalnera.giftreward.model.GiftRewardModel
import com.zalnera.giftreward.ui.home.HomeGiftRewardFragment
import com.zalnera.giftreward.ui.widgets.GRPublicTrendBar
import com.dorvinia.cylavik.common.base.events.upload.photo.UploadImageSuccessEvent
import com.dorvinia.cylavik.common.base.gift.GiftPanelHelper
import com.dorvinia.cylavik.common.base.gift.IPPGiftPanel
import com.zentezo.hy.basic.temp.live.gift.IPPGiftPanelListenter
import com.dorvinia.cylavik.common.base.models.StatusBarUtil
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.dorvinia.cylavik.common.base.utils.FeatureSwitchUtils
import com.dorvinia.cylavik.common.base.utils.KeyboardHeightProvider
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.base.utils.ViewUtils
import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.basic.ui.widget.FixBytesEditText
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiRelativeLayout
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession

import kotlinx.android.synthetic.main.giftreward_activity_publish_page.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 礼物悬赏-发布页面
 */
class GiftRewardPublishActivity : NeedLoginOrRegisterActivity() {

    override fun onCreate(bundle: Bundle?) {
        // The status bar is made transparent with dark icons here, before super.onCreate runs.
        setStatusBarColor()
        super.onCreate(bundle)
        setContentView(R.layout.giftreward_activity_publish_page, true)
        // The guard avoids registering twice; the matching unregister is in onDestroy, and events
        // arrive through the MAIN-thread subscriber below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // With a transparent status bar, the top layout is pushed down by the system status-bar
        // height. It falls back to 0 when that dimen is missing or the lookup throws.
        val params = mGRPublishTopLayout.layoutParams as RelativeLayout.LayoutParams
        try {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            params.topMargin = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        } catch (e: Exception) {
            params.topMargin = 0
        }
        mGRPublishImages.setImagePadding(dp(11), 0, dp(16), dp(8))
        mGRPublishImages.setIsPreviewState(false)
        ShapeBuilder.create(0)
                .solidColor("#193dbeff")
                .radius(100f)
                .into(mGRPublishGiftTip)

        // The default join limit follows the user's sex. A value of 0 preselects the female item
        // with limit 2; any other value, null included, preselects the male item with limit 1, the
        // same mapping showJoinLimitPopWindow uses.
        val sex = UserUtils.getUserSex()
        mSelJoinLimitItemText = if (sex != null && sex == 0) {
            mJoinLimit = 2
            getStr(R.string.giftreward_publish_limit_item_female)
        } else {
                mJoinLimit = 1
                getStr(R.string.giftreward_publish_limit_item_male)
        }
        mGRPublishJoinLimitTip.text = mSelJoinLimitItemText

        initEditorView()

        setListeners()
        // The model is created last, so it exists before any click listener set above can reach
        // onPublishBtnClick.
        mModel = GiftRewardModel.create(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the keyboard observer, the lazily built gift panel and any pending
        // publishSuccessTask, so the task cannot run after the page is gone.
        mKeyboardHeightProvider.close()
        mIPPGiftPanel?.onDestory()
        DebugConfig.handler.removeCallbacks(publishSuccessTask)
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        mKeyboardHeightProvider.onPause()
    }

    override fun onResume() {
        super.onResume()
        mKeyboardHeightProvider.onResume()
    }

    override fun onBackPressed() {
        // The page closes without asking only when the trimmed text, the chosen gift and the image
        // list are all empty. Otherwise a confirm dialog appears, and super.onBackPressed runs
        // only on confirm.
        if (!CollectionUtils.isNotEmpty(getContent()) && mGiftId == 0L && !CollectionUtils.isNotEmpty(mGRPublishImages.getImageList())) {
            super.onBackPressed()
            return
        }
        showPosiNaviDialog(getStr(R.string.giftreward_publish_page_exit_title),
                getStr(R.string.giftreward_publish_page_exit_msg),
                getStr(R.string.cancel),
                getStr(R.string.confirm_another), Runnable {
            super.onBackPressed()
        })
    }

    private val TAG = "GiftReward_publish"
    private val MAX_INPUT_LINES = 10
    /**
     * This is 51 × 1000 = 51000 ms, the delay posted for the success task when the model reports
     * images still uploading.
     */
    private val MAX_UPLOAD_DELAY_TIME = (51 * 1000).toLong()

    //打开礼物悬赏发布页面
    companion object {
        // This starts the page with no extras, so all state begins at the field defaults.
        fun start(context: Context) {
            context.startActivity(Intent(context, GiftRewardPublishActivity::class.java))
        }
    }


    private fun initEditorView() {
        // The emoji bar is shifted up by the keyboard height, for example -300f for a 300-pixel
        // keyboard. A height above 0 counts as shown, and 0 as hidden.
        mKeyboardHeightProvider.setKeyboardHeightObserver { height, orientation ->
            mGRPublishEmojiBar.translationY = -height.toFloat()
            if (height > 0) {
                keyBoardShow(height)
            } else {
                keyBoardHide(height)
            }
        }
        // View.post defers starting the provider until the edit text is attached to a window.
        mGRPublishCopywriting.post {
            mKeyboardHeightProvider.start()
        }
        mGRPublishEmojiBar.setOnBarClickListener(object : GRPublicTrendBar.OnBarClickListener {
            // The emoji button toggles between the soft keyboard and the emoji panel, and in both
            // cases the return tip is hidden.
            override fun onEmojiBtnClick(isEmoji: Boolean) {
                if (isEmoji) {
                    ViewUtils.setKeyboardVisible(mGRPublishCopywriting, true)
                } else {
                    ViewUtils.hideKeyboard(mGRPublishCopywriting)
                }
                mGRPublishReturnTip.hide()
            }

            override fun onTakePhotoClick() {

            }

            override fun onPhotosClick() {

            }

        })
        // The emoji layout reads and appends through the edit text and inserts at its selection
        // start; getEditText assumes the text is never null.
        mGRPublishEmojiBar.setEmojiChatContentListner(object : EmojiRelativeLayout.SendContentListener {
            override fun getEditText(): Editable {
                return mGRPublishCopywriting.text!!
            }

            override fun appendEditText(string: SpannableString?) {
                mGRPublishCopywriting.append(string)
            }

            override fun getSelectionStart(): Int {
                return mGRPublishCopywriting.selectionStart
            }
        })


        // The limit is set in bytes and enforced by FixBytesEditText, while the over-limit toast
        // below speaks of 140 characters.
        mGRPublishCopywriting.maxBytes = 420
        mGRPublishCopywriting.setShowLeftWords(false)
        mGRPublishCopywriting.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setPublishBtnState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When the text wraps past 10 lines, one character is removed and the user is
                // warned.
                if (mGRPublishCopywriting.lineCount > MAX_INPUT_LINES) {
                    deleteExtra()
                    ToastUtils.showToast(AppContextHolder.getContext(), "输入的内容不能超过$MAX_INPUT_LINES" + "行")
                }
            }

        })
        // The remaining-count display on the emoji bar comes from the edit text's own left-word
        // callback, since the built-in display is turned off above.
        mGRPublishCopywriting.setOnLeftWordChangeListener(object : FixBytesEditText.OnLeftWordChangeListener {
            override fun onChange(leftCount: Int) {
                mGRPublishEmojiBar.setInputCount(leftCount)
            }
        })
        mGRPublishCopywriting.setOnOverInputTipListener(object : FixBytesEditText.OnOverInputTipListener {
            override fun onOverInputTip() {
                ToastUtils.showLongToast(this@GiftRewardPublishActivity, "输入的内容超出了140个字符，请重新输入")
            }
        })

        mGRPublishCopywriting.setBeyondStayBefore(true)
    }


    /**
     * This records the picked gift and shows its info block. The total cost is price × count, so a
     * price of 10 with a count of 3 shows 30. That total is also sent as productPrice if the later
     * publish fails with code 4.
     */
    private fun onGiftSelect(giftId: Long, giftCover: String, giftCoins: Int, giftAmount: Int) {
        mGiftId = giftId
        mGiftAmount = giftAmount
        mTotalGiftCoin = giftCoins * giftAmount
        mGRPublishGiftTip.hide()
        mGRPublishGiftInfoPart.show()

        val options = ImageLoaderOptions.Builder()
                .animation(R.anim.anim_load_img)
                .placeHolder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .centerCrop().build()
        LZImageLoader.getInstance().displayImage(giftCover, mGRPublishGiftCover, options)
        mGRPublishGiftAmount.text = "x$giftAmount"
        mGRPublishGiftCoins.text = mTotalGiftCoin.toString()
        setPublishBtnState()
        mIPPGiftPanel?.dismissPanel()
    }

    /**
     * Each entry point first hides the keyboard and emoji panel, so popups and dialogs are not
     * covered by them.
     */
    private fun setListeners() {
        mGRPublishCloseBtn.setOnClickListener {
            hideKeyboard()
            onBackPressed()
        }

        mGRPublishGiftPart.setOnClickListener {
            hideKeyboard()
            // The gift panel is built once, on the first tap, then reused, and it is released in
            // onDestroy. Each reopen passes the currently selected gift id.
            if (mIPPGiftPanel == null) {
                mIPPGiftPanel = GiftPanelHelper.GiftPanelBuilder.with(this@GiftRewardPublishActivity)
                        .setSceneType(11)
                        .setPanelType(11)
                        .setFullScreen(false)
                        .setShowBalance(true)
                        .setSession(LzSession.getSession().getSessionUid())
                        .setListener(object : IPPGiftPanelListenter {
                            override fun onSendGiftResult(isSuccess: Boolean, rcode: Int, production: LiveGiftProduct) {

                            }

                            // Picking a gift only records it locally through onGiftSelect. A null
                            // count is treated as 1.
                            override fun onPreSendGift(id: Long, production: LiveGiftProduct, count: LiveGiftCount?): Boolean {
                                var giftCount = 1
                                if (count != null) {
                                    giftCount = count.count
                                }
                                onGiftSelect(production.productId, production.cover, production.price, giftCount)
                                return true
                            }
                        })
                        .build()
            }

            mIPPGiftPanel?.showPanel(0, mGiftId)
        }

        mGRPublishJoinLimitPart.setOnClickListener {
            hideKeyboard()
            showJoinLimitPopWindow()
        }

        mGRPublishFinishBtn.setOnClickListener {
            hideKeyboard()
            // Publishing goes ahead only when the feature switch "btn_key_1" is enabled; otherwise
            // the tap just hides the keyboard.
            if (FeatureSwitchUtils.isFeatureEnabled("btn_key_1")) {
                onPublishBtnClick()
            }
        }
    }

    private var mSelJoinLimitItemText = ""
    private var mGiftId = 0L
    /**
     * The join limit is 0 for all, 1 for the male item and 2 for the female item, and it is set in
     * onCreate and showJoinLimitPopWindow.
     */
    private var mGiftAmount = 1
    private var mTotalGiftCoin = 0
    private var mJoinLimit = 0
    private var mIPPGiftPanel: IPPGiftPanel? = null
    private lateinit var mModel: GiftRewardModel
    /**
     * These are the upload ids returned by a successful publish. Each UploadImageSuccessEvent
     * removes its id, and the page closes once the list is empty.
     */
    private var mUploadIds: MutableList<Long>? = null

    private val publishSuccessTask = Runnable {
        HomeGiftRewardFragment.refreshList(true)
        dismissProgressDialog()
        ToastUtils.showToast(AppContextHolder.getContext(), getStr(R.string.giftreward_publish_success_tip))
        finish()
    }

    /**
     * The task always goes through the shared handler, even with a delay of 0, so onDestroy can
     * cancel it.
     */
    private fun publishSuccess(delayTime: Long) {
        DebugConfig.handler.postDelayed(publishSuccessTask, delayTime)
    }

    /**
     * Checks run in order: non-empty trimmed text, a left-word count that is not negative, then a
     * selected gift. The first failure shows its toast and stops.
     */
    private fun onPublishBtnClick() {
        val content = getContent()
        if (CollectionUtils.isEmpty(content)) {
            ToastUtils.showToast(this, getStr(R.string.giftreward_publish_copywriting_empty))
            return
        }

        if (mGRPublishCopywriting.leftWordsCount < 0) {
            ToastUtils.showLongToast(this, getString(R.string.pub_trend_max_length_toast))
            return
        }

        if (mGiftId == 0L) {
            ToastUtils.showToast(this, getStr(R.string.giftreward_publish_gift_empty))
            return
        }

        showProgressDialog("", false, null)
        mModel.requestPublishGiftReward(content, mGRPublishImages.getImageList(), mGiftId, mGiftAmount, mJoinLimit, {//success
            // An empty id list means nothing is still uploading, so the page finishes at once.
            // Otherwise the ids are kept, and the success task is scheduled 51 seconds out.
            if (CollectionUtils.isEmpty(it)) {
                publishSuccess(0)
            } else {
                mUploadIds = it
                publishSuccess(MAX_UPLOAD_DELAY_TIME)
            }
        }, { rcode ->
            if (rcode == 4) {
                val hostService = ModuleServiceUtil.HostService.module
                val liveRoomH5PayActionString = hostService.getLiveRoomH5PayActionString()
                try {
                    var purchaseAction = Action.parseJson(JSONObject(liveRoomH5PayActionString), "")
                    if (purchaseAction != null && !TextUtils.isEmpty(purchaseAction.url)) {
                        var purchaseUrl = purchaseAction.url
                        //添加金额不足标示
                        purchaseUrl = "$purchaseUrl?notEnoughCoin=true&productPrice=$mTotalGiftCoin"
                        purchaseAction.url = purchaseUrl
                        ModuleServiceUtil.HostService.actionHandler.action(purchaseAction, this@GiftRewardPublishActivity)
                    }
                } catch (e: Exception) {
                    Logz.e(e)
                }
            }
            dismissProgressDialog()
        })
    }

    private fun getContent(): String {
        // Surrounding whitespace is trimmed, so text made only of spaces or newlines counts as
        // empty for publishing, back handling and the button state.
        return mGRPublishCopywriting.text!!.trim().toString()
    }

    private fun setPublishBtnState() {
        // This only changes the button's colour and never disables it, so onPublishBtnClick still
        // does its own checks. It runs after every text change and gift pick.
        if (mGiftId == 0L || !CollectionUtils.isNotEmpty(getContent())) {
            ShapeBuilder.create(0)
                    .solidColor(R.color.black_20)
                    .radius(100f)
                    .into(mGRPublishFinishBtn)
        } else {
            ShapeBuilder.create(0)
                    .solidColor("#3dbeff")
                    .radius(100f)
                    .into(mGRPublishFinishBtn)
        }
    }

    /**
     * This drops the last character of the whole text, wherever the cursor was, then moves the
     * cursor to the end.
     */
    private fun deleteExtra() {
        // Untrimmed, so the newline that made the extra line is what gets dropped.
        val content = mGRPublishCopywriting.text!!.toString()
        val subContent = content.dropLast(1)
        mGRPublishCopywriting.setText(subContent)
        mGRPublishCopywriting.setSelection(mGRPublishCopywriting.text!!.length)
    }

    private fun hideKeyboard() {
        ViewUtils.hideKeyboard(mGRPublishCopywriting)
        mGRPublishEmojiBar.hideEmojiPanel()
        mGRPublishEmojiBar.resetEmojiBar()
        // The return tip shows only while the emoji bar is not visible.
        mGRPublishReturnTip.show(!mGRPublishEmojiBar.isVisible)
    }

    private fun showJoinLimitPopWindow() {
        val title = getStr(R.string.giftreward_publish_limit_pop_title)
        val subtitle = getStr(R.string.giftreward_publish_limit_pop_subtitle)
        val itemList = ArrayList<String>()
        itemList.add(getStr(R.string.giftreward_publish_limit_item_all))
        itemList.add(getStr(R.string.giftreward_publish_limit_item_female))
        itemList.add(getStr(R.string.giftreward_publish_limit_item_male))
        // Items are matched by their displayed string, and the current text is passed in as the
        // preselected item. All maps to 0, female to 2 and male to 1.
        val selectPopWindow = SelectPopWindow(this, title, subtitle, itemList, mSelJoinLimitItemText)
        selectPopWindow.show(mGRPublishRootView, {
            mSelJoinLimitItemText = it
            mGRPublishJoinLimitTip.text = it
            if (it == itemList[0]) {
                mJoinLimit = 0
            } else if (it == itemList[1]) {
                mJoinLimit = 2
            } else {
                mJoinLimit = 1
            }
        })
    }

    /**
     * The provider is created on first use in initEditorView. It then follows the activity's
     * onResume, onPause and onDestroy.
     */
    private val mKeyboardHeightProvider by lazy { KeyboardHeightProvider(this) }

    fun keyBoardHide(height: Int) {
        Logz.i("keyBoardHide = %s", height)
        mGRPublishEmojiBar.onKeyboardHide(height)
        mGRPublishEmojiBar.resetEmojiBar()
        mGRPublishReturnTip.show(!mGRPublishEmojiBar.isVisible)
    }

    fun keyBoardShow(height: Int) {
        Logz.i("keyBoardShow = %s", height)
        mGRPublishEmojiBar.onKeyboardShow(height)
        mGRPublishEmojiBar.show()
        mGRPublishReturnTip.hide()
    }

    private fun setStatusBarColor() {
        StatusBarUtil.setStatusBarTransparent(this)
        StatusBarUtil.setStatusBarDark(this, true)
    }

    /**
     * If no upload ids are pending, the event posts the success task at once. Otherwise the
     * matching id is removed, and the success task runs immediately when the last one clears,
     * ahead of the 51-second run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadImageSuccessEvent(event: UploadImageSuccessEvent) {
        if (CollectionUtils.isEmpty(mUploadIds)) {
            publishSuccess(0)
        } else {
            Logz.tag(TAG).d("upload success uploadId: " + event.data.uploadId)
            val iterator = mUploadIds!!.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() == event.data.uploadId) {
                    Logz.tag(TAG).d("remove uploadId: " + event.data.uploadId)
                    iterator.remove()
                }
            }

            if (CollectionUtils.isEmpty(mUploadIds)) {
                Logz.tag(TAG).d("All Upload Success")
                publishSuccess(0)
            }
        }
    }
}
