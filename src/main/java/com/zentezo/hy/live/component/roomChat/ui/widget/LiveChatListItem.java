/*
 * Renders one row of a live-room chat list as a reusable view. The adapter calls setData, which
 * goes to bindComment: that stores the comment, fills the text, resets whatever an earlier binding
 * changed, then takes exactly one bind branch chosen by the comment's kind before applying the row
 * background. Most branches hide the standard avatar, name and bubble parts and show a dedicated
 * child, several of them inflated lazily from ViewStubs and kept for reuse. Image and bubble loads
 * finish asynchronously, so their callbacks check a tag or the current comment before touching the
 * row. Attach and detach register the row with EventBus and restart or stop its avatar widget,
 * emotion and send-status animations.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.bean.MedalBean;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.common.richText.ext.BasicCommonRichTextViewExtKt;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.maven.provider.ProviderBuilder;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.basic.utils.ObjectUtils;
import com.zentezo.hy.basic.utils.nineParsers.NinePathSupport;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.common.glide.GlideImageLoader;
import com.zentezo.hy.common.utils.LiveEventReporter;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;
import com.zentezo.hy.live.component.roomChat.main.ui.adapter.itemView.LiveRoomChatMainMessageTurntableInfoView;
import com.zentezo.hy.live.component.roomChat.musicClub.network.model.LiveRoomChatMusicClubMessageBizModel;
import com.zentezo.hy.live.component.roomChat.musicClub.ui.widget.LiveRoomChatMusicClubMessageView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveChatFollowPlayerView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveChatInteractView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveChatRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveCommentCPRoomMessageView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveCommentDatingDefaultMessageView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveCommentDatingVipMessageView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveCommentEnterNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveRoomChatCommentWelcomeMsgView;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget.LiveCommentMiniGameView;
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView;
import com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainPlayMethodEmotionView;
import com.zentezo.hy.live.component.lanmeBex.main.useCase.LiveLanmeBexMainTakeAShotUseCase;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.bean.BubbleEffect;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.bean.LiveTailLampEffectBean;
import com.zentezo.hy.live.service.roomChat.cache.LiveBubbleEffectCache;
import com.zentezo.hy.live.service.roomChat.cache.LiveTailLampEffectCache;
import com.zentezo.hy.live.service.roomInfo.event.LiveSubscribeChangedEvent;
import com.zentezo.hy.view.multiIcon.ui.widget.HYViewDeprecatedMultiIconFlowLayout;
import com.zentezo.spider.bubble.HYBubbleManager;
import com.zentezo.spider.bubble.bean.HYBubbleConfig;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import analytics.CobubTracker;
import app.common.AppContextHolder;
import app.common.ResourceStrings;
import od.DensityUtils2;
import app.dialog.DialogHolder;
import effect2.DisplayConfig;
import effect2.EffectState;
import app.emoji.EmojiConversionUtil;
import follow.FollowUtil;
import live.comment.LongValueHolder;
import livemessage.LiveMessageSubscribeEvent;
import app.effect3.ImageLoaderHelper;
import app.user2.LiveCache;
import app.user.LoginGuard;
import live.seating.LiveFunMarker;
import app.analytics2.AnalyticsReporter;
import ui.util.NetworkErrorUtils;
import ui.util.ScreenUtils;
import lantaren.event.LongListEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements LiveIItemView so a list adapter can bind it through setData, handles long presses on
 * the message areas itself, and receives the emotion view's play callbacks. Every traced method
 * pairs MethodTracer.i with MethodTracer.o using the same id on each return path.
 */
public class LiveChatListItem extends RelativeLayout implements LiveIItemView, View.OnLongClickListener, LiveLanmeBexMainPlayMethodEmotionView.PlayListener {
    /**
     * Pixel sizes converted from dp once in the static block at the end of the class; IMAGE_SIZE
     * bounds the longer side of a chat picture in computeImageSize.
     */
    public static final int IMAGE_SIZE;
    public static final int IMAGE_CORNER_RADIUS;
    public static final int SMALL_CORNER_RADIUS;
    public static final int CONTENT_PADDING;
    public static final int MAX_TEXT_WIDTH;
    public static String LOG_TAG = "LiveChatListItem";
    /**
     * Flow-layout configs for medals and badges, built lazily on first use by their getters and
     * then reused for every bind of this row.
     */
    public ProviderBuilder medalIconStyle;
    public ProviderBuilder badgeIconStyle;
    /**
     * Shows the sending spinner or the failure glyph; taps on it go to onSendStatusClick.
     */
    public IconFontTextView sendStatusIcon;

    public ImageView nobleIcon;
    public RelativeLayout commentBackground;

    public HYEffectView mCertificationLabel;
    public IconFontTextView arrowLeft;
    public IconFontTextView arrowRight;
    public FrameLayout contentFrame;
    public SpiderDynamicEmojiView dynamicEmojiView;
    /**
     * Rotation animator for the sending state. cancelSendAnimation stops it but keeps the
     * reference, which onAttachedToWindow uses to start it again for a comment still in status 1.
     */
    public ObjectAnimator sendStatusAnimator;
    /**
     * Comment currently bound to the row, replaced on each bindComment. Most bind and click
     * methods dereference it without a null check, so they assume a bind has already happened.
     */
    public LiveComment comment;
    /**
     * defaultTextColor is the fallback when a bubble or comment gives no usable text color;
     * normalTextColor is the plain color resetNormalLayout applies before updateBubbleEffect sets
     * the final one.
     */
    public int defaultTextColor;
    public int normalTextColor;
    /**
     * Inflated from ViewStubs the first time a treasure-box or guide-up-mic message is bound, then
     * only switched between visible and gone.
     */
    public View treasureBoxView;
    public View guideUpMicView;
    public TextView contentText;
    public LinearLayout contentLayout;
    public LinearLayout topLayout;
    public LinearLayout messageContainer;
    public LiveLanmeBexMainPlayMethodEmotionView emotionView;
    public LiveAvatarWidgetView avatarWidget;
    /**
     * Null until ensureChatImageViews inflates the image stub, so code outside the image path
     * checks them before use.
     */
    public ImageView chatImage;
    public IconFontTextView chatImageDeletedIcon;
    public UserIconHollowImageView userIcon;
    public FrameLayout userIconFrame;
    public SpiderShiningTextView userName;
    public LiveCommentEnterNoticeView enterNoticeView;
    public LiveChatInteractView interactView;
    public LiveChatFollowPlayerView followPlayerView;
    public LiveChatRoomNoticeView roomNoticeView;
    public LiveRoomChatCommentWelcomeMsgView welcomeMsgView;
    public LiveRoomChatMainMessageTurntableInfoView turntableView;
    public LiveRoomChatMusicClubMessageView musicClubView;
    /**
     * Adapter position from the latest bind, passed to the exposure reports for music-club and
     * center-stretch messages.
     */
    public int itemPosition;
    public HYViewDeprecatedMultiIconFlowLayout medalLayout;
    /**
     * Created once by getTailLampEffectSvgaParams and shared by every tail-lamp animation this row
     * plays.
     */
    public DisplayConfig tailLampSvgaParams;
    /**
     * Bubble lookup key copied from the comment in bindComment; -1 is only the value before the
     * first bind.
     */
    public long bubbleEffectId = -1;
    /**
     * Built on the first mini-game message and reused; resetViews removes it from contentFrame
     * before each bind so it can be added again.
     */
    public LiveCommentMiniGameView miniGameView;
    public LiveCommentDatingVipMessageView datingVipMsgView;
    public LiveCommentDatingDefaultMessageView datingDefaultMsgView;
    public LiveCommentCPRoomMessageView cpRoomMsgView;
    public ConstraintLayout nicknameContainer;
    public HYEffectView tailLampView;
    /**
     * Set only by bindNormalMessage and cleared by resetViews; onAttachedToWindow uses it to
     * decide whether tail lamp and medals need to be reapplied.
     */
    public boolean isBubbleApplied = false;
    /**
     * Callbacks set through the setters near the end of the class; each handler checks its
     * listener for null, so leaving one unset only drops that listener call.
     */
    public OnUserIconListener userIconListener;
    public OnSendAgainClickListener sendAgainListener;
    public OnImageClickListener imageClickListener;
    public OnEnterNoticeMessageClickListener enterNoticeClickListener;

    /**
     * Created on the first avatar double tap and kept for later ones.
     */
    public LiveLanmeBexMainTakeAShotUseCase takeAShotUseCase;

    /**
     * Follow-guide layout inflated from a ViewStub on first use by bindFollowGuide.
     */
    public View complexContainerView;

    public LiveChatListItem(Context context) {
        this(context, null);
    }

    public LiveChatListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds 5dp vertical padding, reads the default text color, then inflates the layout into this
     * view; initViews must follow the inflate because it looks up the children the inflate
     * created.
     */
    public LiveChatListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = ScreenUtils.dpToPxWithContext(context, 5f);
        setPadding(0, padding, 0, padding);
        defaultTextColor = getResources().getColor(R.color.color_ffffff);
        View.inflate(context, R.layout.live_view_live_chat_list_item, this);
        initViews();
    }

    /**
     * Caches child views by id and wires click handlers. Children inside the chat image,
     * follow-guide, treasure-box, guide-up-mic, turntable and music-club stubs are not looked up
     * here because those layouts are inflated later, on demand.
     */
    private void initViews() {
        MethodTracer.i(13663);
        userIcon = findViewById(R.id.live_chat_user_icon);
        userIconFrame = findViewById(R.id.live_frame_chat_user_icon);
        userName = findViewById(R.id.live_chat_user_name);
        nobleIcon = findViewById(R.id.ivNobleIcon);
        commentBackground = findViewById(R.id.rlBackground);
        mCertificationLabel = findViewById(R.id.hyEffectViewCertificationLabel);
        contentText = findViewById(R.id.live_chat_content);
        contentLayout = findViewById(R.id.ll_content);
        topLayout = findViewById(R.id.live_chat_top_layout);
        sendStatusIcon = findViewById(R.id.send_status_iftv);
        arrowLeft = findViewById(R.id.iconFontLeftArrow);
        arrowRight = findViewById(R.id.iconFontRightArrow);
        messageContainer = findViewById(R.id.innerMessageContainer);
        emotionView = findViewById(R.id.playMethodEmotionView);
        avatarWidget = findViewById(R.id.live_chat_avatar_widgetview);
        enterNoticeView = findViewById(R.id.rl_enter_room_notice);
        interactView = findViewById(R.id.chat_interact_view);
        followPlayerView = findViewById(R.id.liveFollowPlayerView);
        roomNoticeView = findViewById(R.id.liveRoomNotice);
        tailLampView = findViewById(R.id.hyEffectViewTailLamp);
        medalLayout = findViewById(R.id.milMedal);
        welcomeMsgView = findViewById(R.id.interactGiveReturnView);
        contentFrame = findViewById(R.id.flContent);
        dynamicEmojiView = findViewById(R.id.live_dynamic_emoji);
        datingVipMsgView = findViewById(R.id.miteViaVipMsg);
        datingDefaultMsgView = findViewById(R.id.miteViaDefaultMsg);
        cpRoomMsgView = findViewById(R.id.liveCPRoomMsg);
        nicknameContainer = findViewById(R.id.llNicknameContainer);
        initTextColor();
        avatarWidget.setLoadDelay(true);
        //头像挂件存入缓存
        avatarWidget.setMemoryCacheKey(LiveMiddlewareEffectMemoryCacheManager.Companion.get().getChatAvatarWidget());
        // Avatar tap, name tap and avatar long press all act on the bound comment; the long-press
        // lambda returns true so the press is consumed and no tap follows it.
        userIcon.setOnClickListener(this::onUserIconClick2);
        userName.setOnClickListener(this::onUserIconAreaClick);
        userIcon.setOnLongClickListener((v) -> {
            onUserIconLongClick(v);
            return true;
        });
        sendStatusIcon.setOnClickListener(this::onSendStatusClick);
        enterNoticeView.setOnEnterNoticeViewClickedListener(this::onEnterNoticeUserClick);
        // Both message areas send long presses to onLongClick in this class.
        contentLayout.setOnLongClickListener(this);
        messageContainer.setOnLongClickListener(this);
        MethodTracer.o(13663);
    }


    /**
     * Keeps the avatar widget in step with the bound comment: hidden when there is no comment or
     * user, hidden and cleared for anonymous comments, otherwise shown and bound to the author's
     * id. Called from bindUserInfo, on attach because detach cleared the widget, and when an event
     * names the author.
     */
    private void updateAvatarWidget() {
        MethodTracer.i(13709);
        if (comment == null || comment.user == null) {
            if (avatarWidget != null) {
                SpiderViewCoreExtKt.setGone(avatarWidget);
            }
            MethodTracer.o(13709);
            return;
        }
        if (avatarWidget == null) {
            MethodTracer.o(13709);
            return;
        }
        // 匿名情况下不展示头像框
        if (comment.isAnonymous()) {
            SpiderViewCoreExtKt.setGone(avatarWidget);
            // Clearing the effect, not only hiding the view, drops any widget bound for the
            // previous comment on this reused row.
            avatarWidget.clearEffect();
        } else {
            SpiderViewCoreExtKt.setVisible(avatarWidget);
            avatarWidget.bindSeat(1002, comment.user.id);
        }
        MethodTracer.o(13709);
    }

    /**
     * Returns the lazily created display config for tail lamps: shown, with its text set from the
     * effect memory cache manager's chat tail-lamp value; later calls hand back the same object.
     */
    private DisplayConfig getTailLampEffectSvgaParams() {
        MethodTracer.i(13710);
        if (tailLampSvgaParams == null) {
            tailLampSvgaParams = new DisplayConfig();
            tailLampSvgaParams.setShown(true);
            tailLampSvgaParams.setText(LiveMiddlewareEffectMemoryCacheManager.Companion.get().getChatTailLamp());
        }
        MethodTracer.o(13710);
        return tailLampSvgaParams;
    }

    /**
     * Lays out an emotion comment: the content area stays visible but the text bubble and image
     * views are hidden, and the emotion view is shown only when the comment carries an emotion
     * payload. It returns early for every other kind, which lets onAttachedToWindow call it
     * unconditionally.
     */
    private void updateEmotionMessage() {
        MethodTracer.i(13677);
        if (comment == null || !comment.isEmotion()) {
            MethodTracer.o(13677);
            return;
        }
        SpiderViewCoreExtKt.setVisible(contentLayout);
        SpiderViewCoreExtKt.setGone(messageContainer);
        SpiderViewCoreExtKt.setGone(contentText);
        SpiderViewCoreExtKt.setGone(chatImage);
        SpiderViewCoreExtKt.setGone(chatImageDeletedIcon);
        if (comment != null && comment.emotionMsg != null && emotionView != null) {
            SpiderViewCoreExtKt.setVisible(emotionView);
            // The row listens for the end of play; onPlayEffectEnd then sets the comment's ready
            // flag, so a later render of the same comment passes true here.
            emotionView.setPlayListener(this);
            emotionView.renderView("公屏", comment.mIsReady4PlayMethodEmotionEffectResource, false, comment.emotionMsg);
        } else {
            SpiderViewCoreExtKt.setGone(emotionView);
        }
        MethodTracer.o(13677);
    }

    /**
     * Fills the avatar, noble icon, certification label, nickname, avatar widget and medals from
     * the comment's user. Optional views are reset before use because the row is recycled, so an
     * icon or label from the previous comment cannot stay. When the user is null only the avatar
     * call and bindMedals run, and the name view keeps its old text.
     */
    private void bindUserInfo() {
        MethodTracer.i(13685);
        final LiveUser liveUser = comment.user;
        String avatarURL = null;
        // Anonymous comments with anonymous info pass that avatar URL along with the user;
        // otherwise null is passed.
        if (comment.isAnonymous() && comment.anonymousUserInfo != null) {
            avatarURL = comment.anonymousUserInfo.getAvatarURL();
        }
        userIcon.setLiveUserIcon(liveUser, avatarURL);
        userIcon.setVisibility(View.VISIBLE);
        userIconFrame.setVisibility(View.VISIBLE);
        nobleIcon.setVisibility(View.GONE);
        topLayout.setVisibility(View.VISIBLE);
        if (liveUser != null) {
            if (liveUser.noble != null) {
                // The noble icon shows only for noble status 2 or 4 with a non-empty icon URL; any
                // other status, or no noble info, leaves it gone.
                if ((liveUser.noble.getNobleStatus() == 2 || liveUser.noble.getNobleStatus() == 4)
                        && !TextUtils.isEmpty(liveUser.noble.getNobleIcon().getUrl())) {
                    nobleIcon.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nobleIcon.getLayoutParams();
                    // Width follows the icon's aspect from the fixed layout height: an 18px height
                    // with aspect 3 gives a 54px width.
                    layoutParams.width = (int) ((layoutParams.height) * liveUser.noble.getNobleIcon().getAspect());
                    nobleIcon.setLayoutParams(layoutParams);
                    GlideImageLoader.INSTANCE.loadImageSized(getContext(), liveUser.noble.getNobleIcon().getUrl(), nobleIcon, 360, 108);
                } else {
                    nobleIcon.setVisibility(View.GONE);
                }
            } else {
                nobleIcon.setVisibility(View.GONE);
            }
            // Stop and clear the previous comment's label animation before deciding whether this
            // user has one.
            mCertificationLabel.setVisibility(View.GONE);
            mCertificationLabel.stopAnim();
            mCertificationLabel.clear();
            if (!liveUser.getCertificationLabelInfo().isEmpty()) {
                // Only the first certification label is displayed; the whole list still goes to
                // the detail page on click.
                BasicCertificationLabelInfo basicCertificationLabelInfo = liveUser.getCertificationLabelInfo().get(0);
                mCertificationLabel.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCertificationLabel.getLayoutParams();
                int defaultWidth = DensityUtils2.dpToPx(getContext(), 53f);
                // Here the aspect divides the height: a 20px height with aspect 0.4 gives 50px,
                // and a zero or negative aspect falls back to 53dp.
                layoutParams.width = basicCertificationLabelInfo.getAspect() > 0 ? (int) ((layoutParams.height) / basicCertificationLabelInfo.getAspect()) : defaultWidth;
                mCertificationLabel.setLayoutParams(layoutParams);
                EffectState certificationLabelState = new EffectState(basicCertificationLabelInfo.getLabelURL());
                certificationLabelState.clearRepeatCount();
                certificationLabelState.setLooping(true);
                // Playing is posted to the label's message queue, so it starts after this bind
                // returns rather than while the label is still being reconfigured.
                mCertificationLabel.post(() -> {
                    playCertificationAnim(certificationLabelState);
                });
                mCertificationLabel.setOnClickListener(v -> onCertificationLabelClick(liveUser, basicCertificationLabelInfo, v));
            } else {
                mCertificationLabel.setVisibility(GONE);
            }

            userName.setVisibility(View.VISIBLE);
            // The name style comes from the user's nickname config: font colors, shining colors,
            // and one of two color resources chosen by whether any shining colors exist.
            userName.withOption(userName.getConfigBuilder()
                    .setLineLimit(ContextCompat.getColor(getContext(), liveUser.nickNameTextStyleConfig.getShiningColors().length > 0 ? R.color.color_ffffff : R.color.color_ffffff_50))
                    .setTexts(liveUser.nickNameTextStyleConfig.getFontColors())
                    .setLabels(liveUser.nickNameTextStyleConfig.getShiningColors())
                    .setShining(true)
                    .build());

            // Name priority is remark, then anonymous nickname, then plain name. A user named A
            // with remark R posting anonymously as N shows R; without R it shows N; without both
            // it shows A.
            String displayName = liveUser.name;
            if (comment.isAnonymous() && comment.anonymousUserInfo != null &&
                    !TextUtils.isEmpty(comment.anonymousUserInfo.getNickname())) {
                displayName = comment.anonymousUserInfo.getNickname();
            }

            //显示用户昵称，优先级：备注名>昵称
            if (!TextUtils.isEmpty(liveUser.remark)) {
                displayName = liveUser.remark;
            }
            // Emoji markup is converted and then flattened back to a plain string, so the name
            // carries no spans.
            userName.setText(EmojiConversionUtil.getInstance().toSpannable(displayName).toString());

            //更新挂件
            updateAvatarWidget();

            // A double tap on the avatar sends the take-a-shot request for the author.
            userIcon.setOnDoubleClickListener(this::onTakeAShotClick);
        }
        // Medals are rebuilt even when the user is null, which clears those left from the previous
        // comment.
        bindMedals();
        MethodTracer.o(13685);
    }

    /**
     * Undoes what any earlier binding left on this recycled row: hides every optional child,
     * empties contentFrame and restores the paddings, backgrounds and margins that system,
     * rich-text and tail-lamp binding change. bindComment calls it after setting the text and
     * before choosing a branch, so every bind method starts from the same base.
     */
    private void resetViews() {
        MethodTracer.i(13666);
        if (treasureBoxView != null) {
            treasureBoxView.setVisibility(View.GONE);
        }
        if (guideUpMicView != null) {
            guideUpMicView.setVisibility(View.GONE);
        }
        if (roomNoticeView != null) {
            roomNoticeView.setVisibility(GONE);
        }
        if (enterNoticeView != null) {
            enterNoticeView.setVisibility(GONE);
        }
        if (interactView != null) {
            interactView.setVisibility(GONE);
        }
        if (followPlayerView != null) {
            followPlayerView.setVisibility(GONE);
        }
        if (tailLampView != null) {
            tailLampView.setVisibility(View.GONE);
        }
        if (welcomeMsgView != null) {
            welcomeMsgView.setVisibility(GONE);
        }
        if (turntableView != null) {
            turntableView.setVisibility(GONE);
        }
        if (contentFrame != null) {
            // A view may have only one parent, so the reused mini-game view has to come out of
            // contentFrame here before bindComment adds it again.
            contentFrame.removeAllViews();
        }
        if (dynamicEmojiView != null) {
            dynamicEmojiView.setVisibility(View.GONE);
        }
        if (datingVipMsgView != null) {
            datingVipMsgView.setVisibility(GONE);
        }
        if (datingDefaultMsgView != null) {
            datingDefaultMsgView.setVisibility(GONE);
        }
        if (cpRoomMsgView != null) {
            cpRoomMsgView.setVisibility(GONE);
        }
        if (musicClubView != null) {
            musicClubView.setVisibility(GONE);
        }
        // Cleared so onAttachedToWindow does not reapply tail lamp and medals to a row whose new
        // comment is not bound through bindNormalMessage.
        isBubbleApplied = false;
        contentText.setPadding(0, 0, 0, 0);
        contentText.setBackground(null);
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
        contentLayoutParams.leftMargin = 0;
        contentLayoutParams.rightMargin = 0;
        contentLayoutParams.topMargin = 0;
        contentLayoutParams.bottomMargin = 0;
        contentText.setLayoutParams(contentLayoutParams);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        // The content area goes back to a 6dp top gap, which updateBubbleEffect zeroes for
        // image-backed bubbles.
        layoutParams.topMargin = ScreenUtils.dpToPx(6f);
        contentLayout.setLayoutParams(layoutParams);

        // The message container goes back to no start margin, an 8dp end margin and width 0, the
        // values that updateTailLamp, updateMarginStart and rich-text binding alter.
        MarginLayoutParams messageContainerParams = (MarginLayoutParams) messageContainer.getLayoutParams();
        messageContainerParams.setMarginStart(0);
        messageContainerParams.setMarginEnd(ScreenUtils.dpToPx(8f));
        messageContainerParams.height = LayoutParams.WRAP_CONTENT;
        messageContainerParams.width = 0;
        messageContainer.setLayoutParams(messageContainerParams);
        MethodTracer.o(13666);
    }

    /**
     * Hides both image views when they exist; before the stub is inflated they are null and
     * nothing happens.
     */
    public final void hideChatImage() {
        MethodTracer.i(13689);
        if (chatImage != null) {
            chatImage.setVisibility(View.GONE);
        }

        if (chatImageDeletedIcon != null) {
            chatImageDeletedIcon.setVisibility(View.GONE);
        }
        MethodTracer.o(13689);
    }

    /**
     * Stops the sending spin: listeners are removed first so none of them runs, end moves the
     * rotation to its final 360, which looks the same as 0, and cancel follows. The field is not
     * cleared, which onAttachedToWindow relies on.
     */
    public final void cancelSendAnimation() {
        MethodTracer.i(13703);
        if (sendStatusAnimator != null) {
            sendStatusIcon.clearAnimation();
            sendStatusAnimator.removeAllListeners();
            sendStatusAnimator.end();
            sendStatusAnimator.cancel();
        }
        MethodTracer.o(13703);
    }

    /**
     * Hides the avatar column, name row and message area for kinds that draw their own full-width
     * view.
     */
    public final void hideContentViews() {
        MethodTracer.i(13674);
        userIconFrame.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        MethodTracer.o(13674);
    }

    /**
     * Inflates the image stub once. After inflation the stub is no longer in the hierarchy, so the
     * chatImage null check is what keeps a second inflate from being attempted. Click handlers are
     * reassigned on every call.
     */
    public final void ensureChatImageViews() {
        MethodTracer.i(13688);
        if (chatImage == null) {
            ViewStub viewStub = findViewById(R.id.live_chat_item_image_stub);
            View stubView = viewStub.inflate();
            chatImage = stubView.findViewById(R.id.chat_image);
            chatImageDeletedIcon = stubView.findViewById(R.id.chat_image_deleted_icon);
        }
        chatImageDeletedIcon.setOnClickListener(this::onDeletedImageClick);
        chatImage.setOnClickListener(this::onChatImageClick);
        MethodTracer.o(13688);
    }

    public final void initTextColor() {
        MethodTracer.i(13665);
        normalTextColor = getResources().getColor(R.color.color_66625b);
        MethodTracer.o(13665);
    }

    /**
     * True only when the signed-in user's uid is in the list; a null or empty list gives false.
     * contains compares with equals, so the elements must be the same type as the value getUid
     * returns.
     */
    public final boolean containsCurrentUser(List userList) {
        MethodTracer.i(13673);
        if ((userList == null) || (userList.isEmpty())) {
            MethodTracer.o(13673);
            return false;
        }
        boolean contains = userList.contains(SessionManager.getSessionHelper().getUid());
        MethodTracer.o(13673);
        return contains;
    }


    /**
     * Restores what onDetachedFromWindow tore down when a row comes back on screen: the EventBus
     * registration, the avatar widget, the emotion render and, for a comment still sending, the
     * spinner.
     */
    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(13706);
        super.onAttachedToWindow();
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 更新挂件
        updateAvatarWidget();
        // Tail lamp and medals are reapplied only for rows bound as normal messages.
        if (isBubbleApplied) {
            updateTailLamp();
            bindMedals();
        }
        updateEmotionMessage();
        // The spinner restarts only while the comment is still in status 1 and its icon is
        // visible; the detach-time cancel kept the animator object for this.
        if (sendStatusAnimator != null && comment != null && comment.sendStatus == 1
                && sendStatusIcon.getVisibility() == VISIBLE) {
            sendStatusAnimator.start();
        }
        MethodTracer.o(13706);
    }

    /**
     * Releases per-row resources when the row leaves the window: resets the emotion view, drops
     * the EventBus subscription so events stop reaching an off-screen row, clears the avatar
     * widget and stops the endlessly repeating send animation.
     */
    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(13707);
        if (emotionView != null) {
            emotionView.reset();
        }
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 移除挂件
        avatarWidget.clearWidget();
        cancelSendAnimation();
        MethodTracer.o(13707);
    }

    @Override
    public boolean onLongClick(View v) {
        MethodTracer.i(13664);
        CobraClickReport.startTrace(v);
        if (comment != null && comment.isEmotion()) {
            CobraClickReport.reportSafely(1);
            MethodTracer.o(13664);
            return true;
        }
        final String[] longClickOptions = getContext().getResources()
                .getStringArray(R.array.chat_message_long_click_options);
        Dialog dialog = CommonDialog.showListDialog(
                getContext(),
                getContext().getResources().getString(R.string.radio_list_item_more),
                longClickOptions,
                (dialog1, which) -> {
                    onLongClickMenuItem(longClickOptions, dialog1, which);
                });
        // The context must be a BaseActivity here; any other context fails this cast.
        DialogHolder dialogHolder = new DialogHolder((BaseActivity) getContext(), dialog);
        dialogHolder.showDialog();
        CobraClickReport.reportSafely(1);
        MethodTracer.o(13664);
        return true;
    }

    @Override
    public void onPlayEffectEnd() {
        if (comment != null) {
            comment.mIsReady4PlayMethodEmotionEffectResource = true;
        }
    }

    @Override
    public void onTransactionEnd() {

    }

    /**
     * Delivered on the main thread, so views can be updated directly. The event carries a list of
     * user ids, and each id equal to the author's id refreshes the avatar widget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLantaRenEvent(LongListEvent event) {
        MethodTracer.i(13708);
        Logz.tag(LOG_TAG).d("event is %s", event);
        if (event != null) {
            List<Long> ids = (List<Long>) event.data;
            for (Long id : ids) {
                if (comment != null && comment.user != null && id == comment.user.id) {
                    updateAvatarWidget();
                }
            }
        }
        MethodTracer.o(13708);
    }

    /**
     * Maps comment.sendStatus to the status icon: 1 shows the refresh glyph spinning one turn per
     * second with repeat count -1, 2 shows the failure glyph without motion, and 3 or any other
     * value hides the icon. Any earlier spin is cancelled in every case. Requires a bound comment.
     */
    public void updateSendStatus() {
        MethodTracer.i(13697);
        switch (comment.sendStatus) {
            case 1: {
                sendStatusIcon.setVisibility(VISIBLE);
                sendStatusIcon.setText(getContext().getString(R.string.ic_refresh));
                cancelSendAnimation();
                sendStatusAnimator = ObjectAnimator.ofFloat(sendStatusIcon,
                        "rotation",
                        0.0F,
                        360.0F);
                sendStatusAnimator.setDuration(1000L);
                sendStatusAnimator.setRepeatCount(-1);
                // Auto-cancel makes starting this animator cancel any other running ObjectAnimator
                // with the same target and property.
                sendStatusAnimator.setAutoCancel(true);
                sendStatusAnimator.start();
                break;
            }
            case 3: {
                cancelSendAnimation();
                sendStatusIcon.setVisibility(GONE);
                break;
            }
            case 2: {
                cancelSendAnimation();
                sendStatusIcon.setVisibility(VISIBLE);
                sendStatusIcon.setText(getContext().getString(R.string.ic_my_live_send_status_fail));
                break;
            }
            default: {
                cancelSendAnimation();
                sendStatusIcon.setVisibility(GONE);
                break;
            }
        }
        MethodTracer.o(13697);
    }

    /**
     * Draws a system notice: no avatar, name, arrows, status icon or image, just the text in a
     * rounded, padded box with 2dp extra line spacing. Its color is the comment's own when usable,
     * else a fixed color resource.
     */
    public final void bindSystemMessage() {
        MethodTracer.i(13691);
        emotionView.setVisibility(View.GONE);
        arrowLeft.setVisibility(View.GONE);
        arrowRight.setVisibility(View.GONE);
        sendStatusIcon.setVisibility(View.GONE);
        messageContainer.setOnClickListener(null);
        userIcon.setVisibility(View.GONE);
        userIconFrame.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
        hideChatImage();
        contentLayout.setVisibility(View.VISIBLE);
        messageContainer.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setMaxWidth(MAX_TEXT_WIDTH);
        messageContainer.setPadding(CONTENT_PADDING, 0, CONTENT_PADDING, 0);
        messageContainer.setBackground(null);
        setTextColorWithFallback(comment.getTextColor(),
                getResources().getColor(R.color.live_color_b293ff));
        contentText.setShadowLayer(0, 0, 0, 0);
        int padding = ScreenUtils.dpToPx(8);
        int innerPadding = ScreenUtils.dpToPx(12);
        contentText.setPadding(innerPadding, padding, innerPadding, padding);
        contentText.setBackgroundResource(R.drawable.live_bg_rect_radius12_white10);
        contentText.setLineSpacing(ViewExtKt.dp2px(getContext(), 2), 1);
        // hideExtraViews runs last because updateMarginStart reads the avatar's visibility; with
        // the avatar gone it gives the message container a 7dp start margin.
        hideExtraViews();
        MethodTracer.o(13691);
    }


    /**
     * Name taps go through the avatar's click handler by performClick, after the same login check.
     */
    public final void onUserIconAreaClick(View view) {
        MethodTracer.i(13728);
        CobraClickReport.startTrace(view);
        // When the login guard returns true the tap is dropped; reportSafely still runs on this
        // and every other exit, so each startTrace is closed.
        if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(13728);
            return;
        }
        userIcon.performClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13728);
    }

    public final void onUserIconLongClick(View view) {
        MethodTracer.i(13727);
        if (userIconListener != null) {
            userIconListener.onUserIconLongCLick(comment);
        }
        MethodTracer.o(13727);
    }

    /**
     * Only status 2 asks the listener to resend; case 2 falls through to the shared break, so
     * statuses 1, 3 and any other value do nothing.
     */
    public final void onSendStatusClick(View view) {
        MethodTracer.i(13726);
        CobraClickReport.startTrace(view);
        switch (comment.sendStatus) {
            case 2: {
                if (sendAgainListener != null) {
                    sendAgainListener.onClick(comment);
                }
            }
            case 1:
            case 3:
            default:
                break;
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13726);
    }

    /**
     * Tracks the tap and forwards the user id only when a listener is set; the tracking label is a
     * small JSON object holding the id.
     */
    public final void onEnterNoticeUserClick(long userId) {
        MethodTracer.i(13725);
        Logz.d("mCommentEnterNoticeView onUserClicked = %s", userId);
        if (enterNoticeClickListener != null) {
            CobubTracker.trackEventWithLabel(getContext(), "EVENT_LIVE_LIVEHOME_ENTRANCE_NOTICE_UESRNAME_CLICK",
                    String.format(Locale.CHINA, "{\"toUserId\": \"%s\"}", userId));
            enterNoticeClickListener.onEnterNoticeUserClicked(userId);
        }
        MethodTracer.o(13725);
    }

    /**
     * Copies the message text when the chosen entry's text equals the copy string. Matching is by
     * text, so it holds whatever order the options array has. An index outside the array, or no
     * clipboard service, does nothing.
     */
    public final void onLongClickMenuItem(String[] longClickOptions, DialogInterface dialog, int which) {
        MethodTracer.i(13724);
        if (which >= 0 && which < longClickOptions.length &&
                longClickOptions[which].equals(getContext().getResources()
                        .getString(R.string.chat_message_long_click_copy))) {
            ClipboardManager clipboard = (ClipboardManager) AppContextHolder.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText(
                        getResources().getString(R.string.app_name),
                        contentText.getText());
                // Set the clipboard's primary clip.
                PrivacyMethodProcessor.setPrimaryClip(clipboard, clip);

                NetworkErrorUtils.showLongToastMessage(getContext(),
                        getContext().getResources().getString(R.string.has_copy_chat_content));
            }
        }
        MethodTracer.o(13724);
    }

    /**
     * Bubble load callback. A drawable with constant state is cloned and mutated so changes on
     * this row do not reach other rows sharing the same cached drawable; one without constant
     * state is used as is, and null leaves the background untouched. Returns null as its Unit
     * result.
     */
    public final Unit setMessageBackground(Drawable drawable) {
        MethodTracer.i(13719);
        if (drawable != null) {
            if (drawable.getConstantState() != null) {
                Drawable resultDrawable = drawable.getConstantState().newDrawable().mutate();
                messageContainer.setBackground(resultDrawable);
            } else {
                messageContainer.setBackground(drawable);
            }
        }
        MethodTracer.o(13719);
        return null;
    }

    /**
     * Follow-guide card tap: after the login check it hands off to onJoinRoomClick.
     */
    public final void onJoinClick(final View view) {
        MethodTracer.i(13713);
        CobraClickReport.startTrace(view);
        if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(13713);
            return;
        }
        onJoinRoomClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13713);
    }

    /**
     * Follow card tap. If the author is already followed it shows the follow-success toast and
     * posts a subscribe-changed event for them; otherwise it posts the author's id in a
     * LongValueHolder event for its subscribers. The tap is tracked with the author id either way,
     * but a login guard hit or a null user ends it early.
     */
    public final void onFollowButtonClick(View view) {
        MethodTracer.i(13720);
        CobraClickReport.startTrace(view);
        if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(13720);
            return;
        }
        if (comment.user == null) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(13720);
            return;
        }
        if (FollowUtil.isFollowed(comment.user.id)) {
            NetworkErrorUtils.showLongToastMessage(getContext(),
                    getResources().getString(R.string.follow_success));

            EventBus.getDefault().post(new LiveSubscribeChangedEvent(0,
                    comment.user.id));
        } else {
            EventBus.getDefault().post(new LongValueHolder(comment.user.id));
        }
        AnalyticsReporter.trackClickWithPosition("关注", "关注卡", "room", "", "", "", "", "", comment.user.id + "", "", "", "", "", "");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13720);
    }

    /**
     * Reply on the guide-up-mic card goes through the same listener call as an avatar long press,
     * and it is tracked only when that listener exists.
     */
    public final void onReplyClick(View view) {
        MethodTracer.i(13722);
        CobraClickReport.startTrace(view);
        if (userIconListener != null) {
            userIconListener.onUserIconLongCLick(comment);
            AnalyticsReporter.trackAppClick("欢迎语-回复", ResourceStrings.getString(R.string.live_room), "", "", LivePlayerHelper.getInstance().getLiveId() + "", "", "", "",
                    LivePlayerHelper.getInstance().requestId, comment.user.id + "", "", "",
                    "27", "1", "", 1);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13722);
    }

    /**
     * Up-mic tap posts a LiveFunMarker event on EventBus for its subscribers, then tracks the tap
     * with the author id.
     */
    public final void onUpMicClick(View view) {
        MethodTracer.i(13721);
        CobraClickReport.startTrace(view);
        EventBus.getDefault().post(new LiveFunMarker());
        AnalyticsReporter.trackAppClick("欢迎语-上麦", ResourceStrings.getString(R.string.live_room), "", "", LivePlayerHelper.getInstance().getLiveId() + "", "", "", "",
                LivePlayerHelper.getInstance().requestId, comment.user.id + "", "", "",
                "28", "1", "", 1);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13721);
    }

    /**
     * Builds the treasure-box action from the host's JSON action string and appends the comment's
     * box id as a query, so for box 42 a url p becomes p?treasureBoxId=42, then runs it. A parse
     * failure or any other exception is logged and the tap ends there.
     */
    public final void onTreasureBoxClick(View view) {
        MethodTracer.i(13712);
        CobraClickReport.startTrace(view);
        if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(13712);
            return;
        }
        if (comment != null && comment.user != null) {
            try {
                JSONObject data = new JSONObject(ModuleServiceUtil.HostService.hostProvider.getLiveTreasureBoxActionString());
                Action action = Action.parseJson(data, "");
                if (action != null && !TextUtils.isEmpty(action.url)) {
                    action.url += "?treasureBoxId=" + comment.treasureBoxId;
                }
                ModuleServiceUtil.HostService.actionEngine.action(action, getContext());
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13712);
    }

    /**
     * Clears the previous effect before playing the looping label state.
     */
    public final void playCertificationAnim(EffectState certificationLabelState) {
        MethodTracer.i(13718);
        if (mCertificationLabel != null) {
            mCertificationLabel.clear();
            mCertificationLabel.playAnim(certificationLabelState);
        }
        MethodTracer.o(13718);
    }

    /**
     * Opens the label detail page for the user, passing the tapped label's id and the user's full
     * label list.
     */
    public final void onCertificationLabelClick(LiveUser liveUser, BasicCertificationLabelInfo basicCertificationLabelInfo, View v) {
        MethodTracer.i(13717);
        CobraClickReport.startTrace(v);
        ModuleServiceUtil.UserService.userModuleService.startCertificationLabelDetailPage(getContext(), liveUser.id,
                basicCertificationLabelInfo.getLabelId(), liveUser.getCertificationLabelInfo());
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13717);
    }

    /**
     * Requests a take-a-shot for the author in the current live room, creating the use case on
     * first use; without a comment or user nothing is requested.
     */
    public final void onTakeAShotClick(View view) {
        MethodTracer.i(13716);
        if (comment == null || comment.user == null) {
            MethodTracer.o(13716);
            return;
        }
        if (takeAShotUseCase == null) {
            takeAShotUseCase = new LiveLanmeBexMainTakeAShotUseCase(getContext());
        }
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        takeAShotUseCase.fetchTakeAShot(liveId, 0, comment.user.id);
        MethodTracer.o(13716);
    }

    /**
     * Both image taps, on the deleted marker or on the picture, pass chatImage to the listener, so
     * the receiver gets the same view either way.
     */
    public final void onDeletedImageClick(View v) {
        MethodTracer.i(13715);
        CobraClickReport.startTrace(v);
        if (imageClickListener != null) {
            imageClickListener.onClick(chatImage);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13715);
    }

    public final void onChatImageClick(View v) {
        MethodTracer.i(13714);
        CobraClickReport.startTrace(v);
        if (imageClickListener != null) {
            imageClickListener.onClick(chatImage);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13714);
    }

    /**
     * Callback for the row background bitmap: it is applied as a nine-patch only while the
     * background view's tag still equals the tag string passed with the result.
     * updateCommentBackground sets the tag before loading, so a bitmap that arrives after the row
     * was rebound to another comment, or to one without a background, is ignored. Returns null as
     * its Unit result.
     */
    public final Unit applyBubbleBackground(Bitmap bitmap, String tag) {
        MethodTracer.i(13723);
        if (commentBackground != null && (commentBackground.getTag() instanceof String) && commentBackground.getTag().equals(tag)) {
            NinePatchDrawable ninePatchDrawable = NinePathSupport.getNinePatchDrawable(NinePathSupport.TYPE.LIVE_COMMENT_BACKGROUND, getContext(), bitmap);
            commentBackground.setBackground(ninePatchDrawable);
        }
        MethodTracer.o(13723);
        return null;
    }

    /**
     * Binds an ordinary text or image message: base layout, user info, then text or picture, send
     * status, bubble and tail lamp. updateTailLamp must come after the user info because it does
     * nothing unless the avatar is visible.
     */
    public final void bindNormalMessage() {
        MethodTracer.i(13672);
        resetNormalLayout();
        bindUserInfo();
        // Marks the row so onAttachedToWindow reapplies tail lamp and medals.
        isBubbleApplied = true;
        if (comment.isImage()) {
            bindChatImage();
        } else {
            if (chatImage != null) {
                // Cancels any image request still tied to this reused image view, since the
                // comment now shows text; a failure is only logged.
                try {
                    LZImageLoader.getInstance().clearTask(chatImage);
                } catch (Exception e) {
                    Logz.e(e);
                }
            }
            contentLayout.setVisibility(View.VISIBLE);
            messageContainer.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            hideChatImage();
        }
        updateSendStatus();
        updateBubbleEffect();
        updateTailLamp();
        MethodTracer.o(13672);
    }

    /**
     * Picks the bubble for the bound comment from the bubble cache by bubbleEffectId. Without a
     * cached effect the comment's own text color and the standard bubble drawable are used. With
     * one, its text color applies, and when it has a background URL that image is loaded through
     * the bubble manager and the content area's top gap is set to 0; an empty URL still gets the
     * standard drawable.
     */
    public final void updateBubbleEffect() {
        MethodTracer.i(13679);
        long textColorValue = 0;
        String bubbleBackgroundUrl = null;
        BubbleEffect bubbleEffect = LiveBubbleEffectCache.getInstance().getBubbleEffect(bubbleEffectId);
        if (bubbleEffect == null) {
            textColorValue = comment.getTextColor();
        } else {
            textColorValue = bubbleEffect.textColor;
            bubbleBackgroundUrl = bubbleEffect.backgroundImage;
        }
        if (!TextUtils.isEmpty(bubbleBackgroundUrl)) {
            // Rows are recycled, so a bubble that arrives after the row shows another comment is dropped.
            final LiveComment requestedComment = comment;
            HYBubbleManager.Companion.get().loadWithCallback(getContext(), buildBubbleConfig(bubbleBackgroundUrl),
                    drawable -> requestedComment == comment ? setMessageBackground(drawable) : null);
            MarginLayoutParams layoutParams = ((MarginLayoutParams) contentLayout.getLayoutParams());
            layoutParams.topMargin = 0;
        } else {
            messageContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.live_bg_live_comment_bubble_normal));
        }
        // A value of 0 or one that does not parse ends in defaultTextColor; see
        // setTextColorWithFallback.
        setTextColorWithFallback(textColorValue, defaultTextColor);
        MethodTracer.o(13679);
    }

    /**
     * CP room, dating default and dating VIP messages share one pattern: hide every standard part
     * of the row, then show and bind the dedicated view. hideExtraViews sees the avatar gone and
     * sets the 7dp start margin on a container that is hidden anyway.
     */
    public final void bindCPRoomMessage() {
        MethodTracer.i(13700);
        emotionView.setVisibility(GONE);
        arrowLeft.setVisibility(GONE);
        arrowRight.setVisibility(GONE);
        sendStatusIcon.setVisibility(GONE);
        userIcon.setVisibility(GONE);
        userIconFrame.setVisibility(GONE);
        topLayout.setVisibility(GONE);
        hideChatImage();
        contentLayout.setVisibility(GONE);
        messageContainer.setVisibility(GONE);
        contentText.setVisibility(GONE);
        hideExtraViews();

        cpRoomMsgView.setVisibility(VISIBLE);
        cpRoomMsgView.bindInfo(comment);

        MethodTracer.o(13700);
    }

    /**
     * Same pattern as bindCPRoomMessage, with the dating default view.
     */
    public final void bindDatingDefaultMessage() {
        MethodTracer.i(13699);
        emotionView.setVisibility(GONE);
        arrowLeft.setVisibility(GONE);
        arrowRight.setVisibility(GONE);
        sendStatusIcon.setVisibility(GONE);
        userIcon.setVisibility(GONE);
        userIconFrame.setVisibility(GONE);
        topLayout.setVisibility(GONE);
        hideChatImage();
        contentLayout.setVisibility(GONE);
        messageContainer.setVisibility(GONE);
        contentText.setVisibility(GONE);
        hideExtraViews();

        datingDefaultMsgView.setVisibility(VISIBLE);
        datingDefaultMsgView.bindInfo(comment);

        MethodTracer.o(13699);
    }

    /**
     * Same pattern as bindCPRoomMessage, with the dating VIP view.
     */
    public final void bindDatingVipMessage() {
        MethodTracer.i(13698);
        emotionView.setVisibility(GONE);
        arrowLeft.setVisibility(GONE);
        arrowRight.setVisibility(GONE);
        sendStatusIcon.setVisibility(GONE);
        userIcon.setVisibility(GONE);
        userIconFrame.setVisibility(GONE);
        topLayout.setVisibility(GONE);
        hideChatImage();
        contentLayout.setVisibility(GONE);
        messageContainer.setVisibility(GONE);
        contentText.setVisibility(GONE);
        hideExtraViews();

        datingVipMsgView.setVisibility(VISIBLE);
        datingVipMsgView.bindInfo(comment);

        MethodTracer.o(13698);
    }

    /**
     * Replaces the bubble with an animated emoji: text and image are hidden, the emotion view is
     * reset and hidden so a previous effect stops, and the emoji view shows the comment's emoji
     * info with loops set to -1.
     */
    public final void bindDynamicEmoji(LiveComment comment) {
        MethodTracer.i(13676);
        contentLayout.setVisibility(View.VISIBLE);
        messageContainer.setVisibility(View.GONE);
        contentText.setVisibility(GONE);
        if (chatImage != null) {
            chatImage.setVisibility(View.GONE);
        }
        if (chatImageDeletedIcon != null) {
            chatImageDeletedIcon.setVisibility(View.GONE);
        }
        if (emotionView != null) {
            emotionView.reset();
            SpiderViewCoreExtKt.setGone(emotionView);
        }
        dynamicEmojiView.setVisibility(View.VISIBLE);
        dynamicEmojiView.setLoops(-1);
        dynamicEmojiView.showEmoji(comment.dynamicEmojiInfo, false);

        MethodTracer.o(13676);
    }

    /**
     * Shows the follow-guide card in place of the bubble, inflating it on first use. localType 1
     * sets the plus label and makes the whole card call onJoinClick; any other local type removes
     * the listener. The content text is set from the comment for every type.
     */
    public final void bindFollowGuide() {
        MethodTracer.i(13695);
        Logz.tag(LOG_TAG).i("live- 关注引导-复杂UI");
        userIcon.setVisibility(View.VISIBLE);
        userIconFrame.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.VISIBLE);
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }

        if (complexContainerView == null) {
            complexContainerView = ((ViewStub) findViewById(R.id.complexContainer)).inflate();
        }
        complexContainerView.setVisibility(View.VISIBLE);
        // Clickable even without a listener, so taps on the card are consumed by the card instead
        // of reaching the row.
        complexContainerView.setClickable(true);

        TextView tileTextView = (TextView) complexContainerView.findViewById(R.id.tv_tile);
        TextView contentTextView = (TextView) complexContainerView.findViewById(R.id.tv_content);
        TextView optionTextView = (TextView) complexContainerView.findViewById(R.id.tv_option);
        String content = comment.content;
        if (comment.localType == 1) {
            tileTextView.setText("");
            optionTextView.setText(getResources().getString(R.string.live_user_plus));
            complexContainerView.setOnClickListener(this::onJoinClick);
            Logz.tag(LOG_TAG).i("live- 关注-复杂UI");
        } else {
            complexContainerView.setOnClickListener(null);
        }
        contentTextView.setText(EmojiConversionUtil.getInstance().toSpannable(content));
        MethodTracer.o(13695);
    }

    /**
     * Shows the follow-player card only when the signed-in user is among the comment's recipients;
     * otherwise it stays hidden from resetViews and the row shows only the user info.
     */
    public final void bindFollowPlayerCard() {
        MethodTracer.i(13671);
        bindUserInfo();
        hideExtraViews();
        sendStatusIcon.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        if (containsCurrentUser(comment.toUserList)) {
            followPlayerView.setVisibility(View.VISIBLE);
            followPlayerView.bindComment(comment);
        }
        followPlayerView.setOnClickListener(this::onFollowButtonClick);
        MethodTracer.o(13671);
    }

    public LiveComment getData() {
        return this.comment;
    }

    public final void bindChatImage() {
        MethodTracer.i(13687);
        contentLayout.setVisibility(View.VISIBLE);
        messageContainer.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        ensureChatImageViews();
        if (comment.examineStatus == 2) {
            chatImage.setVisibility(View.GONE);
            chatImageDeletedIcon.setVisibility(View.VISIBLE);
        } else {
            chatImageDeletedIcon.setVisibility(View.GONE);
            chatImage.setVisibility(View.VISIBLE);
            ImageLoaderOptions.Builder optionsBuilder = new ImageLoaderOptions.Builder()
                    .setAsBitmap()
                    .enableFitCenter()
                    .setCornerRadius(IMAGE_CORNER_RADIUS)
                    .setFallbackResId(R.drawable.base_default_image);
            int[] size = null;
            float aspect = 0;
            if (comment.baseMedia != null) {
                if (comment.baseMedia.width != 0) {
                    // Aspect here is height over width: a picture 1920 high and 1080 wide gives
                    // 1.78. A zero width leaves it 0, which computeImageSize treats as a wide
                    // picture.
                    aspect = (float) comment.baseMedia.height / comment.baseMedia.width;
                }
                String path = comment.baseMedia.getPath();
                if (!path.startsWith("http")) {
                    path = "file://" + comment.baseMedia.getPath();
                }
                size = computeImageSize(aspect, chatImage);
                GlideImageLoader.loadAvatarImage(getContext(), path, chatImage, size[0], size[1], SMALL_CORNER_RADIUS);
            } else if (comment.image != null) {
                aspect = comment.image.aspect;
                String path = comment.image.url;
                size = computeImageSize(aspect, chatImage);
                GlideImageLoader.loadAvatarImage(getContext(), path, chatImage, size[0], size[1], SMALL_CORNER_RADIUS);
            }
            size = computeImageSize(aspect, chatImage);
        }
        MethodTracer.o(13687);
    }

    /**
     * Shows the guide-up-mic card, inflated on first use, wires its reply and up-mic buttons, and
     * tracks an exposure each time it is bound. The text is replaced only when the comment has
     * content.
     */
    public final void bindGuideUpMic() {
        MethodTracer.i(13670);
        if (guideUpMicView == null) {
            guideUpMicView = ((ViewStub) findViewById(R.id.guide_up_mic_container)).inflate();
        }
        messageContainer.setVisibility(GONE);
        guideUpMicView.setVisibility(View.VISIBLE);

        TextView tvContent = (TextView) guideUpMicView.findViewById(R.id.tv_content);
        View llReply = guideUpMicView.findViewById(R.id.ll_reply);
        View llUpMic = guideUpMicView.findViewById(R.id.ll_up_mic);

        if (!TextUtils.isEmpty(comment.content)) {
            tvContent.setText(comment.content);
        }
        llReply.setOnClickListener(this::onReplyClick);
        llUpMic.setOnClickListener(this::onUpMicClick);
        AnalyticsReporter.INSTANCE.trackElementExposure(ResourceStrings.getString(R.string.live_chat_wecome_tips), ResourceStrings.getString(R.string.live_room), "room", "", LivePlayerHelper.getInstance().getLiveId() + "", "", "",
                "", LivePlayerHelper.getInstance().requestId, getData().user.id + "", "", "",
                "", "", 0);
        MethodTracer.o(13670);
    }

    /**
     * Shows the treasure-box card: the description is the author's name plus one of two strings,
     * the password one for box type 1; the box name shows only when non-empty; the grab button
     * runs the box action.
     */
    public void bindTreasureBox() {
        MethodTracer.i(13696);
        userIcon.setVisibility(View.VISIBLE);
        userIconFrame.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.VISIBLE);
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }
        if (treasureBoxView == null) {
            treasureBoxView = ((ViewStub) findViewById(R.id.lc_treasure_box)).inflate();
        }
        treasureBoxView.setVisibility(View.VISIBLE);

        TextView textView = (TextView) treasureBoxView.findViewById(R.id.lc_item_tb_desc);
        TextView boxNameTv = (TextView) treasureBoxView.findViewById(R.id.lc_item_tb_title);
        ImageView robButton = (ImageView) treasureBoxView.findViewById(R.id.lc_item_tb_rob);
        if (comment.treasureBoxType == 1) {
            textView.setText(comment.user.name + ResourceStrings.getString(R.string.live_treasure_pwd_box_desc_str));
        } else {
            textView.setText(
                    comment.user.name + ResourceStrings.getString(R.string.live_treasure_box_desc_str));
        }
        if (ObjectUtils.isNotEmpty(comment.treasureBoxName)) {
            boxNameTv.setVisibility(View.VISIBLE);
            boxNameTv.setText(comment.treasureBoxName);
        } else {
            boxNameTv.setVisibility(View.GONE);
        }
        robButton.setOnClickListener(this::onTreasureBoxClick);
        MethodTracer.o(13696);
    }

    /**
     * Rebuilds the medal row from the author's badges, converted to MedalBeans at 16dp, then the
     * medal list at 18dp, both appended to the same layout. The layout is cleared and hidden
     * first, so a user with neither leaves it gone.
     */
    public final void bindMedals() {
        MethodTracer.i(13686);
        medalLayout.setVisibility(View.GONE);
        medalLayout.clearItems();
        LiveUser liveUser = comment.user;
        if (liveUser != null) {
            // 加载用户徽章
            List<BadgeImage> badgeImages = comment.user.icons;
            if (badgeImages != null && badgeImages.size() > 0) {
                List<MedalBean> badgeList = new ArrayList();
                for (BadgeImage badgeImage : comment.user.icons) {
                    MedalBean medalBean = MedalBean.Companion.from(badgeImage);
                    badgeList.add(medalBean);
                }
                medalLayout.setVisibility(View.VISIBLE);
                medalLayout.appendItems(
                        badgeList,
                        ScreenUtils.dpToPx(16),
                        getBadgeIconStyle()
                );
            }

            // 加载用户勋章
            List<MedalBean> medalList = comment.user.medalList;
            if (medalList != null && !medalList.isEmpty()) {
                for (int index = 0; index < comment.user.medalList.size(); index++) {
                    // These are the MedalBean objects in the user's own list, so the emptied
                    // action stays on them after this row.
                    MedalBean medalBean = comment.user.medalList.get(index);
                    // 强制置空点击事件
                    medalBean.setAction("");
                }
                medalLayout.setVisibility(View.VISIBLE);
                medalLayout.appendItems(
                        comment.user.medalList,
                        ScreenUtils.dpToPx(18),
                        getMedalIconStyle()
                );
            }
        }
        MethodTracer.o(13686);
    }

    /**
     * Shows the music-club view, inflating it on first use. The exposure report runs only at that
     * first inflation, so once per row view rather than once per message. A null model leaves the
     * view as resetViews left it.
     */
    public final void bindMusicClub(LiveRoomChatMusicClubMessageBizModel model) {
        MethodTracer.i(13701);
        if (model == null) {
            MethodTracer.o(13701);
            return;
        }
        if (musicClubView == null) {
            ViewStub viewStub = findViewById(R.id.vsMusicClubMessage);
            musicClubView = (LiveRoomChatMusicClubMessageView) viewStub.inflate();
            LiveLanvoTixServiceManager.get().getRoomChatService().reportMusicClubMessageElementExposure(
                    LivePlayerHelper.getInstance().getChannelId(),
                    LivePlayerHelper.getInstance().getLiveId(),
                    itemPosition
            );
        }
        musicClubView.setVisibility(VISIBLE);
        musicClubView.renderData(model);

        MethodTracer.o(13701);
    }

    /**
     * Base layout for a normal message: avatar, name row and text bubble visible, arrows and
     * emotion hidden, no container click, text width between 0 and MAX_TEXT_WIDTH in the plain
     * color. hideExtraViews comes after the avatar is made visible so the start margin becomes 0.
     */
    public final void resetNormalLayout() {
        MethodTracer.i(13678);
        emotionView.setVisibility(View.GONE);
        userIcon.setVisibility(View.VISIBLE);
        userIconFrame.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.VISIBLE);
        arrowLeft.setVisibility(View.GONE);
        arrowRight.setVisibility(View.GONE);
        messageContainer.setOnClickListener(null);
        contentLayout.setVisibility(View.VISIBLE);
        messageContainer.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setMaxWidth(MAX_TEXT_WIDTH);

        contentText.setMinWidth(0);
        contentText.setTextColor(normalTextColor);
        hideExtraViews();
        MethodTracer.o(13678);
    }

    /**
     * Starts from the system-message layout, then strips the text's padding, background and shadow
     * and sets 7dp side margins on the content area. Plain rich-text messages load the bubble
     * image and size the container to the image's ratio; the stretch variants go through
     * updateBubbleEffect and the bubble manager instead.
     */
    public final void bindRichTextMessage() {
        MethodTracer.i(13702);
        bindSystemMessage();
        contentText.setShadowLayer(0, 0, 0, 0);
        contentText.setPadding(0, 0, 0, 0);
        contentText.setBackground(null);
        LinearLayout.LayoutParams messageContainerParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
        contentText.setLayoutParams(messageContainerParams);
        emotionView.setVisibility(GONE);
        sendStatusIcon.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.dpToPx(7);
        layoutParams.rightMargin = ScreenUtils.dpToPx(7);
        contentLayout.setLayoutParams(layoutParams);
        if (comment.isRichTextMsg()) {
            MarginLayoutParams layoutParams1 = ((MarginLayoutParams) messageContainer.getLayoutParams());
            layoutParams1.setMarginStart(ScreenUtils.dpToPx(15));
            BubbleEffect bubbleEffect = LiveBubbleEffectCache.getInstance().getBubbleEffect(bubbleEffectId);
            if (bubbleEffect != null) {
                ImageLoaderHelper.newBuilder()
                        .url(bubbleEffect.backgroundImage)
                        .loadWithListener(new ImageLoadingListener() {

                            @Override
                            public void onResourceReady(String url, View v, Bitmap bitmap) {
                                MethodTracer.i(13662);
                                LinearLayout.LayoutParams linkLp = (LinearLayout.LayoutParams) messageContainer.getLayoutParams();
                                // Height keeps the image ratio across the row width less 23dp: a
                                // 1000px row at density 3 (23dp is 69px) and an 800x200 image give
                                // 931 * 200 / 800 = 232px.
                                linkLp.height = (getWidth() - ScreenUtils.dpToPx(23)) * bitmap.getHeight() / bitmap.getWidth();
                                messageContainer.setLayoutParams(linkLp);
                                BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), bitmap);
                                messageContainer.setBackground(bgDrawable);
                                MethodTracer.o(13662);
                            }

                            @Override
                            public void onException(String url, View v, Exception e) {

                            }
                        });
            }
            //condition stretch nine png bubble
        } else if (comment.isRichTextStretch() || comment.isRichTextCenterStretch()) {
            updateBubbleEffect();
        }
        MethodTracer.o(13702);
    }

    /**
     * The view is shown even when the notice is null; data is set only for a non-null one.
     */
    public final void bindEnterNotice(EnterLiveRoomNotice enterLiveRoomNotice) {
        MethodTracer.i(13675);
        // 入场提醒
        enterNoticeView.setVisibility(View.VISIBLE);
        if (enterLiveRoomNotice != null) {
            enterNoticeView.setData(enterLiveRoomNotice);
        }
        MethodTracer.o(13675);
    }

    /**
     * Center-stretch rich text gets bubble type 4 with 31dp top and 12dp side and bottom padding,
     * and each build reports an exposure for it; every other bubble is type 1 with only the URL.
     * Both ask for caching.
     */
    public final HYBubbleConfig buildBubbleConfig(String imageUrl) {
        MethodTracer.i(13680);
        HYBubbleConfig.Builder bubbleConfigBuilder;// Center stretch nine png bubble special logic
        if (comment.isRichTextCenterStretch()) {
            bubbleConfigBuilder = new HYBubbleConfig.Builder()
                    .setNeedCache(true)
                    .setType(4)
                    .setTopPadding(ScreenUtils.dpToPx(31f))
                    .setLeftPadding(ScreenUtils.dpToPx(12f))
                    .setRightPadding(ScreenUtils.dpToPx(12f))
                    .setBottomPadding(ScreenUtils.dpToPx(12f))
                    .setUrl(imageUrl);
            LiveLanvoTixServiceManager.get().getRoomChatService().reportActivitySceneWelcomeMessageElementExposure(LivePlayerHelper.getInstance().getChannelId(),
                    itemPosition);
        } else {
            bubbleConfigBuilder = new HYBubbleConfig.Builder()
                    .setNeedCache(true)
                    .setType(1)
                    .setUrl(imageUrl);
        }
        HYBubbleConfig config = bubbleConfigBuilder.build();
        MethodTracer.o(13680);
        return config;
    }

    /**
     * Central bind step. It stores the comment, position and bubble id, sets the text (rich
     * segments at 15dp if present, else emoji-converted content), resets the row, then takes the
     * first matching branch, so order decides precedence: a comment that is both system and
     * emotion binds as system. Every branch ends with updateCommentBackground.
     */
    public void bindComment(int position, LiveComment comment) {
        MethodTracer.i(13667);
        this.comment = comment;
        this.itemPosition = position;
        this.bubbleEffectId = comment.getBubbleEffectId();
        if (hasRichText()) {
            BasicCommonRichTextViewExtKt.setRichText(contentText, comment.multiContentList, ScreenUtils.dpToPx(15));
        } else {
            contentText.setText(EmojiConversionUtil.getInstance().toSpannable(comment.content));
        }
        contentText.setShadowLayer(0, 0, 0, 0);
        resetViews();
        // localType 1 and 2 bind the follow guide through handleLocalType and 3 binds the entry
        // notice; these checks come before any kind flag on the comment.
        if (this.comment.localType == 1
                || this.comment.localType == 2) {
            handleLocalType();
            bindUserInfo();
            emotionView.setVisibility(GONE);
            sendStatusIcon.setVisibility(GONE);
        } else if (this.comment.localType == 3) {
            bindEnterNotice(comment.enterLiveRoomNotice);
            hideExtraViews();
            hideContentViews();
            emotionView.setVisibility(GONE);
            sendStatusIcon.setVisibility(GONE);
        } else if (this.comment.isGuideUpMicMsg()) {
            bindGuideUpMic();
            bindUserInfo();
            contentLayout.setVisibility(GONE);
            emotionView.setVisibility(GONE);
            sendStatusIcon.setVisibility(GONE);
        } else if (this.comment.isSystem()) {
            bindSystemMessage();
        } else if (this.comment.isEmotion()) {
            bindUserInfo();
            hideExtraViews();
            updateEmotionMessage();
            updateSendStatus();
        } else if (this.comment.isDynamicEmoji()) {
            bindUserInfo();
            hideExtraViews();
            bindDynamicEmoji(this.comment);
            updateSendStatus();
        } else if (this.comment.isTreasureBox()) {
            bindTreasureBox();
            bindUserInfo();
            hideExtraViews();
            emotionView.setVisibility(GONE);
            sendStatusIcon.setVisibility(GONE);
        } else if (this.comment.isAutoSayHi()) {
            // An auto greeting renders as a normal message and adds the interact view only when
            // the signed-in user is a recipient.
            bindNormalMessage();
            if (containsCurrentUser(this.comment.toUserList)) {
                interactView.bindComment(this.comment);
                interactView.setVisibility(View.VISIBLE);
            }
        } else if (this.comment.isFollowPlayerCard()) {
            bindFollowPlayerCard();
        } else if (this.comment.isLiveRoomNotice()) {
            hideContentViews();
            roomNoticeView.setVisibility(View.VISIBLE);
            roomNoticeView.bindComment(this.comment);
            hideExtraViews();
            emotionView.setVisibility(GONE);
            sendStatusIcon.setVisibility(GONE);
            contentLayout.setVisibility(GONE);
        } else if (this.comment.isInteractGiveMsg()) {
            bindUserInfo();
            hideExtraViews();
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
            welcomeMsgView.setVisibility(View.VISIBLE);
            welcomeMsgView.bindData(comment.liveId, comment.user.id, comment.interactGiveReturnBean);
        } else if (this.comment.isMiniGameMsg()) {
            bindUserInfo();
            hideExtraViews();
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
            // Created once and re-added on each bind; resetViews already removed it from
            // contentFrame.
            if (miniGameView == null) {
                miniGameView = new LiveCommentMiniGameView(getContext());
            }
            if (this.contentFrame != null) {
                this.contentFrame.setVisibility(View.VISIBLE);
                miniGameView.setContent(comment.content);
                this.contentFrame.addView(miniGameView);
            }
        } else if (this.comment.isTurntable()) {
            bindUserInfo();
            hideExtraViews();
            if (this.contentLayout != null) {
                this.contentLayout.setVisibility(View.GONE);
            }
            bindTurntable(comment.turntableInfo);
        } else if (this.comment.isDatingVipMsg()) {
            bindDatingVipMessage();
        } else if (this.comment.isDatingDefaultMsg()) {
            bindDatingDefaultMessage();
        } else if (this.comment.isRichTextMsg() || this.comment.isRichTextStretch() || this.comment.isRichTextCenterStretch()) {
            bindRichTextMessage();
        } else if (this.comment.isCPRoomMsg()) {
            bindCPRoomMessage();
        } else if (this.comment.isMusicClubMsg()) {
            hideContentViews();
            hideExtraViews();
            bindMusicClub(this.comment.musicClubInfo);
        } else {
            bindNormalMessage();
        }
        updateCommentBackground();
        MethodTracer.o(13667);
    }

    /**
     * Only localType 1 and 2 lead anywhere; other values do nothing.
     */
    public final void handleLocalType() {
        MethodTracer.i(13692);
        switch (comment.localType) {
            case 1:
            case 2:
                bindFollowGuide();
                break;
            default:
                break;
        }
        MethodTracer.o(13692);
    }

    /**
     * Fits a picture of the given height-to-width aspect into IMAGE_SIZE (S): above 2 it is S/2
     * wide by S high; from 1 to 2, height S and width S/aspect; from 0.5 up to 1, width S and
     * height S*aspect; below 0.5, including 0, S by S/2. Aspect 1.5 gives S/1.5 by S. The result
     * is written into the view's current layout params and returned as width, height.
     */
    public final int[] computeImageSize(float aspect, ImageView chatImage) {
        MethodTracer.i(13705);
        int[] size;
        ViewGroup.LayoutParams layoutParams = chatImage.getLayoutParams();
        if (aspect >= 1) {
            if (aspect > 2.0f) {
                layoutParams.width = (int) (IMAGE_SIZE / 2f);
                layoutParams.height = IMAGE_SIZE;
            } else {
                layoutParams.height = IMAGE_SIZE;
                layoutParams.width = (int) (layoutParams.height / aspect);
            }
        } else {
            if (aspect < 0.5) {
                layoutParams.width = IMAGE_SIZE;
                layoutParams.height = (int) (layoutParams.width / 2f);
            } else {
                layoutParams.width = IMAGE_SIZE;
                layoutParams.height = (int) (layoutParams.width * aspect);
            }
        }
        size = new int[]{layoutParams.width, layoutParams.height};
        MethodTracer.o(13705);
        return size;
    }

    /**
     * Turns a numeric color into hex for Color.parseColor: values up to 0xFFFFFF become #rrggbb,
     * larger ones #aarrggbb. 0xFF8800 gives #ff8800 and 0x80FF0000 gives #80ff0000; a value above
     * 0xFFFFFFFF yields more than eight digits, parseColor throws and the fallback is used, as it
     * is for 0 or negative values.
     */
    public final void setTextColorWithFallback(long colorValue, int defaultKeyColor) {
        MethodTracer.i(13682);
        if (colorValue > 0) {
            try {
                String hexColor = String.format(colorValue > 0xFFFFFFL ? "#%08x" : "#%06x", colorValue);
                contentText.setTextColor(Color.parseColor(hexColor));
            } catch (Exception e) {
                e.printStackTrace();
                contentText.setTextColor(defaultKeyColor);
            }
        } else {
            contentText.setTextColor(defaultKeyColor);
        }
        MethodTracer.o(13682);
    }

    /**
     * True when the comment has rich text segments; bindComment then renders them in place of the
     * plain content.
     */
    public boolean hasRichText() {
        MethodTracer.i(13704);
        boolean hasRichText = comment.multiContentList != null && !comment.multiContentList.isEmpty();
        MethodTracer.o(13704);
        return hasRichText;
    }

    /**
     * Sets the row's background image. The URL goes into the background view's tag before the
     * async load so applyBubbleBackground can drop stale results; an empty URL clears both tag and
     * background. The comment's background field must be non-null.
     */
    public final void updateCommentBackground() {
        MethodTracer.i(13668);
        if (getContext() == null) {
            MethodTracer.o(13668);
            return;
        }
        if (!comment.commentBackground.isEmpty()) {
            commentBackground.setTag(comment.commentBackground);
            GlideImageLoader.loadBitmapWithCallback(getContext(), comment.commentBackground, this::applyBubbleBackground);
        } else {
            commentBackground.setTag(null);
            commentBackground.setBackground(null);
        }
        MethodTracer.o(13668);
    }

    /**
     * Adds the tail-lamp effect after a text bubble. It runs only while the avatar is visible;
     * image messages and a tail-lamp id of 0 or less hide it and set no end margin. Otherwise a
     * looping effect plays when the cache has a URL for the id, and the container gets a -12dp end
     * margin over a bubble with a background image, else 12dp.
     */
    public final void updateTailLamp() {
        MethodTracer.i(13681);
        if (userIcon.getVisibility() != VISIBLE) {
            MethodTracer.o(13681);
            return;
        }
        BubbleEffect bubbleEffect = LiveBubbleEffectCache.getInstance().getBubbleEffect(bubbleEffectId);
        MarginLayoutParams messageContainerParams = (MarginLayoutParams) messageContainer.getLayoutParams();
        if (!comment.isImage() && comment.tailLampEffectId > 0) {
            tailLampView.setVisibility(View.VISIBLE);
            // 根据特效id从缓存中取出尾灯特效
            LiveTailLampEffectBean liveTailLampEffectBean = LiveTailLampEffectCache.Companion.getInstance().fetchEffect(comment.tailLampEffectId);
            if (liveTailLampEffectBean != null) {
                if (!TextUtils.isEmpty(liveTailLampEffectBean.getUrl())) {
                    EffectState tailLampEffectState = new EffectState(liveTailLampEffectBean.getUrl());
                    tailLampEffectState.setCallback(getTailLampEffectSvgaParams());
                    tailLampEffectState.clearRepeatCount();
                    tailLampEffectState.setLooping(true);
                    tailLampView.playAnim(tailLampEffectState);
                }
            }
            if (bubbleEffect != null && !TextUtils.isEmpty(bubbleEffect.backgroundImage)) {
                messageContainerParams.setMarginEnd(-ScreenUtils.dpToPx(12f));
            } else {
                messageContainerParams.setMarginEnd(ScreenUtils.dpToPx(12f));
            }
        } else {
            tailLampView.setVisibility(View.GONE);
            messageContainerParams.setMarginEnd(0);
        }
        messageContainer.setLayoutParams(messageContainerParams);
        MethodTracer.o(13681);
    }


    /**
     * Medal and badge styles are built the same way, each cached in its own field after the first
     * call.
     */
    public final ProviderBuilder getMedalIconStyle() {
        MethodTracer.i(13683);
        if (medalIconStyle == null) {
            medalIconStyle = new ProviderBuilder.FlowLayoutConfigBuilder()
                    .setSpacing(ScreenUtils.dpToPx(4f), ScreenUtils.dpToPx(6))
                    .setMode(2)
                    .build();
        }
        MethodTracer.o(13683);
        return medalIconStyle;
    }

    public final ProviderBuilder getBadgeIconStyle() {
        MethodTracer.i(13684);
        if (badgeIconStyle == null) {
            badgeIconStyle = new ProviderBuilder.FlowLayoutConfigBuilder()
                    .setSpacing(ScreenUtils.dpToPx(4f), ScreenUtils.dpToPx(6))
                    .setMode(2)
                    .build();
        }
        MethodTracer.o(13684);
        return badgeIconStyle;
    }

    /**
     * Hides the follow-guide and guide-up-mic cards when they were inflated and recomputes the
     * container's start margin; callers set the avatar's visibility first because the margin
     * depends on it.
     */
    public final void hideExtraViews() {
        MethodTracer.i(13694);
        if (complexContainerView != null) {
            complexContainerView.setVisibility(View.GONE);
        }
        if (guideUpMicView != null) {
            guideUpMicView.setVisibility(View.GONE);
        }
        updateMarginStart();
        MethodTracer.o(13694);
    }

    /**
     * A visible avatar means no start margin, otherwise 7dp. The cast requires the container's
     * parent to be a LinearLayout.
     */
    public final void updateMarginStart() {
        MethodTracer.i(13690);
        if (messageContainer != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageContainer.getLayoutParams();
            boolean isCleared = userIcon.getVisibility() == VISIBLE;
            layoutParams.setMarginStart(isCleared ? 0 : ScreenUtils.dpToPx(7));
            messageContainer.setLayoutParams(layoutParams);
        }
        MethodTracer.o(13690);
    }

    /**
     * Follow action for the room host. The current live comes from the live cache; if its host is
     * already followed a toast shows and a subscribe-changed event is posted for the host,
     * otherwise a LiveMessageSubscribeEvent is posted. A live missing from the cache counts as not
     * followed.
     */
    public final void onJoinRoomClick() {
        MethodTracer.i(13693);
        Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        boolean isFollowed = live != null ? FollowUtil.isFollowed(live.jockey) : false;
        if (isFollowed) {
            NetworkErrorUtils.showLongToastMessage(getContext(),
                    getResources().getString(R.string.follow_success));

            EventBus.getDefault().post(new LiveSubscribeChangedEvent(0, live.jockey));
            MethodTracer.o(13693);
            return;
        }
        EventBus.getDefault().post(new LiveMessageSubscribeEvent());
        MethodTracer.o(13693);
    }

    @Override
    public void setData(int position, Object item) {
        MethodTracer.i(13711);
        bindComment(position, (LiveComment) item);
        MethodTracer.o(13711);
    }

    /**
     * Shows the turntable view, inflating it on first use; a null model returns before anything is
     * shown.
     */
    public final void bindTurntable(LiveRoomOperationTurntableInfoBizModel model) {
        MethodTracer.i(13669);
        if (model == null) {
            MethodTracer.o(13669);
            return;
        }
        if (turntableView == null) {
            ViewStub viewStub = findViewById(R.id.vsTurntableMessage);
            turntableView = (LiveRoomChatMainMessageTurntableInfoView) viewStub.inflate();
        }
        turntableView.setVisibility(VISIBLE);
        turntableView.bind(model);

        MethodTracer.o(13669);
    }

    public void setOnEnterNoticeMessageClickListener(OnEnterNoticeMessageClickListener listener) {
        this.enterNoticeClickListener = listener;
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
     * The avatar click is tracked only when a listener is set, but the user event is reported
     * whenever the comment has a user.
     */
    public final void onUserIconClick2(View v) {
        MethodTracer.i(13729);
        CobraClickReport.startTrace(v);
        // When the login guard returns true the tap ends before any listener call or user report.
        if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(13729);
            return;
        }
        if (userIconListener != null) {
            if (comment != null && comment.user != null) {
                CobubTracker.trackEventWithLabel(getContext(), "EVENT_LIVE_LIVEHOME_PUBLICSCREEN_AVATAR_CLICK",
                        String.format(Locale.CHINA, "{\"toUserId\": \"%s\"}", comment.user.id));
            }
            userIconListener.onUserIconClick(comment);
        }
        if (comment != null && comment.user != null) {
            LiveEventReporter.reportLiveUserEvent(LivePlayerHelper.getInstance().getLiveId() + "", comment.user.id + "");
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13729);
    }

    /**
     * Callbacks the row's owner implements; the long-click method is also used by the reply button
     * on the guide-up-mic card.
     */
    public interface OnUserIconListener {

        void onUserIconClick(LiveComment comment);

        void onUserIconLongCLick(LiveComment comment);
    }

    /**
     * Called only for comments in send status 2 when the status icon is tapped.
     */
    public interface OnSendAgainClickListener {

        void onClick(LiveComment comment);
    }

    /**
     * Receives chatImage for taps on either the picture or the deleted marker.
     */
    public interface OnImageClickListener {

        void onClick(View view);
    }

    /**
     * Receives the user id from a tap on an entry notice.
     */
    public interface OnEnterNoticeMessageClickListener {

        void onEnterNoticeUserClicked(long userId);
    }

    static {
        // Computed once when the class is initialized, so these sizes stay fixed for the life of
        // the process.
        IMAGE_SIZE = ScreenUtils.dpToPx(160f);
        IMAGE_CORNER_RADIUS = ScreenUtils.dpToPx(10f);
        SMALL_CORNER_RADIUS = ScreenUtils.dpToPx(2f);
        CONTENT_PADDING = ScreenUtils.dpToPx(8f);
        MAX_TEXT_WIDTH = ScreenUtils.dpToPx(2.1474836E9F);
    }
}
