/*
 * Contract for binding a LivePlayerView and reacting to activity resume and stop; it is also a
 * NotificationObserver.
 */
package com.zentezo.hy.basic.ui.widget.player;

import com.zentezo.hy.basic.notification.NotificationObserver;

public interface ILivePlayerHelper extends NotificationObserver {
    void bindAutoPlayerView(LivePlayerView livePlayerView);

    void unBindAutoPlayerView();

    void removeListener();

    void onActivityResume();

    void onActivityStop();

}
