package effect;

/**
 * What one effect view plays: the resource (a file path or url), how often it loops, whether a
 * PAG file plays as a small animation, and the SVGA view options.
 */
public class EffectParams {
    private final Object resource;
    /**
     * Play count: 1 plays once; 0 or less loops without end.
     */
    private int loop = 1;
    private boolean smallPagAnim;
    private SvgaOptions svgaOptions;

    public EffectParams(Object resource) {
        this.resource = resource;
    }

    public Object getResource() {
        return resource;
    }

    public int getLoop() {
        return loop;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public boolean isSmallPagAnim() {
        return smallPagAnim;
    }

    public void setSmallPagAnim(boolean smallPagAnim) {
        this.smallPagAnim = smallPagAnim;
    }

    /**
     * Null until setSvgaOptions is called; the SVGA player then keeps the view's own settings.
     */
    public SvgaOptions svgaOptions() {
        return svgaOptions;
    }

    public void setSvgaOptions(SvgaOptions svgaOptions) {
        this.svgaOptions = svgaOptions;
    }
}
