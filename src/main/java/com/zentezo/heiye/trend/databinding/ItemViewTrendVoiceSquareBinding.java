/*
 * Binds item_view_trend_voice_square, which has the same child IDs and field names as
 * item_view_trend_voice except that the content area under fl_trend_content is a ConstraintLayout.
 * Both inflate overloads end in bind, which finds the nine children one by one. It returns a
 * binding only when all are present and otherwise throws NullPointerException naming the first
 * missing ID. getRoot and every static method enter and exit MethodTracer with one number per
 * method.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * item_view_trend_voice_square 布局的视图绑定
 */
public final class ItemViewTrendVoiceSquareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * ConstraintLayout under R.id.fl_trend_content; a view of another class there makes bind throw
     * ClassCastException instead of the missing-ID NullPointerException.
     */
    @NonNull
    public final ConstraintLayout trendContentLayout;
    @NonNull
    public final ImageView controlImage;
    /**
     * Found under R.id.iv_svga; its type comes from the svgaplayer library.
     */
    @NonNull
    public final SVGAImageView svgaImage;
    @NonNull
    public final LinearLayout bubbleLayout;
    /**
     * Found under R.id.social_trend_card_image_and_text_content.
     */
    @NonNull
    public final EmojiTextView contentText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView expandText;
    @NonNull
    public final TextView tagText;
    /**
     * Typed as plain View, so the lookup under R.id.view_svga_indicator can only fail by being
     * absent.
     */
    @NonNull
    public final View svgaIndicator;

    /**
     * Assigns the given views as they are; the null and type guarantees come from bind, not from
     * here.
     */
    public ItemViewTrendVoiceSquareBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull ConstraintLayout trendContentLayout,
                                           @NonNull ImageView controlImage,
                                           @NonNull SVGAImageView svgaImage,
                                           @NonNull LinearLayout bubbleLayout,
                                           @NonNull EmojiTextView contentText,
                                           @NonNull TextView durationText,
                                           @NonNull TextView expandText,
                                           @NonNull TextView tagText,
                                           @NonNull View svgaIndicator) {
        this.rootLayout = rootLayout;
        this.trendContentLayout = trendContentLayout;
        this.controlImage = controlImage;
        this.svgaImage = svgaImage;
        this.bubbleLayout = bubbleLayout;
        this.contentText = contentText;
        this.durationText = durationText;
        this.expandText = expandText;
        this.tagText = tagText;
        this.svgaIndicator = svgaIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(40972);
        LinearLayout root = getRootView();
        MethodTracer.exit(40972);
        return root;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootLayout;
    }

    @NonNull
    public static ItemViewTrendVoiceSquareBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(40969);
        ItemViewTrendVoiceSquareBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(40969);
        return binding;
    }

    @NonNull
    public static ItemViewTrendVoiceSquareBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        MethodTracer.enter(40970);
        // The root is inflated against parent for layout params but not attached here; attaching
        // happens by addView only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_view_trend_voice_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewTrendVoiceSquareBinding binding = bind(root);
        MethodTracer.exit(40970);
        return binding;
    }

    @NonNull
    public static ItemViewTrendVoiceSquareBinding bind(@NonNull View rootView) {
        MethodTracer.enter(40971);
        // Receives the camel-case name of whichever ID fails first; the throw at the end is its
        // only reader.
        String missingId;
        // Each lookup runs only if the one before succeeded; if only tv_tag is absent, seven
        // lookups succeed, the message ends in tvTag, and view_svga_indicator is never searched.
        ConstraintLayout trendContentLayouting = rootView.findViewById(R.id.fl_trend_content);
        if (trendContentLayouting == null) {
            missingId = "flTrendContent";
        } else {
            ImageView controlImageing = rootView.findViewById(R.id.iv_control);
            if (controlImageing == null) {
                missingId = "ivControl";
            } else {
                SVGAImageView svgaImageng = rootView.findViewById(R.id.iv_svga);
                if (svgaImageng == null) {
                    missingId = "ivSvga";
                } else {
                    LinearLayout bubbleLayouting = rootView.findViewById(R.id.ll_bubble);
                    if (bubbleLayouting == null) {
                        missingId = "llBubble";
                    } else {
                        EmojiTextView contentTexting = rootView.findViewById(R.id.social_trend_card_image_and_text_content);
                        if (contentTexting == null) {
                            missingId = "socialTrendCardImageAndTextContent";
                        } else {
                            TextView durationTexting = rootView.findViewById(R.id.tv_duration);
                            if (durationTexting == null) {
                                missingId = "tvDuration";
                            } else {
                                TextView expandTexting = rootView.findViewById(R.id.tv_expand);
                                if (expandTexting == null) {
                                    missingId = "tvExpand";
                                } else {
                                    TextView tagTexting = rootView.findViewById(R.id.tv_tag);
                                    if (tagTexting == null) {
                                        missingId = "tvTag";
                                    } else {
                                        View svgaIndicatoring = rootView.findViewById(R.id.view_svga_indicator);
                                        if (svgaIndicatoring == null) {
                                            missingId = "viewSvgaIndicator";
                                        } else {
                                            // The LinearLayout cast of the root comes last, after
                                            // every child is confirmed, so a mismatched root
                                            // throws ClassCastException rather than
                                            // NullPointerException.
                                            ItemViewTrendVoiceSquareBinding binding = new ItemViewTrendVoiceSquareBinding((LinearLayout) rootView,
                                                    trendContentLayouting, controlImageing, svgaImageng,
                                                    bubbleLayouting, contentTexting, durationTexting,
                                                    expandTexting, tagTexting, svgaIndicatoring);
                                            MethodTracer.exit(40971);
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
        // Built and thrown after exit, keeping enter and exit paired on the failure path.
        NullPointerException exception = new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        MethodTracer.exit(40971);
        throw exception;
    }
}
