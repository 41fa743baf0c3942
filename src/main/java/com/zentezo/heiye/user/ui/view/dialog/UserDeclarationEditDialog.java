/*
 * A dialog for editing a short declaration text, with a live "length/10" counter. Confirm stores
 * the typed text and asks an activity-scoped view model to save it together with declarationId.
 * The view model's save result then reaches an observer that reports the stored text to the
 * callback and dismisses the dialog only on success. The observer is detached in onStop and
 * reattached in onStart, so it is only active while the dialog is started. The save path exists
 * only when the dialog is built with a FragmentActivity context.
 */
package com.zentezo.heiye.user.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zentezo.heiye.user.R;
import com.zentezo.heiye.user.mvvm.viewmodel.UserCloseFriendInfoViewModel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class UserDeclarationEditDialog extends Dialog {

    public static final String TAG = "DeclarationEditDialog";

    /**
     * In this class the limit is only used to build the counter text; nothing here stops longer
     * input.
     */
    public static final int MAX_LENGTH = 10;

    /**
     * Stays 0 unless setDeclarationId is called before confirm, and it is sent with every save
     * request.
     */
    public long declarationId = 0;

    public String declaration; //宣言

    public TextView tvTotalNum;
    public ImageView ivCancel;
    public ImageView ivConfirm;
    public EditText etContent;

    public EditDeclarationCallback editCallback;
    public UserCloseFriendInfoViewModel viewModel;

    private FragmentActivity observerOwner;
    private Observer<Boolean> saveObserver;
    /**
     * Records whether the observer is currently detached, so that onStart and onStop never add it
     * twice or remove it twice.
     */
    private boolean saveObserverRemoved;

    public UserDeclarationEditDialog(@NonNull Context context, String declaration) {
        super(context);
        this.declaration = declaration;
        initViews(context);
    }

    public UserDeclarationEditDialog(@NonNull Context context, int themeResId, String declaration) {
        super(context, themeResId);
        this.declaration = declaration;
        initViews(context);
    }

    public UserDeclarationEditDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener, String declaration) {
        super(context, cancelable, cancelListener);
        this.declaration = declaration;
        initViews(context);
    }

    private void initViews(Context context){
        MethodTracer.d(65004);
        setContentView(R.layout.user_dialog_relation_edit);
        tvTotalNum = findViewById(R.id.tv_totalNum);
        ivCancel = findViewById(R.id.ivCancel);
        ivConfirm = findViewById(R.id.ivConfirm);
        etContent = findViewById(R.id.etContent);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // The counter is set by hand here because the TextWatcher is registered only after this
        // setText and does not see it. For example, "hello" shows "5/10"; a null or empty text
        // leaves the layout's own counter text.
        if(declaration != null && !declaration.isEmpty()){
            etContent.setText(declaration);
            String totalStr = etContent.length() + "/" + MAX_LENGTH;
            tvTotalNum.setText(totalStr);
        }

        ivCancel.setOnClickListener(v -> {
            MethodTracer.d(65008);
            dismiss();
            MethodTracer.e(65008);
        });

        ivConfirm.setOnClickListener(v -> {
            MethodTracer.d(65007);
            saveDeclaration(etContent.getText().toString());
            MethodTracer.e(65007);
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.d(69058);
                // The count is not clamped, so 12 characters would show "12/10".
                String totalStr = s.length() + "/" + MAX_LENGTH;
                tvTotalNum.setText(totalStr);
                MethodTracer.e(69058);
            }
        });

        if(context instanceof FragmentActivity){
            FragmentActivity activity = ((FragmentActivity)context);
            // The view model is scoped to the activity, so it outlives this dialog.
            viewModel = ViewModelProviders.of(activity).get(UserCloseFriendInfoViewModel.class);
            observerOwner = activity;
            // The callback receives this.declaration, which is the last confirmed text, not a
            // value from the LiveData. The dialog stays open on failure so the user can confirm
            // again.
            saveObserver = success -> {
                MethodTracer.d(65006);
                if(editCallback != null){
                    editCallback.editFinished(declaration, success);
                }
                if(success) dismiss();
                MethodTracer.e(65006);
            };
            viewModel.getSaveDeclarationData().observe(activity, saveObserver);
        }

        MethodTracer.e(65004);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (saveObserver != null && saveObserverRemoved) {
            // This only reattaches after onStop removed the observer; on the first start the
            // observe call in initViews has already attached it.
            viewModel.getSaveDeclarationData().observe(observerOwner, saveObserver);
            saveObserverRemoved = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (saveObserver != null && !saveObserverRemoved) {
            viewModel.getSaveDeclarationData().removeObserver(saveObserver);
            saveObserverRemoved = true;
        }
    }

    public void setDeclarationId(long id) {
        this.declarationId = id;
    }

    public long getDeclarationId() {
        return declarationId;
    }

    public void setEditCallback(EditDeclarationCallback callback) {
        this.editCallback = callback;
    }

    private void saveDeclaration(String declaration){
        MethodTracer.d(65005);
        // The text is stored before the request so the result observer can report it.
        this.declaration = declaration;
        // Without a FragmentActivity context there is no view model, so confirm sends nothing and
        // never dismisses the dialog.
        if (viewModel != null) {
            viewModel.requestSaveDeclaration(declarationId, declaration);
        }
        MethodTracer.e(65005);
    }

    public interface EditDeclarationCallback{
        void editFinished(String data, boolean success);
    }
}
