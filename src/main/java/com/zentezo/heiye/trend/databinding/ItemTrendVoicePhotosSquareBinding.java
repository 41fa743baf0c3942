/*
 * Keeps typed, final references to the root and nine child views of the
 * item_trend_voice_photos_square layout, so callers reach those views without repeated lookups.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order and passes
 * them, with the root cast to LinearLayout, to the constructor. The single-argument inflate only
 * supplies a null parent and no attaching. Each factory method wraps its work in
 * MethodTracer.enter and exit with one id per method, and bind also calls exit before it throws.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * The fields are final and set once in the constructor, so a binding keeps pointing at the views
 * of the tree it was built from.
 */
public final class ItemTrendVoicePhotosSquareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView controlImage;
    @NonNull
    public final SVGAImageView svgaImage;
    @NonNull
    public final LinearLayout trendContentLayout;
    @NonNull
    public final LinearLayout voiceLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EmojiTextView socialTrendContentText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView expandText;
    /**
     * Declared as plain View because bind stores the findViewById result for view_svga_indicator
     * without a cast, so any view class satisfies it.
     */
    @NonNull
    public final View svgaIndicatorView;

    public ItemTrendVoicePhotosSquareBinding(@NonNull LinearLayout rootView, @NonNull ImageView controlImage, @NonNull SVGAImageView svgaImage, @NonNull LinearLayout trendContentLayout, @NonNull LinearLayout voiceLayout, @NonNull RecyclerView recyclerView, @NonNull EmojiTextView socialTrendContentText, @NonNull TextView durationText, @NonNull TextView expandText, @NonNull View svgaIndicatorView) {
        this.rootView = rootView;
        this.controlImage = controlImage;
        this.svgaImage = svgaImage;
        this.trendContentLayout = trendContentLayout;
        this.voiceLayout = voiceLayout;
        this.recyclerView = recyclerView;
        this.socialTrendContentText = socialTrendContentText;
        this.durationText = durationText;
        this.expandText = expandText;
        this.svgaIndicatorView = svgaIndicatorView;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, the type bind casts the
     * root to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent with attachToParent false, so the root is inflated without parent
     * layout params and is left detached.
     */
    @NonNull
    public static ItemTrendVoicePhotosSquareBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(49572);
        ItemTrendVoicePhotosSquareBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(49572);
        return inflate;
    }

    /**
     * Inflates, optionally attaches, then hands the inflated root to bind; any failure in bind
     * propagates to the caller.
     */
    @NonNull
    public static ItemTrendVoicePhotosSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(49573);
        // With attachToRoot false, LayoutInflater returns the layout root itself rather than the
        // parent, which is the view bind expects; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_trend_voice_photos_square, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on
        // it; attaching happens before bind, so a failed lookup still leaves the view added.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemTrendVoicePhotosSquareBinding bind = bind(root);
        MethodTracer.exit(49573);
        return bind;
    }

    /**
     * Stops at the first id that is absent and records its name. For example, if iv_control is
     * found but iv_svga is absent, the other seven ids are never looked up and the message names
     * ivSvga.
     */
    @NonNull
    public static ItemTrendVoicePhotosSquareBinding bind(@NonNull View rootView2) {
        // Set in exactly one failure branch before control falls out of the nested ifs to the
        // throw; the success path returns early and never reads it.
        String missingId;
        MethodTracer.enter(49574);
        ImageView controlImage2 = (ImageView) rootView2.findViewById(R.id.iv_control);
        if (controlImage2 == null) {
            missingId = "ivControl";
        } else {
            SVGAImageView svgaImage2 = (SVGAImageView) rootView2.findViewById(R.id.iv_svga);
            if (svgaImage2 == null) {
                missingId = "ivSvga";
            } else {
                LinearLayout trendContentLayout2 = (LinearLayout) rootView2.findViewById(R.id.ll_trend_content);
                if (trendContentLayout2 == null) {
                    missingId = "llTrendContent";
                } else {
                    LinearLayout voiceLayout2 = (LinearLayout) rootView2.findViewById(R.id.ll_voice);
                    if (voiceLayout2 == null) {
                        missingId = "llVoice";
                    } else {
                        RecyclerView recyclerView2 = (RecyclerView) rootView2.findViewById(R.id.recyclerview);
                        if (recyclerView2 == null) {
                            missingId = "recyclerview";
                        } else {
                            EmojiTextView socialTrendContentText2 = (EmojiTextView) rootView2.findViewById(R.id.social_trend_card_image_and_text_content);
                            if (socialTrendContentText2 == null) {
                                missingId = "socialTrendCardImageAndTextContent";
                            } else {
                                TextView durationText2 = (TextView) rootView2.findViewById(R.id.tv_duration);
                                if (durationText2 == null) {
                                    missingId = "tvDuration";
                                } else {
                                    TextView expandText2 = (TextView) rootView2.findViewById(R.id.tv_expand);
                                    if (expandText2 == null) {
                                        missingId = "tvExpand";
                                    } else {
                                        View svgaIndicatorView2 = rootView2.findViewById(R.id.view_svga_indicator);
                                        if (svgaIndicatorView2 != null) {
                                            // The root is cast to LinearLayout only here, after
                                            // every child was found, so a root of another type
                                            // surfaces as ClassCastException only when all nine
                                            // ids are present.
                                            ItemTrendVoicePhotosSquareBinding itemTrendVoicePhotosSquareBinding = new ItemTrendVoicePhotosSquareBinding((LinearLayout) rootView2, controlImage2, svgaImage2, trendContentLayout2, voiceLayout2, recyclerView2, socialTrendContentText2, durationText2, expandText2, svgaIndicatorView2);
                                            MethodTracer.exit(49574);
                                            return itemTrendVoicePhotosSquareBinding;
                                        }
                                        missingId = "viewSvgaIndicator";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The text joins the fixed prefix with the recorded name, e.g. "Missing required view with
        // ID: tvExpand"; exit runs before the throw so the tracer calls stay paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(49574);
        throw nullPointerException;
    }
}
