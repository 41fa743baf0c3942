package com.zalnera.base.listeners;

import com.zalnera.loach.widget.LoachAnimView;

import org.jetbrains.annotations.NotNull;

/**
 * The single method takes an effect and must return a non-null LoachAnimView.
 */
public interface ILoachAnimEffect {

    // 添加一个动画效果
    @NotNull
    LoachAnimView addLoachAnimView(@NotNull ILoachAnimEffect loachAnimEffect);
}
