/*
 * Binds a FrameLayout-rooted dialog layout whose four required children are all TextViews:
 * tvAgree, tvContent, tvNoAgreeAndExit and tvTitle. inflate produces the root view and hands it to
 * bind. bind checks the children in that order and throws a NullPointerException naming the first
 * missing one. A returned binding therefore holds four non-null TextViews plus the typed root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveDialogPersonalIncomeIntroduceBinding implements ViewBinding {
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNoAgreeAndExit;
    @NonNull
    public final TextView tvTitle;
    /**
     * Layout root, assigned from the view passed to bind after a cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Stores the views as passed; bind is the path that ensures none of them is null.
     */
    public LiveDialogPersonalIncomeIntroduceBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAgree2, @NonNull TextView tvContent2, @NonNull TextView tvNoAgreeAndExit2, @NonNull TextView tvTitle2) {
        this.root = rootView;
        this.tvAgree = tvAgree2;
        this.tvContent = tvContent2;
        this.tvNoAgreeAndExit = tvNoAgreeAndExit2;
        this.tvTitle = tvTitle2;
    }

    @NonNull
    public static LiveDialogPersonalIncomeIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(96926);
        LiveDialogPersonalIncomeIntroduceBinding inflate = inflate(inflater, (ViewGroup) null, false);
        MethodTracer.onMethodExit(96926);
        return inflate;
    }

    @NonNull
    public static LiveDialogPersonalIncomeIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(96927);
        // Not attached here, so the returned view is the inflated root; the parent only affects
        // its layout params.
        View root2 = inflater.inflate(R.layout.live_dialog_personal_income_introduce, parent, false);
        // A null parent with attachToParent true fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root2);
        }
        LiveDialogPersonalIncomeIntroduceBinding bind = bind(root2);
        MethodTracer.onMethodExit(96927);
        return bind;
    }

    @NonNull
    public static LiveDialogPersonalIncomeIntroduceBinding bind(@NonNull View rootView) {
        // Assigned on whichever branch fails first and used only in the exception message.
        String missingId;
        MethodTracer.onMethodEnter(96928);
        // For example, if tvAgree is found but tvContent is not, tvNoAgreeAndExit and tvTitle are
        // never looked up and the message ends in tvContent.
        TextView textView = (TextView) rootView.findViewById(R.id.tvAgree);
        if (textView != null) {
            TextView textView2 = (TextView) rootView.findViewById(R.id.tvContent);
            if (textView2 != null) {
                TextView textView3 = (TextView) rootView.findViewById(R.id.tvNoAgreeAndExit);
                if (textView3 != null) {
                    TextView textView4 = (TextView) rootView.findViewById(R.id.tvTitle);
                    if (textView4 != null) {
                        // The FrameLayout cast happens only after all four lookups pass; a root of
                        // another type throws ClassCastException.
                        LiveDialogPersonalIncomeIntroduceBinding liveDialogPersonalIncomeIntroduceBinding = new LiveDialogPersonalIncomeIntroduceBinding((FrameLayout) rootView, textView, textView2, textView3, textView4);
                        MethodTracer.onMethodExit(96928);
                        return liveDialogPersonalIncomeIntroduceBinding;
                    }
                    missingId = "tvTitle";
                } else {
                    missingId = "tvNoAgreeAndExit";
                }
            } else {
                missingId = "tvContent";
            }
        } else {
            missingId = "tvAgree";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is recorded before throwing, which keeps the tracer calls paired.
        MethodTracer.onMethodExit(96928);
        throw nullPointerException;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.root;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(96929);
        FrameLayout root2 = getRootLayout();
        MethodTracer.onMethodExit(96929);
        return root2;
    }
}
