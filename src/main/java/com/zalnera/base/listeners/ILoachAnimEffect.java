package com.zalnera.base.listeners;

import com.zentezo.walrus.widget.WalrusAnimView;

import org.jetbrains.annotations.NotNull;

/**
 * The single method takes an effect and must return a non-null WalrusAnimView.
 */
public interface ILoachAnimEffect {

    // 添加一个动画效果
    @NotNull
    WalrusAnimView addLoachAnimView(@NotNull ILoachAnimEffect loachAnimEffect);
}
