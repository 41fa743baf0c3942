/*
 * Renders one chat-room list row for a ChatMessage2 and re-lays itself out each time setData is
 * called. Depending on the message it shows follow or guard prompts for types 1 and 2, in a simple
 * or complex form chosen by an A/B config value, an entrance notice for type 3, plain system text,
 * an SVGA emotion, an image or an ordinary text bubble. Each branch switches the visibility of
 * shared child views, and the image and complex-card views are inflated from ViewStubs the first
 * time they are needed. The bound message is kept in a field that click handlers, the send-status
 * spinner and the asynchronous bubble load all read later. Follow, guard and avatar-widget updates
 * travel through EventBus, for which the row registers only while attached to a window.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.widget;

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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.listeners.live.IItemView;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.bean.BusinessGroupEntity;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.imageloader.ImageLoaderHolder;
import com.dorvinia.cylavik.common.base.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.dorvinia.cylavik.common.base.views.widget.emoji.EmojiParser;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.comment.style.managers.CommentStyleManager;
import com.dorvinia.cylavik.livebusiness.comment.style.models.CommentStyle;
import chat.model.ChatMessage2;
import com.dorvinia.cylavik.livebusiness.common.events.follow.FollowJockeyEvent;
import com.dorvinia.cylavik.livebusiness.common.managers.cache.EmotionManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.dorvinia.cylavik.livebusiness.common.models.bean.CommentEnterNotice;
import com.dorvinia.cylavik.livebusiness.common.models.bean.SeatEmotionInfo;
import com.dorvinia.cylavik.livebusiness.common.utils.EmotionUtils;
import com.dorvinia.cylavik.livebusiness.common.views.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.common.views.widget.CommentEnterNoticeView;
import com.dorvinia.cylavik.livebusiness.guide.models.events.FollowRequestEvent;
import com.dorvinia.cylavik.livebusiness.guide.models.events.GuardClickEvent;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.views.widgets.AvatarWidgetView;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.livebusiness.lantaren.models.events.AvatarUpdateEvent;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import app.common.Logger2;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IItemView so callers bind it through setData(position, data), and acts as its own
 * long-click listener for both content areas.
 */
public class GameRoomChatListItem extends RelativeLayout
        implements IItemView<ChatMessage2>, View.OnLongClickListener {

    /**
     * Largest image edge. sizeImageView fits images into a 160 dp box and never lets either side
     * fall below half of it, so a 3:1 panorama becomes 160 x 80 dp.
     */
    private static final int MAX_IMAGE_SIZE = DensityUtils.dpToPx(160.0f);
    /**
     * Base unit for emotion sizes: computeSvgaSize multiplies it by an emotion's width ratio and
     * scale.
     */
    private static final int SVGA_BASE_SIZE = DensityUtils.dpToPx(16.0f);
    private static final int IMAGE_CORNER_RADIUS = DensityUtils.dpToPx(10.0f);
    /**
     * These bubble paddings are applied only by the simple follow and guard layouts.
     * showPlainMessage resets the padding to zero.
     */
    private static final int BUBBLE_VERTICAL_PADDING = DensityUtils.dpToPx(6.0f);
    private static final int BUBBLE_LEFT_PADDING = DensityUtils.dpToPx(10.0f);
    private static final int BUBBLE_RIGHT_PADDING = DensityUtils.dpToPx(16.0f);
    private static final int ITEM_PADDING = DensityUtils.dpToPx(16.0f);
    /**
     * Text width cap for the simple guide bubbles. showTextMessage and showPlainMessage use
     * MAX_TEXT_WIDTH_UNLIMITED instead.
     */
    private static final int MAX_TEXT_WIDTH = DensityUtils.dpToPx(130.0f);
    private static final int MAX_TEXT_WIDTH_UNLIMITED = DensityUtils.dpToPx(2.14748365E9f);
    /**
     * Minimum text width set once a remote nine-patch bubble is in place. showTextMessage resets
     * it to 0.
     */
    private static final int MIN_TEXT_WIDTH = DensityUtils.dpToPx(30.0f);
    private int avatarSize;
    /**
     * Fallback text color for ordinary messages when neither the comment style nor the message
     * supplies a usable color.
     */
    private int defaultTextColor;
    private OnUserIconListener userIconListener;
    private OnSendAgainClickListener sendAgainListener;
    private OnImageClickListener imageClickListener;
    private OnEnterNoticeMessageClickListener enterNoticeListener;
    /**
     * Message currently bound, null until the first setData. Listeners read it when they fire, so
     * they act on the latest binding.
     */
    private ChatMessage2 message;
    private int position;
    /**
     * Both views come from the image ViewStub and stay null until ensureImageViews inflates it,
     * which is why the hide paths check for null.
     */
    ImageView chatImageView;
    IconFontTextView chatImageDeletedIcon;
    /**
     * Spinner used for sendState 1. stopSendAnimation keeps the reference, so onAttachedToWindow
     * can start it again.
     */
    ObjectAnimator sendStatusAnimator;

    private Drawable guardBubbleSimple;
    private int normalTextColor;
    private Drawable normalBubble;
    private Drawable normalBubbleDrawable;
    private Drawable followBubble;
    private int followTextColor;
    private Drawable followBubbleSimple;
    private Drawable guardBubble;
    private int guardTextColor;
    @BindView(R.id.inner_message_container)
    LinearLayout innerMessageContainer;
    @BindView(R.id.icon_font_left_arrow)
    IconFontTextView iconFontLeftArrow;
    @BindView(R.id.icon_font_right_arrow)
    IconFontTextView iconFontRightArrow;
    /**
     * Inflated from its ViewStub on first use in showComplexFollowGuardUi. It is null before that,
     * hence the null check in hideComplexContainer.
     */
    private View complexContainer;
    /**
     * Id of the bound message, used to look up a per-message comment style. It is -1 before any
     * binding.
     */
    private long messageId = -1;


    /**
     * Last step of the remote bubble path. A non-null nine-patch replaces the built-in background
     * and applies MIN_TEXT_WIDTH. A null result leaves the built-in bubble in place.
     */
    private NineDrawableTool.LoadNineImagetListener nineImageListener = new NineDrawableTool.LoadNineImagetListener() {
        @Override
        public void onLoadSuccess(NinePatchDrawable ninePatchDrawable) {
            if (ninePatchDrawable != null) {
                mContentText.setMinWidth(MIN_TEXT_WIDTH);
                innerMessageContainer.setBackground(ninePatchDrawable);
            }
        }
    };

    public interface OnSendAgainClickListener {
        void onClick(ChatMessage2 message);
    }


    public interface OnEnterNoticeMessageClickListener {
        void onEnterNoticeUserClicked(long userId);
    }

    /**
     * Both callbacks get the message bound at the moment of the tap. The long-click path always
     * consumes the event.
     */
    public interface OnUserIconListener {
        void onUserIconClick(ChatMessage2 message);

        void onUserIconLongCLick(ChatMessage2 message);
    }

    /**
     * onClick always receives chatImageView, even when the deleted-image icon was tapped.
     * removeListener is called by releaseImageListener.
     */
    public interface OnImageClickListener {
        void onClick(View view);

        void removeListener();
    }

    @BindView(R.id.live_message_user_level_content_ll)
    LinearLayout mChatTopLayout;
    @BindView(R.id.live_message_user_icon_view)
    UserIconHollowImageView mUserIconView;
    @BindView(R.id.live_message_contentText)
    TextView mContentText;
    @BindView(R.id.live_message_contentLl)
    LinearLayout mContentLl;
    @BindView(R.id.live_message_user_frame_layout_view)
    FrameLayout mUserFrameLayoutView;
    @BindView(R.id.live_message_user_name_text)
    TextView mUserNameText;
    @BindView(R.id.live_message_user_level_layout)
    LiveUserLevelLayout mLiveUserLevelLayout;
    @BindView(R.id.live_message_user_level_layout_avatar_widget_view)
    AvatarWidgetView mAvatarWidgetView;
    @BindView(R.id.live_message_user_send_status_iconfont)
    IconFontTextView mSendStatusIftv;
    @BindView(R.id.live_message_user_live_svga_image_view)
    SVGAImageView mLiveSvgaImageView;
    @BindView(R.id.liveChatItemCommentEnterNoticePlaceHolder)
    CommentEnterNoticeView mCommentEnterNoticeView;

    public GameRoomChatListItem(Context context) {
        this(context, null);
    }

    public GameRoomChatListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Delegates cleanup to the image listener. The field itself stays set, so later image taps
     * still reach it.
     */
    public void releaseImageListener() {
        if (imageClickListener != null) {
            imageClickListener.removeListener();
        }
    }


    /**
     * The layout is inflated into this view before ButterKnife.bind, which needs the inflated
     * children. Listeners are attached only after binding, because bindListeners uses the bound
     * views.
     */
    public GameRoomChatListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int padding = DensityUtils.dpToPx(context, 5.0f);
        setPadding(0, padding, 0, padding);
        avatarSize = DensityUtils.dpToPx(context, 30.0f);


        defaultTextColor = getResources().getColor(R.color.color_ffffff);

        RelativeLayout.inflate(context, R.layout.view_game_room_list_item, this);
        ButterKnife.bind(this);
        bindListeners();

    }

    private void hideComplexContainer() {
        if (complexContainer != null) {
            complexContainer.setVisibility(GONE);
        }
    }

    /**
     * Drawables and colors are loaded first. The handlers then read the message field when they
     * fire, not when they are attached, so one set of listeners serves every later binding.
     */
    private void bindListeners() {

        loadDrawables();

        mUserIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userIconListener != null) {
                    userIconListener.onUserIconClick(message);
                }
            }
        });

        mUserIconView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (userIconListener != null) {
                    userIconListener.onUserIconLongCLick(message);
                }
                return true;
            }
        });

        mSendStatusIftv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap asks for a resend only in sendState 2, the state in which updateSendStatus
                // shows the ic_my_live_send_status_fail glyph.
                if (message.sendState == 2) {
                    if (sendAgainListener != null) {
                        sendAgainListener.onClick(message);
                    }
                }
            }
        });
        mCommentEnterNoticeView.setOnEnterNoticeViewClickedListner(new CommentEnterNoticeView.OnEnterNoticeViewClickedListner() {
            @Override
            public void onUserClicked(long userId) {
                Logz.d("mCommentEnterNoticeView onUserClicked = %s", userId);
                // The UmsAgent.a call and forwarding the user id both happen only when
                // enterNoticeListener is set. The debug log runs for every tap.
                if (enterNoticeListener != null) {
                    UmsAgent.a(getContext(), "EVENT_LIVE_LIVEHOME_ENTRANCE_NOTICE_UESRNAME_CLICK",
                            String.format(Locale.CHINA, "{\"toUserId\": \"%s\"}", userId));
                    enterNoticeListener.onEnterNoticeUserClicked(userId);
                }
            }
        });
        // Long presses on either content area open the copy dialog in onLongClick.
        mContentLl.setOnLongClickListener(this);
        innerMessageContainer.setOnLongClickListener(this);
    }


    @Override
    public void setData(int position, ChatMessage2 data) {
        message = data;
        this.position = position;
        messageId = data.messageId;
        SpannableStringBuilder builder = EmojiParser.getInstance().parse(message.content);
        mContentText.setText(builder);


        // Types 1 and 2 use the follow and guard layouts, and type 3 the entrance notice. Any
        // other type is settled by the message's own predicates, in the order system, emotion,
        // then text or image.
        switch (message.type) {
            case 1:
            case 2:
                // The layout is set first, then bindUser makes the avatar and top row visible
                // again and fills in name and level.
                updateMessageLayoutByType();
                bindUser();
                mLiveSvgaImageView.setVisibility(GONE);
                mSendStatusIftv.setVisibility(GONE);
                hideCommentEnterNotice();
                break;
            case 3:
                // hideUserViews also hides mContentLl, so the notice view becomes the visible
                // content of this row.
                showCommentEnterNotice(message.enterNotice);
                hideComplexContainer();
                hideUserViews();
                mLiveSvgaImageView.setVisibility(GONE);
                mSendStatusIftv.setVisibility(GONE);
                break;
            default:
                if (message.isSystemMessage()) {
                    showPlainMessage();
                    hideCommentEnterNotice();
                } else if (message.isEmotion()) {
                    // Emotion rows keep the avatar. showSvgaMessage hides the text bubble and
                    // image views, and the send status still applies.
                    bindUser();
                    hideComplexContainer();
                    showSvgaMessage(message);
                    updateSendStatus();
                    hideCommentEnterNotice();
                } else {
                    // showTextMessage restores the common text layout first. The image check then
                    // either swaps the bubble for the image views or keeps the text bubble.
                    showTextMessage();
                    bindUser();
                    if (message.isImage()) {
                        showImageMessage();
                    } else {
                        // Asks the image loader to clear its task for the image view left over
                        // from an earlier image binding. An exception is only logged and binding
                        // continues.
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
                        hideImageViews();
                    }
                    // Order matters. showTextMessage set normalTextColor, and
                    // showCommentEnterBubble now overrides it with the style or message color and
                    // resets the bubble background, even for image rows whose bubble is hidden.
                    updateSendStatus();
                    showCommentEnterBubble();
                    hideCommentEnterNotice();
                }
                break;
        }
    }


    private void showCommentEnterBubble() {
        // A style found for messageId wins over the message's own color, even when its textColor
        // is 0. That value then falls back to defaultTextColor in setContentColor.
        CommentStyle enterType = CommentStyleManager.getInstance().getStyle(messageId);
        long color = 0;
        String bubbleUrl = null;
        if (enterType == null) {
            color = message.getTextColor();
        } else {
            color = enterType.textColor;
            bubbleUrl = enterType.bubbleUrl;
        }
        // An empty or missing URL means the built-in bubble. Otherwise the built-in bubble is
        // shown while the image loads asynchronously, the background changes when the nine-patch
        // arrives for the still bound message, and load errors keep the built-in bubble.
        innerMessageContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_live_comment_bubble_normal));
        if (!TextUtils.isEmpty(bubbleUrl)) {
            // Identity, not equality, is compared. A rebind to any other ChatMessage2 object
            // discards the load, even if it has the same content.
            final ChatMessage2 boundMessage = message;
            ImageLoaderHolder.getInstance().load(bubbleUrl)
                    .into(new ImageLoadingListener() {
                        @Override
                        public void onResourceReady(String url, View view, Bitmap bitmap) {
                            if (boundMessage == message) {
                                onBubbleImageLoaded(url, bitmap);
                            }
                        }

                        @Override
                        public void onException(String url, View view, Exception exceptionReason) {
                        }
                    });
        }
        setContentColor(color, defaultTextColor);
    }


    //region 业务相关
    private void showPlainMessage() {
        mLiveSvgaImageView.setVisibility(GONE);
        iconFontLeftArrow.setVisibility(GONE);
        iconFontRightArrow.setVisibility(GONE);
        mSendStatusIftv.setVisibility(GONE);
        innerMessageContainer.setOnClickListener(null);
        mUserIconView.setVisibility(GONE);
        mUserFrameLayoutView.setVisibility(GONE);
        mChatTopLayout.setVisibility(GONE);
        hideImageViews();
        mContentLl.setVisibility(VISIBLE);
        innerMessageContainer.setVisibility(VISIBLE);
        mContentText.setVisibility(VISIBLE);
        mContentText.setMaxWidth(MAX_TEXT_WIDTH_UNLIMITED);
        innerMessageContainer.setPadding(0, 0, 0, 0);
        // setBackground exists from API 16. Older releases use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            innerMessageContainer.setBackground(null);
        } else {
            innerMessageContainer.setBackgroundDrawable(null);
        }
        setContentColor(message.getTextColor(), getResources().getColor(R.color.color_10bfaf));
        mContentText.setShadowLayer(
                DensityUtils.dpToPx(getContext(), 1.0f),
                0,
                DensityUtils.dpToPx(getContext(), 1.0f),
                getResources().getColor(R.color.color_80000000)
        );
        hideComplexContainer();
    }

    /**
     * Resets arrows, click handler, min and max width and shadow, all of which the guide and plain
     * layouts change. showCommentEnterBubble sets the background and the final color later.
     */
    private void showTextMessage() {
        mLiveSvgaImageView.setVisibility(GONE);
        mUserIconView.setVisibility(View.VISIBLE);
        mUserFrameLayoutView.setVisibility(View.VISIBLE);
        mChatTopLayout.setVisibility(View.VISIBLE);
        iconFontLeftArrow.setVisibility(GONE);
        iconFontRightArrow.setVisibility(GONE);
        innerMessageContainer.setOnClickListener(null);
        mContentLl.setVisibility(VISIBLE);
        innerMessageContainer.setVisibility(VISIBLE);
        mContentText.setVisibility(VISIBLE);
        mContentText.setMaxWidth(MAX_TEXT_WIDTH_UNLIMITED);
        mContentText.setMinWidth(0);
        mContentText.setTextColor(normalTextColor);
        mContentText.setShadowLayer(
                0.0f,
                0.0f,
                0.0f,
                0
        );
        hideComplexContainer();
    }

    /**
     * Replaces the bubble row with the complex card: mContentLl is hidden and the card takes the
     * whole tap. Type 1 taps follow. Type 2 taps guard and falls back to
     * live_guardian_intro_default when content is empty. Any other type clears the handler.
     */
    private void showComplexFollowGuardUi() {

        Logger2.info("live- 关注、守护引导-复杂UI");
        mUserIconView.setVisibility(View.VISIBLE);
        mUserFrameLayoutView.setVisibility(View.VISIBLE);
        mChatTopLayout.setVisibility(View.VISIBLE);
        if (mContentLl != null) {
            mContentLl.setVisibility(GONE);
        }
        // A ViewStub can be inflated only once and leaves the view hierarchy afterwards, so the
        // inflated root is cached and reused.
        if (complexContainer == null) {
            complexContainer = ((ViewStub) findViewById(R.id.complexContainer)).inflate();
        }
        complexContainer.setVisibility(View.VISIBLE);
        complexContainer.setClickable(true);
        TextView tvTile = complexContainer.findViewById(R.id.tv_tile);
        TextView tvContent = complexContainer.findViewById(R.id.tv_content);
        TextView tvOption = complexContainer.findViewById(R.id.tv_option);
        String content = message.content;
        if (message.type == 1) {
            tvTile.setText("");
            tvOption.setText(getResources().getString(R.string.live_user_plus));
            complexContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFollowClicked();
                }
            });
            Logger2.info("live- 关注-复杂UI");
        } else if (message.type == 2) {
            tvTile.setText("");
            tvOption.setText(getResources().getString(R.string.live_user_guard));
            complexContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGuardClicked();
                }
            });
            if (TextUtils.isEmpty(content)) {
                content = getResources().getString(R.string.live_guardian_intro_default);
            }
            Logger2.info("live- 守护-复杂UI");
        } else {
            complexContainer.setOnClickListener(null);
        }
        tvContent.setText(EmojiParser.getInstance().parse(content));
    }

    /**
     * Builds a 130 dp wide bubble on followBubble with follow glyphs on both sides, and a tap
     * anywhere on it goes to onFollowClicked. showSimpleGuardUi mirrors this with the guard
     * strings, guardBubble and onGuardClicked.
     */
    private void showSimpleFollowUi() {

        Logger2.info("live- 关注引导-简单UI");
        mUserIconView.setVisibility(View.VISIBLE);
        mUserFrameLayoutView.setVisibility(View.VISIBLE);
        mChatTopLayout.setVisibility(View.VISIBLE);
        iconFontLeftArrow.setVisibility(View.VISIBLE);
        iconFontLeftArrow.setText(getResources().getString(R.string.live_follow_item_left_icon));
        mContentLl.setVisibility(View.VISIBLE);
        innerMessageContainer.setVisibility(View.VISIBLE);
        mContentText.setVisibility(View.VISIBLE);
        mContentText.setMaxWidth(MAX_TEXT_WIDTH);
        mContentText.setMinWidth(0);
        mContentText.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        innerMessageContainer.setPadding(
                BUBBLE_LEFT_PADDING,
                BUBBLE_VERTICAL_PADDING,
                BUBBLE_RIGHT_PADDING,
                BUBBLE_VERTICAL_PADDING
        );
        innerMessageContainer.setBackground(followBubble);
        mContentText.setTextColor(followTextColor);
        iconFontRightArrow.setVisibility(View.VISIBLE);
        iconFontRightArrow.setText(getResources().getString(R.string.live_follow_item_right_icon));
        innerMessageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClicked();
            }
        });
        hideComplexContainer();
    }

    private void showSimpleGuardUi() {
        Logger2.info("live- 守护引导-简单UI");
        mUserIconView.setVisibility(View.VISIBLE);
        mUserFrameLayoutView.setVisibility(View.VISIBLE);
        mChatTopLayout.setVisibility(View.VISIBLE);
        iconFontLeftArrow.setVisibility(View.VISIBLE);
        iconFontLeftArrow.setText(getResources().getString(R.string.live_guard_item_left_icon));
        mContentLl.setVisibility(VISIBLE);
        innerMessageContainer.setVisibility(VISIBLE);
        mContentText.setVisibility(VISIBLE);
        mContentText.setMaxWidth(MAX_TEXT_WIDTH);
        mContentText.setMinWidth(0);
        mContentText.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        innerMessageContainer.setPadding(
                BUBBLE_LEFT_PADDING,
                BUBBLE_VERTICAL_PADDING,
                BUBBLE_RIGHT_PADDING,
                BUBBLE_VERTICAL_PADDING
        );
        innerMessageContainer.setBackground(guardBubble);
        mContentText.setTextColor(guardTextColor);
        iconFontRightArrow.setVisibility(View.VISIBLE);
        iconFontRightArrow.setText(getResources().getString(R.string.live_guard_item_right_icon));
        innerMessageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuardClicked();
            }
        });
        hideComplexContainer();
    }

    /**
     * imageState 2 shows only the deleted-image icon. Otherwise the image loads into a box sized
     * by sizeImageView, and message.media is preferred over message.detailImage.
     */
    private void showImageMessage() {
        mContentLl.setVisibility(VISIBLE);
        innerMessageContainer.setVisibility(GONE);
        mContentText.setVisibility(GONE);
        ensureImageViews();

        if (message.imageState == 2) {
            chatImageView.setVisibility(GONE);
            chatImageDeletedIcon.setVisibility(VISIBLE);
        } else {
            chatImageDeletedIcon.setVisibility(GONE);
            chatImageView.setVisibility(VISIBLE);
            float aspect = 0f;
            ImageLoaderOptions.Builder builder = new ImageLoaderOptions.Builder()
                    .centerCrop().dontAnimate().roundCorner(IMAGE_CORNER_RADIUS)
                    .placeholder(R.drawable.default_image);
            if (message.media != null) {
                // A zero width leaves aspect at 0, which sizeImageView treats as a wide image: 160
                // x 80 dp.
                if (message.media.width != 0) {
                    aspect = (float) message.media.height / (float) message.media.width;
                }
                String url = message.media.getPath();
                if (!url.startsWith("http")) {
                    url = "file://" + message.media.getPath();
                }
                // The computed box also sets the decode size through resize.
                int[] wh = sizeImageView(aspect, chatImageView);
                builder.resize(wh[0], wh[1]);
                LZImageLoader.getInstance().displayImageWithoutChangeUrl(url, chatImageView, builder.build());
            } else if (message.detailImage != null) {
                aspect = message.detailImage.aspect;
                String url = message.detailImage.url;
                int[] wh = sizeImageView(aspect, chatImageView);
                builder.resize(wh[0], wh[1]);
                LZImageLoader.getInstance().displayImage(url, chatImageView, builder.build());
            }
            // This also runs when neither media nor detailImage is set, and then sizes the view
            // with aspect 0.
            sizeImageView(aspect, chatImageView);
        }
    }

    /**
     * The parameter shadows the field, but setData passes the field itself, so message and
     * this.message are the same object here. An unplayed emotion with known info is sized and
     * parsed, and a played one goes straight to its still frame. An unplayed emotion with null
     * info starts nothing.
     */
    private void showSvgaMessage(ChatMessage2 message) {
        mContentLl.setVisibility(VISIBLE);
        innerMessageContainer.setVisibility(GONE);
        mContentText.setVisibility(GONE);
        if (chatImageView != null) {
            chatImageView.setVisibility(GONE);
        }

        if (chatImageDeletedIcon != null) {
            chatImageDeletedIcon.setVisibility(GONE);
        }
        if (message != null && message.emotion != null) {
            SeatEmotionInfo emotionInfo =
                    EmotionManager.getInstance().getEmotion(message.emotion.emotionId);
            if (!this.message.emotionPlayed) {
                if (emotionInfo != null) {//有可能用户没有缓存其他人发的
                    setSvgaAnimation(emotionInfo);
                    // Playback is deferred. SvgaParseCompletion posts SvgaPlayRunnable 100 ms
                    // after parsing, and it calls playSvgaEntity with the message captured here.
                    EmotionUtils.loadSvga(new SVGAParser(getContext()), emotionInfo,
                            new SvgaParseCompletion(this, message, emotionInfo)
                    );
                }
            } else {
                setSvgaAnimation(emotionInfo);
                showSvgaGiftFrame(message);
            }
        }
    }

    /**
     * Package-private so SvgaPlayRunnable can call it. When playback finishes, the callback passes
     * the message captured at load time to showSvgaGiftFrame. Example: frameIndex 2 of 5 frames
     * with loops 1 plays once and then shows frames[2] as a still image.
     */
    final void playSvgaEntity(ChatMessage2 message, SVGAVideoEntity svgaVideoEntity, SeatEmotionInfo emotionInfo) {
        mLiveSvgaImageView.clearAnimation();
        mLiveSvgaImageView.d();
        mLiveSvgaImageView.setVideoItem(svgaVideoEntity);
        // frameIndex -1 loops 9999 times. If it does finish, showSvgaGiftFrame finds -1 out of
        // range and takes its clearing branch.
        if (message.emotion.frameIndex == -1) {
            mLiveSvgaImageView.setLoops(9999);
        } else {
            mLiveSvgaImageView.setLoops(emotionInfo.loops);
        }
        mLiveSvgaImageView.c();
        mLiveSvgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                showSvgaGiftFrame(message);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
    }

    /**
     * Shows frames[frameIndex] as a still image and marks the given message as played. An unknown
     * emotion or an out-of-range index clears the animation and sets loops to 0.
     */
    private void showSvgaGiftFrame(ChatMessage2 message) {
        if (message != null && message.emotion != null && mLiveSvgaImageView != null) {
            long groupId = message.emotion.emotionId;
            SeatEmotionInfo info = EmotionManager.getInstance().getEmotion(groupId);
            int frameIndex = message.emotion.frameIndex;
            // Worked example: widthRatio 2 and scale 3 give 96 x 48 dp. setSvgaAnimation uses the
            // same size for the view, and here it is the decode size.
            if (info != null && frameIndex >= 0 && frameIndex < info.frames.size()) {
                int[] xy = computeSvgaSize(info.widthRatio, info.scale);
                ImageLoaderOptions.Builder builder = new ImageLoaderOptions.Builder()
                        .centerCrop().dontAnimate().resize(xy[0], xy[1])
                        .placeholder(R.drawable.default_image);
                LZImageLoader.getInstance().displayImageWithoutChangeUrl(info.frames.get(frameIndex), mLiveSvgaImageView, builder.build());
                // This sets the flag on the parameter, which may differ from the message bound now.
                message.emotionPlayed = true;
            } else {
                mLiveSvgaImageView.clearAnimation();
                mLiveSvgaImageView.d();
                mLiveSvgaImageView.c();
                mLiveSvgaImageView.setLoops(0);
            }
        }
    }

    /**
     * The stub is inflated on the first call only. Click listeners are attached again on every
     * call, replacing the previous ones.
     */
    private void ensureImageViews() {
        if (chatImageView == null) {
            View imageRoot = ((ViewStub) findViewById(R.id.live_chat_item_image_stub)).inflate();
            chatImageView = (ImageView) imageRoot.findViewById(R.id.chat_image);
            chatImageDeletedIcon = (IconFontTextView) imageRoot
                    .findViewById(R.id.chat_image_deleted_icon);
        }

        chatImageDeletedIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onClick(chatImageView);
                }
            }
        });

        chatImageView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onClick(chatImageView);
                }
            }
        });
    }

    private void hideImageViews() {
        if (chatImageView != null) {
            chatImageView.setVisibility(GONE);
        }
        if (chatImageDeletedIcon != null) {
            chatImageDeletedIcon.setVisibility(GONE);
        }
    }

    /**
     * Unlike the other hide helpers, this one also hides mContentLl. It is called only for
     * entrance notices.
     */
    private void hideUserViews() {
        mUserFrameLayoutView.setVisibility(GONE);
        mChatTopLayout.setVisibility(GONE);
        mContentLl.setVisibility(GONE);
    }

    public ChatMessage2 getData() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Called as computeSvgaSize(widthRatio, scale): width = 16 dp x first x second, height = 16 dp
     * x second. The int cast truncates fractional pixels.
     */
    private int[] computeSvgaSize(float text_scale, float ratio) {
        int[] rect = new int[]{(int) (SVGA_BASE_SIZE * text_scale * ratio),
                (int) (SVGA_BASE_SIZE * ratio)};
        return rect;
    }

    /**
     * Resolved once per view and shared by every later binding. The simple guide layouts and
     * showTextMessage read these values.
     */
    private void loadDrawables() {
        normalBubble = getResources().getDrawable(R.drawable.bg_live_chat_item_for_normal);
        normalTextColor = getResources().getColor(R.color.color_66625b);
        followBubble = getResources().getDrawable(R.drawable.bg_live_chat_item_for_follow_simple);
        followTextColor = getResources().getColor(R.color.white);
        guardBubble = getResources().getDrawable(R.drawable.bg_live_chat_item_for_guard_simple);
        guardTextColor = getResources().getColor(R.color.white);

        normalBubbleDrawable = getResources().getDrawable(
                R.drawable.live_chat_bubble_item_normal);
        followBubbleSimple = getResources().getDrawable(
                R.drawable.live_chat_bubble_item_follow_simple);
        guardBubbleSimple = getResources().getDrawable(
                R.drawable.live_chat_bubble_item_guard_simple);
    }


    /**
     * The user may be null; then only the avatar view receives it, and name, level and avatar
     * widget are hidden.
     */
    private void bindUser() {
        LiveUser user = message.user;
        mUserIconView.setUser(user);
        mUserIconView.setVisibility(View.VISIBLE);
        mUserFrameLayoutView.setVisibility(View.VISIBLE);
        mChatTopLayout.setVisibility(View.VISIBLE);
        if (user != null) {
            mUserNameText.setVisibility(VISIBLE);
            mUserNameText.setText(EmojiParser.getInstance().parse(user.name));
            mLiveUserLevelLayout.setVisibility(VISIBLE);
            mLiveUserLevelLayout.setUser(user);
            // Requests the avatar widget for this user. onLantaRenEvent repeats the call when this
            // user's id is among the updated ids.
            mAvatarWidgetView.showWidget(1002, user.id);
        } else {
            mUserNameText.setVisibility(GONE);
            mLiveUserLevelLayout.setVisibility(GONE);
            mAvatarWidgetView.hideWidget();
        }
    }

    /**
     * A null info leaves the SVGA view's size and visibility as they were.
     */
    private void setSvgaAnimation(SeatEmotionInfo info) {
        if (info == null) {
            return;
        }
        //设置特效动画
        int[] xy = computeSvgaSize(info.widthRatio, info.scale);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(xy[0], xy[1]);
        mLiveSvgaImageView.setLayoutParams(params);
        mLiveSvgaImageView.setVisibility(VISIBLE);
    }

    private void hideCommentEnterNotice() {
        mCommentEnterNoticeView.setVisibility(GONE);
    }

    /**
     * resolveGuideUiType(0) returns 0 for the simple bubble with side icons or 1 for the complex
     * card. With no config, the default 0 selects the simple form. Only types 1 and 2 reach here
     * from setData.
     */
    private void updateMessageLayoutByType() {
        Logger2.info("live-引导分发器");
        switch (resolveGuideUiType(0)) {
            case 0:
                switch (message.type) {
                    case 1:
                        showSimpleFollowUi();
                        break;
                    case 2:
                        showSimpleGuardUi();
                        break;
                }
                break;
            case 1:
                switch (message.type) {
                    case 1:
                    case 2:
                        showComplexFollowGuardUi();
                        break;
                }
                break;
        }
    }

    /**
     * sendState 1 shows the ic_refresh glyph turning once per second without end. State 2 shows
     * the static ic_my_live_send_status_fail glyph, and 3 or any other value hides the icon. Every
     * case stops the previous animator before anything else, so at most one spins.
     */
    public void updateSendStatus() {
        switch (message.sendState) {
            case 3:
                stopSendAnimation();
                mSendStatusIftv.setVisibility(GONE);
                break;
            case 2:
                stopSendAnimation();
                mSendStatusIftv.setVisibility(VISIBLE);
                mSendStatusIftv.setText(getContext().getString(R.string.ic_my_live_send_status_fail));
                break;
            case 1:
                mSendStatusIftv.setVisibility(VISIBLE);
                mSendStatusIftv.setText(getContext().getString(R.string.ic_refresh));
                stopSendAnimation();
                sendStatusAnimator = ObjectAnimator.ofFloat(mSendStatusIftv, "rotation", 0, 360);
                sendStatusAnimator.setDuration(1000);
                sendStatusAnimator.setRepeatCount(-1);
                // setAutoCancel (API 18+) makes starting this animator cancel others running on
                // the same target and property.
                if (Build.VERSION.SDK_INT >= 18) {
                    sendStatusAnimator.setAutoCancel(true);
                }
                sendStatusAnimator.start();
                break;
            default:
                stopSendAnimation();
                mSendStatusIftv.setVisibility(GONE);
                break;
        }
    }

    /**
     * Removes listeners, then end() jumps the rotation to its final value before cancel(). The
     * reference is kept so onAttachedToWindow can restart it.
     */
    private void stopSendAnimation() {
        if (sendStatusAnimator != null) {
            mSendStatusIftv.clearAnimation();
            sendStatusAnimator.removeAllListeners();
            sendStatusAnimator.end();
            sendStatusAnimator.cancel();
        }
    }
    //endregion

    private void showCommentEnterNotice(CommentEnterNotice data) {
        mCommentEnterNoticeView.setVisibility(VISIBLE);
        if (data != null) {
            mCommentEnterNoticeView.setData(data);
        }
    }

    /**
     * 评论区设置字体颜色
     */
    private void setContentColor(long color, int defaultColor) {
        if (color > 0) {
            try {
                String colorStr = String.format("#%s", Long.toHexString(color));
                int col = Color.parseColor(colorStr);
                mContentText.setTextColor(col);
            } catch (Exception e) {
                e.printStackTrace();
                mContentText.setTextColor(defaultColor);
            }
        } else {
            mContentText.setTextColor(defaultColor);
        }
    }

    private void ignoreMessage(String messageStr) {
    }

    /**
     * Appends a clickable space, the follow label and another clickable space to builder, then
     * installs the result as the content text. followed is read once, so the label, its color
     * (color_8066625b or color_ffc340), underline and click behavior all reflect the state at call
     * time. While not followed, every span posts FollowRequestEvent.
     */
    private void appendFollowLinks(final SpannableStringBuilder builder) {

        Live live = LiveDataManager.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        final boolean followed = live != null ? NonEmptyUtils.isFollowed(live.jockey) : false;
        SpannableStringBuilder offsetBuilder = new SpannableStringBuilder(" ");
        offsetBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (followed) {
                    return;
                } else {
                    EventBus.getDefault().post(new FollowRequestEvent());
                }
            }

            @Override
            public void updateDrawState(TextPaint dp) {
                super.updateDrawState(dp);
                dp.setUnderlineText(false);
            }
        }, 0, offsetBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // offsetBuilder is appended twice. append copies its span each time, giving a clickable
        // space on each side of the label.
        builder.append(offsetBuilder);

        int followTextResId = followed ? R.string.live_already_follow_text :
                R.string.live_immediately_follow_text;
        String followText = getResources().getString(followTextResId);
        SpannableStringBuilder whiteLinkBuilder = new SpannableStringBuilder(followText);
        whiteLinkBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (followed) {
                    return;
                } else {
                    EventBus.getDefault().post(new FollowRequestEvent());
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(getResources()
                        .getColor(followed ? R.color.color_8066625b :
                                R.color.color_ffc340));
                textPaint.setUnderlineText(!followed);
            }
        }, 0, whiteLinkBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(whiteLinkBuilder);
        builder.append(offsetBuilder);
        mContentText.setText(builder);
        // LinkMovementMethod routes taps to the ClickableSpans; without it they never fire.
        mContentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns defType only when the business group or its live section is missing. Otherwise any
     * A/B value other than 0 maps to 1.
     */
    private int resolveGuideUiType(int defType) {
        BusinessGroupEntity entity = com.dorvinia.cylavik.common.base.services.ModuleServices.Host.appConfig
                .getBusinessGroupEntity();
        if (entity != null && entity.live != null) {
            int key = com.dorvinia.cylavik.common.base.services.ModuleServices.Host.appConfig
                    .getABTest(entity.live.guideUITestId);
            if (key == 0) {
                return 0;
            } else {
                return 1;
            }
        }
        return defType;
    }

    /**
     * The isRegistered guard matters because EventBus throws when one subscriber registers twice.
     * Detaching stopped the spinner, so it restarts only for a still-bound sendState 1 message
     * whose icon is visible.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (sendStatusAnimator != null && !sendStatusAnimator.isStarted() && message != null
                && message.sendState == 1 && mSendStatusIftv.getVisibility() == VISIBLE) {
            sendStatusAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering pairs with registration on attach, so a detached row receives no
        // AvatarUpdateEvent. The avatar widget is hidden and the spinner stopped as well.
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mAvatarWidgetView.hideWidget();
        stopSendAnimation();
    }

    /**
     * Delivered on the main thread. userIds is cast unchecked to List<Long>, and every matching id
     * requests the widget again, so a duplicated id requests it twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLantaRenEvent(final AvatarUpdateEvent event) {
        Logger2.debug("event is %s", event);
        if (event != null) {
            for (Long targetId : (List<Long>) (List) event.userIds) {
                if (message != null && message.user != null && targetId == message.user.id) {
                    mAvatarWidgetView.showWidget(1002, targetId);
                }
            }
        }
    }

    /**
     * followed can be true only when live is non-null, so live.jockey is read only then. Already
     * followed gives a toast plus FollowJockeyEvent(0, jockey); otherwise FollowRequestEvent is
     * posted.
     */
    private void onFollowClicked() {
        Live live = LiveDataManager.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        boolean followed = live != null ? NonEmptyUtils.isFollowed(live.jockey) : false;
        if (followed) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.follow_success));
            EventBus.getDefault().post(new FollowJockeyEvent(0, live.jockey));
        } else {
            EventBus.getDefault().post(new FollowRequestEvent());
        }
    }

    private void onGuardClicked() {
        EventBus.getDefault().post(new GuardClickEvent());
    }

    /**
     * aspect is height divided by width. Tall images (aspect of 1 or more) get a 160 dp height:
     * 1.6 gives 100 x 160 dp, and anything above 2 is clamped to 80 x 160. Wide ones get a 160 dp
     * width: 0.75 gives 160 x 120, and anything below 0.5, including 0, gives 160 x 80. The values
     * are written into the view's existing LayoutParams object and returned as width and height.
     */
    private int[] sizeImageView(float aspect, ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (aspect >= 1.0f) {
            if (aspect > 2.0f) {
                layoutParams.height = MAX_IMAGE_SIZE;
                layoutParams.width = (int) ((float) MAX_IMAGE_SIZE / 2.0f);
            } else {
                layoutParams.height = MAX_IMAGE_SIZE;
                layoutParams.width = (int) ((float) layoutParams.height / aspect);
            }
        } else if ((double) aspect < 0.5d) {
            layoutParams.width = MAX_IMAGE_SIZE;
            layoutParams.height = (int) ((float) layoutParams.width / 2.0f);
        } else {
            layoutParams.width = MAX_IMAGE_SIZE;
            layoutParams.height = (int) ((float) layoutParams.width * aspect);
        }
        return new int[]{layoutParams.width, layoutParams.height};
    }


    /**
     * Emotion rows consume the press without a menu. Other rows get a list dialog. getContext()
     * must be a BaseActivity or the cast throws ClassCastException. Returning true keeps a click
     * from following the long press.
     */
    @Override
    public boolean onLongClick(View view) {
        if (message != null && message.isEmotion()) {
            return true;
        }
        final String[] options = getContext().getResources()
                .getStringArray(R.array.chat_message_long_click_options);
        Dialog dialog = CommonDialog.createListDialog(getContext(), getContext().getResources().getString(R.string.radio_list_item_more), options,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ignores indices outside options before indexing.
                        if (which < 0 || which >= options.length) {
                            return;
                        }
                        String option = options[which];
                        //复制
                        if (option.equals(getContext().getResources().getString(R.string.chat_message_long_click_copy))) {
                            ClipboardManager cmb = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器
                            // A null clipboard manager skips both the copy and the toast.
                            if (cmb != null) {
                                ClipData clipData = ClipData.newPlainText(getResources().getString(R.string.app_name), mContentText.getText());
                                cmb.setPrimaryClip(clipData);
                                ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.has_copy_chat_content));
                            }
                        }
                    }
                });
        CommonDialogHelper helper = new CommonDialogHelper((BaseActivity) getContext(), dialog);
        helper.show();
        return true;
    }

    /**
     * Listeners can be set or replaced at any time, because the handlers read these fields only
     * when they fire.
     */
    public void setOnUserIconClickListener(OnUserIconListener listener) {
        userIconListener = listener;
    }

    public void setOnSendAgainClickListener(OnSendAgainClickListener listener) {
        this.sendAgainListener = listener;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnEnterNoticeMessageClickListener(OnEnterNoticeMessageClickListener listener) {
        this.enterNoticeListener = listener;
    }

    /**
     * Hands the bitmap to NineDrawableTool, and the result arrives in nineImageListener.
     */
    private void onBubbleImageLoaded(String url, Bitmap bm) {
        NineDrawableTool.loadNineDrawable(getContext(), bm, nineImageListener);
    }
}
