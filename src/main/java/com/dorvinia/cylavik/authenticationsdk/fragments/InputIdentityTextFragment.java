/*
 * Form screen where the user picks a document type, enters a name and a document number, and
 * passes them to the host through OnInputIdentityTextFragment. Two IdentityTextWatcher instances
 * keep the next-step button dimmed and unclickable until both trimmed fields are non-empty. The ID
 * watcher also clears the error marking on each edit. The type popup writes idType, which the
 * next-step handler reads to decide whether the 18-character length check applies. Error state
 * shown by the handler, the tip and the red divider, stays until the ID text changes.
 */
package com.dorvinia.cylavik.authenticationsdk.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.authenticationsdk.R;
import com.dorvinia.cylavik.authenticationsdk.WebActivity;
import com.dorvinia.cylavik.authentication.utils.PopupPositionUtil;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.authentication.ui.widgets.InterpretEditLineItem;
import com.dorvinia.cylavik.lzlogan.Logz;
import common.StringUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class InputIdentityTextFragment extends Fragment {

    public interface OnInputIdentityTextFragment {
        void onInputIdentityNextClick(String name, String idNumber, int idType);
    }

    /**
     * Enforced only when idType is 1; the other document types have no length check.
     */
    private static final int ID_CARD_LENGTH = 18;

    private InterpretEditLineItem nameItem;
    private InterpretEditLineItem idItem;
    private TextView helpView;
    private View nextStepView;
    private TextView identityTipView;
    private RelativeLayout identitySelectLayout;
    private IconFontTextView identitySelectButton;
    private TextView identitySelectTypeView;
    private OnInputIdentityTextFragment listener;
    /**
     * Starts at 1 to match the hint set in initViews; the popup then sets a value from 1 to 4
     * according to the row tapped.
     */
    private int idType = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.component_authentication_fragment_input_identity_text, container, false);
        initViews(view);
        // The click listener is attached before the button is disabled. setOnClickListener makes a
        // view clickable, so the reverse order would leave the button active while the fields are
        // empty.
        initNextStepClick();
        nextStepView.setAlpha(0.5f);
        nextStepView.setClickable(false);
        return view;
    }

    private void showIdentityTypePopup() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.component_authentication_view_identity_card_select, null);
        TextView indentity_card = contentView.findViewById(R.id.indentity_card);
        TextView passport = contentView.findViewById(R.id.passport);
        TextView reentry_permit = contentView.findViewById(R.id.reentry_permit);
        TextView taiwan_cell_syndrome = contentView.findViewById(R.id.taiwan_cell_syndrome);

        // Passing true makes the popup focusable, and with outside touch enabled and a background
        // drawable set, a tap outside it closes it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
        // The computed position is shifted left by DensityUtils.dp2px(16) and down by dp2px(8). If
        // those return 32 and 16, a position of (300, 500) becomes (268, 516).
        int[] location = PopupPositionUtil.calculatePopupPosition(identitySelectButton, contentView, getContext());
        int offsetX = DensityUtils.dp2px(16);
        int offsetY = DensityUtils.dp2px(8);
        location[0] -= offsetX;
        location[1] += offsetY;
        // With START | TOP gravity, the x and y offsets are measured from the top-left corner.
        popupWindow.showAtLocation(identitySelectButton, Gravity.START | Gravity.TOP, location[0], location[1]);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Each row sets idType, the label and the ID field's hint together so the three
                // stay in step. Changing the type does not clear a length error already shown and
                // does not recheck the entered number.
                if (id == R.id.indentity_card) {
                    idType = 1;
                    identitySelectTypeView.setText(getString(R.string.component_authentication_upload_identity_card));
                    idItem.setDescriptionHint(getString(R.string.component_authentication_upload_identity_identity_id));
                } else if (id == R.id.passport) {
                    idType = 2;
                    identitySelectTypeView.setText(getString(R.string.component_authentication_upload_identity_passport));
                    idItem.setDescriptionHint(getString(R.string.component_authentication_upload_identity_identity_passport));
                } else if (id == R.id.reentry_permit) {
                    idType = 3;
                    identitySelectTypeView.setText(getString(R.string.component_authentication_upload_identity_reentry_permit));
                    idItem.setDescriptionHint(getString(R.string.component_authentication_upload_identity_identity_reentry_permit));
                } else if (id == R.id.taiwan_cell_syndrome) {
                    idType = 4;
                    identitySelectTypeView.setText(getString(R.string.component_authentication_upload_identity_taiwan_cell_syndrome));
                    idItem.setDescriptionHint(getString(R.string.component_authentication_upload_identity_identity_taiwan_cell_syndrome));
                }
                Logz.tag("Lzauthentication").i("showPopupWindow iDType:%d", idType);
                popupWindow.dismiss();
            }
        };

        indentity_card.setOnClickListener(clickListener);
        passport.setOnClickListener(clickListener);
        reentry_permit.setOnClickListener(clickListener);
        taiwan_cell_syndrome.setOnClickListener(clickListener);
    }

    private void initViews(View view) {
        identityTipView = view.findViewById(R.id.identity_tip);
        identitySelectLayout = view.findViewById(R.id.identity_select);
        identitySelectTypeView = view.findViewById(R.id.identity_select_type);
        identitySelectButton = view.findViewById(R.id.identity_select_btn);
        nameItem = view.findViewById(R.id.edit_identity_name);
        nameItem.setTitle(R.string.component_authentication_upload_identity_real_name);
        nameItem.setDescriptionHint(R.string.component_authentication_upload_identity_please_input_real_name);
        // false makes this watcher only update the button; the ID watcher, created with true, also
        // clears the error marking.
        nameItem.setTextWatcher(new IdentityTextWatcher(false));
        idItem = view.findViewById(R.id.edit_identity_id);
        idItem.setTitle(R.string.component_authentication_upload_identity_real_id_card_num);
        idItem.setDescriptionHint(R.string.component_authentication_upload_identity_identity_id);
        idItem.setTextWatcher(new IdentityTextWatcher(true));
        nextStepView = view.findViewById(R.id.edit_next_step);
        identitySelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIdentityTypePopup();
            }
        });
        helpView = view.findViewById(R.id.tv_for_help);
        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(getActivity(), getString(R.string.component_authentication_for_help), "https://help.example/static/static/groot/5048530532659532415/index.html");
            }
        });
    }

    private void initNextStepClick() {
        nextStepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameItem.getEditString().trim();
                String idNumber = idItem.getEditString().trim();
                // This check runs before anything reaches the listener. With type 1, a
                // 17-character number shows the toast, the tip and the red divider, then returns.
                // Types 2 to 4 skip the check.
                if (idType == 1 && idNumber.length() != ID_CARD_LENGTH) {
                    ToastUtils.show(getContext(), getString(R.string.component_authentication_upload_identity_please_input_real_id_card));
                    identityTipView.setVisibility(View.VISIBLE);
                    idItem.setDividerColor(getResources().getColor(R.color.component_authentication_color_fe5353));
                    return;
                }
                // Emptiness is checked again here even though the watchers gate the button. With
                // no listener set, the click does nothing.
                if (listener != null && !StringUtils.isEmpty(name) && !StringUtils.isEmpty(idNumber)) {
                    Logz.tag("Lzauthentication").i("handlerView setOnClickListener iDType:%d", idType);
                    listener.onInputIdentityNextClick(name, idNumber, idType);
                }
            }
        });
    }

    public void setOnInputIdentityTextFragment(OnInputIdentityTextFragment listener) {
        this.listener = listener;
    }

    private class IdentityTextWatcher implements TextWatcher {
        boolean isIdCard = false;

        public IdentityTextWatcher(boolean isIdCard) {
            this.isIdCard = isIdCard;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before every edit of the ID field, so the first keystroke after a failed check
            // hides the tip and restores the normal divider color. The null checks skip this reset
            // if either view is missing.
            if (identityTipView != null && idItem != null && isIdCard) {
                identityTipView.setVisibility(View.GONE);
                idItem.setDividerColor(getResources().getColor(R.color.component_authentication_color_ccc7c0));
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read whichever one changed, so the button state always reflects the
            // pair. Input made only of whitespace is empty after trim and keeps the button
            // disabled.
            String name = nameItem.getEditString().trim();
            String id = idItem.getEditString().trim();

            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(id)) {
                nextStepView.setAlpha(0.5f);
                nextStepView.setClickable(false);
            } else {
                nextStepView.setAlpha(1.0f);
                nextStepView.setClickable(true);
            }
        }
    }
}
