/*
 * Collects the seven views of the live_activity_ready_play_game layout under a RelativeLayout
 * root: two circular avatars, an image, two text views and a plain View. The inflate overloads
 * both funnel into bind after optionally attaching the root to a parent. bind resolves the
 * children by ID one at a time in declaration order and returns the binding only when none is
 * missing, otherwise it throws a NullPointerException that names the first gap.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Each field is final and is set once from bind's lookups, so a binding always points at views
 * inside the hierarchy it was created from.
 */
public final class LiveActivityReadyPlayGameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final CircleImageView cvLeftUserAvatar;
    @NonNull
    public final CircleImageView cvRightUserAvatar;
    @NonNull
    public final ImageView ivReadyTip;
    @NonNull
    public final TextView tvReadyCount;
    @NonNull
    public final TextView tvReadyTip;
    /**
     * Typed only as View, so any widget carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View vCenterPoint;

    public LiveActivityReadyPlayGameBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView cvLeftUserAvatar, @NonNull CircleImageView cvRightUserAvatar, @NonNull ImageView ivReadyTip, @NonNull TextView tvReadyCount, @NonNull TextView tvReadyTip, @NonNull View vCenterPoint) {
        this.root = rootView;
        this.cvLeftUserAvatar = cvLeftUserAvatar;
        this.cvRightUserAvatar = cvRightUserAvatar;
        this.ivReadyTip = ivReadyTip;
        this.tvReadyCount = tvReadyCount;
        this.tvReadyTip = tvReadyTip;
        this.vCenterPoint = vCenterPoint;
    }

    @NonNull
    public static LiveActivityReadyPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(95409);
        LiveActivityReadyPlayGameBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(95409);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(95412);
        RelativeLayout root = getRootLayout();
        MethodTracer.exit(95412);
        return root;
    }

    @NonNull
    public static LiveActivityReadyPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(95410);
        // Inflating with attach set to false keeps the return value as the layout root. Attaching
        // happens separately below, only when requested.
        View root = inflater.inflate(R.layout.live_activity_ready_play_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityReadyPlayGameBinding bind = bind(root);
        MethodTracer.exit(95410);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    public static LiveActivityReadyPlayGameBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(95411);
        // Both avatar lookups are typed to the CircleImageView library class, so a view of another
        // type with the same ID would fail the assignment with ClassCastException instead of
        // producing a missing-view message.
        CircleImageView cvLeftUserAvatar = rootView.findViewById(R.id.cv_left_user_avatar);
        if (cvLeftUserAvatar != null) {
            CircleImageView cvRightUserAvatar = rootView.findViewById(R.id.cv_right_user_avatar);
            if (cvRightUserAvatar != null) {
                ImageView ivReadyTip = rootView.findViewById(R.id.iv_ready_tip);
                if (ivReadyTip != null) {
                    TextView tvReadyCount = rootView.findViewById(R.id.tv_ready_count);
                    if (tvReadyCount != null) {
                        TextView tvReadyTip = rootView.findViewById(R.id.tv_ready_tip);
                        if (tvReadyTip != null) {
                            View vCenterPoint = rootView.findViewById(R.id.v_center_point);
                            if (vCenterPoint != null) {
                                // At this point all six lookups returned non-null views, which is
                                // the only way this method returns normally.
                                LiveActivityReadyPlayGameBinding liveActivityReadyPlayGameBinding = new LiveActivityReadyPlayGameBinding((RelativeLayout) rootView, cvLeftUserAvatar, cvRightUserAvatar, ivReadyTip, tvReadyCount, tvReadyTip, vCenterPoint);
                                MethodTracer.exit(95411);
                                return liveActivityReadyPlayGameBinding;
                            }
                            missingId = "vCenterPoint";
                        } else {
                            missingId = "tvReadyTip";
                        }
                    } else {
                        missingId = "tvReadyCount";
                    }
                } else {
                    missingId = "ivReadyTip";
                }
            } else {
                missingId = "cvRightUserAvatar";
            }
        } else {
            missingId = "cvLeftUserAvatar";
        }
        // For example, with every view present except R.id.tv_ready_tip, the message is "Missing
        // required view with ID: tvReadyTip". The tracer exit runs before the throw so the enter
        // call at the start stays paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(95411);
        throw nullPointerException;
    }
}
