package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zalnera.common.manager.PPUserOnlineStatusManager;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewConversationSlideItemBinding;

import kotlin.Unit;

/**
 * One row of a conversation list: portrait, title, last message, time, unread badge and send
 * state, with a slide-out menu (top / hide). Clicks on the row and on the menu buttons go to the
 * {@link OnConversationClickListener} with the conversation last bound.
 */
public class ConversationSlideItem extends FrameLayout {

    /** Sent states of {@link Conversation#sendState}: 1 sending, 2 failed; anything else is sent. */
    private static final int SEND_STATE_SENDING = 1;
    private static final int SEND_STATE_FAILED = 2;

    /** User status 0 online, 2 watching a live room (1 is offline). */
    private static final int USER_STATUS_ONLINE = 0;
    private static final int USER_STATUS_IN_LIVE = 2;

    private final SocialViewConversationSlideItemBinding binding;

    @Nullable
    private Conversation conversation;

    @Nullable
    private OnConversationClickListener onConversationClickListener;

    private long conversationId;

    /** Whether real data (stored or from the server) has been bound, not just an id. */
    private boolean hasRenderData;

    public ConversationSlideItem(Context context) {
        this(context, null);
    }

    public ConversationSlideItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = SocialViewConversationSlideItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.mainView.setOnClickListener(v -> {
            if (onConversationClickListener != null) {
                onConversationClickListener.OnConversationClick(conversation);
            }
        });
        binding.btnTop.setOnClickListener(v -> {
            closeSwipe();
            if (onConversationClickListener != null) {
                onConversationClickListener.OnTopConversationClick(conversation);
            }
        });
        binding.btnHide.setOnClickListener(v -> {
            closeSwipe();
            if (onConversationClickListener != null) {
                onConversationClickListener.OnHideConversationClick(conversation);
            }
        });
    }

    public void setOnConversationClickListener(@Nullable OnConversationClickListener listener) {
        this.onConversationClickListener = listener;
    }

    public long getConversationId() {
        return conversationId;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public boolean getHasRenderData() {
        return hasRenderData;
    }

    public void setHasRenderData(boolean hasRenderData) {
        this.hasRenderData = hasRenderData;
    }

    /** Shuts the slide-out menu at once, as a reused row needs. */
    public void closeSwipe() {
        binding.swipeContentLayout.closeImmediately();
    }

    public void setItemSwipeEnabled(boolean enabled) {
        binding.swipeContentLayout.setSwipeEnabled(enabled);
    }

    /** Keeps the conversation that clicks report, without redrawing anything. */
    public void setConversationData(Conversation conversation) {
        this.conversation = conversation;
        this.conversationId = conversation.id;
    }

    /** Draws the whole row from the conversation. */
    public void bindConversation(Conversation conversation) {
        setConversationData(conversation);
        updateAvatarUrl(conversation.portrait);
        setTitleText(TextUtils.isEmpty(conversation.remark) ? conversation.title : conversation.remark);
        setContentText(conversation.content);
        updateTime(conversation.time);
        updateSendState(conversation.sendState);
        updateUnreadCount(conversation.unreadCount);
        // Group chats (conversationType 1) carry a group tag; official accounts an official tag.
        binding.tvGroupChatTag.setVisibility(conversation.conversationType == 1 ? VISIBLE : GONE);
        binding.officeView.setVisibility(conversation.isService ? VISIBLE : GONE);
        // A level above the default receives mentions only, which is do-not-disturb.
        binding.iconNotDisturb.setVisibility(conversation.notificationLevel > 0 ? VISIBLE : GONE);
        binding.btnTop.setText(conversation.isTopped ? R.string.cancel_top_conversation : R.string.top_conversation);
    }

    public void updateAvatarUrl(@Nullable String portrait) {
        binding.roomStateAvatarViewConversation.loadAvatar(portrait);
    }

    public void setTitleText(@Nullable String title) {
        binding.tvTitle.setText(title == null ? "" : title);
    }

    public void setContentText(@Nullable CharSequence content) {
        binding.contentView.setText(content);
    }

    /** time is in seconds; 0 (never set) shows no time. */
    public void updateTime(int time) {
        if (time <= 0) {
            binding.timeView.setText("");
            return;
        }
        binding.timeView.setText(TimerUtil.formatRelativeDay(time * 1000L));
    }

    /** A sending or failed last message shows its state icon; a sent one shows none. */
    public void updateSendState(int sendState) {
        if (sendState == SEND_STATE_SENDING) {
            binding.stateIconView.setText(R.string.ic_send_msg_ing);
            binding.stateIconView.setVisibility(VISIBLE);
        } else if (sendState == SEND_STATE_FAILED) {
            binding.stateIconView.setText(R.string.ic_send_msg_error);
            binding.stateIconView.setVisibility(VISIBLE);
        } else {
            binding.stateIconView.setVisibility(GONE);
        }
    }

    /** More than 99 shows "99+"; none hides the badge. */
    public void updateUnreadCount(int unreadCount) {
        if (unreadCount <= 0) {
            binding.unreadCountView.setVisibility(INVISIBLE);
            return;
        }
        binding.unreadCountView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        binding.unreadCountView.setVisibility(VISIBLE);
    }

    /**
     * Asks for the user's online status (answered from the cache when fresh) and shows its
     * description under the portrait while the user is online or in a live room. The answer is
     * dropped if the row has been bound to another conversation meanwhile.
     */
    public void subscribeOnlineStatus(long userId) {
        PPUserOnlineStatusManager.INSTANCE.setOnResultCallback(userId, status -> {
            post(() -> {
                if (conversationId != userId) {
                    return;
                }
                boolean online = status.getStatus() == USER_STATUS_ONLINE || status.getStatus() == USER_STATUS_IN_LIVE;
                String band = status.getBand();
                if (online && !TextUtils.isEmpty(band)) {
                    binding.portraitFromsourceView.setText(band);
                    binding.portraitFromsourceView.setVisibility(VISIBLE);
                } else {
                    binding.portraitFromsourceView.setVisibility(GONE);
                }
            });
            return Unit.INSTANCE;
        });
    }

    public interface OnConversationClickListener {
        void OnConversationClick(Conversation conversation);

        void OnTopConversationClick(Conversation conversation);

        void OnHideConversationClick(Conversation conversation);
    }
}
