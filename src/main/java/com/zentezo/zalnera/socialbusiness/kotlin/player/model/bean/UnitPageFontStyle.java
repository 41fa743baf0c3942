package com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/model/bean/UnitPageFontStyle;", "", "()V", "TYPE_DARK", "", "TYPE_LIGHT", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class UnitPageFontStyle {
    public static final int TYPE_DARK = 1;
    public static final int TYPE_LIGHT = 2;
    @NotNull
    public static final UnitPageFontStyle INSTANCE = new UnitPageFontStyle();
}
