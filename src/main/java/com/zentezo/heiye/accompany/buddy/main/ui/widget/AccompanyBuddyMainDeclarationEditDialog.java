/*
 * A dialog for editing a short declaration text, showing the current text with a running character
 * counter. On confirm it stores the typed text and asks the activity-scoped view model to save it
 * under mDeclarationId. The save result comes back through mSaveObserver into onEditFinished,
 * which reports the text and outcome to mCallback and dismisses on success. Cancel runs the
 * optional cancel listener, then dismisses. Call setDeclarationId and setCallback before the user
 * confirms, so the request and the report carry them.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.buddy.main.mvvm.viewModel.AccompanyBuddMainViewModel;

public class AccompanyBuddyMainDeclarationEditDialog extends Dialog {

    /**
     * 编辑完成后的回调方法
     */
    public interface EditDeclarationCallback {
        void editFinished(String declaration, boolean success);
    }

    /**
     * The last text known to this dialog. It starts as the constructor argument, each submit
     * replaces it, and the callback receives it.
     */
    public String mDeclaration;

    /**
     * Sent with each save request, and stays 0 unless setDeclarationId is called.
     */
    public long mDeclarationId = 0;
    public EditText mContentEdit;
    public TextView mCountView;
    public ImageView mCancelView;
    public ImageView mConfirmView;
    public EditDeclarationCallback mCallback;
    public AccompanyBuddMainViewModel mViewModel;
    public View.OnClickListener mCancelListener;
    /**
     * Held in one field so that onStop removes the same instance that was added. A fresh method
     * reference would be a different object, and removeObserver would not find it.
     */
    private final Observer<Boolean> mSaveObserver = this::onEditFinished;
    private FragmentActivity mActivity;

    public AccompanyBuddyMainDeclarationEditDialog(@NonNull Context context, String declaration) {
        super(context);

        this.mDeclaration = declaration;

        // Runs after mDeclaration is assigned, because initView prefills the edit box from it.
        initView(context);
    }

    public final void saveDeclaration(String declaration) {
        MethodTracer.i(35532);
        mDeclaration = declaration;

        // Requires the dialog to have been built with a FragmentActivity context, the only case in
        // which initView assigns mViewModel.
        mViewModel.requestSaveDeclaration(mDeclarationId, declaration);
        MethodTracer.o(35532);
    }

    public final void initView(Context context) {
        MethodTracer.i(35530);
        setContentView(R.layout.accompany_buddy_main_dialog_relation_edit);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        mCountView = findViewById(R.id.tv_totalNum);
        mCancelView = findViewById(R.id.ivCancel);
        mConfirmView = findViewById(R.id.ivConfirm);
        mContentEdit = findViewById(R.id.etContent);
        // A null or empty text leaves the box empty and the counter showing the layout's own text.
        // A prefilled "hello" gives "5/10".
        if (mDeclaration != null && !mDeclaration.isEmpty()) {
            mContentEdit.setText(mDeclaration);
            mCountView.setText(mContentEdit.length() + "/10");
        }

        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.i(35529);
                // Rewritten after every edit as the current length over 10. For example, 12
                // characters show "12/10".
                mCountView.setText(s.length() + "/10");
                MethodTracer.o(35529);
            }
        });

        mConfirmView.setOnClickListener(this::onConfirmClick);

        mCancelView.setOnClickListener(this::onCancelClick);

        // Any other context leaves mViewModel and mActivity null, which onStart and onStop check
        // for.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            mActivity = activity;
            // Scoped to the activity; the observer is removed when this dialog stops (on dismiss,
            // not on hide) and added again when it starts.
            mViewModel = ViewModelProviders.of(activity).get(AccompanyBuddMainViewModel.class);
            mViewModel.getSaveDeclarationData().observe(activity, mSaveObserver);
        }
        MethodTracer.o(35530);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show the observer added above is already there, and this adds nothing.
        if (mViewModel != null) {
            mViewModel.getSaveDeclarationData().observe(mActivity, mSaveObserver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mViewModel != null) {
            mViewModel.getSaveDeclarationData().removeObserver(mSaveObserver);
        }
    }

    public final void onConfirmClick(View v) {
        MethodTracer.i(35535);
        CobraClickReport.startTrace(v);
        submitDeclaration();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(35535);
    }

    public final void onCancelClick(View v) {
        MethodTracer.i(35534);
        CobraClickReport.startTrace(v);
        // The listener runs while the dialog is still showing, before dismiss.
        if (mCancelListener != null) {
            mCancelListener.onClick(v);
        }
        dismiss();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(35534);
    }

    public final void onEditFinished(Boolean success) {
        MethodTracer.i(35533);
        if (mCallback != null) {
            // Reports the last submitted text after a failure as well as after a success.
            mCallback.editFinished(mDeclaration, success);
        }
        // On failure the dialog stays open, so the text can be edited and confirmed again.
        if (success) {
            dismiss();
        }
        MethodTracer.o(35533);
    }

    /**
     * 提交个人宣言
     */
    public final void submitDeclaration() {
        MethodTracer.i(35531);
        // Saves whatever the edit box holds at click time, including an empty string.
        saveDeclaration(mContentEdit.getText().toString());
        MethodTracer.o(35531);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.mCancelListener = cancelListener;
    }

    public void setDeclarationId(long declarationId) {
        this.mDeclarationId = declarationId;
    }

    public void setCallback(EditDeclarationCallback callback) {
        this.mCallback = callback;
    }
}
