package com.dorvinia.cylavik.commonbusiness.model;

import android.net.Uri;

import com.dorvinia.cylavik.lzlogan.Logz;

import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\r\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u001b2\u00020\u0001:\u0001\u001bB\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u0004R$\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0004@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\f\"\u0004\b\r\u0010\u000eR$\u0010\u000f\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0004@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0007\"\u0004\b\u0011\u0010\tR\u001a\u0010\u0012\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\f\"\u0004\b\u0014\u0010\u000eR\u001a\u0010\u0015\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0007\"\u0004\b\u0017\u0010\t\u00a8\u0006\u001c", d2 = {"Lcom/dorvinia/cylavik/commonbusiness/model/DeepLinkBean;",
        "", "()V", "value", "", "action", "getAction", "()Ljava/lang/String;", "setAction", "(Ljava/lang/String;)V",
        "isFirstLaunch", "", "()Z", "setFirstLaunch", "(Z)V", "link", "getLink", "setLink", "needLogin", "getNeedLogin",
        "setNeedLogin", "ppActivityType", "getPpActivityType", "setPpActivityType", "setIsNeedLogin", "", "flag",
        "Companion", "common_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class DeepLinkBean {
    @NotNull
    public static final String KEY_IS_FIRST_LAUNCH = "is_first_launch";
    @NotNull
    public static final String KEY_LINK = "link";
    @NotNull
    public static final String KEY_ACTION = "pp_action";
    @NotNull
    public static final String KEY_NEED_LOGIN = "pp_need_login";
    @NotNull
    public static final String KEY_ACTIVITY_TYPE = "pp_activity_type";
    @NotNull
    public static final String TAG = "AppsFlyerTask";
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public String action = "";
    @NotNull
    public String link = "";
    @NotNull
    public String ppActivityType = "";
    public boolean needLogin = true;
    public boolean isFirstLaunch = false;

    @NotNull
    public final String getAction() {
        return this.action;
    }

    public final void setAction(@NotNull String value) throws UnsupportedEncodingException {
        MethodTracer.begin(85964);
        Intrinsics.checkNotNullParameter(value, "value");
        if (!StringUtils.isEmpty(value)) {
            String decode = URLDecoder.decode(value, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(decode, "decode(value, \"UTF-8\")");
            this.action = decode;
            Logz.Companion.tag(TAG).d(Intrinsics.stringPlus("AppsFlyerTask set action：", this.action));
        }
        MethodTracer.end(85964);
    }

    @NotNull
    public final String getLink() {
        return this.link;
    }

    public final void setLink(@NotNull String value) {
        MethodTracer.begin(85965);
        Intrinsics.checkNotNullParameter(value, "value");
        if (StringUtils.isNotEmpty(value)) {
            this.link = value;
        }
        MethodTracer.end(85965);
    }

    @NotNull
    public final String getPpActivityType() {
        return this.ppActivityType;
    }

    public final void setPpActivityType(@NotNull String value) {
        MethodTracer.begin(85966);
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ppActivityType = value;
        MethodTracer.end(85966);
    }

    public final boolean getNeedLogin() {
        return this.needLogin;
    }

    public final void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public final boolean isFirstLaunch() {
        return this.isFirstLaunch;
    }

    public final void setFirstLaunch(boolean isFirstLaunch) {
        this.isFirstLaunch = isFirstLaunch;
    }

    public final void setIsNeedLogin(@NotNull String flag) {
        MethodTracer.begin(85967);
        Intrinsics.checkNotNullParameter(flag, "flag");
        this.needLogin = !Intrinsics.areEqual((Object) "0", (Object) flag);
        MethodTracer.end(85967);
    }

    @Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0010%\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\n\u001a\u00020\u000b2\u0014\u0010\f\u001a\u0010\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u0004\u0018\u00010\rJ\u001c\u0010\u000e\u001a\u00020\u000b2\u0014\u0010\f\u001a\u0010\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u0001\u0018\u00010\rJ\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u000bH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lcom/dorvinia/cylavik/commonbusiness/model/DeepLinkBean$Companion;", "", "()V", "KEY_ACTION", "", "KEY_ACTIVITY_TYPE", "KEY_IS_FIRST_LAUNCH", "KEY_LINK", "KEY_NEED_LOGIN", "TAG", "parseFromAppOpenAttribution", "Lcom/dorvinia/cylavik/commonbusiness/model/DeepLinkBean;", "data", "", "parseFromConversionData", "parseFromLink", "", "deepLinkBean", "common_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final DeepLinkBean parseFromConversionData(@Nullable Map<String, Object> map) throws UnsupportedEncodingException {
            MethodTracer.begin(74180);
            DeepLinkBean deepLinkBean = new DeepLinkBean();
            if (map != null) {
                Collection arrayList = new ArrayList(map.size());
                for (Map.Entry entry : map.entrySet()) {
                    Logz.Companion.tag("AppsFlyerTask").d("AppsFlyerTask onConversionDataSuccess：" + ((String) entry.getKey()) + " = " + entry.getValue());
                    if (Intrinsics.areEqual((Object) DeepLinkBean.KEY_IS_FIRST_LAUNCH, entry.getKey()) && (entry.getValue() instanceof Boolean) && ((Boolean) entry.getValue()).booleanValue()) {
                        deepLinkBean.setFirstLaunch(true);
                    }
                    if (Intrinsics.areEqual((Object) DeepLinkBean.KEY_LINK, entry.getKey()) && (entry.getValue() instanceof String)) {
                        deepLinkBean.setLink((String) entry.getValue());
                    }
                    if (Intrinsics.areEqual((Object) DeepLinkBean.KEY_ACTION, entry.getKey()) && (entry.getValue() instanceof String)) {
                        try {
                            deepLinkBean.setAction((String) entry.getValue());
                        } catch (IllegalArgumentException e) {
                            Logz.Companion.tag("AppsFlyerTask").d(Intrinsics.stringPlus("AppsFlyerTask set action exception：", e));
                        }
                    }
                    if (Intrinsics.areEqual((Object) DeepLinkBean.KEY_NEED_LOGIN, entry.getKey()) && (entry.getValue() instanceof String)) {
                        deepLinkBean.setIsNeedLogin((String) entry.getValue());
                    }
                    if (Intrinsics.areEqual((Object) DeepLinkBean.KEY_ACTIVITY_TYPE, entry.getKey()) && (entry.getValue() instanceof String)) {
                        deepLinkBean.setPpActivityType((String) entry.getValue());
                    }
                    arrayList.add(Unit.INSTANCE);
                }
            }
            parseFromLink(deepLinkBean);
            MethodTracer.end(74180);
            return deepLinkBean;
        }

        @NotNull
        public final DeepLinkBean parseFromAppOpenAttribution(@Nullable Map<String, String> map) throws UnsupportedEncodingException {
            MethodTracer.begin(74181);
            DeepLinkBean deepLinkBean = new DeepLinkBean();
            if (map != null) {
                Collection arrayList = new ArrayList(map.size());
                for (Map.Entry entry : map.entrySet()) {
                    Logz.Companion.tag("AppsFlyerTask").d("AppsFlyerTask onAppOpenAttribution：" + ((String) entry.getKey()) + " = " + ((String) entry.getValue()));
                    if (Intrinsics.areEqual((Object) DeepLinkBean.KEY_LINK, entry.getKey())) {
                        deepLinkBean.setLink((String) entry.getValue());
                    }
                    if (Intrinsics.areEqual((Object) DeepLinkBean.KEY_ACTION, entry.getKey())) {
                        try {
                            deepLinkBean.setAction((String) entry.getValue());
                        } catch (IllegalArgumentException e) {
                            Logz.Companion.tag("AppsFlyerTask").d(Intrinsics.stringPlus("AppsFlyerTask set action exception：", e));
                        }
                    }
                    if (Intrinsics.areEqual((Object) DeepLinkBean.KEY_NEED_LOGIN, entry.getKey())) {
                        deepLinkBean.setIsNeedLogin((String) entry.getValue());
                    }
                    if (Intrinsics.areEqual((Object) DeepLinkBean.KEY_ACTIVITY_TYPE, entry.getKey())) {
                        deepLinkBean.setPpActivityType((String) entry.getValue());
                    }
                    arrayList.add(Unit.INSTANCE);
                }
            }
            parseFromLink(deepLinkBean);
            MethodTracer.end(74181);
            return deepLinkBean;
        }

        private final void parseFromLink(DeepLinkBean deepLinkBean) {
            MethodTracer.begin(74183);
            if (StringUtils.isEmpty(deepLinkBean.getLink())) {
                MethodTracer.end(74183);
                return;
            }
            try {
                Uri parse = Uri.parse(deepLinkBean.getLink());
                Intrinsics.checkNotNullExpressionValue(parse, "parse(deepLinkBean.link)");
                String queryParameter = parse.getQueryParameter("pp_action");
                if (StringUtils.isNotEmpty(queryParameter)) {
                    deepLinkBean.action = queryParameter;
                }
                queryParameter = parse.getQueryParameter("pp_need_login");
                if (queryParameter != null) {
                    deepLinkBean.setIsNeedLogin(queryParameter);
                }
                queryParameter = parse.getQueryParameter("pp_activity_type");
                if (queryParameter != null) {
                    deepLinkBean.setPpActivityType(queryParameter);
                }
            } catch (Exception e) {
                Logz.Companion.tag("AppsFlyerTask").d(Intrinsics.stringPlus("AppsFlyerTask parseFromLink exception：", e));
            }
            MethodTracer.end(74183);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
