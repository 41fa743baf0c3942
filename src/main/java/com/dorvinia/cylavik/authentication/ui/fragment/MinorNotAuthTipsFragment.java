/*
 * Shows a tips screen with one next button, whose tap is relayed to an optional host callback; the
 * fragment holds no other state.
 */
package com.dorvinia.cylavik.authentication.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment;
import com.dorvinia.cylavik.authentication.R;

public class MinorNotAuthTipsFragment extends TekiFragment implements View.OnClickListener {
    public TextView nextButton;

    /**
     * Set directly by the host through this public field; while it is null, taps on next do
     * nothing beyond the click report.
     */
    public OnNotAuthClickedNext notAuthListener;

    public interface OnNotAuthClickedNext {
        void onNotAuthClickedNext();
    }

    @Override
    public void onClick(View v) {
        MethodTracer.i(63185);
        CobraClickReport.startTrace(v);
        // The callback fires only for the tv_next id, while the trace start and report run for
        // every click.
        if (v.getId() == R.id.tv_next) {
            if (notAuthListener != null) {
                notAuthListener.onNotAuthClickedNext();
            }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63185);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(63184);
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.authentication_fragment_minor_not_auth_tips, container, false);
        nextButton = view.findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
        MethodTracer.o(63184);
        return view;
    }

}
