/*
 * In-progress screen that shows the name and ID number of the shared LZAuthentication identity,
 * each passed through NameValidator. Its next-step button finishes the host activity.
 * setInfoHidden is read only while the view is built, so it must be called before onCreateView to
 * hide the two rows.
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

public class AutherizedingFragment extends Fragment {

    private TextView nameView;
    private TextView idView;
    private View nextStepView;
    private View nameRow;
    private View idRow;

    private boolean isInfoHidden;

    public void setInfoHidden(boolean hidden) {
        isInfoHidden = hidden;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.component_authentication_fragment_autherizeding, container, false);
        nameRow = view.findViewById(R.id.rl_name);
        nameView = view.findViewById(R.id.tv_name_content);

        String name= NameValidator.maskName(LZAuthentication.getInstance().identity.name);
        idRow = view.findViewById(R.id.rl_id_no);
        nameView.setText(name);
        idView = view.findViewById(R.id.tv_id_content);
        String id=NameValidator.maskIdNumber(LZAuthentication.getInstance().identity.idNumber);
        idView.setText(id);

        // The texts are still set when the rows are hidden; only the rows collapse, and GONE also
        // frees the space they took.
        if(isInfoHidden){
            nameRow.setVisibility(View.GONE);
            idRow.setVisibility(View.GONE);

        }
        nextStepView = view.findViewById(R.id.edit_next_step);
        nextStepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity, which ends the flow from this screen.
                getActivity().finish();
            }
        });
        return view;
    }
}
