package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.rx.util.CallbackObserver;
import app.disposable.DisposableGroup;

/**
 * 将房间背景图的取色结果应用到我的直播间弹幕背景，结果为 0 时使用默认色
 */
public class BitmapSaveObserver extends CallbackObserver {
    public final MyLiveStudioActivity activity;
    public final Bitmap bitmap;

    public BitmapSaveObserver(MyLiveStudioActivity activity, DisposableGroup disposableGroup, Bitmap bitmap) {
        super(disposableGroup);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onNext(Object color) {
        applyColor((Integer) color);
    }

    /**
     * A color of 0 applies the default danmu background. Any other color applies only when a
     * bitmap was given. Nothing changes while the activity has no danmu container.
     */
    public void applyColor(Integer color) {
        if (activity.trajectoryContainer == null) {
            return;
        }
        if (color == 0) {
            activity.trajectoryContainer.setDanmuLayoutBackgroundColor(Color.parseColor("#8858FF"));
        } else if (bitmap != null) {
            activity.trajectoryContainer.setDanmuLayoutBackgroundColor(color);
        }
    }
}
