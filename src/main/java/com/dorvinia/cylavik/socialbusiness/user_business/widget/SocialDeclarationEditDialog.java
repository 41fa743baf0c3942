/*
 * Edits the declaration text of one relation in a dialog. Each constructor stores the starting
 * text, then initView inflates the layout, binds the views with ButterKnife, and prefills the
 * editor and a length counter. When the context is a FragmentActivity, initView also subscribes to
 * that activity's UserCloseFriendInfoViewModel save result. The confirm button stores the typed
 * text and asks the view model to save it under relationId. The outcome arrives later through the
 * observer, which reports it to the callback and dismisses the dialog on success; onStop removes
 * the observer, so results emitted after the dialog stops do not reach it.
 */
package com.dorvinia.cylavik.socialbusiness.user_business.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvinia.cylavik.socialbusiness.R;
import com.zentezo.heiye.user.mvvm.viewmodel.UserCloseFriendInfoViewModel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SocialDeclarationEditDialog extends Dialog {

    public static final String TAG = "DeclarationEditDialog";
    /**
     * Used here only to build the counter label, such as "3/10".
     */
    public static final int MAX_LENGTH = 10;

    /**
     * Stays null when the context is not a FragmentActivity.
     */
    public UserCloseFriendInfoViewModel viewModel;
    /**
     * May be null; the observer checks it before calling.
     */
    public EditDeclarationCallback callback;
    private Observer<Boolean> saveDeclarationObserver;

    /**
     * Holds the starting text and later the last submitted text, which the observer reports.
     */
    public String declarationText;
    /**
     * Sent with every save request; stays 0 unless setRelationId is called first.
     */
    public long relationId = 0L;

    @BindView(R.id.tv_totalNum)
    public TextView mTvCount;
    @BindView(R.id.ivCancel)
    public ImageView mIvCancel;
    @BindView(R.id.ivConfirm)
    public ImageView mIvConfirm;
    @BindView(R.id.etContent)
    public EditText mEtContent;


    public SocialDeclarationEditDialog(@NonNull Context context, String declarationText) {
        super(context);
        // Assigned before initView because initView prefills the editor from it; the other
        // constructors keep the same order.
        this.declarationText = declarationText;
        initView(context);
    }

    public SocialDeclarationEditDialog(@NonNull Context context, int themeResId, String declarationText) {
        super(context, themeResId);
        this.declarationText = declarationText;
        initView(context);
    }

    public SocialDeclarationEditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, String declarationText) {
        super(context, cancelable, cancelListener);
        this.declarationText = declarationText;
        initView(context);
    }

    private void initView(Context context) {
        MethodTracer.enter(107694);
        setContentView(R.layout.social_dialog_relation_edit);
        // Must follow setContentView so the bound views already exist in the window.
        ButterKnife.bind(this);
        //去掉边框
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // For null or empty text, the counter keeps whatever the layout defines until the first
        // edit.
        if (declarationText != null && !declarationText.isEmpty()) {
            mEtContent.setText(declarationText);
            // Set by hand because the watcher below is attached only after this setText; a
            // prefilled "hello" reads "5/10".
            String countText = mEtContent.length() + "/" + MAX_LENGTH;
            mTvCount.setText(countText);
        }
        //监听editText变化更新总字数
        mEtContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.enter(105804);
                // Counts the characters of the whole current text after any change, whether typed
                // or set in code.
                String countText = s.length() + "/" + MAX_LENGTH;
                mTvCount.setText(countText);
                MethodTracer.exit(105804);
            }
        });

        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            // Activity-scoped, so the dialog shares this instance and its save LiveData with other
            // users in the same activity.
            viewModel = ViewModelProviders.of(fragmentActivity).get(UserCloseFriendInfoViewModel.class);
            // The observer follows the activity's lifecycle, not the dialog's. It is removed when
            // the dialog is dismissed.
            saveDeclarationObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean finished) {
                    MethodTracer.enter(107697);
                    if (callback != null) {
                        // Passes the text last stored by submitDeclaration together with the
                        // result.
                        callback.editFinished(declarationText, finished);
                    }
                    // A false result leaves the dialog open.
                    if (finished) {
                        dismiss();
                    }
                    MethodTracer.exit(107697);
                }
            };
            viewModel.getSaveDeclarationData().observe(fragmentActivity, saveDeclarationObserver);
        }
        MethodTracer.exit(107694);
    }

    /**
     * 设置关联Id
     * @param id  和视图相关联的 relation id
     */
    public void setRelationId(long id) {
        this.relationId = id;
    }

    public long getRelationId() {
        return relationId;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both fields stay null when the context was not a FragmentActivity; in that case there is
        // nothing to remove.
        if (viewModel != null && saveDeclarationObserver != null) {
            viewModel.getSaveDeclarationData().removeObserver(saveDeclarationObserver);
        }
    }


    /**
     * 设置回调
     */
    public void setEditDeclarationCallback(EditDeclarationCallback callback) {
        this.callback = callback;
    }

    @OnClick({R.id.ivConfirm, R.id.ivCancel})
    public void onViewClicked(View view) {
        MethodTracer.enter(107695);
        // Cancel dismisses without saving; confirm submits the editor's current text.
        int id = view.getId();
        if (id == R.id.ivCancel) {
            dismiss();
        } else if (id == R.id.ivConfirm) {
            submitDeclaration(mEtContent.getText().toString());
        }
        MethodTracer.exit(107695);
    }

    /**
     * 提交变更
     * 结果由观察者来控制界面响应
     */
    private void submitDeclaration(String declaration) {
        MethodTracer.enter(107696);
        // Stored before the request so the observer reports exactly this text.
        declarationText = declaration;
        // Nothing is dismissed here; the dialog closes only when the save LiveData reports true.
        viewModel.requestSaveDeclaration(relationId, declaration);
        MethodTracer.exit(107696);
    }

    public interface EditDeclarationCallback {
        /**
         * success carries the Boolean emitted by the view model's save LiveData.
         */
        void editFinished(String declaration, boolean success);
    }


}
