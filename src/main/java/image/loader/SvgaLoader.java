package image.loader;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.svga.SVGALoadUtil;
import com.zentezo.dorvinia.svga.bean.ConfigBuild;
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener;
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener;

/**
 * Each overload forwards directly to the matching SVGALoadUtil call, adding only tracing around
 * it.
 */
public class SvgaLoader {
    public static void loadSvga(SVGAImageView svgaImageView, String url, boolean mLoops) {
        MethodTracer.i(51294);
        SVGALoadUtil.loadSvgaWithFlag(svgaImageView, url, mLoops);
        MethodTracer.o(51294);
    }

    /**
     * Same as loadSvga(svgaImageView, url, startOnLoad).
     */
    public static void load(SVGAImageView svgaImageView, String url, boolean startOnLoad) {
        loadSvga(svgaImageView, url, startOnLoad);
    }

    public static void loadSvga(SVGAImageView svgaImageView, String url, OnSvgaAnimationLoadListener loadListener) {
        MethodTracer.i(51296);
        SVGALoadUtil.loadSvgaWithListener(svgaImageView, url, loadListener);
        MethodTracer.o(51296);
    }


    public static void loadSvga(SVGAImageView svgaImageView, String url, ConfigBuild configBuild, OnSvgaPerformListener svgaListener) {
        MethodTracer.i(51297);
        SVGALoadUtil.loadSvgaWithConfig(svgaImageView, url, configBuild, svgaListener);
        MethodTracer.o(51297);
    }
}
