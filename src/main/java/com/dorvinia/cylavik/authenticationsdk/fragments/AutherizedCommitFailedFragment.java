/*
 * Failure screen of the authentication flow, with a reason text, a resubmit button, a
 * manual-verification button and a help link. The two buttons are reported to the host through
 * OnAutherizedFragmentClick. The setters can be called before or after the view exists: each
 * stores its value in a field that onCreateView applies, and setFailReason and setManualHidden
 * also update a live view. Whether the manual button shows depends on its hidden flag,
 * isZhimaVerify and the idType of the shared LZAuthentication identity.
 */
package com.dorvinia.cylavik.authenticationsdk.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.authenticationsdk.LZAuthentication;
import com.dorvinia.cylavik.authenticationsdk.R;
import com.dorvinia.cylavik.authenticationsdk.WebActivity;
import com.dorvinia.cylavik.lzlogan.Logz;

public class AutherizedCommitFailedFragment extends Fragment {
    public interface OnAutherizedFragmentClick {
        void onRecommitClick();

        void onManualClick();
    }

    private View commitAgainView;
    private View manualVerifyView;
    private TextView failReasonView;
    private TextView helpView;

    private OnAutherizedFragmentClick clickListener;

    private String failReason;
    /**
     * This flag is read only when visibility is recomputed, so setting it alone does not change a
     * view that is already shown. Call setZhimaVerify before onCreateView or before
     * setManualHidden.
     */
    private boolean isZhimaVerify = false;
    private boolean isManualHidden = false;

    public void setManualHidden(boolean isHide) {
        isManualHidden = isHide;
        // Before onCreateView there is no view yet, and the stored flag is applied when the view
        // is built.
        if (manualVerifyView == null) {
            return;
        }
        Logz.tag("Lzauthentication").i("失败页面setManual isHide:%b，mIsZhimaVerify:%b,iDType:%d", isHide, isZhimaVerify,LZAuthentication.getInstance().identity.idType);
        // Manual verification is offered only when all three conditions hold: the button is not
        // hidden, isZhimaVerify is true, and identity.idType is 1, the value
        // InputIdentityTextFragment sets for its indentity_card row. For example, hidden false
        // with isZhimaVerify true and idType 2 gives GONE.
        if (isManualHidden || !isZhimaVerify || LZAuthentication.getInstance().identity.idType != 1) {
            manualVerifyView.setVisibility(View.GONE);
        } else {
            manualVerifyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logz.tag("Lzauthentication").i("失败页面 onAttach");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.component_authentication_fragment_autherized_commit_failed, container, false);
        commitAgainView = view.findViewById(R.id.commit_again);
        commitAgainView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clicks are ignored until a listener has been set.
                if (clickListener != null) {
                    clickListener.onRecommitClick();
                }
            }
        });
        manualVerifyView = view.findViewById(R.id.manual_verify);
        manualVerifyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onManualClick();
                }
            }
        });
        Logz.tag("Lzauthentication").i("失败页面初始化 isHide:%b，mIsZhimaVerify:%b,iDType:%d", isManualHidden, isZhimaVerify,LZAuthentication.getInstance().identity.idType);
        // Applies the same rule as setManualHidden to the fresh view, so values set before
        // creation take effect.
        if (isManualHidden || !isZhimaVerify || LZAuthentication.getInstance().identity.idType != 1) {
            manualVerifyView.setVisibility(View.GONE);
        } else {
            manualVerifyView.setVisibility(View.VISIBLE);
        }
        failReasonView = view.findViewById(R.id.tv_fail_reason);
        // Picks up a reason that was given before the view existed; a null reason shows as empty
        // text.
        failReasonView.setText(failReason);
        helpView = view.findViewById(R.id.tv_for_help);
        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help page in WebActivity, using the help string as its title.
                WebActivity.start(getActivity(), getString(R.string.component_authentication_for_help), "https://help.example/static/static/groot/5048530532659532415/index.html");
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logz.tag("Lzauthentication").i("失败页面 onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logz.tag("Lzauthentication").i("失败页面 onDetach");
    }

    public void setOnAutherizedFragmentClick(OnAutherizedFragmentClick listener) {
        this.clickListener = listener;
    }

    public void setFailReason(String reason) {
        failReason = reason;
        // After onCreateView the text is updated in place; before it, only the field is set.
        if (failReasonView != null) {
            failReasonView.setText(reason);
        }
    }

    public void setZhimaVerify(boolean isZhimaVerify) {
        Logz.tag("Lzauthentication").i("setIsZhimaVerify isZhimaVerify:%b",isZhimaVerify);
        this.isZhimaVerify = isZhimaVerify;
    }
}
