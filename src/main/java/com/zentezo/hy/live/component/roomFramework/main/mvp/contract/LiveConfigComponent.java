/*
 * Declares the presenter, model and view contract for fetching a room's live config by room id;
 * the view receives guide-bubble text, an entrance icon URL and a report URL.
 */
package com.zentezo.hy.live.component.roomFramework.main.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;

import io.reactivex.Observable;

public interface LiveConfigComponent {

    interface IPresenter extends IBasePresenter {
        void requestLiveConfig(long roomId);
    }

    interface IModel extends IBaseModel {
        Observable requestLiveConfig(long roomId);
    }

    /**
     * LiveConfigPresenter passes null text to both bubble methods when dismissing them, and a null
     * URL to playAnim4HyEffectViewFenvaNia when no game entrance is present, so implementations
     * must accept null.
     */
    interface IView {

        void playAnim4HyEffectViewFenvaNia(String url);

        /**
         * 处理小游戏气泡引导
         *
         * @param text 引导文案
         */
        void processFenvaNiaGuideBubble(String text);

        /**
         * 处理大转盘气泡引导
         *
         * @param text 引导文案
         */
        void processTurntableGuideBubble(String text);

        /**
         * 处理切换游戏气泡引导
         */
        void processGameSwitchGuideBubble(String backgroundColor, String tipText);

        void updateGameReportUrl(String url);
    }
}
