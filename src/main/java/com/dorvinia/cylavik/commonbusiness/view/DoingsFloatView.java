/*
 * Floating entry view that listens to DoingsFloatManager while attached to a window and shows an
 * icon for the first item of the latest data. onDataChange copies the data into dataList, and
 * renderData shows or hides the view; a click runs the first item's parsed action. Exposure and
 * click reports use the title and ids passed to setBuriedData. An exposure requested while the
 * view is hidden waits in needExposure until renderData next shows the view.
 */
package com.dorvinia.cylavik.commonbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.service.common.mananger.DoingsFloatManager;
import com.zalnera.base.ext.ViewExtKt;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.commonbusiness.R;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.service.common.bean.DoingsFloatLocalInfo;
import com.zentezo.hy.common.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoingsFloatView extends FrameLayout implements DoingsFloatManager.DataObserver {
    @NotNull
    public String title;
    /**
     * Holds the latest data received; only its first element is read, for the icon and for the
     * click action.
     */
    @NotNull
    public final List<DoingsFloatLocalInfo> dataList;
    @NotNull
    public String exposureId;
    @NotNull
    public String clickId;
    /**
     * Pending-exposure flag. exposeIfVisible sets it, and it is cleared when the report is sent,
     * either at once or in the next renderData that shows the view.
     */
    public boolean needExposure;

    @JvmOverloads
    public DoingsFloatView(@NotNull Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final void renderData(List<DoingsFloatLocalInfo> dataList) {
        MethodTracer.enter(92799);
        // The view is shown only when the first item has a non-empty background URL. An empty
        // list, a null URL or an empty URL hides it.
        if (dataList != null && !dataList.isEmpty()) {
            String iconImgUrl = dataList.get(0).getBgUrl();
            if (iconImgUrl != null && iconImgUrl.length() != 0) {
                ViewExtKt.setVisible(this);
                Context context = this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageView iconView = (ImageView) this.findViewById(R.id.ivDoingsFloatIcon);
                Intrinsics.checkNotNullExpressionValue(iconView, "ivDoingsFloatIcon");
                GlideImageLoader.INSTANCE.loadImage(context, iconImgUrl, iconView);
                // Sends a deferred exposure once, now that the view is visible.
                if (this.needExposure) {
                    this.needExposure = false;
                    CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().doingsFloatElementExposure(title, exposureId);
                }
            } else {
                ViewExtKt.setGone(this);
            }
        } else {
            ViewExtKt.setGone(this);
        }
        MethodTracer.exit(92799);
    }

    @Override
    public void onDataChange(@NotNull List<DoingsFloatLocalInfo> data) {
        MethodTracer.enter(92802);
        Intrinsics.checkNotNullParameter(data, "data");
        // The list is refilled in place because the field is final and the click handler reads it.
        this.dataList.clear();
        this.dataList.addAll(data);
        this.renderData(data);
        MethodTracer.exit(92802);
    }

    /*
     * 当前类显示的时候被调用
     */
    public final void exposeIfVisible() {
        MethodTracer.enter(92809);
        this.needExposure = true;
        // 0 is View.VISIBLE. When the view is hidden or gone, the report waits for renderData.
        if (this.getVisibility() == 0) {
            this.needExposure = false;
            CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().doingsFloatElementExposure(this.title, this.exposureId);
        }

        MethodTracer.exit(92809);
    }

    public void onVisible() {
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.enter(92804);
        super.onAttachedToWindow();
        // Registered only while attached and removed on detach, so a view that is off screen
        // receives no data updates.
        DoingsFloatManager.Companion.get().addObserver(this);
        MethodTracer.exit(92804);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(92805);
        super.onDetachedFromWindow();
        DoingsFloatManager.Companion.get().removeObserver(this);
        MethodTracer.exit(92805);
    }

    @JvmOverloads
    public DoingsFloatView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.title = "";
        this.exposureId = "";
        this.clickId = "";
        this.dataList = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.common_view_doings_float, this);
        // Clicks are routed to the static handleClick, together with this view and the
        // construction context.
        this.setOnClickListener(clickedView -> handleClick(this, context, clickedView));
    }

    /*
     * 点击时执行第一条数据的 action 并上报点击埋点
     */
    public static final void handleClick(DoingsFloatView view, Context context, View clickedView) {
        MethodTracer.enter(92811);
        List<DoingsFloatLocalInfo> dataList = view.dataList;
        // Nothing happens when there is no data or the first item's action string is empty, and no
        // click is reported either.
        if (dataList != null && !dataList.isEmpty()) {
            String actionJson = dataList.get(0).getAction();
            if (actionJson != null && actionJson.length() != 0) {
                try {
                    Action action = Action.parseJson(new JSONObject(actionJson), "");
                    ModuleServiceUtil.HostService.actionService.action(action, context);
                } catch (Throwable ignored) {
                    // parse or routing failures are ignored, the click is still reported
                }
                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().doingsFloatClick(view.title, view.clickId);
            }
        }
        MethodTracer.exit(92811);
    }

    /*
     * 设置数据，设置当前 view 中的埋点数据
     */
    public final void setBuriedData(@NotNull String title, @NotNull String exclusiveExposureId, @NotNull String exclusiveClickId) {
        MethodTracer.enter(92807);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(exclusiveExposureId, "exposureExclusiveId");
        Intrinsics.checkNotNullParameter(exclusiveClickId, "clickExclusiveId");
        // These fields start as empty strings, so any report sent before this call carries empty
        // values.
        this.title = title;
        this.exposureId = exclusiveExposureId;
        this.clickId = exclusiveClickId;
        MethodTracer.exit(92807);
    }

}
