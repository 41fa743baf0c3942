/*
 * Binds a layout that is inflated directly into a caller-supplied parent, so the parent itself
 * becomes the binding's root. inflate rejects a null parent, inflates the layout into it, and then
 * calls bind on that parent. bind looks up nine children in a fixed order and builds the binding
 * only when all of them are present; otherwise it throws a NullPointerException naming the first
 * missing id. getRoot returns the stored root directly and makes no tracer calls. The factory
 * methods pair MethodTracer enter and exit calls on every return and throw.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * HomeGuessYouLikeItemLayout对应的viewbinding
 */
public final class HomeGuessYouLikeItemLayoutBinding implements ViewBinding {
    /**
     * Holds the view that bind received. When the binding was built through inflate, this is the
     * caller's parent, not a view created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout goToFindLayout;

    @NonNull
    public final ConstraintLayout voiceLayout;

    @NonNull
    public final RoundedImageView coverImage;

    @NonNull
    public final ImageView voiceIcon;

    @NonNull
    public final ImageView voicePauseIcon;

    @NonNull
    public final ImageView voicePlayIcon;

    @NonNull
    public final TextView goToFindText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView timbreText;

    /**
     * The arguments follow bind's lookup order. Nothing is checked here; the views' presence is
     * guaranteed only when the binding comes from bind.
     */
    public HomeGuessYouLikeItemLayoutBinding(@NonNull View rootView,
                                             @NonNull ConstraintLayout goToFindLayout,
                                             @NonNull ConstraintLayout voiceLayout,
                                             @NonNull RoundedImageView coverImage,
                                             @NonNull ImageView voiceIcon,
                                             @NonNull ImageView voicePauseIcon,
                                             @NonNull ImageView voicePlayIcon,
                                             @NonNull TextView goToFindText,
                                             @NonNull TextView nicknameText,
                                             @NonNull TextView timbreText) {
        this.rootView = rootView;
        this.goToFindLayout = goToFindLayout;
        this.voiceLayout = voiceLayout;
        this.coverImage = coverImage;
        this.voiceIcon = voiceIcon;
        this.voicePauseIcon = voicePauseIcon;
        this.voicePlayIcon = voicePlayIcon;
        this.goToFindText = goToFindText;
        this.nicknameText = nicknameText;
        this.timbreText = timbreText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Both parameters are required. Unlike the fragment bindings, there is no detached variant,
     * because the layout's views always end up inside the given parent.
     */
    @NonNull
    public static HomeGuessYouLikeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent
    ) {
        MethodTracer.onMethodEnter(32903);
        // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
        // parent into a NullPointerException carrying the message "parent" before any inflation
        // happens.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.onMethodExit(32903);
            throw nullPointerException;
        }

        // With a non-null parent, the two-argument inflate attaches the inflated content to
        // parent, so the layout's views now sit under parent.
        inflater.inflate(R.layout.home_guess_you_like_item_layout, parent);
        // bind receives the parent, because the inflated children were added under it, so the
        // parent serves as both the search root and the stored root.
        HomeGuessYouLikeItemLayoutBinding binding = bind(parent);
        MethodTracer.onMethodExit(32903);
        return binding;
    }

    @NonNull
    public static HomeGuessYouLikeItemLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(32904);
        // id is updated before each lookup, so it names the view being searched for at the moment
        // the block is left.
        int id;
        missingId:
        {
            // The order is clGoToFind, clVoice, ivCover, ivVoice, ivVoicePause, ivVoicePlay,
            // tvGoToFind, tvNickname, tvTimbre. For example, if the first three are found but
            // ivVoice is not, id stays R.id.ivVoice and the later lookups never run.
            id = R.id.clGoToFind;
            ConstraintLayout clGoToFind = ViewBindings.findChildViewById(rootView, id);
            if (clGoToFind != null) {
                id = R.id.clVoice;
                ConstraintLayout clVoice = ViewBindings.findChildViewById(rootView, id);
                if (clVoice != null) {
                    id = R.id.ivCover;
                    RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
                    if (ivCover != null) {
                        id = R.id.ivVoice;
                        ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
                        if (ivVoice != null) {
                            id = R.id.ivVoicePause;
                            ImageView ivVoicePause = ViewBindings.findChildViewById(rootView, id);
                            if (ivVoicePause != null) {
                                id = R.id.ivVoicePlay;
                                ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
                                if (ivVoicePlay != null) {
                                    id = R.id.tvGoToFind;
                                    TextView tvGoToFind = ViewBindings.findChildViewById(rootView, id);
                                    if (tvGoToFind != null) {
                                        id = R.id.tvNickname;
                                        TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
                                        if (tvNickname != null) {
                                            id = R.id.tvTimbre;
                                            TextView tvTimbre = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTimbre != null) {
                                                // rootView is stored as a plain View with no cast,
                                                // so any view type can serve as the root.
                                                HomeGuessYouLikeItemLayoutBinding binding = new HomeGuessYouLikeItemLayoutBinding(rootView,
                                                        clGoToFind,
                                                        clVoice,
                                                        ivCover,
                                                        ivVoice,
                                                        ivVoicePause,
                                                        ivVoicePlay,
                                                        tvGoToFind,
                                                        tvNickname,
                                                        tvTimbre);
                                                MethodTracer.onMethodExit(32904);
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached whenever a lookup returned null; success returns from inside the block.
            break missingId;
        }
        // The message carries the full resource name of the missing id, obtained from the root's
        // resources.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        // Exit is recorded before the throw, matching enter 32904 on the failure path.
        MethodTracer.onMethodExit(32904);
        throw exception;
    }
}
