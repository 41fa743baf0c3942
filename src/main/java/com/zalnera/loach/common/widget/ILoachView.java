/*
 * Contract for a view that plays these animations: it holds a LoachAnimListenter, which can be set
 * but may read back as null, and exposes its scale type and scale factor.
 */
package com.zalnera.loach.common.widget;

import com.zalnera.loach.common.LoachAnimListenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ILoachView {

    void setListenter(@NotNull LoachAnimListenter listenter);

    int getScaleType();

    float getScale();

    @Nullable
    LoachAnimListenter getListenter();
}
