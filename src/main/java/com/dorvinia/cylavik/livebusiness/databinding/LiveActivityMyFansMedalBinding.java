/*
 * Binds the views of the layout R.layout.live_activity_my_fans_medal to typed final fields, so
 * callers reach them without repeated lookups. Callers either start at one of the inflate methods,
 * which inflate the layout and pass its root to bind, or call bind on a root inflated elsewhere.
 * bind looks up twelve child views by id in a fixed order and builds the binding only if every one
 * is found; otherwise it throws a NullPointerException naming the first view it could not find.
 * getRoot, both inflate methods and bind each call MethodTracer.enter and exit with one number per
 * method, on both the return and the throw path.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * All fields are final and set once by the constructor, so a binding keeps pointing at the views
 * found by the bind call that created it.
 */
public final class LiveActivityMyFansMedalBinding implements ViewBinding {
    /**
     * The view given to bind, returned by getRoot; the twelve fields below are views that bind
     * found under it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout emptyMyFansView;

    @NonNull
    public final ImageView liveMyFansMedalBg;

    @NonNull
    public final IconFontTextView liveMyFansMedalCloseTv;

    @NonNull
    public final ShapeTextView liveMyFansMedalEdite;

    @NonNull
    public final ImageView liveMyFansMedalIcon;

    @NonNull
    public final View liveMyFansMedalLine;

    @NonNull
    public final TextView liveMyFansMedalRankTittle;

    @NonNull
    public final RecyclerView liveMyFansMedalRecyclerView;

    @NonNull
    public final TextView liveMyFansMedalTittle;

    @NonNull
    public final TextView myFansEmpty;

    @NonNull
    public final IconFontTextView myFansIconFont;

    @NonNull
    public final ConstraintLayout myLiveFansMedalHead;

    public LiveActivityMyFansMedalBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout emptyMyFansView,
                                          @NonNull ImageView liveMyFansMedalBg, @NonNull IconFontTextView liveMyFansMedalCloseTv,
                                          @NonNull ShapeTextView liveMyFansMedalEdite, @NonNull ImageView liveMyFansMedalIcon,
                                          @NonNull View liveMyFansMedalLine, @NonNull TextView liveMyFansMedalRankTittle,
                                          @NonNull RecyclerView liveMyFansMedalRecyclerView, @NonNull TextView liveMyFansMedalTittle,
                                          @NonNull TextView myFansEmpty, @NonNull IconFontTextView myFansIconFont,
                                          @NonNull ConstraintLayout myLiveFansMedalHead) {
        this.rootView = rootView;
        this.emptyMyFansView = emptyMyFansView;
        this.liveMyFansMedalBg = liveMyFansMedalBg;
        this.liveMyFansMedalCloseTv = liveMyFansMedalCloseTv;
        this.liveMyFansMedalEdite = liveMyFansMedalEdite;
        this.liveMyFansMedalIcon = liveMyFansMedalIcon;
        this.liveMyFansMedalLine = liveMyFansMedalLine;
        this.liveMyFansMedalRankTittle = liveMyFansMedalRankTittle;
        this.liveMyFansMedalRecyclerView = liveMyFansMedalRecyclerView;
        this.liveMyFansMedalTittle = liveMyFansMedalTittle;
        this.myFansEmpty = myFansEmpty;
        this.myFansIconFont = myFansIconFont;
        this.myLiveFansMedalHead = myLiveFansMedalHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Every call returns the same object; the tracer calls wrap a plain field read.
        MethodTracer.enter(110450);
        ConstraintLayout root = rootView;
        MethodTracer.exit(110450);
        return root;
    }

    @NonNull
    public static LiveActivityMyFansMedalBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(110447);
        // With a null parent and no attaching, the root is inflated without layout params from a
        // parent and is left detached, so the caller must add it to a hierarchy.
        LiveActivityMyFansMedalBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(110447);
        return binding;
    }

    @NonNull
    public static LiveActivityMyFansMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        MethodTracer.enter(110448);
        // The inflater is always told not to attach, and attaching is done by addView below;
        // parent is still passed so the inflater can build layout params from it.
        View root = inflater.inflate(R.layout.live_activity_my_fans_medal, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child view throws only once the root has
        // already been added to parent.
        LiveActivityMyFansMedalBinding binding = bind(root);
        MethodTracer.exit(110448);
        return binding;
    }

    @NonNull
    public static LiveActivityMyFansMedalBinding bind(@NonNull View rootView) {
        MethodTracer.enter(110449);
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Each lookup sets missingId before calling findViewById, so breaking out of this labeled
        // block leaves the name of the view just found missing. Lookups run in a fixed order and
        // stop at the first one that returns null.
        missingId:
        {
            missingId = "emptyMyFansView";
            // findViewById searches rootView and its descendants. A view whose class does not
            // match the declared type is not checked here and fails with ClassCastException at
            // this assignment.
            RelativeLayout emptyMyFansView = rootView.findViewById(R.id.empty_my_fans_view);
            if (emptyMyFansView == null) {
                break missingId;
            }

            missingId = "liveMyFansMedalBg";
            ImageView liveMyFansMedalBg = rootView.findViewById(R.id.live_my_fans_medal_bg);
            if (liveMyFansMedalBg == null) {
                break missingId;
            }

            missingId = "liveMyFansMedalCloseTv";
            IconFontTextView liveMyFansMedalCloseTv = rootView.findViewById(R.id.live_my_fans_medal_close_tv);
            if (liveMyFansMedalCloseTv == null) {
                break missingId;
            }

            missingId = "liveMyFansMedalEdite";
            ShapeTextView liveMyFansMedalEdite = rootView.findViewById(R.id.live_my_fans_medal_edite);
            if (liveMyFansMedalEdite == null) {
                break missingId;
            }

            missingId = "liveMyFansMedalIcon";
            ImageView liveMyFansMedalIcon = rootView.findViewById(R.id.live_my_fans_medal_icon);
            if (liveMyFansMedalIcon == null) {
                break missingId;
            }

            missingId = "liveMyFansMedalLine";
            // Example: if the layout lacks live_my_fans_medal_line, missingId stays
            // liveMyFansMedalLine, the five earlier lookups have already succeeded, and the six
            // later ones are never tried.
            View liveMyFansMedalLine = rootView.findViewById(R.id.live_my_fans_medal_line);
            if (liveMyFansMedalLine == null) {
                break missingId;
            }

            missingId = "liveMyFansMedalRankTittle";
            TextView liveMyFansMedalRankTittle = rootView.findViewById(R.id.live_my_fans_medal_rank_tittle);
            if (liveMyFansMedalRankTittle == null) {
                break missingId;
            }

            missingId = "liveMyFansMedalRecyclerView";
            RecyclerView liveMyFansMedalRecyclerView = rootView.findViewById(R.id.live_my_fans_medal_recyclerView);
            if (liveMyFansMedalRecyclerView == null) {
                break missingId;
            }

            missingId = "liveMyFansMedalTittle";
            TextView liveMyFansMedalTittle = rootView.findViewById(R.id.live_my_fans_medal_tittle);
            if (liveMyFansMedalTittle == null) {
                break missingId;
            }

            missingId = "myFansEmpty";
            TextView myFansEmpty = rootView.findViewById(R.id.my_fans_empty);
            if (myFansEmpty == null) {
                break missingId;
            }

            missingId = "myFansIconFont";
            IconFontTextView myFansIconFont = rootView.findViewById(R.id.my_fans_icon_font);
            if (myFansIconFont == null) {
                break missingId;
            }

            missingId = "myLiveFansMedalHead";
            ConstraintLayout myLiveFansMedalHead = rootView.findViewById(R.id.my_live_fans_medal_head);
            if (myLiveFansMedalHead == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The cast requires the root
            // itself to be a ConstraintLayout and otherwise throws ClassCastException, after all
            // the lookups.
            LiveActivityMyFansMedalBinding binding = new LiveActivityMyFansMedalBinding((ConstraintLayout) rootView,
                    emptyMyFansView, liveMyFansMedalBg, liveMyFansMedalCloseTv, liveMyFansMedalEdite,
                    liveMyFansMedalIcon, liveMyFansMedalLine, liveMyFansMedalRankTittle,
                    liveMyFansMedalRecyclerView, liveMyFansMedalTittle, myFansEmpty, myFansIconFont,
                    myLiveFansMedalHead);
            // Exit is recorded before returning, so the enter call is matched on the success path.
            MethodTracer.exit(110449);
            return binding;
        }
        // Reached only through a break. The message carries the field name rather than the
        // resource id, for example "Missing required view with ID: myFansEmpty".
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is recorded before the throw, so the failure path also matches the enter call.
        MethodTracer.exit(110449);
        throw exception;
    }
}
