package com.zalnera.base.widgets;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvinia.cylavik.common.R;

import app.manager.DialogStateTracker;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\r\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0013\u001a\u00020\u0004H\u0014J\b\u0010\u0014\u001a\u00020\u0012H\u0014J\b\u0010\u0015\u001a\u00020\u0016H\u0014J\b\u0010\u0017\u001a\u00020\u0004H\u0014J\b\u0010\u0018\u001a\u00020\u0004H\u0014J\b\u0010\u0019\u001a\u00020\u0004H\u0014J\b\u0010\u001a\u001a\u00020\u0004H$J\b\u0010\u001b\u001a\u00020\u001cH$J\u0010\u0010\u001d\u001a\u00020\u001c2\u0006\u0010\u001e\u001a\u00020\u001fH$J\u0010\u0010 \u001a\u00020\u001c2\u0006\u0010\u001e\u001a\u00020\u001fH$J&\u0010!\u001a\u0004\u0018\u00010\u001f2\u0006\u0010\"\u001a\u00020#2\b\u0010$\u001a\u0004\u0018\u00010%2\b\u0010&\u001a\u0004\u0018\u00010'H\u0016J\b\u0010(\u001a\u00020\u001cH\u0016J\b\u0010)\u001a\u00020\u001cH\u0016J\u001a\u0010*\u001a\u00020\u001c2\u0006\u0010\u001e\u001a\u00020\u001f2\b\u0010&\u001a\u0004\u0018\u00010'H\u0016J\b\u0010+\u001a\u00020\u001cH\u0002J\u001a\u0010,\u001a\u00020\u001c2\u0006\u0010-\u001a\u00020.2\b\u0010/\u001a\u0004\u0018\u000100H\u0016J\u001a\u0010,\u001a\u00020\u00042\u0006\u00101\u001a\u0002022\b\u0010/\u001a\u0004\u0018\u000100H\u0016J\b\u00103\u001a\u00020\u0012H\u0014J\u001a\u00104\u001a\u00020\u001c2\u0006\u0010-\u001a\u00020.2\b\u0010/\u001a\u0004\u0018\u000100H\u0016R\u0014\u0010\u0003\u001a\u00020\u0004X\u0084D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\u0004X\u0084D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006R\u0014\u0010\t\u001a\u00020\u0004X\u0084D\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0006R\u0014\u0010\u000b\u001a\u00020\u0004X\u0084D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u0006R\u0014\u0010\r\u001a\u00020\u0004X\u0084D\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u0006R\u0014\u0010\u000f\u001a\u00020\u0004X\u0084D\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0006R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00065"}, d2 = {"Lcom/zalnera/base/widgets/BaseDialogFragment;", "Landroidx/fragment/app/DialogFragment;", "()V", "BOTTOM", "", "getBOTTOM", "()I", "END", "getEND", "NONE", "getNONE", "SCALE", "getSCALE", "START", "getSTART", "TOP", "getTOP", "hasAttr", "", "animMode", "cancelable", "dialogDimAmount", "", "dialogGravity", "dialogHeight", "dialogWidth", "getLayoutId", "initData", "", "initListener", "view", "Landroid/view/View;", "initView", "onCreateView", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onStart", "onViewCreated", "setAttrs", "show", "manager", "Landroidx/fragment/app/FragmentManager;", "tag", "", "transaction", "Landroidx/fragment/app/FragmentTransaction;", "showBackground", "showNow", "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public abstract class BaseDialogFragment extends DialogFragment {
    public final int NONE;
    public final int TOP = 1;
    public final int END = 2;
    public int START;
    public final int BOTTOM = 4;
    public final int SCALE = 5;
    public boolean hasStarted;

    public void _$_clearFindViewByIdCache() {
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initListener(@NotNull View view);

    public abstract void initView(@NotNull View view);

    public BaseDialogFragment() {
        super();
        this.NONE = -1;
    }

    public final int getTOP() {
        return this.TOP;
    }

    public final int getEND() {
        return this.END;
    }

    public final int getSTART() {
        return this.START;
    }

    public final int getNONE() {
        return this.NONE;
    }

    public final int getBOTTOM() {
        return this.BOTTOM;
    }

    public final int getSCALE() {
        return this.SCALE;
    }

    public int getAnimMode() {
        return BOTTOM;
    }

    private final void setAttrs() {
        WindowManager.LayoutParams attributes;
        MethodTracer.enter(3667);
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                int animMode = this.getAnimMode();
                if(animMode == this.getBOTTOM()) {
                    window.setWindowAnimations(R.style.anim_pending_bottom);
                } else if(animMode == this.getEND()) {
                    window.setWindowAnimations(R.style.anim_pending_right);
                } else if(animMode == this.getTOP()) {
                    window.setWindowAnimations(R.style.anim_pending_top);
                } else if(animMode == this.getSCALE()) {
                    window.setWindowAnimations(R.style.anim_pending_alpha);
                } else if(animMode == this.getNONE()) {
                    window.setWindowAnimations(0);
                } else {
                    window.setWindowAnimations(R.style.anim_pending_left);
                }

                window.setBackgroundDrawable(new ColorDrawable(0));
                window.getAttributes().gravity = this.getDialogGravity();
                if(this.showBackground()) {
                    attributes = window.getAttributes();
                    attributes.dimAmount = this.getDialogDimAmount();
                } else {
                    attributes = window.getAttributes();
                    attributes.dimAmount = 0.0F;
                }

                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setLayout(this.getDialogWidth(), this.getDialogHeight());
                Dialog currentDialog = this.getDialog();
                if(currentDialog != null) {
                    currentDialog.setCanceledOnTouchOutside(true);
                }

                currentDialog = this.getDialog();
                if(currentDialog != null) {
                    currentDialog.setCancelable(this.cancelable());
                }
            }
        }

        MethodTracer.exit(3667);
    }

    public boolean showBackground() {
        return false;
    }

    public float getDialogDimAmount() {
        return 0.35F;
    }

    public int getDialogHeight() {
        return -1;
    }

    public int getDialogWidth() {
        return -1;
    }

    public int getDialogGravity() {
        return 17;
    }

    public boolean cancelable() {
        return true;
    }

    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(3668);
        View view = inflater.inflate(this.getLayoutId(), container, false);
        MethodTracer.exit(3668);
        return view;
    }

    public void onStart() {
        MethodTracer.enter(3666);
        if(this.hasStarted) {
            Dialog dialog = this.getDialog();
            if(dialog != null) {
                Window window = dialog.getWindow();
                if(window != null) {
                    window.setWindowAnimations(0);
                }
            }
        } else {
            this.hasStarted = true;
            this.setAttrs();
        }

        super.onStart();
        MethodTracer.exit(3666);
    }

    public void onDestroy() {
        MethodTracer.enter(3673);
        super.onDestroy();
        MethodTracer.exit(3673);
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(3669);
        super.onViewCreated(view, savedInstanceState);
        this.initData();
        this.initView(view);
        this.initListener(view);
        MethodTracer.exit(3669);
    }

    public void show(@NotNull FragmentManager manager, @Nullable String tag) {
        MethodTracer.enter(3670);
        if(!manager.isDestroyed() && !manager.isStateSaved()) {
            DialogStateTracker.INSTANCE.removeDialog(this);
            super.show(manager, tag);
        } else {
            DialogStateTracker.INSTANCE.addDialog(this, manager);
        }
        MethodTracer.exit(3670);
    }

    public int show(@NotNull FragmentTransaction transaction, @Nullable String tag) {
        MethodTracer.enter(3671);
        transaction.disallowAddToBackStack();
        int result = super.show(transaction, tag);
        MethodTracer.exit(3671);
        return result;
    }

    public void showNow(@NotNull FragmentManager manager, @Nullable String tag) {
        MethodTracer.enter(3672);
        DialogStateTracker.INSTANCE.addDialog(this, manager);
        if(!manager.isDestroyed() && !manager.isStateSaved()) {
            DialogStateTracker.INSTANCE.removeDialog(this);
            super.showNow(manager, tag);
        } else {
            DialogStateTracker.INSTANCE.addDialog(this, manager);
        }

        MethodTracer.exit(3672);
    }

}
