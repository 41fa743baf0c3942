/*
 * Declares the views an implementer supplies for playing room animation effects: two getters take
 * a LiveWebAnimEffect argument, while the other four take none.
 */
package com.zentezo.hy.live.component.roomGift.effect.contract;

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.zalnera.livebusiness.kotlin.common.widgets.LiveSvgaAnimEffectLayout;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.LiveLoachLayout;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.LiveSvgaLayout;

public abstract interface LiveIAnimEffectView
{
  public abstract MiteViaEffectView getMiteViaEffectView();
  
  /**
   * The effect is passed in, so the implementer can pick or prepare the layout for that particular
   * effect.
   */
  public abstract LiveLoachLayout getLoachView(LiveWebAnimEffect effect);
  
  public abstract LiveRoomChatMainStealthEnterRoomNoticeView getStealthEnterRoomNoticeView();
  
  public abstract LiveSvgaLayout getSvgaView(LiveWebAnimEffect effect);
  
  /**
   * This and getUserRelationSvgaView both return LiveSvgaAnimEffectLayout, a different type from
   * the LiveSvgaLayout that getSvgaView returns.
   */
  public abstract LiveSvgaAnimEffectLayout getUserNobleEnterRoomSvgaView();
  
  public abstract LiveSvgaAnimEffectLayout getUserRelationSvgaView();
}
