/*
 * In-progress screen shown while verification is pending. It displays the masked name and ID
 * number of the AuthManager identity, plus a button that finishes the host activity. The
 * hideInfoRows flag removes both rows. It is read only in onCreateView, so it must be set before
 * the view is created, and later changes do not affect an existing view.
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
import com.dorvinia.cylavik.authentication.utils.NameValidator;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.verify.data.VerifyIdentity;

import auth.manager.AuthManager;

public class AuthorizingFragment extends TekiFragment {
    /**
     * Defaults to false, which shows both rows.
     */
    public boolean hideInfoRows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(63153);
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.authentication_fragment_authorizing, container, false);
        View nameLayer = v.findViewById(R.id.rl_name);
        TextView tvName = (TextView) v.findViewById(R.id.tv_name_content);
        View idNoLayer = v.findViewById(R.id.rl_id_no);
        TextView tvID = (TextView) v.findViewById(R.id.tv_id_content);
        Logz.tag("AuthorizingFragment").i("start AuthorizingFragment");
        // Read without a null check, so an identity must exist before this view is created.
        VerifyIdentity mIdentity = AuthManager.getIdentity();
        // The text is filled even when the rows are hidden, so the flag controls only visibility.
        tvName.setText(NameValidator.maskName(mIdentity.name));
        tvID.setText(NameValidator.maskIdNumber(mIdentity.idNumber));
        if (hideInfoRows) {
            // GONE rather than INVISIBLE, so the rest of the layout closes up the space.
            nameLayer.setVisibility(View.GONE);
            idNoLayer.setVisibility(View.GONE);
        }
        v.findViewById(R.id.edit_next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextStepClick(v);
            }
        });
        MethodTracer.o(63153);
        return v;
    }

    private void onNextStepClick(View v) {
        MethodTracer.i(63154);
        CobraClickReport.startTrace(v);
        //关闭该页面
        if (getActivity() != null) {
            getActivity().finish();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63154);
    }
}
