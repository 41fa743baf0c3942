/*
 * Shows four message-notification switches, each backed by a flag in the shared user settings
 * singleton, which is the only state they share. initView builds each switch and draws its
 * starting state from the stored flag, and it hides three of them when their visibility flag is
 * off. bindClickListeners must run afterwards, because its listeners are attached to the fields
 * that initView assigns. Each click then rewrites the stored flag and redraws its switch.
 */
package com.dorvinia.cylavik.activities.settings.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentezo.heiye.R;
import com.zentezo.hy.common.common.user.manager.UserSettingManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;

public class MessageNoticeSettingActivity extends BaseActivity {
    private Header header;
    private SettingsButton strangerGroupSwitch, messageToastSwitch, pushSwitch,helloSwitch;

    public static void start(Context context){
        Intent intent = new Intent(context, MessageNoticeSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorvinia.cylavik.R.layout.activity_message_notice_setting);
        // initView has to come before bindClickListeners, or the listeners would be set on null
        // fields and onCreate would throw.
        initView();
        bindClickListeners();
    }

    private void bindClickListeners() {
        header.setOnClickListener(view -> finish());
        strangerGroupSwitch.setOnClickListener(view -> {
            // The click reads the stored flag, writes its inverse, then redraws with the new
            // value, so the switch matches storage afterwards. For example, if
            // isPackStrangerMessage returns false, true is stored and the switch is drawn on.
            boolean toNextStatus = !UserSettingManager.Companion.get().isPackStrangerMessage();
            UserSettingManager.Companion.get().setPackStrangerMessage(toNextStatus);
            strangerGroupSwitch.setSwitchStyles(toNextStatus);
        });
        messageToastSwitch.setOnClickListener(view -> {
           // the stored flag is the inverse of the switch state
           boolean currentSetting = UserSettingManager.Companion.get().isUserLoggedIn();
           // Example: if isUserLoggedIn returns true, false is passed to setSessionFlagEnabled and
           // the switch is drawn with true.
           UserSettingManager.Companion.get().setSessionFlagEnabled(!currentSetting);
           messageToastSwitch.setSwitchStyles(currentSetting);
        });
        pushSwitch.setOnClickListener(view -> {
            boolean toNextStatus = !UserSettingManager.Companion.get().isCloseRecAutoPush();
            UserSettingManager.Companion.get().setCloseRecAutoPush(toNextStatus);
            pushSwitch.setSwitchStyles(toNextStatus);
        });
        helloSwitch.setOnClickListener(view -> {
            boolean toNextStatus = !UserSettingManager.Companion.get().isCloseAutoSayHi();
            UserSettingManager.Companion.get().setCloseAutoSayHi(toNextStatus);
            helloSwitch.setSwitchStyles(toNextStatus);
        });
    }

    private void initView() {
        header = findViewById(R.id.header);
        strangerGroupSwitch = SettingsButton.create(this, com.dorvinia.cylavik.R.id.settings_message_group_switch, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        strangerGroupSwitch.setButtonTitle(com.dorvinia.cylavik.R.string.settings_stranger_group);
        strangerGroupSwitch.setSwitchStyles(UserSettingManager.Companion.get().isPackStrangerMessage());
        // GONE removes the row from layout, but its click listener is still bound later, so only
        // the visibility flag keeps it out of reach.
        if (!UserSettingManager.Companion.get().isPackStrangerMessageVisible()) {
            strangerGroupSwitch.setVisibility(View.GONE);
        }

        messageToastSwitch = SettingsButton.create(this, com.dorvinia.cylavik.R.id.settings_message_toast, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        if (messageToastSwitch != null) {
            messageToastSwitch.setButtonTitle(ColorUtils.getString(com.dorvinia.cylavik.R.string.settings_message_toast_group, new Object[0]));
            // Example: if isUserLoggedIn returns true, the switch starts drawn with false.
            messageToastSwitch.setSwitchStyles(!UserSettingManager.Companion.get().isUserLoggedIn());
        }

        pushSwitch = SettingsButton.create(this, com.dorvinia.cylavik.R.id.settings_message_push, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        pushSwitch.setButtonTitle(getString(com.dorvinia.cylavik.R.string.settings_message_push));
        // Unlike the toast switch, the push and hello switches are drawn directly with their
        // stored flag, not its inverse.
        pushSwitch.setSwitchStyles(UserSettingManager.Companion.get().isCloseRecAutoPush());
        if (!UserSettingManager.Companion.get().isCloseRecAutoPushVisible()) {
            pushSwitch.setVisibility(View.GONE);
        }

        helloSwitch = SettingsButton.create(this, com.dorvinia.cylavik.R.id.settings_message_hello, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        helloSwitch.setButtonTitle(getString(com.dorvinia.cylavik.R.string.settings_message_hello));
        helloSwitch.setSwitchStyles(UserSettingManager.Companion.get().isCloseAutoSayHi());
        // The hello row is hidden under the same rule as the stranger and push rows: when its
        // visibility flag is false, it is set to GONE.
        if (!UserSettingManager.Companion.get().isCloseAutoSayHiVisible()) {
            helloSwitch.setVisibility(View.GONE);
        }
    }
}
