/*
 * Ties the views of the social_view_find_player_header layout to typed fields. The root is a
 * RelativeLayout that holds a description TextView, a nested RelativeLayout and three
 * FindPlayerImageView children. Both inflate methods inflate the layout and then call bind, which
 * finds the five children by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Every method except the constructor and getRootLayout brackets its
 * body with MethodTracer enter and exit calls using one shared number.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.FindPlayerImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewFindPlayerHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView desc;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final FindPlayerImageView level1;
    @NonNull
    public final FindPlayerImageView level2;
    @NonNull
    public final FindPlayerImageView level3;

    /**
     * Copies the six references without checking them; bind is what ensures all are non-null.
     */
    public SocialViewFindPlayerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc, @NonNull RelativeLayout headerLayout, @NonNull FindPlayerImageView level1, @NonNull FindPlayerImageView level2, @NonNull FindPlayerImageView level3) {
        this.rootView = rootView;
        this.desc = desc;
        this.headerLayout = headerLayout;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(113895);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.exit(113895);
        return rootLayout;
    }

    @NonNull
    public static SocialViewFindPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(113892);
        SocialViewFindPlayerHeaderBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(113892);
        return inflate;
    }

    @NonNull
    public static SocialViewFindPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(113893);
        // Attach is always false here; when attachToParent is true the root is added by hand,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.social_view_find_player_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewFindPlayerHeaderBinding bind = bind(root);
        MethodTracer.exit(113893);
        return bind;
    }

    @NonNull
    public static SocialViewFindPlayerHeaderBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(113894);
        int id = R.id.desc;
        TextView textView = rootView.findViewById(id);
        if (textView != null) {
            id = R.id.headerLayout;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout != null) {
                id = R.id.level1;
                FindPlayerImageView findPlayerImageView = rootView.findViewById(id);
                if (findPlayerImageView != null) {
                    id = R.id.level2;
                    FindPlayerImageView findPlayerImageView2 = rootView.findViewById(id);
                    if (findPlayerImageView2 != null) {
                        id = R.id.level3;
                        FindPlayerImageView findPlayerImageView3 = rootView.findViewById(id);
                        if (findPlayerImageView3 != null) {
                            // The cast throws ClassCastException if the root passed in is not a
                            // RelativeLayout.
                            SocialViewFindPlayerHeaderBinding socialViewFindPlayerHeaderBinding = new SocialViewFindPlayerHeaderBinding((RelativeLayout) rootView, textView, relativeLayout, findPlayerImageView, findPlayerImageView2, findPlayerImageView3);
                            MethodTracer.exit(113894);
                            return socialViewFindPlayerHeaderBinding;
                        }
                        missingId = "level3";
                    } else {
                        missingId = "level2";
                    }
                } else {
                    missingId = "level1";
                }
            } else {
                missingId = "headerLayout";
            }
        } else {
            missingId = "desc";
        }
        // Example: with desc, headerLayout and level1 present but level2 absent, the message is
        // "Missing required view with ID: level2", and level3 is not looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(113894);
        throw nullPointerException;
    }
}
