package com.zentezo.walrus.bridge.widgets;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The container an IAnimView is bound to: how the effect is scaled inside it, and the factory of
 * the view PAG images are drawn into.
 */
public interface IWalrusView {

    float getScale();

    /** One of the WalrusScaleType nativeInt values. */
    int getScaleType();

    Function0<View> getGeneratePAGImageViewBlock();

    void setGeneratePAGImageViewBlock(Function0<View> block);
}
