/*
 * Settings screen with four switch rows, each tied to a flag in UserSettingManager. initView reads
 * each row's current state from the manager and hides three of the rows when their matching
 * "visible" flag is false. Each click handler reads the stored flag, writes the flipped value back
 * and redraws the switch from it. onCreate must run initView before bindClickListeners, because
 * the listeners are attached to the row fields that initView fills.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.zentezo.hy.common.common.user.manager.UserSettingManager;

import app.common.ResourceStrings;

/**
 * 消息设置页面
 */
public class MessageNoticeSettingActivity extends BaseActivity {

    public Header header;
    /**
     * Row fields that initView fills; bindClickListeners dereferences them, so they must be set
     * first.
     */
    public SettingsButton groupSwitchButton;
    public SettingsButton helloSwitchButton;
    public SettingsButton inviteMicSwitchButton;
    public SettingsButton toastSwitchButton;


    private void initView() {
        MethodTracer.i(29802);
        header = findViewById(R.id.header);
        // Binds to the row with this id as a plain on/off switch.
        groupSwitchButton = SettingsButton.fromActivity(this, R.id.settings_message_group_switch, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        groupSwitchButton.setButtonTitle(R.string.user_settings_stranger_group);
        // The switch shows the stored flag as is; hiding the row does not stop bindClickListeners
        // from attaching its listener.
        groupSwitchButton.setSwitchStyles(UserSettingManager.Companion.get().isPackStrangerMessage());
        if (!(UserSettingManager.Companion.get().isPackStrangerMessageVisible())) {
            groupSwitchButton.setVisibility(View.GONE);
        }
        toastSwitchButton = SettingsButton.fromActivity(this, R.id.settings_message_toast, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        if (toastSwitchButton != null) {
            toastSwitchButton.setButtonTitle(ResourceStrings.getString(R.string.user_settings_message_toast_group));
            // Unlike the other rows, this switch shows the negation of isUserLoggedIn.
            toastSwitchButton.setSwitchStyles(!UserSettingManager.Companion.get().isUserLoggedIn());
        }
        helloSwitchButton = SettingsButton.fromActivity(this, R.id.settings_message_hello, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        helloSwitchButton.setButtonTitle(getString(R.string.user_settings_message_hello));
        // Shown on when auto greeting is turned off; hidden when its visible flag is false.
        helloSwitchButton.setSwitchStyles(UserSettingManager.Companion.get().isCloseAutoSayHi());
        if (!(UserSettingManager.Companion.get().isCloseAutoSayHiVisible())) {
            helloSwitchButton.setVisibility(View.GONE);
        }
        inviteMicSwitchButton = SettingsButton.fromActivity(this, R.id.settings_invite_up_mic, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        inviteMicSwitchButton.setButtonTitle(getString(R.string.user_settings_invite_up_mic));
        // Same pattern for the invite-to-mic switch: the stored value is shown, and the row is
        // hidden when its visible flag is false.
        inviteMicSwitchButton.setSwitchStyles(UserSettingManager.Companion.get().isCloseInviteOnCall());
        if (!(UserSettingManager.Companion.get().isCloseInviteOnCallVisible())) {
            inviteMicSwitchButton.setVisibility(View.GONE);
        }
        MethodTracer.o(29802);
    }

    /**
     * 设置activity事件
     */
    private void bindClickListeners() {
        MethodTracer.i(29803);
        // The listener goes on the whole header view, not only its left button, so any tap on the
        // header closes the screen.
        header.setOnClickListener(this::onBackClicked);
        groupSwitchButton.setOnClickListener(this::onGroupSwitchClicked);
        toastSwitchButton.setOnClickListener(this::onToastSwitchClicked);
        helloSwitchButton.setOnClickListener(this::onHelloSwitchClicked);
        inviteMicSwitchButton.setOnClickListener(this::onInviteMicSwitchClicked);
        MethodTracer.o(29803);
    }

    public static void start(Context from) {
        MethodTracer.i(29800);
        Intent intent = new Intent(from, MessageNoticeSettingActivity.class);
        from.startActivity(intent);
        MethodTracer.o(29800);
    }

    public final void onBackClicked(View v) {
        MethodTracer.i(29808);
        CobraClickReport.startTrace(v);
        finish();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29808);
    }

    /**
     * The next state comes from the stored flag, not from the switch, so the view is redrawn from
     * the value just written.
     */
    public final void onGroupSwitchClicked(View v) {
        MethodTracer.i(29807);
        CobraClickReport.startTrace(v);
        boolean nextStatus = !UserSettingManager.Companion.get().isPackStrangerMessage();
        UserSettingManager.Companion.get().setPackStrangerMessage(nextStatus);
        groupSwitchButton.setSwitchStyles(nextStatus);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29807);
    }

    /**
     * Reads isUserLoggedIn but writes setSessionFlagEnabled, then draws the negation: if
     * isUserLoggedIn is true, nextStatus is false, setSessionFlagEnabled(false) is called and the
     * switch is drawn as on.
     */
    public final void onToastSwitchClicked(View v) {
        MethodTracer.i(29806);
        CobraClickReport.startTrace(v);

        boolean nextStatus = !UserSettingManager.Companion.get().isUserLoggedIn();
        UserSettingManager.Companion.get().setSessionFlagEnabled(nextStatus);
        toastSwitchButton.setSwitchStyles(!nextStatus);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29806);
    }

    /**
     * Flips the stored auto greeting flag and shows the new value.
     */
    public final void onHelloSwitchClicked(View v) {
        MethodTracer.i(29805);
        CobraClickReport.startTrace(v);
        boolean nextStatus = !UserSettingManager.Companion.get().isCloseAutoSayHi();
        UserSettingManager.Companion.get().setCloseAutoSayHi(nextStatus);
        helloSwitchButton.setSwitchStyles(nextStatus);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29805);

    }

    /**
     * Flips the stored invite-on-call flag and shows the new value.
     */
    public final void onInviteMicSwitchClicked(View v) {
        MethodTracer.i(29804);
        CobraClickReport.startTrace(v);

        boolean nextStatus = !UserSettingManager.Companion.get().isCloseInviteOnCall();
        UserSettingManager.Companion.get().setCloseInviteOnCall(nextStatus);
        inviteMicSwitchButton.setSwitchStyles(nextStatus);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29804);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29801);
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up rows by id.
        setContentView(R.layout.user_activity_message_notice_setting);
        initView();
        bindClickListeners();
        MethodTracer.o(29801);
    }
}
