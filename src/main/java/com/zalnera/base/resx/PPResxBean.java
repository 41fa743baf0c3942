package com.zalnera.base.resx;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.basic.utils.DontProguardClass;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DontProguardClass
@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\u000f\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u000b\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\u0015\b\u0007\u0018\0 -2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001-B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0011\u0010*\u001a\u00020\u00042\u0006\u0010+\u001a\u00020\0H\u0096\u0002J\u0006\u0010,\u001a\u00020\u0010R\u001e\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\t\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\n\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001c\u0010\u0015\u001a\u0004\u0018\u00010\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0012\"\u0004\b\u0017\u0010\u0014R\u001a\u0010\u0018\u001a\u00020\u0019X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u001a\u0010\u001e\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010\u0012\"\u0004\b \u0010\u0014R\u001e\u0010!\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\t\u001a\u0004\b\"\u0010\u0006\"\u0004\b#\u0010\bR\u001a\u0010$\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010\u0012\"\u0004\b&\u0010\u0014R\u001c\u0010'\u001a\u0004\u0018\u00010\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010\u0012\"\u0004\b)\u0010\u0014\u00a8\u0006.", d2 = {"Lcom/zalnera/base/resx/PPResxBean;",
        "", "()V", "downloadWay", "", "getDownloadWay", "()Ljava/lang/Integer;", "setDownloadWay",
        "(Ljava/lang/Integer;)V", "Ljava/lang/Integer;", "downloadWeight", "getDownloadWeight", "()I",
        "setDownloadWeight", "(I)V", "id", "", "getId", "()Ljava/lang/String;", "setId", "(Ljava/lang/String;)V", "md5",
        "getMd5", "setMd5", "needJumpInLine", "", "getNeedJumpInLine", "()Z", "setNeedJumpInLine", "(Z)V",
        "resourceKey", "getResourceKey", "setResourceKey", "resourceType", "getResourceType", "setResourceType",
        "resxFilePath", "getResxFilePath", "setResxFilePath", "url", "getUrl", "setUrl", "compareTo", "other",
        "getFileName", "Companion", "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class PPResxBean implements Comparable {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public String id;
    public int downloadWeight;
    public boolean needJumpInLine;

    @Nullable
    public Integer downloadWay;

    @NotNull
    public String resourceKey = "";

    @NotNull
    public String resxFilePath = "";

    @Nullable
    public String url;

    @Nullable
    public String md5;

    @Nullable
    public Integer resourceType;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isSameResource(@NotNull PPResxBean bean1, @NotNull PPResxBean bean2) {
            MethodTracer.enter(96038);
            Intrinsics.checkNotNullParameter(bean1, "bean1");
            Intrinsics.checkNotNullParameter(bean2, "bean2");
            boolean same = Intrinsics.areEqual((Object) bean1.getResourceKey(), (Object) bean2.getResourceKey());
            MethodTracer.exit(96038);
            return same;
        }

        @NotNull
        public final PPResxBean fromStruct(@NotNull ZalneRaBusiness.structPPAppResource struct) {
            MethodTracer.enter(96039);
            Intrinsics.checkNotNullParameter(struct, "struct");
            PPResxBean pPResxBean = new PPResxBean();
            pPResxBean.setId(struct.getId());
            String resourceKey = struct.getResourceKey();
            Intrinsics.checkNotNullExpressionValue(resourceKey, "struct.resourceKey");
            pPResxBean.setResourceKey(resourceKey);
            pPResxBean.setResourceType(struct.getResourceType());
            pPResxBean.setMd5(struct.getMd5());
            pPResxBean.setUrl(struct.getUrl());
            pPResxBean.setDownloadWay(struct.getDownloadWay());
            pPResxBean.setDownloadWeight(struct.getDownloadWeight());
            pPResxBean.setResxFilePath("");
            MethodTracer.exit(96039);
            return pPResxBean;
        }
    }

    @Nullable
    public final Integer getDownloadWay() {
        return this.downloadWay;
    }

    public final int getDownloadWeight() {
        return this.downloadWeight;
    }

    @NotNull
    public final String getFileName() {
        return this.resourceKey;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getMd5() {
        return this.md5;
    }

    public final boolean getNeedJumpInLine() {
        return this.needJumpInLine;
    }

    @NotNull
    public final String getResourceKey() {
        return this.resourceKey;
    }

    @Nullable
    public final Integer getResourceType() {
        return this.resourceType;
    }

    @NotNull
    public final String getResxFilePath() {
        return this.resxFilePath;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setDownloadWay(@Nullable Integer value) {
        this.downloadWay = value;
    }

    public final void setDownloadWeight(int value) {
        this.downloadWeight = value;
    }

    public final void setId(@Nullable String value) {
        this.id = value;
    }

    public final void setMd5(@Nullable String value) {
        this.md5 = value;
    }

    public final void setNeedJumpInLine(boolean value) {
        this.needJumpInLine = value;
    }

    public final void setResourceKey(@NotNull String value) {
        MethodTracer.enter(74063);
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.resourceKey = value;
        MethodTracer.exit(74063);
    }

    public final void setResourceType(@Nullable Integer value) {
        this.resourceType = value;
    }

    public final void setResxFilePath(@NotNull String value) {
        MethodTracer.enter(74064);
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.resxFilePath = value;
        MethodTracer.exit(74064);
    }

    public final void setUrl(@Nullable String value) {
        this.url = value;
    }

    @Override
    public int compareTo(Object o) {
        MethodTracer.enter(74066);
        int compareTo = compareTo((PPResxBean) o);
        MethodTracer.exit(74066);
        return compareTo;
    }

    // Higher download weight sorts first.
    public int compareTo(@NotNull PPResxBean other) {
        MethodTracer.enter(74065);
        Intrinsics.checkNotNullParameter(other, "other");
        int result = Intrinsics.compare(other.downloadWeight, this.downloadWeight);
        MethodTracer.exit(74065);
        return result;
    }
}
