package com.zentezo.heiye.user.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;
import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
@Metadata(k = 1, mv = {1, 5, 1}, xi = 48, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0002\b\u0002\b\u0087\u0002\u0018\0 \u00022\u00020\u0001:\u0001\u0002B\0\u00a8\u0006\u0003"}, d2 = {"Lcom/zentezo/heiye/user/bean/UserNobleExclusiveSwitchState;", "", "Companion", "user_release"})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface UserNobleExclusiveSwitchState {

    public static final int STATE_USER_NOBLE_EXCLUSIVE_DEFAULT = 0;
    public static final int STATE_USER_NOBLE_EXCLUSIVE_OPEN = 1;
    public static final int STATE_USER_NOBLE_EXCLUSIVE_CLOSE = 2;

    @NotNull
    Companion COMPANION = Companion.$$INSTANCE;

    @Metadata(k = 1, mv = {1, 5, 1}, xi = 48, d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0007"}, d2 = {"Lcom/zentezo/heiye/user/bean/UserNobleExclusiveSwitchState$Companion;", "", "()V", "STATE_USER_NOBLE_EXCLUSIVE_CLOSE", "", "STATE_USER_NOBLE_EXCLUSIVE_DEFAULT", "STATE_USER_NOBLE_EXCLUSIVE_OPEN", "user_release"})
    public static final class Companion {

        public static final int STATE_USER_NOBLE_EXCLUSIVE_DEFAULT = 0;
        public static final int STATE_USER_NOBLE_EXCLUSIVE_OPEN = 1;
        public static final int STATE_USER_NOBLE_EXCLUSIVE_CLOSE = 2;

        public static final Companion $$INSTANCE = new Companion();
    }
}
