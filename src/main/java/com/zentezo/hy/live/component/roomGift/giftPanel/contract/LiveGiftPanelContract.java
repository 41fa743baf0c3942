package com.zentezo.hy.live.component.roomGift.giftPanel.contract;

import android.view.KeyEvent;

/**
 * Operations a gift panel offers: attach the send-button listener, set source, group, receiver and
 * avatar details, redraw the balance text, forward key events, and show, dismiss or reset a popup.
 */
public interface LiveGiftPanelContract {
    void setOnSendGiftButtonClickListener(LiveOnSendGiftButtonClickListener listener);

    void setSource(String source, String sourceType, int eventId, int eventButtonId);

    void setGroupSource(int groupSource);

    void setUserIcon(long avatarUrl);

    void setReceiverId(long receiverId, long liveId, String avatarUrl);

    void renderMoneyTextView();

    boolean dispatchKeyEvent(KeyEvent event);

    void showPopu(String tag);

    boolean dismissPopu(Runnable runnable);

    void resetPopu();
}
