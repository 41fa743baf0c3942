/*
 * Contract for web animation effects: look up an effect resource by URL, get a web view for an
 * effect, and close web views, optionally all of them, with a boolean result.
 */
package com.zentezo.hy.basic.temp.live.listener;

import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;

public interface WebAnimEffect {
    LiveAnimEffectRes getLiveAnimEffectRes(String url);

    LiveAnimWebView getAnimWebView(LiveWebAnimEffect liveWebAnimEffect);

    boolean closeWebView(boolean removeAll);
}
