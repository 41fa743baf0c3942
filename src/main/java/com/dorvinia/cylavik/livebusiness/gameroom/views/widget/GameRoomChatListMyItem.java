/*
 * Renders one chat message sent by the current user as a list row. setData stores the ChatMessage2
 * and runs its content through EmojiParser into the text view, then picks one of two styles: a
 * shadow style (no background, shadowed text, no send-status icon) or a bubble style with a
 * send-status indicator. The indicator spins while sendStatus is 1, shows a failure glyph when it
 * is 2 (tapping it then forwards the message to OnSendAgainClickListener), and is hidden
 * otherwise. The spinner stops on detach and restarts on re-attach. Long-pressing the content
 * opens a list dialog whose copy option puts the shown text on the clipboard.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.listeners.live.IItemView;
import com.zentezo.hy.basic.temp.live.bean.BusinessGroupEntity;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.common.base.views.widget.emoji.EmojiParser;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.models.events.FollowJockeyEvent;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import chat.model.ChatMessage2;
import com.dorvinia.cylavik.livebusiness.follow.models.events.FollowRequestEvent;
import com.dorvinia.cylavik.livebusiness.follow.models.events.GuardClickEvent;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.greenrobot.eventbus.EventBus;

public class GameRoomChatListMyItem extends RelativeLayout implements IItemView<ChatMessage2>, View.OnLongClickListener {

    private static final int MAX_BUBBLE_WIDTH = DensityUtils.dpToPx(160);

    private static final int LARGE_PADDING = DensityUtils.dpToPx(16);
    private static final int SMALL_PADDING = DensityUtils.dpToPx(10);
    private static final int TINY_PADDING = DensityUtils.dpToPx(6);
    private static final int MEDIUM_PADDING = DensityUtils.dpToPx(10);
    private static final int HORIZONTAL_PADDING = DensityUtils.dpToPx(16);
    private static final int START_PADDING = DensityUtils.dpToPx(16);

    private static final int IMAGE_MAX_WIDTH = DensityUtils.dpToPx(130);
    /**
     * Passed to setMaxWidth in both styles so that a width cap left from an earlier use of a
     * recycled row no longer applies.
     */
    private static final int UNLIMITED_WIDTH = DensityUtils.dpToPx(Integer.MAX_VALUE);
    /**
     * Applied to the text only when a nine-patch background loads, so the bubble is at least 30dp
     * wide.
     */
    private static final int MIN_BUBBLE_WIDTH = DensityUtils.dpToPx(30);

    /**
     * Not bound through ButterKnife, so every use checks it for null.
     */
    ImageView mImageView;
    IconFontTextView mIconView;

    @BindView(R.id.live_chat_content)
    TextView mContentText;

    @BindView(R.id.ll_content)
    LinearLayout mContentLl;

    @BindView(R.id.send_status_iftv)
    IconFontTextView mSendStatusIftv;

    @BindView(R.id.innerMessageContainer)
    LinearLayout innerMessageContainer;


    /**
     * Spinner for the sending state. It is replaced each time updateSendStatus sees status 1, and
     * the field keeps it after it stops.
     */
    ObjectAnimator mRotateAnimator;
    /**
     * Taken from data.msgId in setData; -1 until the first bind.
     */
    private long mMsgId = -1;
    /**
     * Fallback text color for the bubble style when the message carries no usable color.
     */
    private int mDefaultColor;
    /**
     * Set by initTextColor during construction and applied by showNormalStyle.
     */
    private int mDefaultTextColor;
    private int mMinHeight;
    /**
     * The ChatMessage2 from setData, held through its LiveComment type; null until the first bind.
     */
    private LiveComment mData;
    private int mPosition;


    public GameRoomChatListMyItem(Context context) {
        this(context, null);
    }

    public GameRoomChatListMyItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because bind resolves
     * the ids from it. initListeners must follow bind because it uses the bound views.
     */
    public GameRoomChatListMyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int defaultTopPadding = DensityUtils.dpToPx(context, 5);
        setPadding(0, defaultTopPadding, 0, defaultTopPadding);
        mMinHeight = DensityUtils.dpToPx(context, 30);
        mDefaultColor = getResources().getColor(R.color.color_ffffff);
        inflate(context, R.layout.view_game_room_list_my_item, this);
        ButterKnife.bind(this);
        initListeners();

    }


    private void hideIcons() {
        if (mImageView != null) {
            mImageView.setVisibility(GONE);
        }
        if (mIconView != null) {
            mIconView.setVisibility(GONE);
        }
    }

    private void hideContentLayout() {
        mContentLl.setVisibility(GONE);
    }

    private void initTextColor() {
        mDefaultTextColor = getResources().getColor(R.color.color_66625b);
    }

    private void initListeners() {
        // Runs here so mDefaultTextColor is set before setData can reach showNormalStyle.
        initTextColor();
        mSendStatusIftv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the failure state (2) triggers a resend; taps while sending or after
                // success do nothing. mData must already be set by setData, since it is not
                // null-checked here.
                if (mData.sendStatus == 2) {
                    if (mOnSendAgainClickListener != null) {
                        mOnSendAgainClickListener.onClick(mData);
                    }
                }
            }
        });
        // Both containers share onLongClick, so a press anywhere on the bubble opens the copy
        // dialog.
        mContentLl.setOnLongClickListener(this);
        innerMessageContainer.setOnLongClickListener(this);

    }

    /**
     * Sets the bubble background and the message's own text color, falling back to mDefaultColor
     * when the color is absent or fails to parse.
     */
    private void applyMyBubbleStyle() {
        long textColor = mData.getTextColor();

        innerMessageContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_gameroom_comment_my));
        applyTextColor(textColor, mDefaultColor);
    }


    /**
     * Resets the click listener, visibility, widths, color and shadow that applyShadowStyle may
     * have left on a recycled row. In setData, the text color set here is later replaced by
     * applyMyBubbleStyle.
     */
    private void showNormalStyle() {
        innerMessageContainer.setOnClickListener(null);

        mContentLl.setVisibility(View.VISIBLE);
        innerMessageContainer.setVisibility(View.VISIBLE);
        mContentText.setVisibility(View.VISIBLE);

        mContentText.setMaxWidth(UNLIMITED_WIDTH);
        mContentText.setMinWidth(0);
        mContentText.setTextColor(mDefaultTextColor);
        mContentText.setShadowLayer(0, 0, 0, 0);
    }


    /**
     * Shadow variant: hides the send status and icons, removes the background and keeps only left
     * padding. It then draws the text with a 1dp shadow radius and a 1dp downward offset.
     */
    private void applyShadowStyle() {
        mSendStatusIftv.setVisibility(View.GONE);
        innerMessageContainer.setOnClickListener(null);
        hideIcons();

        mContentLl.setVisibility(View.VISIBLE);
        innerMessageContainer.setVisibility(View.VISIBLE);
        mContentText.setVisibility(View.VISIBLE);

        mContentText.setMaxWidth(UNLIMITED_WIDTH);
        innerMessageContainer.setPadding(START_PADDING, 0, 0, 0);
        // setBackground exists from API 16; older versions need the deprecated
        // setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            innerMessageContainer.setBackground(null);
        } else {
            innerMessageContainer.setBackgroundDrawable(null);
        }
        applyTextColor(mData.getTextColor(), getResources().getColor(R.color.color_10bfaf));
        mContentText.setShadowLayer(DensityUtils.dpToPx(getContext(), 1), 0, DensityUtils.dpToPx(getContext(), 1), getResources().getColor(R.color.color_80000000));
    }

    /**
     * Only positive values are parsed, as hex after "#". For example, 0xFF10BFAF becomes
     * "#ff10bfaf" and is read as ARGB, and 0x10BFAF becomes "#10bfaf" and is read as opaque RGB. A
     * 7-digit value such as 0x1234567 gives "#1234567", which parseColor rejects, so the catch
     * applies the default. Zero or negative values use the default directly.
     */
    private void applyTextColor(long textcolor, int defaultTextColor) {
        if (textcolor > 0) {
            try {
                String strcolor = String.format("#%s", Long.toHexString(textcolor));
                mContentText.setTextColor(Color.parseColor(strcolor));
            } catch (Exception e) {
                e.printStackTrace();
                mContentText.setTextColor(defaultTextColor);
            }
        } else {
            mContentText.setTextColor(defaultTextColor);
        }
    }

    private void loadNineBackground(String bgUrl, Bitmap defaultBackgroundBitmap) {
        // The result arrives asynchronously in mLoadNineImageListener rather than as a return
        // value.
        NineDrawableTool.loadNineDrawable(getContext(), defaultBackgroundBitmap, mLoadNineImageListener);
    }

    private NineDrawableTool.LoadNineImagetListener mLoadNineImageListener = new NineDrawableTool.LoadNineImagetListener() {
        @Override
        public void onLoadSuccess(NinePatchDrawable ninePatchDrawable) {
            // A null drawable leaves the current background as it is.
            if (ninePatchDrawable != null) {
                mContentText.setMinWidth(MIN_BUBBLE_WIDTH);
                innerMessageContainer.setBackground(ninePatchDrawable);
            }
        }
    };

    /**
     * Looks up the current live by the player's live id. A valid jockey id shows a success toast
     * and posts FollowJockeyEvent with that id. With no live, or an invalid id, it posts
     * FollowRequestEvent instead. live.jockey is read only when isJockeyFollow is true, which
     * requires live to be non-null.
     */
    private void handleJockeyFollow() {
        Live live = LiveDataManager.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        boolean isJockeyFollow = false;
        if (live != null) {
            isJockeyFollow = NonEmptyUtils.isValidId(live.jockey);
        }
        if (isJockeyFollow) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.follow_success));
            EventBus.getDefault().post(new FollowJockeyEvent(0, live.jockey));
        } else {
            EventBus.getDefault().post(new FollowRequestEvent());
        }
    }

    private void postRefreshEvent() {
        EventBus.getDefault().post(new GuardClickEvent());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching stops the spinner, so a row re-attached while still sending (status 1, not
        // shadow style) must start it again.
        if (mData != null && !mData.isShadowStyle() && mData.sendStatus == 1) {
            updateSendStatus();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator before detaching so it does not keep running for a view that
        // is off screen.
        stopRotateAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onLongClick(View v) {
        // A message with long-click disabled still returns true, so the press is consumed and no
        // dialog opens. A null mData lets the dialog open.
        if (mData != null) {
            if (mData.isLongClickDisabled()) {
                return true;
            }
        }
        final String[] options = getContext().getResources().getStringArray(R.array.chat_message_long_click_options);
        Dialog mDialog = CommonDialog.createListDialog(
                getContext(),
                getContext().getResources().getString(R.string.radio_list_item_more),
                options, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen option is matched by its label against the copy string, not
                        // by its index, so reordering the string array keeps copy working.
                        // Out-of-range indexes are ignored.
                        if (which >= 0 && which < options.length && options[which]
                                .equals(getContext().getResources().getString(
                                        R.string.chat_message_long_click_copy))) {

                            // Gets the clipboard from the application context. The clip is
                            // labelled with the app name and holds the CharSequence currently
                            // shown in the text view.
                            ClipboardManager mClipboardManager = (ClipboardManager) AppContextHolder.getAppContext()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            if (mClipboardManager != null) {
                                mClipboardManager.setPrimaryClip(
                                        ClipData.newPlainText(getResources().getString(R.string.app_name),
                                                mContentText.getText()));
                                ToastUtils.showToast(getContext(),
                                        getContext().getResources().getString(R.string.has_copy_chat_content));
                            }
                        }
                    }
                });
        // getContext() must be a BaseActivity, or this cast throws ClassCastException.
        new CommonDialogHelper((BaseActivity) getContext(), mDialog).show();
        return true;
    }



    private void emptyHook(String actionId) {
    }


    /********************* item配置 ************/

    private OnUserIconListener mOnUserIconListener;
    private OnSendAgainClickListener mOnSendAgainClickListener;
    private OnImageClickListener mOnImageClickListener;
    private OnEnterNoticeMessageClickListener mOnEnterNoticeMessageClickListener;

    public void setOnEnterNoticeMessageClickListener(OnEnterNoticeMessageClickListener mOnEnterNoticeMessageClickListener) {
        this.mOnEnterNoticeMessageClickListener = mOnEnterNoticeMessageClickListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    /**
     * 消息发送失败后点击重发的点击事件监听器
     */
    public interface OnSendAgainClickListener {
        void onClick(LiveComment data);
    }

    public interface OnEnterNoticeMessageClickListener {
        void onEnterNoticeUserClicked(long vUserId);
    }

    public interface OnUserIconListener {
        void onUserIconClick(LiveComment chatMessage);

        void onUserIconLongCLick(LiveComment chatMessage);
    }


    /**
     * removeListener is invoked through detachImageListener.
     */
    public interface OnImageClickListener {
        void onClick(View view);

        void removeListener();
    }

    public void setOnUserIconClickListener(OnUserIconListener userIconClickListener) {
        mOnUserIconListener = userIconClickListener;
    }

    public void setOnSendAgainClickListener(OnSendAgainClickListener listener) {
        mOnSendAgainClickListener = listener;
    }

    public LiveComment getData() {
        return mData;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public void setData(int position, ChatMessage2 data) {
        mData = data;
        mPosition = position;
        mMsgId = data.msgId;
        SpannableStringBuilder builder = EmojiParser.getInstance().parse(mData.content);
        mContentText.setText(builder);
        if (mData.isShadowStyle()) {
            applyShadowStyle();
        } else {
            showNormalStyle();
            // For non-image messages, any image task still tied to mImageView is cancelled before
            // the icons are hidden.
            if (!mData.isImageMessage()) {
                if (mImageView != null) {
                    try {
                        LZImageLoader.getInstance().clearTask(mImageView);
                    } catch (Exception e) {
                        // A failure while clearing the task is logged and does not stop the bind.
                        Logz.e(e);
                    }
                }

                mContentLl.setVisibility(View.VISIBLE);
                innerMessageContainer.setVisibility(View.VISIBLE);
                mContentText.setVisibility(View.VISIBLE);

                hideIcons();
            }

            updateSendStatus();

            applyMyBubbleStyle();
        }

    }

    /**
     * Returns 0 when the A/B value for the live guide UI test is 0, and 1 for any other value. For
     * example, getABTest returning 2 yields 1. With no business group or no live section, the
     * caller's default comes back unchanged.
     */
    private int resolveGuideTestIndex(int defaultGuideTestId) {
        BusinessGroupEntity businessGroupEntity = AppRouter.AppConfigHolder.appConfig.getBusinessGroupEntity();
        if (businessGroupEntity != null && businessGroupEntity.live != null) {
            if (AppRouter.AppConfigHolder.appConfig.getABTest(businessGroupEntity.live.guideUITestId) == 0) {
                defaultGuideTestId = 0;
            } else {
                defaultGuideTestId = 1;
            }
        }
        return defaultGuideTestId;
    }

    /**
     * 消息发送状态刷新
     */
    public void updateSendStatus() {
        // mData must be set. Every branch stops the previous animator first, so at most one
        // spinner runs. Status 3 and any unknown value hide the icon.
        switch (mData.sendStatus) {
            case 1:
                mSendStatusIftv.setVisibility(VISIBLE);
                mSendStatusIftv.setText(getContext().getString(R.string.ic_refresh));
                stopRotateAnimation();
                // One full turn every 1000 ms, repeated until stopRotateAnimation ends it.
                mRotateAnimator = ObjectAnimator.ofFloat(mSendStatusIftv, "rotation", 0, 360);
                mRotateAnimator.setDuration(1000);
                mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                // setAutoCancel exists from API 18. It cancels other running ObjectAnimators on
                // the same target and property when this one starts.
                if (android.os.Build.VERSION.SDK_INT >= 18) {
                    mRotateAnimator.setAutoCancel(true);
                }
                mRotateAnimator.start();
                break;
            case 2:
                stopRotateAnimation();
                mSendStatusIftv.setVisibility(VISIBLE);
                mSendStatusIftv.setText(getContext().getString(R.string.ic_my_live_send_status_fail));
                break;
            case 3:
            default:
                stopRotateAnimation();
                mSendStatusIftv.setVisibility(GONE);
                break;
        }
    }

    /**
     * Listeners are removed before end() so none fire on the forced finish. end() jumps to the
     * final rotation and cancel() follows.
     */
    private void stopRotateAnimation() {
        if (mRotateAnimator != null) {
            mSendStatusIftv.clearAnimation();
            mRotateAnimator.removeAllListeners();
            mRotateAnimator.end();
            mRotateAnimator.cancel();
        }
    }

    public void detachImageListener() {
        // Does nothing when no image listener was set.
        if (mOnImageClickListener != null) {
            mOnImageClickListener.removeListener();
        }
    }

}
