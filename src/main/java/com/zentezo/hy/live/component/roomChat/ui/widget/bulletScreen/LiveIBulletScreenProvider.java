package com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen;

import android.view.View;

import androidx.annotation.LayoutRes;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\u001f\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00018\0H&\u00a2\u0006\u0002\u0010\bJ\b\u0010\t\u001a\u00020\nH'J\b\u0010\u000b\u001a\u00020\nH&J\u0017\u0010\f\u001a\u00020\r2\b\u0010\u0007\u001a\u0004\u0018\u00018\0H&\u00a2\u0006\u0002\u0010\u000e\u00a8\u0006\u000f", d2 = {"Lcom/zentezo/hy/live/component/roomChat/ui/widget/bulletScreen/LiveIBulletScreenProvider;", "T", "", "bindData", "", "view", "Landroid/view/View;", "data", "(Landroid/view/View;Ljava/lang/Object;)V", "getLayoutId", "", "getViewType", "isInstance", "", "(Ljava/lang/Object;)Z", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface LiveIBulletScreenProvider<T> {
  void bindData(@NotNull View view, @Nullable T data);
  
  @LayoutRes
  int getLayoutId();
  
  int getViewType();
  
  boolean isInstance(@Nullable T data);
}
