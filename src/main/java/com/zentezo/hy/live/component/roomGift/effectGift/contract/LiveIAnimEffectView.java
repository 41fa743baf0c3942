/*
 * Contract for a host that supplies the views used to play animated effects. Loach and SVGA views
 * are requested per incoming LiveWebAnimEffect. Fixed views are requested for the dating effect,
 * the stealth room-entry notice, the noble room-entry SVGA and the user-relation SVGA.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.contract;

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaLayout;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;

public interface LiveIAnimEffectView {
    /**
     * get loach view
     */
    LiveLoachLayout getLoachView(LiveWebAnimEffect loachEffect);

    /**
     * 获取svga view
     */
    LiveSvgaLayout getSvgaView(LiveWebAnimEffect svgaEffect);

    /**
     * 获取dating特效view
     */
    MiteViaEffectView getMiteViaEffectView();

    /**
     * 获取隐身进房效果
     */
    LiveRoomChatMainStealthEnterRoomNoticeView getStealthEnterRoomNoticeView();

    /**
     * 获取贵族进房svga view
     */
    LiveSvgaAnimEffectLayout getUserNobleEnterRoomSvgaView();

    /**
     * 获取用户关系svga view
     */
    LiveSvgaAnimEffectLayout getUserRelationSvgaView();
}
