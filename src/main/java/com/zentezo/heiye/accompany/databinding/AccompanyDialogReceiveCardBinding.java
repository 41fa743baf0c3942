/*
 * Binds the card-receiving dialog layout to typed references for its confirm button, logo,
 * container and four text views. Both inflate methods produce a root view and hand it to bind, and
 * bind resolves the seven children in a fixed order, stopping at the first absent one. On success
 * it returns a binding whose root is the ConstraintLayout it was given. On failure it throws a
 * NullPointerException whose message ends with the missing view's name. bind closes its tracer
 * section before returning or throwing.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * <p>陪玩大厅--领取卡片弹窗</p>
 */
public final class AccompanyDialogReceiveCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * In this binding btnConfirm is a Button, unlike the TextView of the same name in the order
     * screen binding, so code shared between the two cannot assume one type.
     */
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvCardValues;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor stores each view as given with no null checks; bind is the path that
     * guarantees all seven children and the root were found.
     */
    public AccompanyDialogReceiveCardBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Button btnConfirm, @NonNull ImageView ivLogo,
                                              @NonNull LinearLayout llContainer,
                                              @NonNull TextView tvCardValues, @NonNull TextView tvCount,
                                              @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivLogo = ivLogo;
        this.llContainer = llContainer;
        this.tvCardValues = tvCardValues;
        this.tvCount = tvCount;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot returns the same object as getRootLayout, widened to View for ViewBinding,
        // inside its own tracer section.
        MethodTracer.begin(82849);
        
        ConstraintLayout root = getRootLayout();
        
        MethodTracer.end(82849);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * This overload delegates with a null parent and attachToParent set to false.
     */
    @NonNull
    public static AccompanyDialogReceiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(82846);
        
        AccompanyDialogReceiveCardBinding binding = inflate(inflater, null, false);
        
        MethodTracer.end(82846);
        return binding;
    }

    @NonNull
    public static AccompanyDialogReceiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(82847);
        
        // The layout is inflated unattached so the parent only supplies layout params; the
        // returned root is the dialog's own layout, whether or not it is added below.
        View root = inflater.inflate(R.layout.accompany_dialog_receive_card, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced only here.
        if (attachToParent) {
            parent.addView(root);
        }
        
        AccompanyDialogReceiveCardBinding binding = bind(root);
        
        MethodTracer.end(82847);
        return binding;
    }

    @NonNull
    public static AccompanyDialogReceiveCardBinding bind(@NonNull View rootView) {
        MethodTracer.begin(82848);
        
        // Each lookup records its name first, so a missing view can be reported by it.
        String missingId;
        // For example, if btnConfirm, ivLogo, llContainer and tvCardValues are found but tvCount
        // is not, the break skips the remaining lookups. The message then reads "Missing required
        // view with ID: tvCount".
        missingId: {
            missingId = "btnConfirm";
            // The lookup result is cast to Button, so a view with this id of another type throws
            // ClassCastException instead of reaching the missing-id message.
            Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
            if (btnConfirm == null) {
                break missingId;
            }

            missingId = "ivLogo";
            ImageView ivLogo = rootView.findViewById(R.id.ivLogo);
            if (ivLogo == null) {
                break missingId;
            }

            missingId = "llContainer";
            LinearLayout llContainer = rootView.findViewById(R.id.llContainer);
            if (llContainer == null) {
                break missingId;
            }

            missingId = "tvCardValues";
            TextView tvCardValues = rootView.findViewById(R.id.tvCardValues);
            if (tvCardValues == null) {
                break missingId;
            }

            missingId = "tvCount";
            TextView tvCount = rootView.findViewById(R.id.tvCount);
            if (tvCount == null) {
                break missingId;
            }

            missingId = "tvTips";
            TextView tvTips = rootView.findViewById(R.id.tvTips);
            if (tvTips == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed. tvCardValues, tvCount,
            // tvTips and tvTitle are all TextView, so a change in the argument order among them
            // would compile and bind the wrong views.
            AccompanyDialogReceiveCardBinding binding = new AccompanyDialogReceiveCardBinding((ConstraintLayout) rootView,
                    btnConfirm, ivLogo, llContainer, tvCardValues, tvCount, tvTips, tvTitle);
            
            MethodTracer.end(82848);
            return binding;
        }
        // This line is reached only through a break, with missingId naming the view whose lookup
        // returned null.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(82848);
        throw e;
    }

}
