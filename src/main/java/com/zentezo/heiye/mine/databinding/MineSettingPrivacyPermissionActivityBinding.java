/*
 * Binds the privacy-permission layout, a ConstraintLayout root with a Header, three SettingsButton
 * rows and a divider view, to final fields. The inflate overloads create the layout and route its
 * root through bind. bind requires all five children by id and either builds the binding or throws
 * with the name of the first missing id.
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

public final class MineSettingPrivacyPermissionActivityBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Header header;

    public final SettingsButton settingsPrivacyCamera;

    public final SettingsButton settingsPrivacyMic;

    public final SettingsButton settingsPrivacyPhoto;

    public final View viewLine;

    /**
     * Only stores what it is given; bind supplies the views in this parameter order.
     */
    public MineSettingPrivacyPermissionActivityBinding(ConstraintLayout rootView,
                                                       Header header,
                                                       SettingsButton settingsPrivacyCamera,
                                                       SettingsButton settingsPrivacyMic,
                                                       SettingsButton settingsPrivacyPhoto,
                                                       View viewLine) {
        this.rootView = rootView;
        this.header = header;
        this.settingsPrivacyCamera = settingsPrivacyCamera;
        this.settingsPrivacyMic = settingsPrivacyMic;
        this.settingsPrivacyPhoto = settingsPrivacyPhoto;
        this.viewLine = viewLine;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /** 获取view绑定的layout对应的根View */
    @Override
    public View getRoot() {
        // Same root object as getRootLayout, returned as a plain View for the ViewBinding
        // contract.
        MethodTracer.i(29269);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(29269);
        return constraintLayout;
    }

    public static MineSettingPrivacyPermissionActivityBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(29266);
        // The one-argument form inflates with no parent and no attachment, so the root carries no
        // parent-derived layout params until the caller places it.
        MineSettingPrivacyPermissionActivityBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29266);
        return inflate;
    }

    public static MineSettingPrivacyPermissionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29267);
        // false is passed so that inflate yields the layout root, not parent, and bind runs on the
        // right view; attaching, if wanted, happens on the next lines.
        View root = inflater.inflate(R.layout.mine_setting_privacy_permission_activity, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        MineSettingPrivacyPermissionActivityBinding bind = bind(root);
        MethodTracer.o(29267);
        return bind;
    }

    public static MineSettingPrivacyPermissionActivityBinding bind(View rootView) {
        MethodTracer.i(29268);
        // The Header is looked up under headerPrivacyPermission; each later lookup runs only if
        // the previous one succeeded, so at most one missing view is reported.
        int i = R.id.headerPrivacyPermission;
        Header header = (Header) ViewBindings.findChildViewById(rootView, i);
        if (header != null) {
            i = R.id.settingsPrivacyCamera;
            SettingsButton settingsPrivacyCamera = (SettingsButton) ViewBindings.findChildViewById(rootView, i);
            if (settingsPrivacyCamera != null) {
                i = R.id.settingsPrivacyMic;
                SettingsButton settingsPrivacyMic = (SettingsButton) ViewBindings.findChildViewById(rootView, i);
                if (settingsPrivacyMic != null) {
                    i = R.id.settingsPrivacyPhoto;
                    SettingsButton settingsPrivacyPhoto = (SettingsButton) ViewBindings.findChildViewById(rootView, i);
                    if (settingsPrivacyPhoto != null) {
                        i = R.id.viewLine;
                        View viewLine = ViewBindings.findChildViewById(rootView, i);
                        if (viewLine != null) {
                            // The ConstraintLayout cast comes last, after every child is found, so
                            // a wrong root type throws ClassCastException rather than the
                            // missing-view error.
                            MineSettingPrivacyPermissionActivityBinding mineSettingPrivacyPermissionActivityBinding = new MineSettingPrivacyPermissionActivityBinding((ConstraintLayout) rootView, header, settingsPrivacyCamera, settingsPrivacyMic, settingsPrivacyPhoto, viewLine);
                            MethodTracer.o(29268);
                            return mineSettingPrivacyPermissionActivityBinding;
                        }
                    }
                }
            }
        }
        // Example: if camera and mic are found but photo is missing, i is left at
        // R.id.settingsPrivacyPhoto, so the message names that resource.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        MethodTracer.o(29268);
        throw nullPointerException;
    }
}
