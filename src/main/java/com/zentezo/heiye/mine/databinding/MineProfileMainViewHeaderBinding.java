/*
 * Binds the profile header layout: back, edit and more icon-font views, an avatar and a user-name
 * text, all inside a ConstraintLayout root. inflate builds the view tree and passes its root to
 * bind. bind finds the five children by ID in order and wraps them with the cast root, throwing a
 * NullPointerException that names the first ID it cannot find. getRoot returns the same
 * ConstraintLayout through getRootLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人主页头部
 *
 */
public final class MineProfileMainViewHeaderBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout only after all five lookups succeed, so a
     * missing child is reported before a wrong root type would be.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IconFontTextView backView;

    @NonNull
    public final IconFontTextView editView;

    @NonNull
    public final IconFontTextView moreView;

    /**
     * Looked up with ivLiveUserAvatar, an ID the live state bar binding also uses. Each bind
     * searches only under its own root, so the two do not collide.
     */
    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView userNameView;

    public MineProfileMainViewHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull IconFontTextView backView,
        @NonNull IconFontTextView editView, @NonNull IconFontTextView moreView,
        @NonNull CircleImageView avatarView, @NonNull TextView userNameView) {
        this.rootLayout = rootLayout;
        this.backView = backView;
        this.editView = editView;
        this.moreView = moreView;
        this.avatarView = avatarView;
        this.userNameView = userNameView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29189);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(29189);
        return layout;
    }

    @NonNull
    public static MineProfileMainViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29187);
        // Inflating with attachToParent false keeps the layout root as the return value. It is
        // added to parent afterwards only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_profile_main_view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MineProfileMainViewHeaderBinding binding = bind(root);
        MethodTracer.o(29187);
        return binding;
    }

    @NonNull
    public static MineProfileMainViewHeaderBinding bind(@NonNull View rootView) {
        MethodTracer.i(29188);
        int id;
        // id is reassigned before each lookup so that, after a break, it still names the child
        // that was not found.
        missingId: {
            id = R.id.iftvBack;
            IconFontTextView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.iftvEdit;
            IconFontTextView editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.iftvMore;
            IconFontTextView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.ivLiveUserAvatar;
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            MineProfileMainViewHeaderBinding binding = new MineProfileMainViewHeaderBinding((ConstraintLayout) rootView, backView,
                    editView, moreView, avatarView, userNameView);
            MethodTracer.o(29188);
            return binding;
        }
        // Runs only after a break, and the exit trace call comes before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(29188);
        throw nullPointerException;
    }
}
