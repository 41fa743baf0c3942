/*
 * Declares the two sides of the gift effect contract as method signatures only. The view side
 * closes, loads an effect, triggers a double hit and reports whether an effect is appended. The
 * presenter side receives play callbacks, closes three effect views and schedules a layer check.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.mvp.contract;

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;

public interface LiveGiftEffectContract {

    interface IView {
        void closeView(boolean isClosedAnimAll);

        void loadAnim(LiveWebAnimEffect liveWebAnimEffect);

        void triggerDoubleHit();

        boolean isAppendAnimEffect(LiveWebAnimEffect liveWebAnimEffect);
    }

    interface IPresenter {
        void onSuccessWithPlayEffect();

        void onFailureWithPlayEffect(String errMsg);

        void onStartWithPlayEffect();

        /**
         * The three close methods share one pair of parameters: whether to append to the effect
         * queue, and a reason string.
         */
        void closeSvgaView(boolean isAppendEffectQueue, String reason);

        void closeFloatAnimView(boolean isAppendEffectQueue, String reason);

        void closeLoachView(boolean isAppendEffectQueue, String reason);

        void postEffectLayerCheckRunnable(int delayMillis);
    }
}
