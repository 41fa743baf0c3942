/*
 * Failure screen of the verification flow: shows the rejection reason, a resubmit button, a help
 * entry and an optional manual verification button. Hosts configure it through setFailReason,
 * setZhimaVerify, setManualHidden and setClickListener. Each setter stores a field that
 * onCreateView reads, and the reason and manual-hidden setters also update the views directly once
 * they exist. Manual verification is shown only when it is not hidden, the Zhima flag is set and
 * the AuthManager identity has idType 1. setZhimaVerify does not refresh the view, so its change
 * shows only at the next onCreateView or setManualHidden call.
 */
package com.dorvinia.cylavik.authentication.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.ui.activity.AuthWebActivity;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.verify.data.VerifyIdentity;

import auth.manager.AuthManager;

public class AuthorizedCommitFailedFragment extends TekiFragment {
    /**
     * Null until onCreateView; setFailReason uses this to decide whether to update the text at
     * once or leave it to onCreateView.
     */
    public TextView failReasonView;
    public OnAuthorizedFragmentClick clickListener;
    //失败理由
    public String failReason;
    public boolean isZhimaVerify = false;//是否芝麻认证
    public boolean isManualHidden = false;//人工认证是否隐藏
    /**
     * Kept so setManualHidden can re-evaluate visibility after the view exists.
     */
    public View manualVerifyView;//人工认证

    @Override
    public void onAttach(Context context) {
        MethodTracer.i(63142);
        super.onAttach(context);
        Logz.tag("AuthorizedCommitFailedFragment")
                .i("失败页面 onAttach");
        MethodTracer.o(63142);
    }

    @Override
    public void onDetach() {
        MethodTracer.i(63143);
        super.onDetach();
        Logz.tag("AuthorizedCommitFailedFragment")
                .i("失败页面 onDetach");
        MethodTracer.o(63143);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(63144);
        super.onDestroyView();
        Logz.tag("AuthorizedCommitFailedFragment")
                .i("失败页面 onDestroyView");
        MethodTracer.o(63144);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(63138);
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        View v = inflater.inflate(R.layout.authentication_fragment_authorized_commit_failed, container, false);

        v.findViewById(R.id.commit_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecommitButtonClick(v);
            }
        });
        manualVerifyView = v.findViewById(R.id.manual_verify);
        manualVerifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onManualButtonClick(v);
            }
        });

        // The identity is dereferenced without a null check, so one must be available before this
        // view is created.
        VerifyIdentity verifyIdentity = AuthManager.getIdentity();
        Logz.tag("AuthorizedCommitFailedFragment")
                .i("失败页面初始化 isHide:%b，mIsZhimaVerify:%b,iDType:%d", isManualHidden, isZhimaVerify, verifyIdentity.idType);
        // For example, not hidden, Zhima set and idType 1 shows the button; with idType 2, or with
        // any other condition failing, it is GONE and takes no layout space.
        if (!isManualHidden && isZhimaVerify && verifyIdentity.idType == 1) {
            manualVerifyView.setVisibility(View.VISIBLE);
        } else {
            manualVerifyView.setVisibility(View.GONE);
        }
        failReasonView = (TextView) v.findViewById(R.id.tv_fail_reason);
        // failReason may still be null if setFailReason was never called, in which case TextView
        // shows empty text.
        failReasonView.setText(failReason);
        ((TextView) v.findViewById(R.id.tv_for_help)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHelpClick(v);
            }
        });
        MethodTracer.o(63138);
        return v;
    }

    public final void onHelpClick(View v) {
        MethodTracer.i(63145);
        CobraClickReport.startTrace(v);
        // Opens the in-app web page with a fixed help page and a localized title.
        AuthWebActivity.start(getActivity(), getString(R.string.authentication_for_help), "https://static.example/help/index.html");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63145);
    }

    public final void onManualButtonClick(View v) {
        MethodTracer.i(63146);
        CobraClickReport.startTrace(v);
        // Without a listener a tap only records the click trace.
        if (clickListener != null) {
            clickListener.onManualClick();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63146);
    }

    public final void onRecommitButtonClick(View v) {
        MethodTracer.i(63147);
        CobraClickReport.startTrace(v);
        if (clickListener != null) {
            clickListener.onRecommitClick();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63147);
    }

    public void setClickListener(OnAuthorizedFragmentClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Can be called before or after the view exists: the field is always stored for onCreateView,
     * and the text view is updated directly once it has been created.
     */
    public void setFailReason(String failReason) {
        MethodTracer.i(63140);
        this.failReason = failReason;
        if (failReasonView != null) {
            failReasonView.setText(this.failReason);
        }
        MethodTracer.o(63140);
    }

    /**
     * Repeats the visibility rule from onCreateView, so any change to that rule must be made in
     * both places.
     */
    public void setManualHidden(boolean isHide) {
        MethodTracer.i(63139);
        isManualHidden = isHide;
        if (manualVerifyView != null) {
            VerifyIdentity verifyIdentity = AuthManager.getIdentity();
            Logz.tag("AuthorizedCommitFailedFragment")
                    .i("失败页面setManual isHide:%b，mIsZhimaVerify:%b,iDType:%d", isHide, isZhimaVerify, verifyIdentity.idType);
            if (!isHide && isZhimaVerify && verifyIdentity.idType == 1) {
                manualVerifyView.setVisibility(View.VISIBLE);
            } else {
                manualVerifyView.setVisibility(View.GONE);
            }
        }
        MethodTracer.o(63139);
    }

    /**
     * Only stores the flag and never touches the view.
     */
    public void setZhimaVerify(boolean isZhimaVerify) {
        MethodTracer.i(63141);
        Logz.tag("AuthorizedCommitFailedFragment")
                .i("setIsZhimaVerify isZhimaVerify:%b", isZhimaVerify);
        this.isZhimaVerify = isZhimaVerify;
        MethodTracer.o(63141);
    }


    /**
     * Implemented by the host; both methods are called from view click handlers on the main
     * thread.
     */
    public interface OnAuthorizedFragmentClick {
        void onManualClick();

        void onRecommitClick();
    }
}
