/*
 * Bottom dialog that offers two choices: opening the Alipay mobile site in an external viewer, or
 * handing off to manual verification through a callback. onCreateView inflates the layout and
 * registers this fragment as the click listener for both options. It also restyles the dialog
 * window to sit full width at the bottom with a transparent background. onClick branches on the
 * clicked view's id, and both branches close the dialog. If no listener was set through
 * setManualAuthListener, the manual option only closes the dialog.
 */
package com.dorvinia.cylavik.authentication.ui.fragment;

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

import androidx.fragment.app.DialogFragment;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.authentication.R;

/**
 * 支付宝或者人工选择Fragment
 */
public class AliPayOrManualFragment extends DialogFragment implements View.OnClickListener {

    /**
     * May stay null; onClick checks it before calling.
     */
    public OnManualAuthListener manualAuthListener;

    public void setManualAuthListener(OnManualAuthListener manualAuthListener) {
        this.manualAuthListener = manualAuthListener;
    }

    @Override
    public void onClick(View v) {
        MethodTracer.i(63137);
        CobraClickReport.startTrace(v);
        // Only the two option views have this listener, so any other id skips both branches and
        // only the trace calls run.
        if (v.getId() == R.id.tv_alipay_auth) {
            // 支付宝认证
            Intent intentView = new Intent(Intent.ACTION_VIEW);
            intentView.setData(Uri.parse("https://m.alipay.com"));
            startActivity(intentView);
            // Dismissing with state loss allowed avoids an exception when the host has already
            // saved its state, but that dismissal may then not be restored.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_manual_auth) {
            // 直接走人工认证流程
            if (manualAuthListener != null) {
                // The callback runs before dismissal, so the dialog is still attached while the
                // host reacts.
                manualAuthListener.onManual();
            }
            dismissAllowingStateLoss();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63137);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(63136);
        // getDialog() is null when this fragment is embedded rather than shown as a dialog, so
        // this code requires it to be shown as a dialog.
        getDialog().getWindow().setWindowAnimations(R.style.AuthenticationPopThemeIntroStyle);
        View view = inflater.inflate(R.layout.authentication_fragment_alipay_or_manual, container);
        TextView mTvAlipayAuth = (TextView) view.findViewById(R.id.tv_alipay_auth);
        TextView mTvManualAuth = (TextView) view.findViewById(R.id.tv_manual_auth);
        mTvAlipayAuth.setOnClickListener(this);
        mTvManualAuth.setOnClickListener(this);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.authentication_transparent);
        // Clearing the decor padding lets the MATCH_PARENT width below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        MethodTracer.o(63136);
        return view;
    }

    public interface OnManualAuthListener {
        // 人工认证
        void onManual();
    }
}
