/*
 * Collects a real name, an ID number and a document type code, then hands them to a listener when
 * the next button is tapped. onCreateView builds the views, wires the field watchers and the next
 * button, and starts the button dimmed and unclickable. It then applies any provider-supplied data
 * and styles the tips text and button from uiConfig. The two IdentityTextWatcher instances toggle
 * the button whenever either field changes. The type popup and applyProvidedInfo both write
 * idType, which the click handler reads for validation. The provider and UI config are read during
 * onCreateView, so they must be set first; with a provider the listener must be set then too,
 * because applyProvidedInfo clicks next at once.
 */
package com.dorvinia.cylavik.authentication.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment;
import com.dorvinia.cylavik.authentication.LZAuthentication;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.beans.LZAuthenticationUIConfig;
import com.dorvinia.cylavik.authentication.ui.activity.AuthWebActivity;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.authentication.ui.widgets.InterpretEditLineItem;
import od.DensityUtils2;
import com.dorvinia.cylavik.authentication.utils.PopupPositionUtil;
import com.dorvinia.cylavik.authentication.utils.SafeClickListener;
import com.dorvinia.cylavik.authentication.utils.ToastUtil;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.Map;

public class InputIdentityInfoFragment extends TekiFragment {

    public InterpretEditLineItem nameItem;
    public InterpretEditLineItem idItem;
    // 证件类型：1 身份证，2 护照，3 回乡证，4 台胞证，5 其他
    public int idType = 1;
    public OnInputIdentityInfoFragment nextClickListener;
    public TextView idTypeText;
    public IconFontTextView idTypeButton;
    public View nextButton;
    public TextView tipText;
    public TextView verifyTipsText;
    /**
     * Read in renderVerifyTips and renderButton; if it is still null when renderVerifyTips runs,
     * it is replaced with the library's default config.
     */
    public LZAuthenticationUIConfig uiConfig;
    /**
     * Optional; when set before onCreateView, its values prefill the form and trigger an immediate
     * click on the next button.
     */
    public IAuthIdentityInfoProvider identityInfoProvider;


    /**
     * Must run before bindNextButton and applyProvidedInfo, which use nextButton, idTypeText and
     * idItem. The name watcher is attached before idItem is looked up, so its callbacks must
     * tolerate a null idItem.
     */
    private void initViews(View view) {
        MethodTracer.i(63161);
        tipText = view.findViewById(R.id.identity_tip);
        RelativeLayout selectLayout = view.findViewById(R.id.identity_select);
        idTypeText = view.findViewById(R.id.identity_select_type);
        idTypeButton = view.findViewById(R.id.identity_select_btn);
        nameItem = view.findViewById(R.id.edit_identity_name);
        verifyTipsText = view.findViewById(R.id.tvVerifyTips);
        nameItem.setTitle(R.string.authentication_upload_identity_real_name);
        nameItem.setDescriptionHint(R.string.authentication_upload_identity_please_input_real_name);
        nameItem.setTextWatcher(new IdentityTextWatcher(false));
        idItem = view.findViewById(R.id.edit_identity_id);
        idItem.setTitle(R.string.authentication_upload_identity_real_id_card_num);
        idItem.setDescriptionHint(R.string.authentication_upload_identity_identity_id);
        idItem.setTextWatcher(new IdentityTextWatcher(true));
        nextButton = view.findViewById(R.id.edit_next_step);
        selectLayout.setOnClickListener(this::onIdentitySelectClick);
        renderHelpText(view);
        MethodTracer.o(63161);
    }


    /**
     * One class serves both fields; isIdNumber marks the ID field, whose edits also clear the
     * error state left by a failed length check.
     */
    public class IdentityTextWatcher implements TextWatcher {
        public boolean isIdNumber;

        public IdentityTextWatcher(boolean isIdNumber) {
            this.isIdNumber = isIdNumber;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            MethodTracer.i(63158);
            // Covers the window during initViews when the name watcher is already attached but
            // idItem is not yet assigned.
            if (tipText == null || idItem == null) {
                MethodTracer.o(63158);
                return;
            }
            // Undoes what the click handler does on a bad ID length: hides the tip and restores
            // the neutral divider color.
            if (isIdNumber) {
                tipText.setVisibility(View.GONE);
                idItem.setDividerColor(getResources().getColor(R.color.authentication_color_ccc7c0));
            }
            MethodTracer.o(63158);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            MethodTracer.i(63159);
            // Both values are trimmed, so whitespace-only input counts as empty; e.g. name "Li"
            // with ID "  " keeps the button at 0.3 alpha and unclickable.
            if (TextUtils.isEmpty(nameItem.getEditString().trim()) ||
                    TextUtils.isEmpty(idItem.getEditString().trim())) {
                nextButton.setAlpha(0.3f);
                nextButton.setClickable(false);
            } else {
                nextButton.setAlpha(1f);
                nextButton.setClickable(true);
            }
            MethodTracer.o(63159);
        }
    }

    /**
     * Opens the type popup between the click-trace start and report calls.
     */
    private void onIdentitySelectClick(View v) {
        MethodTracer.i(63170);
        CobraClickReport.startTrace(v);
        showIdentityTypePopup();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63170);
    }

    /**
     * Must run before applyProvidedInfo, whose performClick relies on this listener being in
     * place.
     */
    public final void bindNextButton() {
        MethodTracer.i(63165);
        nextButton.setOnClickListener(new SafeClickListener(500L) {
            @Override
            public void onSafeClick(View view) {
                MethodTracer.i(63157);
                // Values are trimmed before checking, so surrounding spaces don't count toward the
                // 18 characters.
                String name = nameItem.getEditString().trim();
                String idNumber = idItem.getEditString().trim();
                // 身份证号必须是 18 位
                if (idType == 1 && idNumber.length() != 18) {
                    // Only type 1 gets a length check; types 2 to 5 accept any non-empty number.
                    // E.g. type 1 with 17 characters shows the toast, reveals the tip and paints
                    // the divider red, and nothing is sent.
                    ToastUtil.showNonEmptyToast(getContext(), getString(R.string.authentication_upload_identity_please_input_real_id_card));
                    tipText.setVisibility(View.VISIBLE);
                    idItem.setDividerColor(getResources().getColor(R.color.authentication_color_fe5353));
                    MethodTracer.o(63157);
                    return;
                }
                // Empty values or a null listener end the click silently, with no toast.
                if (nextClickListener != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNumber)) {
                    Logz.tag("InputIdentityInfoFragment").i("handlerView setOnClickListener iDType:%d", idType);
                    nextClickListener.onInputIdentityNextClick(name, idNumber, idType);
                }
                MethodTracer.o(63157);
            }
        });
        MethodTracer.o(63165);
    }

    /**
     * Underlines the whole help string and routes taps to onHelpClick; any failure, such as a
     * missing view, is logged instead of thrown.
     */
    public final void renderHelpText(View view) {
        MethodTracer.i(63162);
        try {
            TextView tvForHelp = view.findViewById(R.id.tv_for_help);
            SpannableString spannableString = new SpannableString(getString(R.string.authentication_for_help));
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, 0, getString(R.string.authentication_for_help).length(), 0);
            tvForHelp.setText(spannableString);
            tvForHelp.setOnClickListener(this::onHelpClick);
        } catch (Exception e) {
            Logz.tag("InputIdentityInfoFragment").e("renderTextview error " + e);
        }
        MethodTracer.o(63162);
    }

    /**
     * Builds the tips text from uiConfig: the full content, with bold-colored substrings and
     * tappable substrings that open web pages.
     */
    public final void renderVerifyTips() {
        MethodTracer.i(63163);
        try {
            if (uiConfig == null) {
                // The same object is then reused by renderButton, which runs after this.
                uiConfig = LZAuthentication.obtainInstance().getDefaultAuthenticationUIConfig(getContext());
            }
            String tipsStr = uiConfig.getFullContent();
            int clickColor;
            try {
                // An empty or unparseable click color falls back to the fixed default color.
                clickColor = TextUtils.isEmpty(uiConfig.getClickColor()) ? Color.parseColor("#FF59D3") : Color.parseColor(uiConfig.getClickColor());
            } catch (Exception e) {
                Logz.tag("InputIdentityInfoFragment").e("renderVerifyTipsContent parseColor error");
                clickColor = Color.parseColor("#FF59D3");
            }
            // With empty content the tips view keeps the visibility the layout gives it.
            if (!TextUtils.isEmpty(tipsStr)) {
                verifyTipsText.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(tipsStr);
                // Each key is a substring of the full content and each value a color string; a bad
                // color falls back to black. Only the first occurrence of a key is styled.
                for (Map.Entry<String, String> entry : uiConfig.getBoldContentValues().entrySet()) {
                    int color;
                    String boldContent = entry.getKey();
                    try {
                        color = Color.parseColor(entry.getValue());
                    } catch (Exception e) {
                        Logz.tag("InputIdentityInfoFragment").e("renderVerifyTipsContent parseColor error");
                        color = Color.parseColor("#000000");
                    }

                    if (!TextUtils.isEmpty(boldContent)) {
                        // The key must occur in the content: otherwise indexOf gives -1, setSpan
                        // rejects the negative start, and the outer catch logs it, leaving the
                        // text unset though the view is already visible.
                        int start = tipsStr.indexOf(boldContent);
                        int end = start + boldContent.length();
                        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // Each key is a substring and each value a page address; the span opens the page
                // in AuthWebActivity with an empty title, and an empty address makes the tap do
                // nothing.
                for (Map.Entry<String, String> entry : uiConfig.getClickContentValues().entrySet()) {
                    String clickContent = entry.getKey();
                    String url = entry.getValue();
                    if (!TextUtils.isEmpty(clickContent)) {
                        int start = tipsStr.indexOf(clickContent);
                        int end = start + clickContent.length();
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View v) {
                                MethodTracer.i(63155);
                                if(!TextUtils.isEmpty(url)){
                                    AuthWebActivity.start(getContext(),"",url);
                                }
                                MethodTracer.o(63155);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                MethodTracer.i(63156);
                                // Skips the super call, so the span applies neither underline nor
                                // link color; the ForegroundColorSpan set beside it supplies the
                                // color.
                                ds.setUnderlineText(false);
                                MethodTracer.o(63156);
                            }
                        };
                        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(clickColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // The transparent highlight hides the tap flash; LinkMovementMethod is what lets
                // the ClickableSpans receive taps.
                verifyTipsText.setHighlightColor(Color.TRANSPARENT);
                verifyTipsText.setText(spannableString);
                verifyTipsText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            Logz.tag("InputIdentityInfoFragment").e("renderVerifyTipsContent:" + e.getMessage());
        }
        MethodTracer.o(63163);
    }


    /**
     * Opens the fixed help page, titled with the same help string shown in the underlined link.
     */
    public final void onHelpClick(View view) {
        MethodTracer.i(63169);
        CobraClickReport.startTrace(view);
        AuthWebActivity.start(
                getActivity(),
                getString(R.string.authentication_for_help),
                "https://activity.example/static/help/index.html");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63169);
    }


    /**
     * Maps the tapped popup row to a type code, using the same codes as applyProvidedInfo's
     * switch, and updates the label and ID hint. The popup is dismissed even when the id matches
     * no row, and in that case the previous type is kept.
     */
    public final void onIdentityTypeSelected(PopupWindow popupWindow,View view) {
        MethodTracer.i(63168);
        CobraClickReport.startTrace(view);
        int i = view.getId();
        if (i == R.id.indentity_card) {
            idType = 1;
            idTypeText.setText(getString(R.string.authentication_upload_identity_card));
            idItem.setDescriptionHint(getString(R.string.authentication_upload_identity_identity_id));
        } else if (i == R.id.passport) {
            idType = 2;
            idTypeText.setText(getString(R.string.authentication_upload_identity_passport));
            idItem.setDescriptionHint(getString(R.string.authentication_upload_identity_identity_passport));
        } else if (i == R.id.reentry_permit) {
            idType = 3;
            idTypeText.setText(getString(R.string.authentication_upload_identity_reentry_permit));
            idItem.setDescriptionHint(getString(R.string.authentication_upload_identity_identity_reentry_permit));
        } else if (i == R.id.taiwan_cell_syndrome) {
            idType = 4;
            idTypeText.setText(getString(R.string.authentication_upload_identity_taiwan_cell_syndrome));
            idItem.setDescriptionHint(getString(R.string.authentication_upload_identity_identity_taiwan_cell_syndrome));
        } else if (i == R.id.other) {
            idType = 5;
            idTypeText.setText(getString(R.string.authentication_upload_identity_other));
            idItem.setDescriptionHint(getString(R.string.authentication_upload_identity_identity_other));
        }
        Logz.tag("InputIdentityInfoFragment").i("showPopupWindow iDType:%d",idType);
        popupWindow.dismiss();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63168);
    }

    /**
     * Takes effect only if called before onCreateView, where renderVerifyTips and renderButton
     * read it.
     */
    public void setUiConfig(LZAuthenticationUIConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    /**
     * Read only by applyProvidedInfo during onCreateView, so setting it later does not change the
     * shown form.
     */
    public void setIdentityInfoProvider(IAuthIdentityInfoProvider provider) {
        this.identityInfoProvider = provider;
    }

    /**
     * Read at click time; with a provider it must be set before onCreateView, since the first
     * click happens there.
     */
    public void setNextClickListener(OnInputIdentityInfoFragment nextClickListener) {
        this.nextClickListener = nextClickListener;
    }


    /**
     * The enabled state gets a rounded rectangle in the configured or default color; the disabled
     * state gets the bundled drawable. Any failure is logged and the background is left unchanged.
     */
    public final void renderButton(){
        MethodTracer.i(63164);
        try {
            int defaultColor;
            try {
                // uiConfig is normally filled by renderVerifyTips first; if it is still null, the
                // resulting exception lands in this catch and the default color is used.
                defaultColor = TextUtils.isEmpty(uiConfig.getNextBtnBgColor()) ?
                        getResources().getColor(R.color.authentication_color_875AFF) :
                        Color.parseColor(uiConfig.getNextBtnBgColor());
            } catch (Exception e) {
                Logz.tag("InputIdentityInfoFragment").e("renderButton parseColor error");
                defaultColor = getResources().getColor(R.color.authentication_color_875AFF);
            }
            StateListDrawable stateListDrawable = new StateListDrawable();
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(defaultColor);
            gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.authentication_button_next));
            stateListDrawable.addState(new int []{android.R.attr.state_enabled},gradientDrawable);
            stateListDrawable.addState(new int []{-android.R.attr.state_enabled}, getResources().getDrawable(R.drawable.authentication_lizhi_brownish_grey_btn_corner2dp_selector));
            nextButton.setBackground(stateListDrawable);
        }catch (Exception e){
            Logz.tag("InputIdentityInfoFragment").e("renderButton:"+e.getMessage());
        }
        MethodTracer.o(63164);
    }

    @Override
    public View onCreateView(LayoutInflater
                                     inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(63160);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.authentication_fragment_input_identity_info, container, false);
        initViews(view);
        // Bound before applyProvidedInfo, which clicks the button.
        bindNextButton();
        // Starts dimmed and unclickable; only the watchers and applyProvidedInfo turn it back on.
        nextButton.setAlpha(0.3f);
        nextButton.setClickable(false);
        applyProvidedInfo();
        // Runs before renderButton so uiConfig is already defaulted when renderButton reads it.
        renderVerifyTips();
        renderButton();
        MethodTracer.o(63160);
        return view;
    }

    /**
     * Shows the five document-type rows in a popup anchored near the type button.
     */
    public final void showIdentityTypePopup() {
        MethodTracer.i(63166);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.authentication_view_identity_card_select, null);

        TextView cardTextView = view.findViewById(R.id.indentity_card);
        TextView passportTextView = view.findViewById(R.id.passport);
        TextView permitTextView = view.findViewById(R.id.reentry_permit);
        TextView cellTextView = view.findViewById(R.id.taiwan_cell_syndrome);
        TextView otherTextView = view.findViewById(R.id.other);

        // Focusable popup; with outside touch enabled and a background drawable set, tapping
        // elsewhere dismisses it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The base position comes from the type button and the popup content, then is moved 16 dp
        // left and 8 dp down before showing at those coordinates.
        int[] location = PopupPositionUtil.calculatePopupPosition(idTypeButton, view, getContext());
        int offsetX = DensityUtils2.dpToPx(16.0f);
        int offsetY = DensityUtils2.dpToPx(8.0f);
        location[0] -= offsetX;
        location[1] += offsetY;
        popupWindow.showAtLocation(idTypeButton, Gravity.START | Gravity.TOP, location[0], location[1]);

        // One listener serves all five rows and carries the popup so the handler can dismiss it.
        View.OnClickListener listener = v -> onIdentityTypeSelected(popupWindow, v);
        cardTextView.setOnClickListener(listener);
        passportTextView.setOnClickListener(listener);
        permitTextView.setOnClickListener(listener);
        cellTextView.setOnClickListener(listener);
        otherTextView.setOnClickListener(listener);
        MethodTracer.o(63166);
    }

    /**
     * Copies the provider's type, name and number into the form, forces the button on and clicks
     * it, so a supplied identity goes straight through the click handler's checks.
     */
    public void applyProvidedInfo() {
        MethodTracer.i(63167);
        if (identityInfoProvider != null) {
            // 应用证件类型，不同类型对应不同的 idItem hint
            idType = identityInfoProvider.getIdType();
            // Type codes outside 1 to 5 are still stored in idType but leave the label and hint as
            // they were.
            switch (idType) {
                case 1:
                    idTypeText.setText(getString(R.string.authentication_upload_identity_card));
                    idItem.setDescriptionHint(getString(R.string.authentication_upload_identity_identity_id));
                    break;
                case 2:
                    idTypeText.setText(getString(R.string.authentication_upload_identity_passport));
                    idItem.setDescriptionHint(getString(R.string.authentication_upload_identity_identity_passport));
                    break;
                case 3:
                    idTypeText.setText(getString(R.string.authentication_upload_identity_reentry_permit));
                    idItem.setDescriptionHint(getString(R.string.authentication_upload_identity_identity_reentry_permit));
                    break;
                case 4:
                    idTypeText.setText(getString(R.string.authentication_upload_identity_taiwan_cell_syndrome));
                    idItem.setDescriptionHint(getString(R.string.authentication_upload_identity_identity_taiwan_cell_syndrome));
                    break;
                case 5:
                    idTypeText.setText(getString(R.string.authentication_upload_identity_other));
                    idItem.setDescriptionHint(getString(R.string.authentication_upload_identity_identity_other));
                    break;
            }
            // 应用真实姓名
            nameItem.setTitleText(identityInfoProvider.getName());
            // 应用证件号码
            idItem.setTitleText(identityInfoProvider.getIdNumber());

            // 启用下一步按钮并直接触发点击
            nextButton.setAlpha(1f);
            nextButton.setClickable(true);

            // Runs the listener set in bindNextButton; the handler validates whatever
            // getEditString returns, so a type 1 number that is not 18 characters long takes the
            // error path.
            nextButton.performClick();

        }
        MethodTracer.o(63167);
    }

    /**
     * 提供初始身份信息的接口
     */
    public interface IAuthIdentityInfoProvider {
        /**
         * 获取真实姓名
         * @return 真实姓名
         */
        String getName();

        /**
         * 获取证件类型
         * @return 证件类型
         */
        int getIdType();

        /**
         * 获取证件号码
         * @return 证件号码
         */
        String getIdNumber();
    }

    /**
     * Receives the trimmed, non-empty name and number plus the current type code; called only from
     * the next button's click handler.
     */
    public interface OnInputIdentityInfoFragment {
        void onInputIdentityNextClick(String name, String idNumber, int idType);
    }
}
