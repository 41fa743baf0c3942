/*
 * Success screen of verification: shows the verified name and ID number from AuthManager, masked
 * through NameValidator, and a button that finishes the host activity. onCreateView fills both
 * rows once. onHiddenChanged fills them again each time the fragment becomes visible after being
 * hidden, because the fragment can stay alive while hidden and the stored identity may change in
 * between. Both paths read the identity without a null check.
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

public class AuthorizedSuccessFragment extends TekiFragment {

    /**
     * Kept as fields so onHiddenChanged can update the text without inflating the layout again.
     */
    public TextView nameView;//认证姓名
    public TextView idView;//认证身份证号码

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(63148);
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.authentication_fragment_authorized_success, container, false);

        nameView = (TextView) v.findViewById(R.id.tv_name_content);
        VerifyIdentity mIdentity = AuthManager.getIdentity();
        // Only masked values are put into the views.
        String name = NameValidator.maskName(mIdentity.name);
        nameView.setText(name);

        idView = (TextView) v.findViewById(R.id.tv_id_content);
        String id = NameValidator.maskIdNumber(mIdentity.idNumber);
        idView.setText(id);
        v.findViewById(R.id.edit_next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextStepClick(v);
            }
        });
        Logz.tag("AuthorizedSuccessFragment")
                .i("AuthorizedSuccessFragment onCreateView mIdentity=%s", mIdentity.toString());
        MethodTracer.o(63148);
        return v;
    }

    private void onNextStepClick(View v) {
        MethodTracer.i(63150);
        CobraClickReport.startTrace(v);
        //关闭该页面
        if (getActivity() != null){
            getActivity().finish();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63150);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        MethodTracer.i(63149);
        super.onHiddenChanged(hidden);
        VerifyIdentity mIdentity = AuthManager.getIdentity();
        //每次成功重新显示的时候，都需要将新的信息更新一遍
        if (!hidden) {
            String name = NameValidator.maskName(mIdentity.name);
            // Relies on onCreateView having set nameView and idView before the fragment is shown
            // again.
            nameView.setText(name);
            String id = NameValidator.maskIdNumber(mIdentity.idNumber);
            idView.setText(id);
            Logz.tag("AuthorizedSuccessFragment")
                    .i("AuthorizedSuccessFragment onHiddenChanged mIdentity=%s", mIdentity.toString());
        }
        MethodTracer.o(63149);
    }
}
