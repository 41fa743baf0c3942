/*
 * Provides a dialog for editing a user's declaration text, with a live character counter. Confirm
 * sends the text through the host activity's MineProfileBuddyMainViewModel. The save result comes
 * back through LiveData to onSaveResult, which reports to the callback and closes the dialog on
 * success. The view model exists only when the dialog is built with a FragmentActivity.
 */
package com.zentezo.heiye.mine.ui.view.dialog;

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
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel.MineProfileBuddyMainViewModel;

public class UserDeclarationEditDialog extends Dialog {
    public TextView totalNumView;
    public ImageView cancelView;
    public ImageView confirmView;
    public EditText contentEdit;
    public String declaration;
    /**
     * Stays 0 unless setUserId is called before confirm, and it is sent as-is in the save request.
     */
    public long userId = 0L;
    public EditDeclarationCallback callback;
    public MineProfileBuddyMainViewModel viewModel;
    /**
     * A single observer instance is kept so that the observe call in onStart and removeObserver in
     * onStop act on the same registration.
     */
    private final Observer<Boolean> saveObserver = this::onSaveResult;
    private FragmentActivity activity;

    public UserDeclarationEditDialog(@NonNull Context context, String declaration) {
        super(context);
        this.declaration = declaration;
        initView(context);
    }

    /**
     * The text is stored first so that onSaveResult reports the text that was sent. With no view
     * model, no request is made, no result arrives and the dialog stays open.
     */
    public final void saveDeclaration(String declaration) {
        MethodTracer.i(30074);
        this.declaration = declaration;
        if (viewModel != null) {
            viewModel.requestSaveDeclaration(userId, declaration);
        }
        MethodTracer.o(30074);
    }

    public final void initView(Context context) {
        MethodTracer.i(30073);
        setContentView(R.layout.user_dialog_relation_edit);
        totalNumView = findViewById(R.id.tv_totalNum);
        cancelView = findViewById(R.id.ivCancel);
        confirmView = findViewById(R.id.ivConfirm);
        contentEdit = findViewById(R.id.etContent);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // The counter is set here only for a non-empty starting text. For an empty one it keeps
        // whatever the layout shows until the first edit.
        if (declaration != null && !declaration.isEmpty()) {
            contentEdit.setText(declaration);
            // Example: "hello" gives "5/10". The "/10" part is fixed text and limits nothing here.
            String totalText = contentEdit.length() + "/10";
            totalNumView.setText(totalText);
        }
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.i(30072);
                // The counter follows every edit, including the setText above, which runs before
                // this watcher is added.
                String totalText = s.length() + "/10";
                totalNumView.setText(totalText);
                MethodTracer.o(30072);
            }
        });
        // With any other kind of Context, viewModel stays null and confirm sends nothing.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            this.activity = activity;
            viewModel = ViewModelProviders.of(activity).get(MineProfileBuddyMainViewModel.class);
            // The observer is tied to the activity's lifecycle, and it is removed when this dialog
            // stops and added again when it starts. A result the LiveData already holds is
            // delivered as soon as the activity is active.
            viewModel.getSaveDeclarationData().observe(activity, saveObserver);
        }
        MethodTracer.o(30073);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show the observer added above is already there, and this adds nothing.
        if (viewModel != null) {
            viewModel.getSaveDeclarationData().observe(activity, saveObserver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once removed, results posted while the dialog is stopped are not handled. The next
        // onStart re-adds the observer and receives the latest value.
        if (viewModel != null) {
            viewModel.getSaveDeclarationData().removeObserver(saveObserver);
        }
    }

    public final void onCancelClick(View v) {
        MethodTracer.i(30077);
        CobraClickReport.startTrace(v);
        dismiss();
        CobraClickReport.reportSafely(0);

        MethodTracer.o(30077);
    }

    /**
     * The field text is read at click time, so repeated taps each send a request with the current
     * text.
     */
    public final void onConfirmClick(View v) {
        MethodTracer.i(30076);
        CobraClickReport.startTrace(v);
        String declaration = contentEdit.getText().toString();
        saveDeclaration(declaration);
        CobraClickReport.reportSafely(0);

        MethodTracer.o(30076);
    }

    /**
     * The callback gets the text from the last saveDeclaration call. On failure the dialog stays
     * open so the user can edit and confirm again.
     */
    public final void onSaveResult(Boolean isSuccess) {
        MethodTracer.i(30075);
        if (callback != null) {
            callback.editFinished(declaration,isSuccess);
        }
        if (isSuccess) {
            dismiss();
        }
        MethodTracer.o(30075);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    public void setCallback(EditDeclarationCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the dialog's owner, which receives the saved text and whether the save
     * succeeded.
     */
    public interface EditDeclarationCallback {
        void editFinished(String text, boolean isSuccess);
    }


}
