/*
 * Defines the operations for driving an animation view: getAnimView supplies an IAnimView, play
 * starts it with AnimParams, and stop, replay, isRunning and hitAnim control or query that same
 * view. Listeners are attached per ILoachView rather than per IAnimView. DefaultImpls holds static
 * helpers that fill in omitted arguments, chosen by a bitmask, and then forward to the service.
 */
package com.zalnera.loach.bridge.service;

import android.content.Context;
import android.view.ViewGroup;

import com.zalnera.loach.bridge.widgets.IAnimView;
import com.zalnera.loach.common.LoachAnimListenter;
import com.zalnera.loach.common.utils.ILoachLog;
import com.zalnera.loach.common.widget.ILoachView;
import com.zalnera.loach.bridge.model.AnimParams;
import com.zalnera.loach.common.hit.HitExtraData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 封装底层动画接口
public interface AnimService {


    // 获取一个动画view
    @NotNull
    IAnimView getAnimView(@NotNull Context context, @Nullable ViewGroup.LayoutParams lp);

    // 启动动画，传递动画配置信息
    void play(@NotNull IAnimView animView, @NotNull AnimParams entity);

    // 停止动画
    void stop(@NotNull IAnimView animView);

    // 重新播放动画
    void replay(@NotNull IAnimView animView, float speed);

    // 检测是否正在执行动画效果
    boolean isRunning(@NotNull IAnimView animView);

    // 是否命中动画组件
    boolean hitAnim(@NotNull IAnimView animView, @Nullable HitExtraData hitExtraData);

    /**
     * getAnimListeners reads back what is set here; it accepts a null view and may return null, so
     * callers must handle both.
     */
    void setAnimListener(@NotNull ILoachView loachView, @NotNull LoachAnimListenter listener);

    @Nullable
    LoachAnimListenter getAnimListeners(@Nullable ILoachView loachView);

    void setLogEnable(boolean enable, @Nullable ILoachLog delegate);

    final class DefaultImpls {
        /**
         * Bit 2 of i2 marks the log delegate as omitted: i2 = 2 forwards null even if iLoachLog is
         * set, and i2 = 0 forwards iLoachLog. Any non-null obj throws before delegating.
         */
        public static void setLogEnable$default(AnimService animService, boolean z, ILoachLog iLoachLog, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setLogEnable");
            } else if((i2 & 2) != 0) {
                animService.setLogEnable(z, (ILoachLog) null);
            } else {
                animService.setLogEnable(z, iLoachLog);
            }
        }

        public static IAnimView getAnimView$default(AnimService animService, Context context, ViewGroup.LayoutParams layoutParams, int i, Object obj) {
            if (obj!= null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnimView");
            } else if ((i & 2) != 0) {
                layoutParams = (ViewGroup.LayoutParams) null;
            }

            return animService.getAnimView(context, layoutParams);
        }

        public static void replay$default(AnimService animService, IAnimView iAnimView, float f, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: replay");
            } else if ((i & 2) != 0) {
                // Default speed is 0.0F; a mask of 3 also has bit 2 set, so the passed speed is
                // discarded.
                f = 0.0F;
            }

            animService.replay(iAnimView, f);
        }

        public static boolean hitAnim$default(AnimService animService, IAnimView iAnimView, HitExtraData hitExtraData, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hitAnim");
            } else if ((i & 2) != 0) {
                // Same rule: bit 2 replaces hitExtraData with null before the hit check.
                hitExtraData = (HitExtraData) null;
            }

            return animService.hitAnim(iAnimView, hitExtraData);
        }
    }
}
