/*
 * Declares two live-module functions for JS callers: a display-info JSON for an activity, and a
 * send dialog shown from a JSON result.
 */
package com.zentezo.hy.basic.router.provider.live;

import android.app.Activity;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;

/**
 * 直播模块提供给 JS 调用的功能
 */
public interface ILiveJsFunctionService extends IBaseService {

    String getDisplayInfoJson(Activity activity);

    void showPrettySendDialog(BaseActivity activity, String liveClothesResultJson);
}
