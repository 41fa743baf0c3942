/*
 * Keeps room popups in a map keyed by small integers, with key 1 read as the announced popup and
 * key 2 as the topic popup. The topic popup is created on its first show and reused afterwards.
 * The announced popup is only read here, so other code must put it under key 1.
 */
package com.zentezo.hy.live.component.roomFramework.main.manager;

import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.ui.widget.LivePopupBase;
import com.zentezo.hy.live.component.roomFramework.main.ui.popupWindow.LivePopupAnnounced;
import com.zentezo.hy.live.component.roomFramework.main.ui.popupWindow.LivePopupTopic;

import java.util.HashMap;
import java.util.Map;

public class LivePopupManager {

    /**
     * Callers share this public map directly. A value of the wrong type under key 1 or 2 makes the
     * casts below throw ClassCastException.
     */
    public Map<Integer, LivePopupBase> popupMap = new HashMap<>();

    public void refreshAnnouncedPopup() {
        MethodTracer.i(13875);
        LivePopupAnnounced announced = (LivePopupAnnounced) this.popupMap.get(1);
        if (announced != null) {
            announced.hideWithAnimation();
        }
        MethodTracer.o(13875);
    }

    public boolean hasVisiblePopup() {
        MethodTracer.i(13877);
        boolean flag = false;
        // Each popup gets hideWithAnimation, even after one has returned true, so a true result
        // also means all popups were asked to hide; an empty map returns false.
        for (LivePopupBase base : popupMap.values()) {
            if (base.hideWithAnimation()) {
                flag = true;
            }
        }
        MethodTracer.o(13877);
        return flag;
    }

    public void closeAnnouncedPopup() {
        MethodTracer.i(13876);
        LivePopupAnnounced announced = (LivePopupAnnounced) popupMap.get(1);
        if (announced != null) {
            announced.close();
        }
        MethodTracer.o(13876);
    }

    public void showTopicPopup(long topicId, ViewGroup parent) {
        MethodTracer.i(13874);
        LivePopupTopic popupTopic = (LivePopupTopic) popupMap.get(2);
        if (popupTopic == null) {
            // The parent is used only for its Context on this first call; later calls ignore it.
            popupTopic = new LivePopupTopic(parent.getContext());
            popupMap.put(2, popupTopic);
        }
        popupTopic.showTopic(topicId);
        MethodTracer.o(13874);
    }
}
