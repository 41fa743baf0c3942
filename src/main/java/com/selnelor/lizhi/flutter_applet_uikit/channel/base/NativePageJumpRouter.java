package com.selnelor.lizhi.flutter_applet_uikit.channel.base;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Metadata;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\"\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00032\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\nH&\u00a8\u0006\u000b"}, d2 = {"Lcom/selnelor/lizhi/flutter_applet_uikit/channel/base/NativePageJumpRouter;", "", "getChannelName", "", "jump", "", "url", "params", "Lorg/json/JSONObject;", "requestCode", "", "flutter_applet_uikit_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public abstract interface NativePageJumpRouter {
    
    public abstract void jump(@org.jetbrains.annotations.NotNull()
    java.lang.String url, @org.jetbrains.annotations.Nullable()
    org.json.JSONObject params, int requestCode);
    
    @org.jetbrains.annotations.NotNull()
    public abstract java.lang.String getChannelName();
    
    public static final class DefaultImpls {
        
        @org.jetbrains.annotations.NotNull()
        public static java.lang.String getChannelName(@org.jetbrains.annotations.NotNull()
        com.selnelor.lizhi.flutter_applet_uikit.channel.base.NativePageJumpRouter $this) {
            MethodTracer.enter(646);
            java.lang.String name = $this.getClass().getName();
            MethodTracer.exit(646);
            return name;
        }
    }
}
