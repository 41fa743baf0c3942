/*
 * Binds the studio rank layout, rooted at a LinearLayout, to ten children and a rank text view.
 * The children are three frames, three circular avatar images and three weight images, suffixed
 * First, Second and Third. inflate creates the tree under an optional parent and passes it to
 * bind. bind checks the children in a fixed order: the frames, the avatars, the weight images,
 * then the text. Any absent child stops binding with an exception naming it; otherwise all ten
 * children and the root are stored in final fields.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveViewStudioRankBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout flRankFirst;

    @NonNull
    public final FrameLayout flRankSecond;

    @NonNull
    public final FrameLayout flRankThird;

    @NonNull
    public final CircleImageView ivAvatarFirst;

    @NonNull
    public final CircleImageView ivAvatarSecond;

    @NonNull
    public final CircleImageView ivAvatarThird;

    @NonNull
    public final ImageView ivWeightFirst;

    @NonNull
    public final ImageView ivWeightSecond;

    @NonNull
    public final ImageView ivWeightThird;

    @NonNull
    public final TextView tvRank;

    /**
     * The constructor stores every argument as given, with no checks; bind is the path that
     * ensures each view was actually found.
     */
    public LiveViewStudioRankBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout flRankFirst, @NonNull FrameLayout flRankSecond, @NonNull FrameLayout flRankThird, @NonNull CircleImageView ivAvatarFirst, @NonNull CircleImageView ivAvatarSecond, @NonNull CircleImageView ivAvatarThird, @NonNull ImageView ivWeightFirst, @NonNull ImageView ivWeightSecond, @NonNull ImageView ivWeightThird, @NonNull TextView tvRank) {
        this.rootLayout = rootLayout;
        this.flRankFirst = flRankFirst;
        this.flRankSecond = flRankSecond;
        this.flRankThird = flRankThird;
        this.ivAvatarFirst = ivAvatarFirst;
        this.ivAvatarSecond = ivAvatarSecond;
        this.ivAvatarThird = ivAvatarThird;
        this.ivWeightFirst = ivWeightFirst;
        this.ivWeightSecond = ivWeightSecond;
        this.ivWeightThird = ivWeightThird;
        this.tvRank = tvRank;
    }

    @NonNull
    public static LiveViewStudioRankBinding bind(@NonNull View view) {
        MethodTracer.i(19324);
        // id is reassigned before every lookup, so when a lookup returns null, id names that view.
        // For example, if the three frames and ivAvatarFirst are found but ivAvatarSecond is not,
        // binding stops there, the later lookups never run, and the message names ivAvatarSecond.
        int id = R.id.flRankFirst;
        FrameLayout flRankFirst = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (flRankFirst != null) {
            id = R.id.flRankSecond;
            FrameLayout flRankSecond = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flRankSecond != null) {
                id = R.id.flRankThird;
                FrameLayout flRankThird = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (flRankThird != null) {
                    id = R.id.ivAvatarFirst;
                    CircleImageView ivAvatarFirst = (CircleImageView) ViewBindings.findChildViewById(view, id);
                    if (ivAvatarFirst != null) {
                        id = R.id.ivAvatarSecond;
                        CircleImageView ivAvatarSecond = (CircleImageView) ViewBindings.findChildViewById(view, id);
                        if (ivAvatarSecond != null) {
                            id = R.id.ivAvatarThird;
                            CircleImageView ivAvatarThird = (CircleImageView) ViewBindings.findChildViewById(view, id);
                            if (ivAvatarThird != null) {
                                id = R.id.ivWeightFirst;
                                ImageView ivWeightFirst = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivWeightFirst != null) {
                                    id = R.id.ivWeightSecond;
                                    ImageView ivWeightSecond = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivWeightSecond != null) {
                                        id = R.id.ivWeightThird;
                                        ImageView ivWeightThird = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (ivWeightThird != null) {
                                            id = R.id.tvRank;
                                            TextView tvRank = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvRank != null) {
                                                // The root is cast to LinearLayout, so binding a
                                                // view of another type fails with a
                                                // ClassCastException, and only after all ten lookups
                                                // succeed.
                                                LiveViewStudioRankBinding liveViewStudioRankBinding = new LiveViewStudioRankBinding((LinearLayout) view, flRankFirst, flRankSecond, flRankThird, ivAvatarFirst, ivAvatarSecond, ivAvatarThird, ivWeightFirst, ivWeightSecond, ivWeightThird, tvRank);
                                                MethodTracer.o(19324);
                                                return liveViewStudioRankBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup fails; getResourceName turns the stored integer ID into
        // its resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Each exit, whether a return or a throw, repeats MethodTracer.o with the same number that
        // was passed to MethodTracer.i on entry.
        MethodTracer.o(19324);
        throw nullPointerException;
    }

    @NonNull
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot goes through getRootLayout, so the same LinearLayout is returned either way.
        MethodTracer.i(19325);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(19325);
        return rootLayout;
    }

    @NonNull
    public static LiveViewStudioRankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(19323);
        // The layout is inflated without attaching so it picks up the parent's layout parameters;
        // it is added only when attachToParent is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.live_view_studio_rank, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attachment, so a missing child throws even though the inflated view
        // may already have been added to viewGroup.
        LiveViewStudioRankBinding bind = bind(inflate);
        MethodTracer.o(19323);
        return bind;
    }
}
