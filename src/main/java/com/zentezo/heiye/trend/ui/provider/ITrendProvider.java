package com.zentezo.heiye.trend.ui.provider;

import android.content.Intent;

import com.zentezo.heiye.trend.bean.ITrendMedia;
import com.zentezo.hy.basic.ui.activity.BaseActivity;

import java.util.List;

/**
 * One kind of moment the publish page can edit (pictures, voice, voice with pictures, video).
 * TrendProvider switches between them and forwards the page's lifecycle to them.
 */
public interface ITrendProvider {

    int getTrendType();

    List<ITrendMedia> getUploadInfos();

    String onReadySwitchTip();

    void onSwitch();

    void onUnSwitch();

    void onResume();

    void onPause();

    void onDestory();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean showEmptyTip();

    boolean hasContent();

    boolean isEmpty();

    boolean isFullEmpty();

    void setVisiblity(boolean show);

    void setOnTrendProviderListenter(TrendProvider.OnTrendProviderListenter listenter);

    void initView(BaseActivity activity);
}
