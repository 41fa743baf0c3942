/*
 * Contract for a gift popup: key-event dispatch, showing by mode, dismissing with an animation
 * runnable, coin and money display, source and receiver setup, group and user-icon settings,
 * reset, and registering a LiveOnSendGiftButtonClickListener.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.listener;

import android.view.KeyEvent;

import org.json.JSONObject;

public interface ILizhiHandlePopuService {

    boolean dispatchKeyEvent(KeyEvent event);

    void showPopu(String mode);

    boolean dismissPopu(Runnable animRunable);

    void renderCoin(int ppCoin);

    void renderMoneyTextView();

    void setSource(String source, String pageId, int propGroupId, int propId);

    void setSource(String source, JSONObject exData);

    void setReceiverId(long liveId, long userId, String roleId);

    void setOnSendGiftButtonClickListener(LiveOnSendGiftButtonClickListener listener);


    void resetPopu();

    void setGroupSource(int propGroupId);

    void setUserIcon(long receiverId);
}
