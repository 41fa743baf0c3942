/*
 * Gives typed access to the root FrameLayout and ten required child views of the
 * live_activity_open_gameroom layout, including a RecyclerView, an EditText and two widgets from a
 * shared UI library. Both inflate overloads inflate the layout detached, attach it to a parent
 * only on request, and then hand the root to bind. bind is the only place that checks the
 * children. It searches by ID from the root and either returns a fully populated binding or throws
 * a NullPointerException naming the first ID it could not find. Every public method brackets its
 * work with a MethodTracer enter and exit pair that uses the same number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * The binding carries no state besides these final view references, so it can be rebuilt at any
 * time by calling bind again on the same root.
 */
public final class LiveActivityOpenGameroomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final IconFontTextView icChangeIcon;
    @NonNull
    public final RelativeLayout rlChange;
    @NonNull
    public final RecyclerView ryGameType;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final EditText titleInput;
    @NonNull
    public final ShapeTvTextView tvSure;

    /**
     * Accepts the views without validation; callers that build a binding directly take over the
     * non-null promise that bind normally enforces.
     */
    public LiveActivityOpenGameroomBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentContainer, @NonNull FrameLayout flRoot, @NonNull IconFontTextView icChangeIcon, @NonNull RelativeLayout rlChange, @NonNull RecyclerView ryGameType, @NonNull TextView title, @NonNull TextView title2, @NonNull TextView title3, @NonNull EditText titleInput, @NonNull ShapeTvTextView tvSure) {
        this.root = rootView;
        this.contentContainer = contentContainer;
        this.flRoot = flRoot;
        this.icChangeIcon = icChangeIcon;
        this.rlChange = rlChange;
        this.ryGameType = ryGameType;
        this.title = title;
        this.title2 = title2;
        this.title3 = title3;
        this.titleInput = titleInput;
        this.tvSure = tvSure;
    }

    @NonNull
    public static LiveActivityOpenGameroomBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(61227);
        LiveActivityOpenGameroomBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(61227);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(61230);
        FrameLayout root = getRootLayout();
        MethodTracer.exit(61230);
        return root;
    }

    @NonNull
    public static LiveActivityOpenGameroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(61228);
        // The layout is inflated against the parent but never attached by the inflater, so the
        // returned view is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.live_activity_open_gameroom, parent, false);
        // attachToParent set to true with a null parent fails at addView. The root is attached
        // before bind runs, so a bind failure leaves it already added.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityOpenGameroomBinding bind = bind(root);
        MethodTracer.exit(61228);
        return bind;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    public static LiveActivityOpenGameroomBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(61229);
        // The lookup order runs contentContainer, flRoot, icChangeIcon, rlChange, ryGameType,
        // title, title2, title3, titleInput and tvSure. Each check only runs once every earlier
        // view has been found.
        LinearLayout contentContainer = rootView.findViewById(R.id.content_container);
        if (contentContainer != null) {
            FrameLayout flRoot = rootView.findViewById(R.id.fl_root);
            if (flRoot != null) {
                IconFontTextView icChangeIcon = rootView.findViewById(R.id.ic_change_icon);
                if (icChangeIcon != null) {
                    RelativeLayout rlChange = rootView.findViewById(R.id.rl_change);
                    if (rlChange != null) {
                        RecyclerView ryGameType = rootView.findViewById(R.id.ryGameType);
                        if (ryGameType != null) {
                            TextView title = rootView.findViewById(R.id.title);
                            if (title != null) {
                                TextView title2 = rootView.findViewById(R.id.title2);
                                if (title2 != null) {
                                    TextView title3 = rootView.findViewById(R.id.title3);
                                    if (title3 != null) {
                                        EditText titleInput = rootView.findViewById(R.id.title_input);
                                        if (titleInput != null) {
                                            ShapeTvTextView tvSure = rootView.findViewById(R.id.tv_sure);
                                            // All ten lookups have succeeded by this point, so the
                                            // constructor receives only non-null views.
                                            if (tvSure != null) {
                                                LiveActivityOpenGameroomBinding liveActivityOpenGameroomBinding = new LiveActivityOpenGameroomBinding((FrameLayout) rootView, contentContainer, flRoot, icChangeIcon, rlChange, ryGameType, title, title2, title3, titleInput, tvSure);
                                                MethodTracer.exit(61229);
                                                return liveActivityOpenGameroomBinding;
                                            }
                                            missingId = "tvSure";
                                        } else {
                                            missingId = "titleInput";
                                        }
                                    } else {
                                        missingId = "title3";
                                    }
                                } else {
                                    missingId = "title2";
                                }
                            } else {
                                missingId = "title";
                            }
                        } else {
                            missingId = "ryGameType";
                        }
                    } else {
                        missingId = "rlChange";
                    }
                } else {
                    missingId = "icChangeIcon";
                }
            } else {
                missingId = "flRoot";
            }
        } else {
            missingId = "contentContainer";
        }
        // The names in the message follow the ID resource names. For example, a missing
        // R.id.title_input produces "Missing required view with ID: titleInput", and if
        // contentContainer is also missing, only contentContainer is named.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(61229);
        throw nullPointerException;
    }
}
