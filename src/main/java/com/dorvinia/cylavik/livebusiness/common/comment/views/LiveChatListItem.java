/*
 * Renders one live-room chat message as a list row, choosing among follow and guard guides, entry
 * notices, welcome tips, system lines, emotion animations, service notices, treasure boxes,
 * interaction and follow cards, and plain text or image messages. setData stores the message and
 * clears leftovers from the previous bind. It then dispatches on the message type and its
 * predicates to bind methods that show and hide the shared child views, so a branch must hide
 * anything another branch may have shown. Optional sections are inflated from ViewStubs on first
 * use and afterwards only toggled. Taps become EventBus posts or calls to listener interfaces set
 * by the owner, and emotion animations are parsed asynchronously and come back through
 * SvgaParseCompletion and SvgaPlayRunnable into playSvgaEntity.
 */
package com.dorvinia.cylavik.livebusiness.common.comment.views;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.zalnera.livebusiness.kotlin.message.view.ChatInteractView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveChatFollowPlayerView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalnera.common.manager.click.ClickInterceptManager;
import com.zalnera.common.utils.StatsReporter;
import analytics.report.live.events.EventTracker;
import com.zentezo.hy.basic.bean.DetailImage;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.temp.live.bean.BusinessGroupEntity;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.dorvinia.cylavik.common.base.events.live.UpMicEvent;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils;
import com.dorvinia.cylavik.common.base.utils.imageloader.ImageLoaderHolder;
import com.dorvinia.cylavik.common.base.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.common.base.views.widget.emoji.EmojiParser;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.comment.cache.models.CommentUserInfo;
import com.dorvinia.cylavik.livebusiness.comment.cache.manager.CommentUserManager;
import com.dorvinia.cylavik.livebusiness.common.events.live.FollowJockeyEvent;
import com.dorvinia.cylavik.livebusiness.common.events.live.PublicScreenEvent;
import com.dorvinia.cylavik.livebusiness.common.stats.LikeMomentStatistics;
import chat.model.ChatMessage2;
import com.dorvinia.cylavik.livebusiness.common.chat.models.bean.ServiceNotifyInfo;
import com.dorvinia.cylavik.livebusiness.common.managers.live.EmotionManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.dorvinia.cylavik.livebusiness.common.models.bean.CommentEnterNotice;
import com.dorvinia.cylavik.livebusiness.common.models.bean.SeatEmotionInfo;
import com.dorvinia.cylavik.livebusiness.common.utils.EmotionUtils;
import com.dorvinia.cylavik.livebusiness.common.views.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.common.views.activity.UserCardActivity;
import com.dorvinia.cylavik.livebusiness.common.views.widget.CommentEnterNoticeView;
import com.dorvinia.cylavik.livebusiness.guide.models.events.GuardClickEvent;
import com.dorvinia.cylavik.livebusiness.guide.models.events.FollowUserEvent;
import com.dorvinia.cylavik.livebusiness.guide.models.events.FollowRequestEvent;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.views.widgets.AvatarWidgetView;
import com.dorvinia.cylavik.livebusiness.lantaren.models.events.AvatarUpdateEvent;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LiveChatListItem extends RelativeLayout implements com.dorvinia.cylavik.common.base.listeners.live.IItemView<chat.model.ChatMessage2>, View.OnLongClickListener {
    /**
     * Message currently bound; it stays null until the first setData, so several handlers check it
     * before use.
     */
    private ChatMessage2 data;
    /**
     * List position passed to setData and only returned by getPosition; nothing here uses it for
     * layout.
     */
    private int position;
    /**
     * Sender key for the cached bubble and text color in CommentUserManager; -1 until a message is
     * bound, then copied from the message's sourceId.
     */
    private long sourceId;
    /**
     * URL of the bubble image last requested by bindBubbleBackground. setData clears it, and the
     * load callback applies a bitmap only while its URL still equals this field, so a slow load
     * started for an earlier message cannot repaint the current one.
     */
    private String bubbleUrl;

    private int iconSize;
    /**
     * Text colors read from resources by loadDrawables; the follow and guard colors are applied by
     * the simple guide layouts and normalTextColor by resetTextStyle.
     */
    private int normalTextColor;
    private int followTextColor;
    private int guardTextColor;
    /**
     * Fallback text color for bubbles when neither the sender cache nor the message gives a
     * positive color value.
     */
    private int whiteColor;

    /**
     * Backgrounds loaded once in loadDrawables; the follow and guard ones style the bubble in the
     * simple guide layouts.
     */
    private Drawable normalBackground;
    private Drawable followBackground;
    private Drawable guardBackground;

    private Drawable normalBubble;
    private Drawable followBubble;
    private Drawable guardBubble;

    /**
     * Callbacks supplied by the owner of the list; each may be null, and every call site checks
     * before invoking.
     */
    private OnUserIconListener userIconListener;
    private OnSendAgainClickListener sendAgainListener;
    private OnImageClickListener imageClickListener;
    private OnEnterNoticeMessageClickListener enterNoticeListener;

    /**
     * Filled by ButterKnife.bind in the constructor; each id must exist in
     * view_live_chat_list_item.
     */
    @BindView(R.id.innerMessageContainer)
    LinearLayout innerMessageContainer;
    @BindView(R.id.iconFontLeftArrow)
    IconFontTextView iconFontLeftArrow;
    @BindView(R.id.iconFontRightArrow)
    IconFontTextView iconFontRightArrow;

    /**
     * Shows a spinning icon while the message is sending and a failure icon when sending failed;
     * tapping it in the failed state asks sendAgainListener to resend.
     */
    @BindView(R.id.mSendStatusIftv)
    IconFontTextView mSendStatusIftv;

    @BindView(R.id.mChatTopLayout)
    LinearLayout mChatTopLayout;

    @BindView(R.id.mAvatarWidgetView)
    AvatarWidgetView mAvatarWidgetView;
    @BindView(R.id.mUserIconView)
    UserIconHollowImageView mUserIconView;
    @BindView(R.id.mUserFrameLayoutView)
    FrameLayout mUserFrameLayoutView;
    @BindView(R.id.mUserNameText)
    TextView mUserNameText;
    @BindView(R.id.mLiveUserLevelLayout)
    LiveUserLevelLayout mLiveUserLevelLayout;

    @BindView(R.id.mContentLl)
    LinearLayout mContentLl;

    @BindView(R.id.mContentText)
    TextView mContentText;


    /**
     * Plays the emotion animation, then holds the static result image.
     */
    @BindView(R.id.mLiveSvgaImageView)
    SVGAImageView mLiveSvgaImageView;

    /**
     * Interaction panel, shown only on interaction messages that target the current user.
     */
    @BindView(R.id.mChatInteractView)
    ChatInteractView mChatInteractView;

    /**
     * Follow card, shown only on follow-card messages that target the current user.
     */
    @BindView(R.id.mFollowPlayerView)
    LiveChatFollowPlayerView mFollowPlayerView;

    //以下为可选的控件容器
    private View complexView;//通用的关注和守护引导
    /**
     * These stay null until their ViewStub is first inflated, so code that hides them checks for
     * null first.
     */
    private View serviceView;//活动互动提醒
    private View guideView;//欢迎语上麦引导
    private View treasureView;//宝箱

    /**
     * Entry notice row, shown for type 3 messages and hidden by the other branches.
     */
    @BindView(R.id.mCommentEnterNoticeView)
    CommentEnterNoticeView mCommentEnterNoticeView;
    /**
     * Image message views, inflated from a ViewStub by initImageView and null until the first
     * image message is bound.
     */
    ImageView chatImageView;
    IconFontTextView imageDeletedIcon;

    /**
     * Rotation animator for the sending state; updateSendStatus replaces it and onAttachedToWindow
     * restarts it if the message is still sending.
     */
    ObjectAnimator sendStatusAnimator;

    /**
     * Pixel sizes computed once when the class is loaded. MAX_IMAGE_SIZE is the longest side of an
     * image message.
     */
    private static final int MAX_IMAGE_SIZE = DensityUtils.dpToPx(160f);
    /**
     * Base unit that computeSvgaSize multiplies by an emotion's aspect ratio and scale.
     */
    private static final int SVGA_UNIT_SIZE = DensityUtils.dpToPx(16f);
    private static final int IMAGE_RADIUS = DensityUtils.dpToPx(10f);
    private static final int PADDING_VERTICAL = DensityUtils.dpToPx(6f);
    private static final int PADDING_LEFT = DensityUtils.dpToPx(10f);
    private static final int PADDING_RIGHT = DensityUtils.dpToPx(16f);
    private static final int PADDING_SMALL = DensityUtils.dpToPx(8f);
    /**
     * Width cap for the text in the simple follow and guard guides.
     */
    private static final int MAX_TEXT_WIDTH = DensityUtils.dpToPx(130f);
    private static final int MAX_WIDTH_UNLIMITED = DensityUtils.dpToPx(2147483647f);
    private static final int DP_30_SIZE = DensityUtils.dpToPx(30f);



    public LiveChatListItem(Context context) {
        this(context, null);
    }

    public LiveChatListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor delegates here; it sets 5dp vertical padding, inflates the row layout into
     * this view and wires the fixed listeners.
     */
    public LiveChatListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sourceId = -1;
        int padding5 = DensityUtils.dpToPxWithContext(context, 5f);
        setPadding(0, padding5, 0, padding5);

        iconSize = DensityUtils.dpToPxWithContext(context, 30f);
        whiteColor = getResources().getColor(R.color.color_ffffff);


        // ButterKnife.bind needs the children inflated first, and bindListeners uses the bound
        // fields, so these three steps must keep this order.
        inflate(context, R.layout.view_live_chat_list_item, this);
        ButterKnife.bind(this);

        bindListeners();
    }

    public ChatMessage2 getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check keeps a repeated attach from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // onDetachedFromWindow ends the spinner, so it is restarted here if the bound message is
        // still sending (state 1) and the icon is showing.
        if (sendStatusAnimator != null && data != null && data.sendState == 1
                && mSendStatusIftv.getVisibility() == VISIBLE) {
            sendStatusAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops avatar update events for a row that is off screen, and the
        // spinner is ended so it does not run while detached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mAvatarWidgetView.hideWidget();
        cancelSendAnimation();
    }

    @Override
    public boolean onLongClick(View v) {
        // Emotion messages consume the long press without opening the menu, so nothing can be
        // copied from them.
        if (data != null && data.isEmotionMessage()) {
            return true;
        }

        // Options come from a string array; the chosen one is matched by comparing its label with
        // the copy string, so the copy action depends on both resources holding the same text.
        final String[] options = getContext().getResources().getStringArray(R.array.chat_message_long_click_options);
        Dialog dialog = CommonDialog.createListDialog(getContext(), getContext().getResources().getString(R.string.radio_list_item_more),
                options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rejects out-of-range indexes before options is read.
                        if (which < 0 || which >= options.length) {
                            return;
                        }
                        if (options[which].equals(getContext().getResources().getString(R.string.chat_message_long_click_copy))) {
                            // The clipboard is reached through the application context; when the
                            // service is null the copy and its toast are skipped.
                            ClipboardManager clipboard = (ClipboardManager) AppContextHolder.getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                            if (clipboard != null) {
                                // The clip holds the text as currently displayed, labelled with
                                // the app name.
                                ClipData clip = ClipData.newPlainText(getResources().getString(R.string.app_name), mContentText.getText());
                                clipboard.setPrimaryClip(clip);
                                ToastUtils.showToast(LiveChatListItem.this.getContext(), getContext().getResources().getString(R.string.has_copy_chat_content));
                            }
                        }
                    }
                });
        // The cast requires the row's context to be a BaseActivity; any other context throws here.
        new CommonDialogHelper((BaseActivity) getContext(), dialog).show();
        return true;
    }

    /**
     * Delivered on the main thread by EventBus. When an updated user id equals the bound message's
     * sender, the avatar widget is shown again for that user; other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLantaRenEvent(AvatarUpdateEvent event) {
        Logger2.info("event is %s", event);
        if (null == event) {
            return;
        }
        for (Long userId : event.userIds) {
            // userId is a Long and is unboxed for the comparison with the sender id.
            if (data != null && data.user != null && userId == data.user.id) {
                mAvatarWidgetView.showWidget(1002, userId);
            }
        }
    }

    public void setOnEnterNoticeMessageClickListener(OnEnterNoticeMessageClickListener listener) {
        this.enterNoticeListener = listener;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setOnSendAgainClickListener(OnSendAgainClickListener listener) {
        this.sendAgainListener = listener;
    }

    public void setOnUserIconClickListener(OnUserIconListener listener) {
        this.userIconListener = listener;
    }

    /**
     * 引导分发器
     */
    private void dispatchGuideType() {
        Logger2.debug("live-引导分发器");
        // resolveGuideType returns 0 when no config is available, so the simple layout is the
        // default; case 0 picks the follow or guard layout by message type, case 1 uses the shared
        // complex card for both.
        int type = resolveGuideType(0);
        switch (type) {
            case 0://简单
                if (data.type == 1) {
                    showFollowGuide();
                } else if (data.type == 2) {
                    showGuardGuide();
                }
                break;
            case 1://复杂
                if (data.type == 1 || data.type == 2) {
                    showComplexGuide();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the complex guide: hides the normal content row, inflates the complex container on
     * first use and fills it with the option label and message text. For follow and guard the
     * title is cleared, and the card's tap goes to the follow or guard action unless
     * ClickInterceptManager intercepts it.
     */
    private void showComplexGuide() {
        Logger2.debug("live- 关注、守护引导-复杂UI");
        mUserIconView.setVisibility(VISIBLE);
        mUserFrameLayoutView.setVisibility(VISIBLE);

        mChatTopLayout.setVisibility(View.VISIBLE);
        if (mContentLl != null) {
            mContentLl.setVisibility(View.GONE);
        }

        hideOptionalViews();
        resolveInflateComplexContainer();
        complexView.setVisibility(View.VISIBLE);
        complexView.setClickable(true);

        TextView title = complexView.findViewById(R.id.tv_tile);
        TextView content = complexView.findViewById(R.id.tv_content);
        TextView optionView = complexView.findViewById(R.id.tv_option);
        String descStr = data.content;

        if (data.type == 1) {//关注
            title.setText("");
            optionView.setText(getResources().getString(R.string.live_user_plus));
            complexView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickInterceptManager.Companion.shouldIntercept(getContext())) {
                        onFollowClick();
                    }
                }
            });
            Logger2.debug("live- 关注-复杂UI");
        } else if (data.type == 2) {//守护
            title.setText("");
            optionView.setText(getResources().getString(R.string.live_user_guard));
            complexView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickInterceptManager.Companion.shouldIntercept(getContext())) {
                        onGuardClick();
                    }
                }
            });
            // A guard guide without content text falls back to the default guardian intro string;
            // a follow guide uses the message text as it is.
            if (TextUtils.isEmpty(descStr)) {
                descStr = getResources().getString(R.string.live_guardian_intro_default);
            }
            Logger2.debug("live- 守护-复杂UI");
        } else {//兜底，不应该进入该分支
            complexView.setOnClickListener(null);
        }

        content.setText(EmojiParser.getInstance().parse(descStr));
    }

    /**
     * Simple follow guide: the message text sits in the follow-styled bubble between two icon-font
     * arrows, capped at MAX_TEXT_WIDTH, and tapping the bubble runs onFollowClick unless the tap
     * is intercepted. hideOptionalViews and hideImageView clear sections a previous bind may have
     * left visible.
     */
    private void showFollowGuide() {
        Logger2.debug("live- 关注引导-简单UI");
        mUserIconView.setVisibility(VISIBLE);
        mUserFrameLayoutView.setVisibility(VISIBLE);

        mChatTopLayout.setVisibility(View.VISIBLE);
        iconFontLeftArrow.setVisibility(View.VISIBLE);
        iconFontLeftArrow.setText(getResources().getString(R.string.live_follow_item_left_icon));
        mContentLl.setVisibility(View.VISIBLE);
        innerMessageContainer.setVisibility(View.VISIBLE);
        mContentText.setVisibility(View.VISIBLE);
        mContentText.setMaxWidth(MAX_TEXT_WIDTH);
        innerMessageContainer.setPadding(PADDING_LEFT, PADDING_VERTICAL, PADDING_RIGHT, PADDING_VERTICAL);
        //设置关注项的默认样式
        innerMessageContainer.setBackground(followBackground);
        mContentText.setTextColor(followTextColor);

        iconFontRightArrow.setVisibility(View.VISIBLE);
        iconFontRightArrow.setText(getResources().getString(R.string.live_follow_item_right_icon));
        innerMessageContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickInterceptManager.Companion.shouldIntercept(getContext())) {
                    onFollowClick();
                }
            }
        });

        hideOptionalViews();
        hideImageView();

    }

    /**
     * Resolves the current live by the session's live id. If its host is already followed, it
     * toasts success and posts FollowJockeyEvent with the host; otherwise, including when the live
     * is not found, it posts FollowRequestEvent.
     */
    private void onFollowClick() {
        Live pLive = LiveDataManager.getInstance().getLive(LiveSessionManager.getInstance().getLiveId());
        boolean isFollow = (pLive != null && NonEmptyUtils.isFollowing(pLive.jockey));
        if (isFollow) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.follow_success));
            EventBus.getDefault().post(new FollowJockeyEvent(0, pLive.jockey));
        } else {
            EventBus.getDefault().post(new FollowRequestEvent());
        }
    }

    /**
     * Simple guard guide, laid out like the follow guide but with guard arrows, background and
     * color; its tap posts GuardClickEvent through onGuardClick.
     */
    private void showGuardGuide() {
        Logger2.debug("live- 守护引导-简单UI");
        mUserIconView.setVisibility(VISIBLE);
        mUserFrameLayoutView.setVisibility(VISIBLE);

        mChatTopLayout.setVisibility(View.VISIBLE);
        iconFontLeftArrow.setVisibility(View.VISIBLE);
        iconFontLeftArrow.setText(getResources().getString(R.string.live_guard_item_left_icon));
        mContentLl.setVisibility(View.VISIBLE);
        innerMessageContainer.setVisibility(View.VISIBLE);
        mContentText.setVisibility(View.VISIBLE);
        mContentText.setMaxWidth(MAX_TEXT_WIDTH);
        innerMessageContainer.setPadding(PADDING_LEFT, PADDING_VERTICAL, PADDING_RIGHT, PADDING_VERTICAL);
        //设置守护项的默认样式
        innerMessageContainer.setBackground(guardBackground);
        mContentText.setTextColor(guardTextColor);

        iconFontRightArrow.setVisibility(View.VISIBLE);
        iconFontRightArrow.setText(getResources().getString(R.string.live_guard_item_right_icon));
        innerMessageContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuardClick();
            }
        });

        hideOptionalViews();
        hideImageView();
    }

    private void onGuardClick() {
        EventBus.getDefault().post(new GuardClickEvent());
    }


    /**
     * Applies the sender's chat style. The per-sender cache keyed by sourceId wins over the
     * message: when it has an entry, its text color and bubble URL are used, otherwise the
     * message's own color and no bubble.
     */
    private void bindBubbleBackground() {
        long textColor = 0;
        CommentUserInfo commentUserInfo = CommentUserManager.getInstance().getUserInfo(sourceId);
        //重新赋值为纯文本，去掉之前的样式
        mContentText.setText(mContentText.getText().toString());

        String url = "";
        // No cache entry leaves the URL empty, which selects the default bubble drawable below.
        if (commentUserInfo == null) {
            textColor = data.getTextColor();
        } else {
            textColor = commentUserInfo.textColor;
            url = commentUserInfo.bubbleUrl;
        }

        bubbleUrl = url;
        // A bubble URL starts an async image load; until it completes, the container keeps
        // whatever background it already had, and a failed load leaves it unchanged.
        if (!TextUtils.isEmpty(url)) {
            final String requestUrl = url;
            ImageLoaderHolder.getInstance().load(url).into(new ImageLoadingListener() {

                @Override
                public void onException(String uri, View view, Exception failReason) {

                }

                @Override
                public void onResourceReady(String uri, View view, Bitmap loadedImage) {
                    // The bitmap is applied only if this row has not been bound to another bubble
                    // in the meantime.
                    if (TextUtils.equals(requestUrl, bubbleUrl)) {
                        onNineBitmapLoaded(uri, loadedImage);
                    }
                }
            });
        } else {
            innerMessageContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_live_comment_bubble_normal));
        }

        // Color values of zero or less fall back to white.
        setTextColorFromHex(textColor, whiteColor);
    }

    /**
     * 绑定用户信息
     */
    private void bindUserInfo() {
        // Shows the avatar for every message bound here, even with a null user; the name, level
        // badge and avatar widget are filled only when a user exists.
        final LiveUser user = data.user;
        mUserIconView.setUser(user);
        mUserIconView.setVisibility(View.VISIBLE);
        mUserFrameLayoutView.setVisibility(View.VISIBLE);
        mChatTopLayout.setVisibility(View.VISIBLE);
        if (user != null) {
            mUserNameText.setVisibility(View.VISIBLE);
            mUserNameText.setText(EmojiParser.getInstance().parse(user.name));
            mLiveUserLevelLayout.setUser(user);
            mAvatarWidgetView.showWidget(1002, user.id);
        }
    }

    /**
     * 隐藏头像、顶部栏和内容区域
     */
    private void hideCommonViews() {
        mUserFrameLayoutView.setVisibility(GONE);
        mChatTopLayout.setVisibility(GONE);
        mContentLl.setVisibility(GONE);
    }

    /**
     * 隐藏扩展区域的所有组件
     */
    private void hideOptionalViews() {
        // treasureView is not handled here; setData hides it at the start of every bind instead.
        if (complexView != null) {
            complexView.setVisibility(GONE);
        }
        if (serviceView != null) {
            serviceView.setVisibility(GONE);
        }
        if (guideView != null) {
            guideView.setVisibility(GONE);
        }
    }


    /**
     * Follow card: hides the text row and the other sections, and shows the card only when the
     * current user is among the message's target user ids.
     */
    private void bindFollowCard() {
        bindUserInfo();
        hideCommentNotice();
        hideOptionalViews();
        mChatInteractView.setVisibility(View.GONE);
        mSendStatusIftv.setVisibility(View.GONE);


        mContentLl.setVisibility(GONE);
        if (isCurrentUserInList(data.targetUserIds)) {
            mFollowPlayerView.setVisibility(View.VISIBLE);
            mFollowPlayerView.bindData(data);
        } else {
            mFollowPlayerView.setVisibility(View.GONE);
        }


        // The tap reads data when it happens, so it acts on whatever message is bound then. If the
        // sender is already followed it toasts and posts FollowJockeyEvent, otherwise
        // FollowUserEvent; both paths then report a click event with the sender id.
        mFollowPlayerView.setOnClickListener((view) -> {
            if (ClickInterceptManager.Companion.shouldIntercept(this.getContext())) return;
            if (data.user == null) return;
            if (NonEmptyUtils.isFollowing(data.user.id)) {
                ToastUtils.showToast(getContext(), getResources().getString(R.string.follow_success));
                EventBus.getDefault().post(new FollowJockeyEvent(0, data.user.id));
            } else {
                EventBus.getDefault().post(new FollowUserEvent(data.user.id));

            }
            EventTracker.postClickEvent("关注", "关注卡", "room",
                    "", "", "", "", "", data.user.id + "", "",
                    "", "", "", "");
        });

    }


    /**
     * Binds a text or image message after resetTextStyle undoes guide and system styling, then
     * refreshes the send status and the sender bubble and hides the entry notice.
     */
    private void bindNormalMessage() {
        resetTextStyle();
        bindUserInfo();
        if (data.isImageMessage()) {//消息是图片
            bindImageMessage();
        } else {//普通消息
            // For a text message, any pending load into an existing image view is cancelled so an
            // image requested for an earlier message cannot reappear; a failure there is only
            // logged.
            if (chatImageView != null) {
                try {
                    LZImageLoader.getInstance().clearTask(chatImageView);
                } catch (Exception e) {
                    Logz.e(e);
                }
            }
            mContentLl.setVisibility(VISIBLE);
            innerMessageContainer.setVisibility(VISIBLE);
            mContentText.setVisibility(VISIBLE);
            hideImageView();
        }

        updateSendStatus();
        bindBubbleBackground();
        hideCommentNotice();
    }

    /**
     * Shows the image area in place of the text bubble; initImageView runs first because the image
     * views may not exist yet.
     */
    private void bindImageMessage() {
        mContentLl.setVisibility(VISIBLE);
        innerMessageContainer.setVisibility(GONE);
        mContentText.setVisibility(GONE);
        initImageView();

        // The deleted state shows only the icon and returns before any image is loaded.
        if (data.imageState == 2) {//图片已删除
            chatImageView.setVisibility(GONE);
            imageDeletedIcon.setVisibility(View.VISIBLE);
            return;
        } else {
            imageDeletedIcon.setVisibility(GONE);
            chatImageView.setVisibility(View.VISIBLE);
        }

        float imageAspect = 0;
        ImageLoaderOptions.Builder builder = new ImageLoaderOptions.Builder().centerCrop().dontAnimate().roundCorner(IMAGE_RADIUS)
                .placeholder(R.drawable.default_image);

        // Local media takes precedence over the server image. Its aspect is height over width,
        // left at 0 when the width is 0, which computeImageSize treats as a wide image.
        if (data.baseMedia != null) {
            BaseMedia media = data.baseMedia;
            if (media.width != 0) {
                imageAspect = (float)media.height / (float)media.width;
            }
            String url = media.getPath();

            if (!url.startsWith("http")) {//本地查看地址
                url = "file://" + media.getPath();
            }
            int[] size = computeImageSize(imageAspect, chatImageView);
            builder.resize(size[0], size[1]);
            LZImageLoader.getInstance().displayImageWithoutChangeUrl(url, chatImageView, builder.build());
        } else if (data.detailImage != null) {
            DetailImage d = data.detailImage;
            imageAspect = d.aspect;
            String url = d.url;
            int[] size = computeImageSize(imageAspect, chatImageView);
            builder.resize(size[0], size[1]);
            LZImageLoader.getInstance().displayImage(url, chatImageView, builder.build());
        }

        // With neither local media nor a server image, this still sizes the view, using aspect 0.
        computeImageSize(imageAspect, chatImageView);
    }


    /**
     * The stub is inflated only on first use, since a ViewStub can be inflated once. Click
     * listeners are set again on every call; both the image and the deleted icon forward to
     * imageClickListener with the image view.
     */
    private void initImageView() {
        if (chatImageView == null) {
            ViewStub viewStub = findViewById(R.id.live_chat_item_image_stub);
            View inflatedView = viewStub.inflate();
            chatImageView = inflatedView.findViewById(R.id.chat_image);
            imageDeletedIcon = inflatedView.findViewById(R.id.chat_image_deleted_icon);
        }

        imageDeletedIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onClick(chatImageView);
                }
            }
        });

        chatImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onClick(chatImageView);
                }
            }
        });
    }

    /**
     * Sizes the animation view for an emotion and makes it visible; a null emotion is ignored.
     */
    private void setSvgaAnimation(SeatEmotionInfo emotionInfo) {
        if (null == emotionInfo) {
            return;
        }
        int[] size = computeSvgaSize(emotionInfo.aspectRatio, emotionInfo.scale);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size[0], size[1]);
        mLiveSvgaImageView.setLayoutParams(layoutParams);
        mLiveSvgaImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the static result of an emotion after playback or on a rebind. A resultIndex inside
     * resultImages picks that image, a larger non-negative index falls back to the emotion's
     * imageUrl, and the bound message is then marked played.
     */
    private void showSvgaImage(ChatMessage2 message) {
        if (null == message || null == message.emotion || null == mLiveSvgaImageView) {
            return;
        }
        long resId = message.emotion.emotionId;
        SeatEmotionInfo emotionInfo = EmotionManager.getInstance().getEmotion(resId);
        int index = message.emotion.resultIndex;
        // A negative index or an emotion unknown to EmotionManager stops the animation instead of
        // showing an image.
        if (null != emotionInfo && index >= 0) {
            int[] size = computeSvgaSize(emotionInfo.aspectRatio, emotionInfo.scale);
            ImageLoaderOptions.Builder builder = new ImageLoaderOptions.Builder().centerCrop().dontAnimate()
                    .resize(size[0], size[1])
                    .placeholder(R.drawable.default_image);
            String url = "";
            if (index < emotionInfo.resultImages.size()) {
                url = emotionInfo.resultImages.get(index);
            } else {
                url = emotionInfo.imageUrl;
            }
            LZImageLoader.getInstance()
                    .displayImageWithoutChangeUrl(url, mLiveSvgaImageView, builder.build(),
                            new ImageLoadingListener() {
                                @Override
                                public void onResourceReady(String uri, View view, Bitmap loadedImage) {
                                }

                                @Override
                                public void onException(String uri, View view, Exception failReason) {
                                    Logz.e(failReason);
                                }
                            });
            data.emotionPlayed = true;
        } else {
            mLiveSvgaImageView.clearAnimation();
            mLiveSvgaImageView.d();
            mLiveSvgaImageView.c();
            mLiveSvgaImageView.setLoops(0);
        }
    }

    /**
     * Binds an emotion message: the text bubble and image views are hidden and only the animation
     * view is used.
     */
    private void bindSvgaMessage(ChatMessage2 message) {
        mContentLl.setVisibility(VISIBLE);
        innerMessageContainer.setVisibility(GONE);
        mContentText.setVisibility(GONE);

        if (null != chatImageView) {
            chatImageView.setVisibility(GONE);
        }

        if (null != imageDeletedIcon) {
            imageDeletedIcon.setVisibility(GONE);
        }

        if (null == message || null == message.emotion) {
            return;
        }
        SeatEmotionInfo emotionInfo = EmotionManager.getInstance().getEmotion(message.emotion.emotionId);
        // On first display the SVGA file is parsed asynchronously and played via
        // SvgaParseCompletion, and an unknown emotion shows nothing; once played, a rebind shows
        // the static result directly so the animation is not replayed.
        if (!data.emotionPlayed) {
            if (null != emotionInfo) {
                setSvgaAnimation(emotionInfo);
                EmotionUtils.parseSvga(new SVGAParser(getContext()), emotionInfo,
                        new SvgaParseCompletion(this, message, emotionInfo));
            }
        } else {
            setSvgaAnimation(emotionInfo);
            showSvgaImage(message);
        }
    }

    /**
     * Package-private so SvgaPlayRunnable can call it after parsing; replaces the current
     * animation with the parsed entity and starts it.
     */
    final void playSvgaEntity(ChatMessage2 message, SVGAVideoEntity entity, SeatEmotionInfo emotionInfo) {
        mLiveSvgaImageView.clearAnimation();
        mLiveSvgaImageView.d();
        mLiveSvgaImageView.setVideoItem(entity);
        //结果下标为-1时一直循环播放
        if (message.emotion.resultIndex == -1) {
            mLiveSvgaImageView.setLoops(9999);
        } else {
            // Any other index plays the emotion's configured loop count.
            mLiveSvgaImageView.setLoops(emotionInfo.loopCount);
        }
        mLiveSvgaImageView.c();
        // The callback is replaced on each play; when playback finishes, showSvgaImage swaps in
        // the result image.
        mLiveSvgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                showSvgaImage(message);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }

    /**
     * Binds an activity reminder: hides the text row, inflates the service container on first use
     * and fills it from data.serviceNotify. Each field is set only when its value is non-empty, so
     * empty values keep whatever the view showed before.
     */
    public void bindServiceNotify() {
        Logger2.debug("live- 互动提醒UI");
        mUserIconView.setVisibility(VISIBLE);
        mUserFrameLayoutView.setVisibility(VISIBLE);

        mChatTopLayout.setVisibility(View.VISIBLE);
        if (mContentLl != null) {
            mContentLl.setVisibility(View.GONE);
        }
        resolverServiceNoticeContainer();
        serviceView.setVisibility(View.VISIBLE);
        TextView serviceName = serviceView.findViewById(R.id.tv_live_comment_service_name);
        TextView serviceDesc = serviceView.findViewById(R.id.tv_live_service_desc);
        ImageView avatar = serviceView.findViewById(R.id.iv_user_avatar);
        TextView seat = serviceView.findViewById(R.id.tv_user_seat);
        TextView serviceTip = serviceView.findViewById(R.id.tv_live_comment_service_tip);
        ImageView serviceImage = serviceView.findViewById(R.id.tv_live_comment_service_image);

        if (data != null && data.serviceNotify != null) {
            final ServiceNotifyInfo notifyInfo = data.serviceNotify;
            if (!TextUtils.isEmpty(notifyInfo.title)) {
                serviceName.setText(notifyInfo.title);
            }
            if (!TextUtils.isEmpty(data.content)) {
                serviceDesc.setText(data.content);
            }
            if (!TextUtils.isEmpty(notifyInfo.seatText)) {
                seat.setText(notifyInfo.seatText);
            }
            if (!TextUtils.isEmpty(notifyInfo.avatarUrl)) {
                LZImageLoader.getInstance().displayImage(notifyInfo.avatarUrl, avatar);
                // Tapping the avatar opens the user card for the notice's user, within the current
                // live and radio.
                avatar.setOnClickListener(view -> {
                    if (ClickInterceptManager.Companion.shouldIntercept(this.getContext())) return;
                    Context context = avatar.getContext();
                    context.startActivity(UserCardActivity.intentFor(context, notifyInfo.userId, LiveSessionManager.getInstance().getLiveId(),
                            LiveSessionManager.getInstance().getRadioId()));
                });
            }
            // The side image appears only when an image URL is given.
            if (!TextUtils.isEmpty(notifyInfo.imageUrl)) {
                serviceImage.setVisibility(View.VISIBLE);
                LZImageLoader.getInstance().displayImage(notifyInfo.imageUrl, serviceImage);
            } else {
                serviceImage.setVisibility(View.GONE);
            }
        }

        // The action button is looked up from the whole row, which works once the service
        // container is inflated; a tap posts PublicScreenEvent and reports the click for the
        // current live.
        findViewById(R.id.tv_live_service_active).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInterceptManager.Companion.shouldIntercept(getContext())) return;
                EventBus.getDefault().post(new PublicScreenEvent("publicscreen"));
                LikeMomentStatistics.reportServiceActiveClick(LiveSessionManager.getInstance().getLiveId());
            }
        });

    }

    /**
     * True only when the list is non-empty and contains the logged-in user's id; the long is
     * autoboxed, so contains compares by value.
     */
    private boolean isCurrentUserInList(List<Long> s) {
        if (s != null && !s.isEmpty()) {
            long userId = SessionManager.getSessionHelper().getUid();
            if (s.contains(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 绑定宝箱消息
     */
    public void bindTreasureBox() {
        // Binds a treasure box message; it reads data.user.name, so the message must carry a user.
        mUserIconView.setVisibility(VISIBLE);
        mUserFrameLayoutView.setVisibility(VISIBLE);
        mChatTopLayout.setVisibility(View.VISIBLE);
        if (mContentLl != null) {
            mContentLl.setVisibility(View.GONE);
        }
        resolverTreasureContainer();
        treasureView.setVisibility(View.VISIBLE);
        TextView tvTbDesc = treasureView.findViewById(R.id.lc_item_tb_desc);
        TextView tvTbTitle = treasureView.findViewById(R.id.lc_item_tb_title);
        ImageView ivTbRob = treasureView.findViewById(R.id.lc_item_tb_rob);

        // treasureBoxType 1 uses the password-box wording and any other type the plain box
        // wording, each prefixed with the sender's name.
        if (data.treasureBoxType == 1) {
            tvTbDesc.setText(data.user.name + ColorUtils.getString(R.string.live_treasure_pwd_box_desc_str));
        } else {
            tvTbDesc.setText(data.user.name + ColorUtils.getString(R.string.live_treasure_box_desc_str));
        }

        if (CollectionUtils.isNotEmpty(data.treasureBoxTitle)) {
            tvTbTitle.setVisibility(VISIBLE);
            tvTbTitle.setText(data.treasureBoxTitle);
        } else {
            tvTbTitle.setVisibility(GONE);
        }
        // The rob button builds an action from JSON in the host config and appends the box id as a
        // query parameter, so for box 42 an action URL ending in /box becomes
        // /box?treasureBoxId=42. Any exception from parsing or running the action is logged and
        // nothing opens.
        ivTbRob.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInterceptManager.Companion.shouldIntercept(getContext())) return;
                if (data != null && data.user != null) {
                    try {
                        String actionStr = AppRouter.AppConfigHolder.hostConfigService.getLiveTreasureBoxActionString();
                        Action action = Action.parseJson(new JSONObject(actionStr), "");
                        if (action != null && !TextUtils.isEmpty(action.url)) {
                            action.url += "?treasureBoxId=" + data.treasureBoxId;
                        }
                        AppRouter.AppConfigHolder.actionService.action(action, getContext());
                    } catch (Exception e) {
                        Logz.e(e);
                    }

                }
            }
        });
    }

    /**
     * The notice view is made visible even when notice is null, in which case it keeps its earlier
     * data.
     */
    private void showEnterNotice(CommentEnterNotice notice) {
        mCommentEnterNoticeView.setVisibility(VISIBLE);
        if (notice != null) {
            mCommentEnterNoticeView.setData(notice);
        }
    }

    /**
     * System messages drop the avatar, name row, arrows and image, and show the text on the
     * bg_radius_12_white10 background with 12dp by 8dp padding and a 1dp shadow; setData removes
     * that padding, background and shadow before the next bind.
     */
    private void bindSystemMessage() {
        mSendStatusIftv.setVisibility(View.GONE);
        innerMessageContainer.setOnClickListener(null);
        mUserIconView.setVisibility(View.GONE);
        mUserFrameLayoutView.setVisibility(View.GONE);
        mLiveSvgaImageView.setVisibility(View.GONE);
        mChatTopLayout.setVisibility(View.GONE);
        iconFontLeftArrow.setVisibility(View.GONE);
        iconFontRightArrow.setVisibility(View.GONE);
        hideImageView();
        mContentLl.setVisibility(VISIBLE);
        innerMessageContainer.setVisibility(VISIBLE);
        mContentText.setVisibility(VISIBLE);
        mContentText.setMaxWidth(MAX_WIDTH_UNLIMITED);
        innerMessageContainer.setPadding(PADDING_SMALL, 0, PADDING_SMALL, 0);
        // setBackground exists only from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            innerMessageContainer.setBackground(null);
        } else {
            innerMessageContainer.setBackgroundDrawable(null);
        }
        // A positive message color wins; otherwise live_color_b293ff is used.
        setTextColorFromHex(data.getTextColor(), getResources().getColor(R.color.live_color_b293ff));
        mContentText.setShadowLayer(DensityUtils.dpToPxWithContext(getContext(), 1f), 0, DensityUtils.dpToPxWithContext(getContext(), 1f),
                getResources().getColor(R.color.color_80000000));
        mContentText.setPadding(DensityUtils.dpToPx(12f), DensityUtils.dpToPx(8f), DensityUtils.dpToPx(12f), DensityUtils.dpToPx(8f));
        mContentText.setBackgroundResource(R.drawable.bg_radius_12_white10);
        hideOptionalViews();
    }

    /**
     * Entry point for each bind: the common resets come first, then the switch picks one layout.
     */
    @Override
    public void setData(int position, ChatMessage2 data) {
        this.data = data;
        this.position = position;
        sourceId = this.data.sourceId;
        // Clearing bubbleUrl makes any bubble load still pending for the previous message drop its
        // result.
        bubbleUrl = "";
        // The content is parsed for emoji here for every type; some binders then overwrite or
        // strip it.
        SpannableStringBuilder stringBuilder = EmojiParser.getInstance().parse(this.data.content);
        mContentText.setText(stringBuilder);
        // hideOptionalViews does not cover the treasure view, so it and the guide view are hidden
        // here before any branch runs.
        if (treasureView != null) {
            treasureView.setVisibility(GONE);
        }
        if (guideView != null) {
            guideView.setVisibility(GONE);
        }
        // Undoes the padding, background and shadow that bindSystemMessage puts on the text.
        mContentText.setPadding(0, 0, 0, 0);
        mContentText.setBackground(null);
        mContentText.setShadowLayer(0f, 0f, 0f, 0);

        // Types 1 and 2 are guides and 3 is an entry notice; every other type is classified by the
        // message predicates in the order tested, so a message matching several takes the first
        // branch. Each branch hides the interaction panel and follow card unless it is the one
        // that shows them.
        switch (data.type) {
            case 2://守护引导
            case 1://关注引导
                dispatchGuideType();
                // bindUserInfo after the guide layout also fills the name, level and avatar widget
                // for the guide's sender.
                bindUserInfo();
                mLiveSvgaImageView.setVisibility(View.GONE);
                mSendStatusIftv.setVisibility(View.GONE);
                hideCommentNotice();
                mChatInteractView.setVisibility(View.GONE);
                mFollowPlayerView.setVisibility(View.GONE);
                break;
            case 3://进场通知
                showEnterNotice(this.data.enterNotice);
                hideOptionalViews();
                hideCommonViews();
                mLiveSvgaImageView.setVisibility(View.GONE);
                mSendStatusIftv.setVisibility(View.GONE);
                mChatInteractView.setVisibility(View.GONE);
                mFollowPlayerView.setVisibility(View.GONE);
                break;
            default:
            {
                // Welcome guides hide the content row entirely; the guide card carries the text.
                if (data.isWelcomeGuide()) {
                    hideOptionalViews();
                    showWelcomeTips();
                    bindUserInfo();
                    mContentLl.setVisibility(GONE);
                    mLiveSvgaImageView.setVisibility(View.GONE);
                    mSendStatusIftv.setVisibility(View.GONE);
                    hideCommentNotice();
                    mChatInteractView.setVisibility(View.GONE);
                    mFollowPlayerView.setVisibility(View.GONE);
                } else if (data.isSystemMessage()) {
                    bindSystemMessage();
                    hideCommentNotice();
                    mChatInteractView.setVisibility(View.GONE);
                    mFollowPlayerView.setVisibility(View.GONE);
                } else if (data.isEmotionMessage()) {
                    bindUserInfo();
                    hideOptionalViews();
                    bindSvgaMessage(data);
                    updateSendStatus();
                    hideCommentNotice();
                    mChatInteractView.setVisibility(View.GONE);
                    mFollowPlayerView.setVisibility(View.GONE);
                } else if (data.isServiceNotify()) {
                    hideOptionalViews();
                    bindServiceNotify();
                    bindUserInfo();
                    mLiveSvgaImageView.setVisibility(View.GONE);
                    mSendStatusIftv.setVisibility(View.GONE);
                    hideCommentNotice();
                    mChatInteractView.setVisibility(View.GONE);
                    mFollowPlayerView.setVisibility(View.GONE);
                } else if (data.isTreasureBox()) {
                    bindTreasureBox();
                    bindUserInfo();
                    hideOptionalViews();
                    mLiveSvgaImageView.setVisibility(View.GONE);
                    mSendStatusIftv.setVisibility(View.GONE);
                    hideCommentNotice();
                    mChatInteractView.setVisibility(View.GONE);
                    mFollowPlayerView.setVisibility(View.GONE);
                } else if (data.isInteractMessage()) {
                    bindNormalMessage();
                    // The interaction panel appears only for the targeted current user and shows
                    // the sender's details.
                    if (isCurrentUserInList(data.targetUserIds)) {
                        mChatInteractView.setAndrefreshUI(data.user);
                        mChatInteractView.setVisibility(View.VISIBLE);
                    } else {
                        mChatInteractView.setVisibility(View.GONE);

                    }
                    mFollowPlayerView.setVisibility(View.GONE);
                } else if (data.isFollowCard()) {
                    bindFollowCard();
                } else {
                    bindNormalMessage();
                    mChatInteractView.setVisibility(View.GONE);
                    mFollowPlayerView.setVisibility(View.GONE);
                }
            }
            break;
        }
    }


    /**
     * Maps data.sendState: 1 shows a rotating refresh icon, 2 shows the fail icon that resends on
     * tap, and 3 or any other value hides the icon; the previous animator is ended in each case.
     */
    public void updateSendStatus() {
        switch (data.sendState) {
            case 1://发送中
                mSendStatusIftv.setVisibility(View.VISIBLE);
                mSendStatusIftv.setText(getContext().getString(R.string.ic_refresh));
                cancelSendAnimation();
                // One turn per 1000 ms, repeated without end, since a repeat count of -1 is
                // ValueAnimator.INFINITE.
                sendStatusAnimator = ObjectAnimator.ofFloat(mSendStatusIftv, "rotation", 0f, 360f);
                sendStatusAnimator.setDuration(1000);
                sendStatusAnimator.setRepeatCount(-1);
                // From API 18, autoCancel makes starting this animator cancel any other
                // ObjectAnimator on the same target and property.
                if (Build.VERSION.SDK_INT >= 18) {
                    sendStatusAnimator.setAutoCancel(true);
                }
                sendStatusAnimator.start();
                break;
            case 2://发送失败
                cancelSendAnimation();
                mSendStatusIftv.setVisibility(View.VISIBLE);
                mSendStatusIftv.setText(getContext().getString(R.string.ic_my_live_send_status_fail));
                break;
            case 3:
                cancelSendAnimation();
                mSendStatusIftv.setVisibility(View.GONE);
                break;
            default:
                cancelSendAnimation();
                mSendStatusIftv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Ends and cancels the spinner and drops its listeners; the field keeps the stopped animator,
     * which onAttachedToWindow may start again.
     */
    private void cancelSendAnimation() {
        if (sendStatusAnimator != null) {
            mSendStatusIftv.clearAnimation();
            sendStatusAnimator.removeAllListeners();
            sendStatusAnimator.end();
            sendStatusAnimator.cancel();
        }
    }

    /**
     * Welcome guide: replaces the text bubble with the guide card inflated on first use, which
     * keeps its own text when the message has none.
     */
    private void showWelcomeTips() {
        if (guideView == null) {
            ViewStub viewStub = findViewById(R.id.guide_up_mic_container);
            guideView = viewStub.inflate();
        }
        innerMessageContainer.setVisibility(View.GONE);
        guideView.setVisibility(View.VISIBLE);

        TextView mTvContent = guideView.findViewById(R.id.tv_content);
        View mLlReply = guideView.findViewById(R.id.ll_reply);
        View mLlUpMic = guideView.findViewById(R.id.ll_up_mic);

        if (!TextUtils.isEmpty(data.content)) {
            mTvContent.setText(data.content);
        }

        // Reply calls onUserIconLongCLick, the same callback as a long press on the avatar, and is
        // tracked only when a listener is set.
        mLlReply.setOnClickListener(v -> {
            if (userIconListener != null) {
                userIconListener.onUserIconLongCLick(data);
                EventTracker.postElementClickEvent("欢迎语-回复", "直播间", "", "", LiveSessionManager.getInstance().getLiveId() + "", "", "",
                        "", LiveSessionManager.getInstance().liveTag, data.user.id + "", "", "",
                        "27", "1", 1);
            }
        });

        // Up-mic posts UpMicEvent and is tracked; both trackers and the exposure event below read
        // data.user.id, so welcome messages must carry a user.
        mLlUpMic.setOnClickListener(v -> {
            EventBus.getDefault().post(new UpMicEvent());
            EventTracker.postElementClickEvent("欢迎语-上麦", "直播间", "", "", LiveSessionManager.getInstance().getLiveId() + "", "", "",
                    "", LiveSessionManager.getInstance().liveTag, data.user.id + "", "", "",
                    "28", "1", 1);
        });

        // The exposure event is posted on every bind of a welcome message, including rebinds of
        // the same one.
        EventTracker.Companion.postExposureEvent(ColorUtils.getString(R.string.live_chat_wecome_tips),
                ColorUtils.getString(R.string.live_room),
                "room",
                "", LiveSessionManager.getInstance().getLiveId() + "", "", "",
                "", LiveSessionManager.getInstance().liveTag, getData().user.id + "", "", "",
                "",0);
    }

    /**
     * Restores the normal-message defaults that the guide and system layouts change: arrows
     * hidden, bubble tap removed, minimum width reset, normal text color and no shadow.
     * bindBubbleBackground later replaces the color.
     */
    private void resetTextStyle() {
        mLiveSvgaImageView.setVisibility(View.GONE);
        mUserIconView.setVisibility(View.VISIBLE);
        mUserFrameLayoutView.setVisibility(View.VISIBLE);
        mChatTopLayout.setVisibility(View.VISIBLE);
        iconFontLeftArrow.setVisibility(View.GONE);
        iconFontRightArrow.setVisibility(View.GONE);
        innerMessageContainer.setOnClickListener(null);
        mContentLl.setVisibility(VISIBLE);
        innerMessageContainer.setVisibility(VISIBLE);
        mContentText.setVisibility(VISIBLE);
        mContentText.setMaxWidth(MAX_WIDTH_UNLIMITED);
        mContentText.setMinWidth(0);
        mContentText.setTextColor(this.normalTextColor);
        mContentText.setShadowLayer(0f, 0f, 0f, 0);
        hideOptionalViews();
    }

    /**
     * 加载关注、守护引导容器
     */
    private void resolveInflateComplexContainer() {
        // A ViewStub can be inflated only once, so the inflated view is kept in the field and
        // reused.
        if (complexView == null) {
            ViewStub viewStub = findViewById(R.id.complexContainer);
            complexView = viewStub.inflate();
        }
    }

    /**
     * 加载服务、活动提醒容器
     */
    private void resolverServiceNoticeContainer() {
        if (serviceView == null) {
            ViewStub viewStub = findViewById(R.id.service_notify_container);
            serviceView = viewStub.inflate();
        }
    }

    /**
     * 加载宝箱容器
     */
    private void resolverTreasureContainer() {
        if (treasureView == null) {
            ViewStub viewStub = findViewById(R.id.lc_treasure_box);
            treasureView = viewStub.inflate();
        }
    }

    private void hideCommentNotice() {
        mCommentEnterNoticeView.setVisibility(GONE);
    }

    /**
     * Both views come from the image stub and are null until it is inflated.
     */
    private void hideImageView() {
        if (chatImageView != null) {
            chatImageView.setVisibility(GONE);
        }

        if (imageDeletedIcon != null) {
            imageDeletedIcon.setVisibility(GONE);
        }
    }

    /**
     * Wires listeners once at construction; the handlers read data and the listener fields at tap
     * time, so they follow later binds.
     */
    private void bindListeners() {

        loadDrawables();
        // Avatar tap, unless intercepted: with a listener set and a sender present, records an
        // event with the sender id as toUserId and then calls onUserIconClick; separately,
        // StatsReporter gets the tap whenever a sender exists.
        mUserIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInterceptManager.Companion.shouldIntercept(getContext())) return;
                if (userIconListener != null) {
                    if (data != null && data.user != null) {

                        com.wbtech.ums.b_2.a(getContext(), "EVENT_LIVE_LIVEHOME_PUBLICSCREEN_AVATAR_CLICK",
                                String.format(Locale.CHINA, "{\"toUserId\": \"%s\"}", data.user.id));

                    }
                    userIconListener.onUserIconClick(data);
                }

                if (data != null && data.user != null) {
                    StatsReporter.reportUserIconClick(LiveSessionManager.getInstance().getLiveId() + "",
                            data.user.id + "");
                }
            }
        });

        // Tapping the name re-runs the avatar's click handling through performClick.
        mUserNameText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInterceptManager.Companion.shouldIntercept(getContext())) return;
                mUserIconView.performClick();
            }
        });
        mUserIconView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (userIconListener != null) {
                    userIconListener.onUserIconLongCLick(data);
                }
                return true;
            }
        });
        // Resends only in the failed state and only when a listener is set.
        mSendStatusIftv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送失败时点击重发
                if (data.sendState == 2 && sendAgainListener != null) {
                    sendAgainListener.onClick(data);
                }
            }
        });
        // The tap is always logged; the event record and the forwarded user id happen only when
        // enterNoticeListener is set.
        mCommentEnterNoticeView.setOnEnterNoticeViewClickedListner(new CommentEnterNoticeView.OnEnterNoticeViewClickedListner() {
            @Override
            public void onUserClicked(long userId) {
                Logz.d("mCommentEnterNoticeView onUserClicked = %s", userId);
                if (enterNoticeListener != null) {
                    com.wbtech.ums.b_2.a(getContext(), "EVENT_LIVE_LIVEHOME_ENTRANCE_NOTICE_UESRNAME_CLICK",
                            String.format(Locale.CHINA, "{\"toUserId\": \"%s\"}", userId));
                    enterNoticeListener.onEnterNoticeUserClicked(userId);
                }
            }
        });

        // Long presses on the content row and on the bubble open the copy menu in onLongClick.
        mContentLl.setOnLongClickListener(this);
        innerMessageContainer.setOnLongClickListener(this);
    }

    private void loadDrawables() {
        normalBackground = getResources().getDrawable(R.drawable.bg_live_chat_item_for_normal);
        normalTextColor = getResources().getColor(R.color.color_66625b);

        followBackground = getResources().getDrawable(R.drawable.bg_live_chat_item_for_follow_simple);
        followTextColor = getResources().getColor(R.color.white);

        guardBackground = getResources().getDrawable(R.drawable.bg_live_chat_item_for_guard_simple);
        guardTextColor = getResources().getColor(R.color.white);

        normalBubble = getResources().getDrawable(R.drawable.live_chat_bubble_item_normal);
        followBubble = getResources().getDrawable(R.drawable.live_chat_bubble_item_follow_simple);
        guardBubble = getResources().getDrawable(R.drawable.live_chat_bubble_item_guard_simple);
    }


    /**
     * 引导解析单元，0为简单UI，1为复杂UI
     */
    private int resolveGuideType(int type) {
        // Returns the passed type unchanged when the host config or its live section is missing;
        // otherwise an AB value of 0 gives 0 and any other value gives 1.
        BusinessGroupEntity entity = AppRouter.AppConfigHolder.hostConfigService.getBusinessGroupEntity();
        if (entity != null && entity.live != null) {
            type = AppRouter.AppConfigHolder.hostConfigService.getABTest(entity.live.guideUITestId) == 0 ? 0 : 1;
        }
        return type;
    }

    /**
     * imageView is always chatImageView, even when the deleted icon was tapped; removeListener is
     * invoked through removeImageListener.
     */
    public interface OnImageClickListener {
        void onClick(View imageView);

        void removeListener();
    }

    /**
     * The long-click callback also serves the welcome guide's reply button.
     */
    public interface OnUserIconListener {
        void onUserIconClick(ChatMessage2 data);

        void onUserIconLongCLick(ChatMessage2 data);
    }

    /**
     * Called only for messages in the failed send state.
     */
    public interface OnSendAgainClickListener {
        void onClick(ChatMessage2 data);
    }

    public interface OnEnterNoticeMessageClickListener {
        void onEnterNoticeUserClicked(long userId);
    }


    /**
     * Shared listener that installs the nine-patch bubble; a null drawable leaves the current
     * background.
     */
    private NineDrawableTool.LoadNineImagetListener nineImageListener = new NineDrawableTool.LoadNineImagetListener() {
        @Override
        public void onLoadSuccess(NinePatchDrawable ninePatchDrawable) {
            if (null == ninePatchDrawable) {
                return;
            }
            innerMessageContainer.setBackground(ninePatchDrawable);
        }
    };

    /**
     * Converts the loaded bubble bitmap into a nine-patch drawable; the URL argument is not used.
     */
    private void onNineBitmapLoaded(String url, Bitmap loadedImage) {
        NineDrawableTool.loadNineDrawable(getContext(), loadedImage, nineImageListener);
    }

    public void removeImageListener() {
        if (imageClickListener != null) {
            imageClickListener.removeListener();
        }
    }

    /**
     * Appends a clickable space, a follow link and the same space again, then shows the result
     * with LinkMovementMethod so the spans receive taps. The followed state is read once here: if
     * the host is already followed, the link shows the already-followed text without underline and
     * taps do nothing; otherwise it shows the follow text underlined and taps post
     * FollowRequestEvent.
     */
    private void appendFollowLinks(SpannableStringBuilder builder) {
        Live pLive = LiveDataManager.getInstance().getLive(LiveSessionManager.getInstance().getLiveId());
        boolean isFollowed = pLive != null && (NonEmptyUtils.isFollowing(pLive.jockey));
        SpannableStringBuilder space = new SpannableStringBuilder(" ");
        space.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isFollowed) {
                    return;
                }
                EventBus.getDefault().post(new FollowRequestEvent());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, space.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(space);
        String linkWord = getResources().getString(R.string.live_immediately_follow_text);
        final String followed = getResources().getString(R.string.live_already_follow_text);
        SpannableStringBuilder linkEntitiesBuilder = new SpannableStringBuilder(isFollowed ? followed : linkWord);
        linkEntitiesBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isFollowed) {
                    return;
                }
                EventBus.getDefault().post(new FollowRequestEvent());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(isFollowed ? R.color.color_8066625b : R.color.color_ffc340));
                ds.setUnderlineText(!isFollowed);
            }
        }, 0, linkEntitiesBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(linkEntitiesBuilder);
        builder.append(space);
        mContentText.setText(builder);
        mContentText.setMovementMethod(LinkMovementMethod.getInstance());


    }

    private void doNothing(String comment) {

    }


    /**
     * Sets the image view's layout size from aspect (height over width) and returns the same
     * numbers. The ratio is clamped between 1:2 and 2:1 and the longer side is MAX_IMAGE_SIZE:
     * aspect 1.5 gives 160dp high by about 106dp wide, aspect 3 clamps to 80dp wide, aspect 0.75
     * gives 160dp wide by 120dp high, and aspect 0.2 or 0 clamps to 80dp high. It writes into the
     * view's existing layout params, which must not be null.
     */
    private int[] computeImageSize(float imageAspect, ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (imageAspect >= 1) {
            if (imageAspect > 2) {
                params.height = MAX_IMAGE_SIZE;
                params.width = (int)((float)params.height / 2);
            } else {
                params.height = MAX_IMAGE_SIZE;
                params.width = (int)((float)params.height / imageAspect);
            }
        } else {
            if (imageAspect < 0.5) {
                params.width = MAX_IMAGE_SIZE;
                params.height = (int)((float)params.width / 2);
            } else {
                params.width = MAX_IMAGE_SIZE;
                params.height = (int)((float)params.width * imageAspect);
            }
        }
        return new int[] {params.width, params.height};
    }

    /**
     * Width is unit × aspect ratio × scale and height is unit × scale, truncated to int; with the
     * 16dp unit, aspect 1.5 and scale 2 give 48dp by 32dp.
     */
    private int[] computeSvgaSize(float widthRatio, float heightRatio) {
        int[] size = new int[2];
        size[0] = (int)(SVGA_UNIT_SIZE * widthRatio * heightRatio);
        size[1] = (int)(SVGA_UNIT_SIZE * heightRatio);
        return size;
    }

    /**
     * 根据传入的颜色值设置文字颜色，无效时使用默认颜色
     */
    private void setTextColorFromHex(long colorValue, int defaultColor) {
        // Positive values up to 0xFFFFFF become six hex digits read as opaque #rrggbb; larger ones
        // become eight digits with the top byte as alpha, so 0x80FF8800 gives #80ff8800. Zero,
        // negative values and strings parseColor rejects fall back to defaultColor.
        if (colorValue > 0) {
            try {
                String s = String.format(colorValue > 0xFFFFFFL ? "#%08x" : "#%06x", colorValue);
                mContentText.setTextColor(Color.parseColor(s));
            } catch (Exception e) {
                e.printStackTrace();
                mContentText.setTextColor(defaultColor);
            }
        } else {
            mContentText.setTextColor(defaultColor);
        }
    }

}
