/*
 * Binds the four child views of social_layout_evaluate_details_info to typed final fields under a
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind. bind finds
 * each child by id and either constructs the binding or throws a NullPointerException that names
 * the first missing child. MethodTracer enter and exit share one id per method, and exit also runs
 * before the throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.flowlayout.TagFlowLayout;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialLayoutEvaluateDetailsInfoBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so a root of another type fails there with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView mEvaInfoIcon;

    @NonNull
    public final TextView mEvaInfoOrderCount;

    @NonNull
    public final IconFontTextView mEvaInfoRate;

    @NonNull
    public final TagFlowLayout mEvaInfoTags;

    public SocialLayoutEvaluateDetailsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView mEvaInfoIcon,
                                                   @NonNull TextView mEvaInfoOrderCount, @NonNull IconFontTextView mEvaInfoRate,
                                                   @NonNull TagFlowLayout mEvaInfoTags) {
        this.rootView = rootView;
        this.mEvaInfoIcon = mEvaInfoIcon;
        this.mEvaInfoOrderCount = mEvaInfoOrderCount;
        this.mEvaInfoRate = mEvaInfoRate;
        this.mEvaInfoTags = mEvaInfoTags;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(116933);
        LinearLayout root = this.rootView;
        MethodTracer.exit(116933);
        return root;
    }

    @NonNull
    public static SocialLayoutEvaluateDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(116930);
        // Same as inflate(inflater, null, false): no parent and no attach.
        SocialLayoutEvaluateDetailsInfoBinding binding = inflate(inflater,null,false);
        MethodTracer.exit(116930);
        return binding;
    }

    @NonNull
    public static SocialLayoutEvaluateDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(116931);
        // Attach is forced to false so that inflate returns the new root for bind; any attaching
        // happens just below.
        View root = inflater.inflate(R.layout.social_layout_evaluate_details_info, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialLayoutEvaluateDetailsInfoBinding inflate = bind(root);
        MethodTracer.exit(116931);
        return inflate;
    }

    @NonNull
    public static SocialLayoutEvaluateDetailsInfoBinding bind(@NonNull View rootView) {
        MethodTracer.enter(116932);
        // Look up each child view in turn; the first one missing is reported by name.
        String missingId;
        lookup: {
            // missingId follows the lookup in progress; if mEvaInfoRate is null, the first two
            // finds have succeeded and the message ends in "mEvaInfoRate".
            missingId = "mEvaInfoIcon";
            ImageView mEvaInfoIcon = rootView.findViewById(R.id.mEvaInfoIcon);
            if (mEvaInfoIcon == null) {
                break lookup;
            }

            missingId = "mEvaInfoOrderCount";
            TextView mEvaInfoOrderCount = rootView.findViewById(R.id.mEvaInfoOrderCount);
            if (mEvaInfoOrderCount == null) {
                break lookup;
            }

            missingId = "mEvaInfoRate";
            IconFontTextView mEvaInfoRate = rootView.findViewById(R.id.mEvaInfoRate);
            if (mEvaInfoRate == null) {
                break lookup;
            }

            missingId = "mEvaInfoTags";
            TagFlowLayout mEvaInfoTags = rootView.findViewById(R.id.mEvaInfoTags);
            if (mEvaInfoTags == null) {
                break lookup;
            }

            // Lookup order only decides which name is reported when several children are missing
            // at once.
            SocialLayoutEvaluateDetailsInfoBinding binding = new SocialLayoutEvaluateDetailsInfoBinding((LinearLayout) rootView, mEvaInfoIcon,
                    mEvaInfoOrderCount, mEvaInfoRate, mEvaInfoTags);
            MethodTracer.exit(116932);
            return binding;
        }
        // Reached only via break lookup; the text uses the field name, not necessarily the
        // resource id name.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(116932);
        throw exception;
    }
}
