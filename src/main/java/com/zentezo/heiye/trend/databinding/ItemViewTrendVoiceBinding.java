/*
 * Binds item_view_trend_voice: a LinearLayout root holding a FrameLayout content area, a control
 * image, an SVGA image and indicator, a bubble row, emoji content text, and duration, expand and
 * tag labels. Inflation funnels into bind, which looks up nine children by ID in a fixed order and
 * throws on the first one absent, so a returned binding has every field non-null.
 * ItemViewTrendVoiceSquareBinding uses the same IDs and field names and differs only in the
 * content area's type.
 */
package com.zentezo.heiye.trend.databinding;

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

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * item_view_trend_voice 布局的视图绑定
 */
public final class ItemViewTrendVoiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Found under R.id.fl_trend_content; findViewById's generic return means a view of another
     * class under this ID throws ClassCastException in bind.
     */
    @NonNull
    public final FrameLayout trendContentLayout;
    @NonNull
    public final ImageView controlImage;
    /**
     * SVGAImageView from the svgaplayer library, found under R.id.iv_svga.
     */
    @NonNull
    public final SVGAImageView svgaImage;
    @NonNull
    public final LinearLayout bubbleLayout;
    /**
     * EmojiTextView found under R.id.social_trend_card_image_and_text_content.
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
     * A plain View under R.id.view_svga_indicator, so no cast can fail for it.
     */
    @NonNull
    public final View svgaIndicator;

    /**
     * Takes views already found and does no null or type checks, so callers other than bind must
     * supply all ten themselves.
     */
    public ItemViewTrendVoiceBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull FrameLayout trendContentLayout,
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
        MethodTracer.enter(43003);
        LinearLayout root = getRootView();
        MethodTracer.exit(43003);
        return root;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootLayout;
    }

    @NonNull
    public static ItemViewTrendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(42998);
        ItemViewTrendVoiceBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(42998);
        return binding;
    }

    @NonNull
    public static ItemViewTrendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        MethodTracer.enter(42999);
        // The parent is used only for layout params during inflation; the manual addView that
        // follows throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_view_trend_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewTrendVoiceBinding binding = bind(root);
        MethodTracer.exit(42999);
        return binding;
    }

    @NonNull
    public static ItemViewTrendVoiceBinding bind(@NonNull View rootView) {
        MethodTracer.enter(43000);
        // Name of the first absent child; only the failing branch that stops the chain sets it,
        // and only the throw after the nested checks reads it.
        String missingId;
        // Lookups run in field order and stop at the first null; if fl_trend_content, iv_control
        // and iv_svga are found but ll_bubble is not, the message ends in llBubble and the five
        // later IDs are never searched.
        FrameLayout trendContentLayouting = rootView.findViewById(R.id.fl_trend_content);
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
                            // The reported name is the camel-case form of the ID, the same form
                            // used for every other missingId value.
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
                                            // The root is cast to LinearLayout only once all nine
                                            // children are found, so a wrong root type throws
                                            // ClassCastException here.
                                            ItemViewTrendVoiceBinding binding = new ItemViewTrendVoiceBinding((LinearLayout) rootView,
                                                    trendContentLayouting, controlImageing, svgaImageng,
                                                    bubbleLayouting, contentTexting, durationTexting,
                                                    expandTexting, tagTexting, svgaIndicatoring);
                                            MethodTracer.exit(43000);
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
        // exit is called before the throw so the failure path gets a matching exit, as the success
        // path does at the return above.
        NullPointerException exception = new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        MethodTracer.exit(43000);
        throw exception;
    }
}
