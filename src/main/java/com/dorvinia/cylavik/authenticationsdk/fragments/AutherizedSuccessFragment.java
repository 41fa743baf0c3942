/*
 * Success screen that fills the name and ID rows from the shared LZAuthentication identity,
 * passing each value through NameValidator. Its next-step button closes the host activity. The
 * values are read from the shared identity rather than passed in, so onHiddenChanged reads them
 * again whenever the fragment is shown after being hidden.
 */
package com.dorvinia.cylavik.authenticationsdk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.authenticationsdk.LZAuthentication;
import com.dorvinia.cylavik.authenticationsdk.R;
import com.dorvinia.cylavik.authentication.utils.NameValidator;
import com.dorvinia.cylavik.lzlogan.Logz;

public class AutherizedSuccessFragment extends Fragment {
    private View nextStepView;
    private TextView nameView;
    private TextView idNumberView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.component_authentication_fragment_autherized_success, container, false);
        nameView = view.findViewById(R.id.tv_name_content);
        String name = NameValidator.maskName(LZAuthentication.getInstance().identity.name);
        nameView.setText(name);
        idNumberView = view.findViewById(R.id.tv_id_content);
        String id=NameValidator.maskIdNumber(LZAuthentication.getInstance().identity.idNumber);
        idNumberView.setText(id);
        nextStepView = view.findViewById(R.id.edit_next_step);
        nextStepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        Logz.tag("Lzauthentication").i("AutherizedSuccessFragment onCreateView mIdentity=%s", LZAuthentication.getInstance().identity.toString());
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding does not recreate the view, so without this refresh the rows would
        // keep the identity from when the view was built. This assumes onCreateView has already
        // run, so that nameView and idNumberView exist.
        if (!hidden) {
            String name = NameValidator.maskName(LZAuthentication.getInstance().identity.name);
            nameView.setText(name);
            String id = NameValidator.maskIdNumber(LZAuthentication.getInstance().identity.idNumber);
            idNumberView.setText(id);
            Logz.tag("Lzauthentication").i("AutherizedSuccessFragment onHiddenChanged mIdentity=%s", LZAuthentication.getInstance().identity.toString());
        }
    }

}
