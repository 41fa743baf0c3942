/*
 * Binds the privacy settings layout, a ConstraintLayout root with a Header, five SettingsButton
 * rows and a divider view, to final fields. Either inflate overload builds the layout and passes
 * its root to bind. bind checks the seven children one at a time in a fixed order and returns a
 * binding only when all are present; otherwise it throws, naming the first missing id.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;

public final class MineSettingPrivacyActivityBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Header header;

    public final SettingsButton settingsButtonClipboardPermission;

    public final SettingsButton settingsButtonRegisterDay;

    public final SettingsButton settingsMessagePush;

    public final SettingsButton settingsPrivacySetting;

    public final SettingsButton settingsThirdAccount;

    public final View viewLine;

    /**
     * Parameters follow the order in which bind passes them; the constructor only stores them and
     * checks nothing.
     */
    public MineSettingPrivacyActivityBinding(ConstraintLayout rootView,
                                             Header header,
                                             SettingsButton settingsButtonClipboardPermission,
                                             SettingsButton settingsButtonRegisterDay,
                                             SettingsButton settingsMessagePush,
                                             SettingsButton settingsPrivacySetting,
                                             SettingsButton settingsThirdAccount,
                                             View viewLine) {
        this.rootView = rootView;
        this.header = header;
        this.settingsButtonClipboardPermission = settingsButtonClipboardPermission;
        this.settingsButtonRegisterDay = settingsButtonRegisterDay;
        this.settingsMessagePush = settingsMessagePush;
        this.settingsPrivacySetting = settingsPrivacySetting;
        this.settingsThirdAccount = settingsThirdAccount;
        this.viewLine = viewLine;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /** 获取view绑定的layout对应的根View */
    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout as getRootLayout, typed as View to satisfy
        // ViewBinding.
        MethodTracer.i(29265);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(29265);
        return constraintLayout;
    }

    public static MineSettingPrivacyActivityBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(29262);
        // With a null parent, the root gets no parent-derived layout params and is not attached;
        // the caller places the returned root itself.
        MineSettingPrivacyActivityBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29262);
        return inflate;
    }

    public static MineSettingPrivacyActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29263);
        // Attach is always false here, so inflate returns the inflated root rather than parent;
        // attaching is done below only when asked, which keeps bind working on the layout root.
        View root = inflater.inflate(R.layout.mine_setting_privacy_activity, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        MineSettingPrivacyActivityBinding bind = bind(root);
        MethodTracer.o(29263);
        return bind;
    }

    public static MineSettingPrivacyActivityBinding bind(View rootView) {
        MethodTracer.i(29264);
        // The header view is found under the id headerPrivacy, not header; i always holds the id
        // currently being looked up, so the error below can name it.
        int i = R.id.headerPrivacy;
        Header header = (Header) ViewBindings.findChildViewById(rootView, i);
        if (header != null) {
            i = R.id.settingsButtonClipboardPermission;
            SettingsButton settingsButtonClipboardPermission = (SettingsButton) ViewBindings.findChildViewById(rootView, i);
            if (settingsButtonClipboardPermission != null) {
                i = R.id.settingsButtonRegisterDay;
                SettingsButton settingsButtonRegisterDay = (SettingsButton) ViewBindings.findChildViewById(rootView, i);
                if (settingsButtonRegisterDay != null) {
                    i = R.id.settingsMessagePush;
                    SettingsButton settingsMessagePush = (SettingsButton) ViewBindings.findChildViewById(rootView, i);
                    if (settingsMessagePush != null) {
                        i = R.id.settingsPrivacySetting;
                        SettingsButton settingsPrivacySetting = (SettingsButton) ViewBindings.findChildViewById(rootView, i);
                        if (settingsPrivacySetting != null) {
                            i = R.id.settingsThirdAccount;
                            SettingsButton settingsThirdAccount = (SettingsButton) ViewBindings.findChildViewById(rootView, i);
                            if (settingsThirdAccount != null) {
                                i = R.id.viewLine;
                                // viewLine needs no cast, so a view of any type with this id
                                // satisfies the lookup.
                                View viewLine = ViewBindings.findChildViewById(rootView, i);
                                if (viewLine != null) {
                                    // Casting the root to ConstraintLayout happens only after all
                                    // seven lookups pass; a root of another type throws
                                    // ClassCastException here.
                                    MineSettingPrivacyActivityBinding mineSettingPrivacyActivityBinding = new MineSettingPrivacyActivityBinding((ConstraintLayout) rootView, header, settingsButtonClipboardPermission, settingsButtonRegisterDay, settingsMessagePush, settingsPrivacySetting, settingsThirdAccount, viewLine);
                                    MethodTracer.o(29264);
                                    return mineSettingPrivacyActivityBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if settingsMessagePush is the first id not found, i equals
        // R.id.settingsMessagePush, and the message ends with that id's resource name; o runs
        // before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        MethodTracer.o(29264);
        throw nullPointerException;
    }
}
