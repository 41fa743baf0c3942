/*
 * Header for the message home screen with a reminder bar that asks the user to turn on
 * notifications. checkAndShow decides on an IO thread whether the bar is due, then sets its
 * visibility on the main thread. The close button stores the close time, which keeps the bar
 * hidden through later checks for the next 24 hours. The open button sends the user to the system
 * notification settings.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatReportPrefs;

import analytics.CobubTracker;

import app.common.AppContextHolder;

import app.manager.ActivityStack;

import app.notification.NotificationHelper;

import schedulers.IoSchedulers;

import io.reactivex.Observable;

import scheduler.SchedulerProvider;

/**
 * 社区消息header头
 *
 */
public class SocialMessageHomeHeaderView extends LinearLayout {
    public View notifyLayout;
    public View closeView;
    public View openView;

    public SocialMessageHomeHeaderView(Context context) {
        super(context);
        initView();
    }

    public SocialMessageHomeHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SocialMessageHomeHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        MethodTracer.i(24212);
        inflate(getContext(), R.layout.social_view_social_msg_home_header, this);
        setOrientation(VERTICAL);
        notifyLayout = findViewById(R.id.rl_msg_notify_layout);
        openView = findViewById(R.id.msg_notify_open_tv);
        closeView = findViewById(R.id.msg_notify_close_icon_tv);
        // The close handler is an instance method because it hides this view's bar; the open
        // handler uses no instance state, so it is a static reference.
        closeView.setOnClickListener(this::onCloseClick);
        openView.setOnClickListener(SocialMessageHomeHeaderView::onOpenClick);
        MethodTracer.o(24212);
    }

    public final boolean isReminderDue() {
        MethodTracer.i(24214);
        // True once more than 86,400,000 ms (24 hours) have passed since the stored close time;
        // for example, closing 25 hours ago gives 90,000,000 > 86,400,000, so the reminder is due
        // again.
        boolean due = System.currentTimeMillis()
                - ChatReportPrefs.getNotifyGuideCloseTime()
                > 1 * 24 * 3600 * 1000L;
        MethodTracer.o(24214);
        return due;
    }

    public final void onCloseClick(View view) {
        MethodTracer.i(24218);
        CobraClickReport.startTrace(view);
        // Stores the close time that isReminderDue reads, then hides the bar.
        ChatReportPrefs.markNotifyGuideClosed();
        notifyLayout.setVisibility(GONE);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(24218);
    }

    public static void onOpenClick(View view) {
        MethodTracer.i(24217);
        CobraClickReport.startTrace(view);
        // With no active activity nothing opens and no open event is tracked, but the click report
        // still completes.
        Activity currentActivity = ActivityStack.getInstance().getActiveActivity();
        if (currentActivity != null) {
            NotificationHelper.openNotificationSettings(currentActivity);
            CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_MESSAGE_REMINDER_OPEN_CLICK");
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(24217);
    }

    /**
     * 输入为 true、距离上次关闭超过24小时且未开启通知时才显示
     */
    public final Boolean shouldShow(Boolean show) {
        MethodTracer.i(24216);
        // The input is unboxed, so it must not be null. True, 30 hours since the close and
        // notifications off gives true; notifications already on gives false whatever the time.
        Boolean result = show && isReminderDue()
                && !NotificationHelper.areNotificationsEnabled2(AppContextHolder.getContext());
        MethodTracer.o(24216);
        return result;
    }

    public final void applyVisibility(Boolean visible) {
        MethodTracer.i(24215);
        // Without the bar view nothing is changed or tracked.
        if (notifyLayout == null) {
            MethodTracer.o(24215);
            return;
        }
        notifyLayout.setVisibility(visible ? VISIBLE : GONE);
        // The exposure event is tracked on every call that leaves the bar visible, not only when
        // its visibility changes.
        if (notifyLayout.getVisibility() == View.VISIBLE) {
            CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_MESSAGE_REMINDER_EXPOSURE");
        }
        MethodTracer.o(24215);
    }

    public void checkAndShow() {
        MethodTracer.i(24213);
        // The check runs on an IO thread because it reads the stored close time and the
        // notification state; the result is moved to the main thread before applyVisibility
        // touches the view.
        Observable.just(true)
                .observeOn(IoSchedulers.io())
                .map(this::shouldShow)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::applyVisibility);
        MethodTracer.o(24213);
    }
}
