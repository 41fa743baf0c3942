/*
 * Shows a full-width dialog anchored to the bottom of the screen with two choices. One choice
 * opens the fixed mobile web address in alipayUrl in whatever app handles ACTION_VIEW. The other
 * hands control to the host through OnManualAuthListener. Either choice closes the dialog right
 * after its action, and the listener can be set at any time before the click.
 */
package com.dorvinia.cylavik.authenticationsdk.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorvinia.cylavik.authenticationsdk.R;

public class AliPayOrManualFragment extends DialogFragment implements View.OnClickListener {
    public interface OnManualAuthListener {
        void onManual();
    }

    private static final String alipayUrl = "https://m.alipay.com";

    private TextView alipayAuthView;
    private TextView manualAuthView;

    private OnManualAuthListener manualAuthListener;

    public void setManualAuthListener(OnManualAuthListener manualAuthListener) {
        this.manualAuthListener = manualAuthListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view match neither branch and leave the dialog open.
        // dismissAllowingStateLoss is used so the dialog still closes after the host has saved its
        // state.
        if (v.getId() == R.id.tv_alipay_auth) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(alipayUrl);
            intent.setData(content_url);
            startActivity(intent);
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_manual_auth) {
            // With no listener set, the manual choice only closes the dialog.
            if (manualAuthListener != null) {
                manualAuthListener.onManual();
            }
            dismissAllowingStateLoss();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window animation is set before the content is built. This relies on the fragment
        // being shown as a dialog, so that getDialog() has a window.
        getDialog().getWindow().setWindowAnimations(R.style.component_authentication_pop_theme_intro_style);
        View view = inflater.inflate(R.layout.component_authentication_fragment_alipay_or_manual, container);
        alipayAuthView =  view.findViewById(R.id.tv_alipay_auth);
        alipayAuthView.setOnClickListener(this);
        manualAuthView = view.findViewById(R.id.tv_manual_auth);
        manualAuthView.setOnClickListener(this);
        Window window = getDialog().getWindow();
        //去除背景灰度
        window.setBackgroundDrawableResource(R.color.transparent);
        //覆盖默认边距
        window.getDecorView().setPadding(0, 0, 0, 0);

        //设置居底
        WindowManager.LayoutParams mWindowParams = window.getAttributes();
        // Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height make the sheet span the
        // screen and grow only as tall as its layout. The changed attributes take effect only once
        // they are passed back through setAttributes.
        mWindowParams.gravity = Gravity.BOTTOM;
        mWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(mWindowParams);
        return view;
    }
}
