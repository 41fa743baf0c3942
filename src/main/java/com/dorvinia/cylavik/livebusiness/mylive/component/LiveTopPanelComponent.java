/*
 * Declares a deprecated model-view-presenter contract for a top panel. The model and presenter add
 * nothing to their base interfaces. The view can add a view normally or below others, remove views
 * by instance or by filter, clear all views, and accept a resolver for additions.
 */
package com.dorvinia.cylavik.livebusiness.mylive.component;

import android.view.View;

import com.zentezo.hy.basic.temp.live.listener.Filter;
import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.dorvinia.cylavik.livebusiness.mylive.views.LiveTopPanelView;

/**
 * 直播顶部模块
 */
@Deprecated
public interface LiveTopPanelComponent {
  interface IModel extends IBaseModel {

  }

  interface IView {
    void addView(View view);

    void addViewBellow(View view);

    void removeView(View view);

    /**
     * Removes every view the filter matches instead of one known instance.
     */
    void removeView(Filter<View> filter);

    void removeAllView();

    void setAddViewResolver(LiveTopPanelView.AddViewResolver addViewResolver);
  }

  interface IPresenter extends IBasePresenter {

  }
}
