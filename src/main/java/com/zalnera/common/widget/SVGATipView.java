/*
 * Shows a one-shot SVGA animation with a tip caption, both configurable from XML. The constructor
 * inflates the layout into this view, reads a default URL and tip text from styled attributes, and
 * displays the tip. loadAnimation plays from a URL, falling back to the XML URL when given an
 * empty string. loadPPResxAnimation loads by resource key through PPResxManager. Both set the loop
 * count to one and attach the callback before deciding whether to play.
 */
package com.zalnera.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.zentezo.hy.basic.resx.PPResxManager;
import com.dorvinia.cylavik.commonbusiness.R;

import svgautil.SvgaPlayHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 带提示文字的 SVGA 动画视图
 */
public final class SVGATipView extends ConstraintLayout {
    public String svgaUrl;
    public String svgaTip;

    public SVGATipView(@NotNull Context context) {
        this(context, null);
    }

    public SVGATipView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflate the layout and read the styled attributes.
        LayoutInflater.from(context).inflate(R.layout.common_layout_svga_tip_view,this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonSVGATipView);
        if (a != null) {
            svgaUrl = a.getString(R.styleable.CommonSVGATipView_svga_url);
            // Missing attributes become empty strings, so the length checks in loadAnimation and
            // the setText call never see null from these reads.
            svgaUrl = svgaUrl == null ? "" : svgaUrl;
            svgaTip = a.getString(R.styleable.CommonSVGATipView_svga_tip);
            svgaTip = svgaTip == null ? "" : svgaTip;
            // TypedArray must be recycled once read and not used afterwards.
            a.recycle();
        }
        updateTipText();
    }

    private void updateTipText() {
        MethodTracer.onEnter(90587);
        ((TextView)findViewById(R.id.tvTip)).setText(svgaTip);
        MethodTracer.onExit(90587);
    }

    public final void loadAnimation(@NotNull String url,@Nullable SVGACallback svgaCallback) {
        MethodTracer.onEnter(90588);
        // An empty url falls back to the XML svga_url. If that is empty too, nothing plays, though
        // the loop count and callback are still applied.
        if (!(url.length() > 0)) url = svgaUrl;
        ((SVGAImageView) findViewById(R.id.ivSVAG)).setLoops(1);
        ((SVGAImageView) findViewById(R.id.ivSVAG)).setCallback(svgaCallback);
        if (url.length() > 0) {
            // Playback starts only when the image view's e() check returns false.
            if (!((SVGAImageView) findViewById(R.id.ivSVAG)).e()) {
                SvgaPlayHelper.INSTANCE.play(((SVGAImageView) findViewById(R.id.ivSVAG)), url, true);
            }
        }
        MethodTracer.onExit(90588);
    }

    public final void loadPPResxAnimation(@NotNull String key,@Nullable SVGACallback svgaCallback) {
        MethodTracer.onEnter(90590);
        ((SVGAImageView) findViewById(R.id.ivSVAG)).setLoops(1);
        ((SVGAImageView) findViewById(R.id.ivSVAG)).setCallback(svgaCallback);
        // Unlike loadAnimation there is no fallback, so an empty key skips loading entirely.
        if (key.length() > 0) {
            if (!((SVGAImageView) findViewById(R.id.ivSVAG)).e()) {
                PPResxManager.INSTANCE.loadSvga((SVGAImageView) findViewById(R.id.ivSVAG), key);
            }
        }
        MethodTracer.onExit(90590);
    }

    /**
     * Changes only the TextView; the svgaTip field keeps the value read from XML.
     */
    public final void setTip(@NotNull String tip) {
        MethodTracer.onEnter(90592);
        ((TextView)findViewById(R.id.tvTip)).setText(tip);
        MethodTracer.onExit(90592);
    }
}
