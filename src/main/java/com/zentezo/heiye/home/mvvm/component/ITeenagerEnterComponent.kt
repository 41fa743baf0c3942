/*
 * Declares the view, presenter and model roles for the teenager-mode entry check. Each presenter
 * check has a model call of the same name that hands its response to a BaseSubscriber. The view,
 * tied to activity lifecycle events, supplies a Context and shows the entry screen.
 */
package com.zentezo.heiye.home.mvvm.component

import android.content.Context
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter
import com.trello.rxlifecycle2.android.ActivityEvent
import com.dorvinia.cylavik.sdk.platformtools.model.ILifecycleListener
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCheckTeenagersConfig
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPMarketPage

/**
 * 青少年模式入口点
 */
interface ITeenagerEnterComponent {

    interface IView: ILifecycleListener<ActivityEvent> {
        val context: Context
        fun showTeenagerEnterActivity()
    }


    interface IPresenter : IBasePresenter {
        fun checkTeenagerConfig()
        fun checkRequestPPMarketPage()
    }


    interface IModel {
        fun checkTeenagerConfig(responseConfig: BaseSubscriber<ResponsePPCheckTeenagersConfig>)
        fun checkRequestPPMarketPage(responseConfig: BaseSubscriber<ResponsePPMarketPage>)
    }


}
