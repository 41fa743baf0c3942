/*
 * Hosts a one-to-one chat screen with another user, whose numeric id comes from the launch intent.
 * onCreate reads the extras before the base class's onCreate so the theme is set first. It
 * finishes at once when the id is missing or not positive; otherwise it builds the views and three
 * blocks (main, title, input bar), each given a provider that reads this activity's fields. Send
 * and message-click hooks from the base class are routed into the main block, which can reach the
 * base class's own implementations through provider callbacks. Background-change events arrive
 * over an event bus registered in onCreate and unregistered in onDestroy.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import accompany.AccompanyEvent;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatMusicianCardInfoBean;
import com.zentezo.heiye.social.chat.privacyChat.event.SocialChatPrivacyChatBackgroundChangeEvent;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.heiye.social.chat.privacyChat.util.SocialChatPrivacyChatLogUtil;
import com.zentezo.hy.common.manager.CommonAudioControlManager;
import com.zentezo.hy.common.ui.widget.DoingFloatView;
import com.zentezo.zalnera.socialbusiness.kotlin.message.cobub.SocialBuriedManager;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.block.PrivateChatInputBarBlock;
import com.dorvinia.cylavik.socialbusiness.chat_business.block.PrivateChatMainBlock;
import com.dorvinia.cylavik.socialbusiness.chat_business.block.PrivateChatTitleBlock;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatMsgEditorView;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ImEventTracker;
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivityPrivateChatNewBinding;

import app.common.IntentBuilder;
import app.common.ResourceStrings;
import ui.util.ScreenUtils;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import com.dorvinia.cylavik.common.base.utils.DimenUtils;

import app.event2.EventBusHelper;

import app.chat.db.FriendStorage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Registers this activity under a route path so it can be opened by path as well as through the
 * intentFor helpers.
 */
@RouteNode(path = "/PrivateChatActivity")
public class PrivateChatActivity extends BaseChatActivity {

    /**
     * Intent extra keys: user id, live flag, source string and polymerize id are read in
     * readIntentExtras, and the order id is written by startFromIncompleteOrderDialog.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_IS_FROM_LIVE = "key_is_from_live";
    public static final String KEY_WHERE_FORM_STR = "where_from_str";
    public static final String KEY_WHERE_FORM_ID = "where_from_id";
    public static final String KEY_FROM_NOTIFY = "from_notify";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_POLYMERIZE_ID = "key_polymerize_id";

    /**
     * Stays 0 when the extra is absent, and onCreate finishes the page for any value of 0 or
     * below.
     */
    public long userId;
    public boolean isFromLive;
    public LinearLayout chatRootLayout;
    public ConstraintLayout chatConstraintRoot;
    public View backgroundView;
    /**
     * Keeps "others" unless the intent carries the source key; finish compares this value with
     * "accompany".
     */
    public String fromSource = "others";
    /**
     * Stays 0 unless the polymerize key is present; reported to the base class through
     * getPolymerizeId.
     */
    public long polymerizeId;

    public DoingFloatView doingFloatView;
    public PrivateChatMainBlock mainBlock;
    public PrivateChatInputBarBlock inputBarBlock;
    public SocialActivityPrivateChatNewBinding binding;

    /**
     * Must run before super.onCreate, because setTheme only takes effect if it is applied before
     * the base class inflates its content.
     */
    private void readIntentExtras() {
        MethodTracer.i(22997);
        this.userId = getIntent().getLongExtra(KEY_USER_ID, 0);
        this.isFromLive = getIntent().getBooleanExtra(KEY_IS_FROM_LIVE, false);
        // The hasExtra check keeps the default when no source was passed, but both intentFor
        // overloads always put the key, so a null fromStr there replaces the default with null.
        if (getIntent().hasExtra(KEY_WHERE_FORM_STR)) {
            this.fromSource = getIntent().getStringExtra(KEY_WHERE_FORM_STR);
        }
        // Live-room launches keep the theme declared for the activity; every other launch switches
        // to the no-title theme.
        if (!isFromLive) {
            setTheme(R.style.AppNoTitleTheme);
        }

        if (getIntent().hasExtra(KEY_POLYMERIZE_ID)) {
            polymerizeId = getIntent().getLongExtra(KEY_POLYMERIZE_ID, 0);
        }
        MethodTracer.o(22997);
    }

    @Override
    public String getSourceId() {
        //源id
        return null;
    }

    /**
     * Builds the blocks after initView; every provider's getUserId reads the field on each call,
     * so the blocks always see the current id.
     */
    private void initComponents() {
        MethodTracer.i(23000);
        // binding is assigned only in getEditorContainer, so this line depends on that override
        // having run before initComponents.
        mainBlock = new PrivateChatMainBlock(this, binding.getRoot(), binding, new PrivateChatMainBlock.IProvider() {
            @Override
            public long getUserId() {
                return userId;
            }

            @Override
            public void onPlayerComingFastEvent() {
            }

            // Calls the base class's onSendBtnClick directly, skipping this class's override,
            // which would send the message back into mainBlock.sendMessage.
            @Override
            public void onSuperSendBtnClick(String content, JSONArray atUserIds, String barrageContent, String extraM) {
                MethodTracer.i(22984);
                PrivateChatActivity.super.onSendBtnClick(content, atUserIds, barrageContent, extraM);
                MethodTracer.o(22984);
            }

            @Override
            public void showSongMenuEntrance(SocialChatPrivacyChatMusicianCardInfoBean socialChatPrivacyChatMusicianCardInfoBean, SimpleUser user) {
                MethodTracer.i(22983);
                binding.songMenuEntrance.renderData(socialChatPrivacyChatMusicianCardInfoBean, user);
                MethodTracer.o(22983);
            }

            // Like the send callback, this reaches the base implementation, since this class's
            // override only forwards clicks to mainBlock.
            @Override
            public void onSuperMessageContentClick(Message message) {
                MethodTracer.i(22985);
                PrivateChatActivity.super.onMessageContentClick(message);
                MethodTracer.o(22985);
            }
        });
        // The title block is created without a stored reference; it talks back through this
        // provider for user info and conversation updates.
        new PrivateChatTitleBlock(this, binding.getRoot(), binding, new PrivateChatTitleBlock.IProvider() {
            @Override
            public long getUserId() {
                return userId;
            }

            @Override
            public void onUserInfoCallback(User user) {
                MethodTracer.i(22986);
                // A null user from the title block leaves the avatar unchanged.
                if (user != null) {
                    mainBlock.showUserAvatar(user);
                }
                MethodTracer.o(22986);
            }

            @Override
            public void deleteConversations(Conversation... conversations) {
                MethodTracer.i(22987);
                // A null varargs array is ignored rather than passed on to syncConversationTypes.
                if (conversations != null) {
                    syncConversationTypes(conversations);
                }
                MethodTracer.o(22987);
            }

            @Override
            public void asyncDeleteConversations(int... ints) {
                MethodTracer.i(22988);
                loadConversationsByType(ints);
                MethodTracer.o(22988);
            }
        });
        inputBarBlock = new PrivateChatInputBarBlock(this, binding, new PrivateChatInputBarBlock.IProvider() {
            @Override
            public long getUserId() {
                return userId;
            }

            @Override
            public void onSendQuickReplyClick(String content) {
                MethodTracer.i(22990);
                // Quick replies pass true for the fourth argument, while the regular send path in
                // onSendBtnClick passes false.
                mainBlock.sendMessage(content, null, null, true, null);
                MethodTracer.o(22990);
            }

            @Override
            public void onSendQuickEmotionReplyClick(DynamicEmojiInfo emojiInfo) {
                MethodTracer.i(22989);
                mainBlock.sendDynamicEmoji(emojiInfo);
                MethodTracer.o(22989);
            }
        });
        MethodTracer.o(23000);
    }

    private void initView() {
        MethodTracer.i(22998);
        // These three lookups must come before applyLiveLayout, which reads all three fields.
        backgroundView = findViewById(R.id.viewBg);
        chatRootLayout = findViewById(R.id.llChatRoot);
        chatConstraintRoot = findViewById(R.id.clChatRoot);
        setupDoingFloatView();
        // The live-room entry animation slides in from the bottom; finish plays the matching
        // top-to-bottom exit so entry and exit line up.
        if (isFromLive) {
            overridePendingTransition(R.anim.base_anim_dialog_bottom_enter, R.anim.base_exit_toptobottom_level_two);
            applyLiveLayout();
        } else {
            overridePendingTransition(R.anim.base_enter_righttoleft, R.anim.base_no_anim);
        }
        MethodTracer.o(22998);
    }

    /**
     * Launch intent that sets the live-room flag explicitly, which picks the theme, animations and
     * panel layout.
     */
    public static Intent intentFor(Context context, long userId, String fromStr, boolean isFromLive) {
        MethodTracer.i(22991);
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.putLong(KEY_USER_ID, userId);
        builder.putString(KEY_WHERE_FORM_STR, fromStr);
        builder.putBoolean(KEY_IS_FROM_LIVE, isFromLive);
        Intent intent = builder.build();
        MethodTracer.o(22991);
        return intent;
    }

    /**
     * Omits the live flag, so readIntentExtras sees false and the page opens full-screen with the
     * no-title theme.
     */
    public static Intent intentFor(Context context, long userId, String fromStr) {
        MethodTracer.i(22992);
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.putLong(KEY_USER_ID, userId);
        builder.putString(KEY_WHERE_FORM_STR, fromStr);
        Intent intent = builder.build();
        MethodTracer.o(22992);
        return intent;
    }

    /**
     * Starts the page directly and also stores an order id. Android requires
     * FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity context, such as an
     * application or service.
     */
    public static void startFromIncompleteOrderDialog(Context context, long userId, long orderId) {
        MethodTracer.i(22993);
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.putLong(KEY_USER_ID, userId);
        builder.putLong(KEY_ORDER_ID, orderId);
        Intent intent = builder.build();
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodTracer.o(22993);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(22994);
        Logz.e("PrivateChatActivity");
        // Read before super.onCreate so the theme chosen from the live flag applies to the base
        // class's layout.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        // Registers before the id check, so an early finish still reaches onDestroy and
        // unregisters.
        EventBusHelper.register(this);
        // A missing id defaults to 0 and fails this check, so no views or blocks are built for it.
        if (userId <= 0) {
            finish();
            MethodTracer.o(22994);
            return;
        }
        initView();
        initComponents();
        MethodTracer.o(22994);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(22995);
        super.onDestroy();
        EventBusHelper.unregister(this);
        MethodTracer.o(22995);
    }

    /**
     * Delivered on the main thread, so the main block can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatBackgroundChangeEvent(SocialChatPrivacyChatBackgroundChangeEvent event) {
        MethodTracer.i(22996);
        if (event != null) {
            SocialChatPrivacyChatLogUtil.INSTANCE.getImLogProvider()
                    .info("PrivateChatActivity", "chatBackgroundChangeEvent",
                            "推送下来的 UserId = %s , 当前会话页的 UserId = %s", event.getUserId(), userId);
            // The event carries its own user id; changes for other conversations are only logged.
            if (userId == event.getUserId()) {
                mainBlock.setBackgroundUrl(event.getBackgroundUrl());
            }
        }
        MethodTracer.o(22996);
    }

    // Opened from a live room: the chat is shown as a panel of 80% height, tapping outside it closes the page.
    public final void applyLiveLayout() {
        MethodTracer.i(23003);
        backgroundView.setBackground(ContextCompat.getDrawable(this, R.drawable.base_bg_top_liveroom_conversations));
        // Height is 80% of status bar plus screen height, rounded: for example 24 + 1920 = 1944
        // px, times 0.8 gives 1555.2, which rounds to 1555.
        ViewGroup.LayoutParams params = this.chatRootLayout.getLayoutParams();
        params.height = Math.round((float) (AnyExtKt.getStatusBarHeight(this)
                + ScreenUtils.getScreenHeight(getApplicationContext().getApplicationContext())) * 0.8f);
        this.chatRootLayout.setLayoutParams(params);
        // Giving the panel its own click listener makes it consume taps inside it, so only taps
        // outside the panel reach the outer root's close handler below.
        this.chatRootLayout.setOnClickListener(view -> {
            MethodTracer.i(23017);
            CobraClickReport.startTrace(view);
            CobraClickReport.reportSafely(0);
            MethodTracer.o(23017);
        });
        // Taps on the outer root, outside the panel, close the page.
        this.chatConstraintRoot.setOnClickListener(this::onCloseClick);
        this.chatConstraintRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        MethodTracer.o(23003);
    }

    /**
     * Only non-live launches show the float view; in live mode doingFloatView stays null, which is
     * why onResume checks it.
     */
    public final void setupDoingFloatView() {
        MethodTracer.i(22999);
        if (!isFromLive) {
            doingFloatView = findViewById(R.id.chatDoingsFloatView);
            doingFloatView.setVisibility(View.VISIBLE);
            doingFloatView.setExclusiveIds(ResourceStrings.getString(R.string.social_private_chat_title), "EE2023050805", "AC2023050805");
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) doingFloatView.getLayoutParams();
            // Converts 270 dp to pixels and subtracts the status bar: at density 3 with a 72 px
            // bar, 810 − 72 = 738 px.
            layoutParams.topMargin = DimenUtils.dpToPx(this, 270f) - ScreenUtils.getStatusBarHeight(this);
            doingFloatView.setLayoutParams(layoutParams);
        }
        MethodTracer.o(22999);
    }

    @Override
    public void onPause() {
        MethodTracer.i(23002);
        super.onPause();
        // Leaving the page tells the shared audio manager that playback has completed, so audio
        // from this chat does not keep playing.
        CommonAudioControlManager.Companion.get().onPlaybackCompleted();
        MethodTracer.o(23002);
    }

    @Override
    public void onResume() {
        MethodTracer.i(23001);
        super.onResume();
        if (doingFloatView != null) {
            // Runs on every resume, not only the first, so each return to the page gets its own
            // exposure check.
            doingFloatView.checkExposure();
        }
        MethodTracer.o(23001);
    }

    /**
     * finish runs between starting and reporting the click trace, so the report follows the close.
     */
    public final void onCloseClick(View view) {
        MethodTracer.i(23016);
        CobraClickReport.startTrace(view);
        finish();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23016);
    }

    @Override
    public View getEditorContainer() {
        MethodTracer.i(23004);
        // Creates a fresh binding on each call and overwrites the field, which the blocks and
        // provider callbacks later read.
        binding = SocialActivityPrivateChatNewBinding.create(LayoutInflater.from(this));
        ConstraintLayout bView = binding.getRoot();
        MethodTracer.o(23004);
        return bView;
    }


    @Override
    public boolean isGroupChat() {
        return true;
    }

    @Override
    public String getTargetId() {
        MethodTracer.i(23005);
        // Uses the user id in decimal form as the conversation target.
        String id = String.valueOf(userId);
        MethodTracer.o(23005);
        return id;
    }

    @Override
    public long getPolymerizeId() {
        return polymerizeId;
    }

    @Override
    public io.rong.imlib.model.Conversation.ConversationType getConversationType() {
        return io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
    }

    @Override
    public int getChatType() {
        MethodTracer.i(23006);
        // Returns 1 when the user is a friend of the session user, otherwise 0.
        int chatType = FriendStorage.getInstance().isFriendRelationWithSessionUser(userId) ? 1 : 0;
        MethodTracer.o(23006);
        return chatType;
    }

    @Override
    public MessageListItem.ItemProperties getItemClickListener() {
        MethodTracer.i(23007);
        // Bubble layout, colors and drawables for message rows; the dp arguments are converted to
        // pixels for the current screen density.
        MessageListItem.ItemProperties itemProperties = new MessageListItem.ItemProperties(R.layout.social_view_message_list_item,
                14,
                getResources().getColor(R.color.color_000000),
                getResources().getColor(R.color.color_ffffff),
                DensityUtils.dpToPx(this, 100f),
                R.drawable.social_bg_bubble_chat_receive_item,
                R.drawable.social_bg_bubble_chat_send_item,
                0,
                DensityUtils.dpToPx(this, 16f),
                DensityUtils.dpToPx(this, 10f),
                DensityUtils.dpToPx(this, 16f),
                DensityUtils.dpToPx(this, 10f),
                false
        );
        MethodTracer.o(23007);
        return itemProperties;
    }

    @Override
    public void onSendBtnClick(String content, JSONArray atUserIds, String barrageContent, String extraM) {
        MethodTracer.i(23008);
        // Every send reaches the main block; the base implementation is reached only through the
        // provider's onSuperSendBtnClick.
        mainBlock.sendMessage(content, atUserIds, barrageContent, false, extraM);
        MethodTracer.o(23008);
    }

    @Override
    public void onSendMessageClick(String content) {
        MethodTracer.i(23009);
        // The base class runs first; sending happens only when the content is neither null nor
        // empty.
        super.onSendMessageClick(content);
        if (!TextUtils.isEmpty(content)) {
            this.onSendBtnClick(content, null, null, null);
        }
        MethodTracer.o(23009);
    }

    @Override
    public void onSendPlaySayHi(String playHiText) {
        MethodTracer.i(23010);
        // Same order as onSendMessageClick, with a recommend-greeting report made only when text
        // was actually sent.
        super.onSendPlaySayHi(playHiText);
        if (!TextUtils.isEmpty(playHiText)) {
            this.onSendBtnClick(playHiText, null, null, null);
            ImEventTracker.reportImUserRecommendHiClick(userId);
        }
        MethodTracer.o(23010);
    }

    @Override
    public boolean interceptSendFailure(Message message, RongIMClient.ErrorCode errorCode) {
        MethodTracer.i(23011);
        // Blacklist and whitelist rejections show their own toast and return true, so the base
        // class's default failure handling is skipped; any other code returns false and falls
        // through to it.
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            toastError(getString(R.string.basic_reject_by_blacklist));
            MethodTracer.o(23011);
            return true;
        }
        if (errorCode == RongIMClient.ErrorCode.NOT_IN_WHITELIST) {
            toastError(getString(R.string.basic_reject_by_whitelist));
            MethodTracer.o(23011);
            return true;
        }
        MethodTracer.o(23011);
        return false;
    }

    @Override
    public void onMoreOptionItemClick(ChatMsgEditorView.MoreOptionItem itemInfo) {
        MethodTracer.i(23012);
        // The base class handles the item first, then the input bar block gets the same item.
        super.onMoreOptionItemClick(itemInfo);
        inputBarBlock.onMoreOptionItemClick(itemInfo);
        MethodTracer.o(23012);
    }

    @Override
    public void onMessageContentClick(Message message) {
        MethodTracer.i(23013);
        // Does not call super here; the main block can still reach the base behavior through
        // onSuperMessageContentClick.
        mainBlock.onMessageItemClick(message);
        MethodTracer.o(23013);
    }

    @Override
    public void finish() {
        MethodTracer.i(23015);
        super.finish();
        // Pages opened with the source "accompany" post an event on close.
        if ("accompany".equals(getPageFromSource())) {
            EventBus.getDefault().post(new AccompanyEvent());
        }
        // The exit animation matches the entry chosen in initView: top-to-bottom for live-room
        // launches, left-to-right otherwise.
        if (isFromLive) {
            overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom_level_two);
        } else {
            overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_lefttoright);
        }
        // Sent records are cleared on every close.
        SocialBuriedManager.Companion.get().clearSentRecords();
        MethodTracer.o(23015);
    }

    @Override
    public long getMatchSceneId() {
        MethodTracer.i(23014);
        // Depends on mainBlock, which exists only after initComponents has run in onCreate.
        long sceneId = mainBlock.getSceneId();
        MethodTracer.o(23014);
        return sceneId;
    }

    @Override
    public String getPageFromSource() {
        return fromSource;
    }
}
