package image.loader;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.svga.SVGALoadUtil;
import com.zentezo.dorvinia.svga.bean.ConfigBuild;
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener;
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener;

import java.security.NoSuchAlgorithmException;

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

    /**
     * Loads an svga that ships in the app's assets (a name such as "svga/x.svga" the load service
     * finds no file for is read from the assets); startOnLoad plays it once loaded.
     */
    public static void loadAsset(SVGAImageView svgaImageView, String assetName, boolean startOnLoad) {
        loadSvga(svgaImageView, assetName, startOnLoad);
    }

    /**
     * As loadAsset(svgaImageView, assetName, startOnLoad); stopOnFinish stops the animation at its
     * end (NativeLoadService's flags).
     */
    public static void loadAsset(SVGAImageView svgaImageView, String assetName, boolean startOnLoad, boolean stopOnFinish) {
        try {
            SVGALoadUtil.INSTANCE.getLoadService().loadSvgaAnimation(svgaImageView, assetName, startOnLoad, stopOnFinish);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static void loadAnim(SVGAImageView svgaImageView, String assetName, boolean startOnLoad) {
        loadAsset(svgaImageView, assetName, startOnLoad);
    }

    public static void loadAnim(SVGAImageView svgaImageView, String assetName, boolean startOnLoad, boolean stopOnFinish) {
        loadAsset(svgaImageView, assetName, startOnLoad, stopOnFinish);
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
