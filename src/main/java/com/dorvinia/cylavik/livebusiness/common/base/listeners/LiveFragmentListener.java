/*
 * Callbacks from a live fragment to its host: hiding it, allowing room sliding, exiting or
 * minimizing the room, saving recommendation data, and subscribe-button presses with their flags.
 */
package com.dorvinia.cylavik.livebusiness.common.base.listeners;

public interface LiveFragmentListener {
    void onLiveFragmentShouldHide();

    void onChangeLiveStudioSlide(boolean allow);

    void exitRoom();

    void shouldSaveRecommendData();

    void onLiveFragmentSubscribeBtnDidPress(int followType,
                                            boolean isAnim,
                                            boolean isDouble,
                                            boolean isClick,
                                            boolean isFromTop);


    void miniRoom();

}
