/*
 * Hands out shared Typeface instances so each font is built once and then reused. Bundled fonts
 * are read lazily from assets into static fields; most fields have both a getter and an apply
 * method that fill and use them. Downloadable fonts are requested from the resource manager by key
 * and applied to a TextView when the file arrives. Their results go into typefaceCache by key, or
 * into customTypeface for the fixed custom font. While a download is outstanding, its callback
 * sits in pendingCallbacks and holds the view only weakly.
 */
package app.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.resx.PPResxManager;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common.AppContextHolder;

/**
 * 统一管理各个字体，避免重复创建
 */
public class FontManager {
    /**
     * Each bundled-font field starts null and is filled on first use by whichever of its getter or
     * apply method runs first; later calls reuse that instance. pbTypefaceFont is filled only by
     * applyPbTypefaceFont.
     */
    public static Typeface zalneRaTypeface;
    public static Typeface ppTypeface;
    public static Typeface customTypeface;
    public static Typeface pbTypeface;
    public static Typeface pbTypefaceFont;
    public static Typeface productSansTypeface;
    public static Typeface productSansBoldTypeface;
    public static Typeface iconFontTypeface;
    public static Typeface productSansBoldItalicTypeface;
    /**
     * Maps a resource key to the Typeface built from its downloaded file. Within this class only
     * the applyTypefaceByKey callback writes to it, so a key stays absent until its file has
     * loaded.
     */
    public static Map typefaceCache = new HashMap();

    // Keeps the pending load callbacks referenced until they have run
    public static List pendingCallbacks = new ArrayList();

    /**
     * Returns the live list, which the load callbacks use to add and remove themselves.
     */
    public static List getPendingCallbacks() {
        return pendingCallbacks;
    }

    public static Map getTypefaceCache() {
        return typefaceCache;
    }

    /**
     * While this is null, applyCustomTypeface starts a download; once it is set, every later call
     * applies it immediately.
     */
    public static Typeface getCustomTypeface() {
        return customTypeface;
    }

    /**
     * Setting a Typeface here makes applyCustomTypeface skip the download, and setting null makes
     * its next call load again.
     */
    public static void setCustomTypeface(Typeface customTypeface) {
        FontManager.customTypeface = customTypeface;
    }

    public static Typeface getIconFontTypeface() {
        // Every method brackets its work with MethodTracer.i and MethodTracer.o using one id. Each
        // early return calls o first so the pair stays balanced.
        MethodTracer.i(51359);
        if (iconFontTypeface == null) {
            iconFontTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/cylavikIconFont.ttf");
        }
        MethodTracer.o(51359);
        return iconFontTypeface;
    }

    public static Typeface getPbTypeface() {
        MethodTracer.i(51357);
        if (pbTypeface == null) {
            pbTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/pbfont.ttf");
        }
        MethodTracer.o(51357);
        return pbTypeface;
    }

    public static Typeface getZalneRaTypeface() {
        MethodTracer.i(51347);
        if (zalneRaTypeface == null) {
            zalneRaTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/zalnera.ttf");
        }
        MethodTracer.o(51347);
        return zalneRaTypeface;
    }

    public static Typeface getPpTypeface() {
        MethodTracer.i(51355);
        if (ppTypeface == null) {
            ppTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/ppfont.ttf");
        }
        MethodTracer.o(51355);
        return ppTypeface;
    }

    public static Typeface getProductSansBoldTypeface() {
        MethodTracer.i(51351);
        if (productSansBoldTypeface == null) {
            productSansBoldTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/productSansBold.ttf");
        }
        MethodTracer.o(51351);
        return productSansBoldTypeface;
    }

    public static Typeface getProductSansBoldItalicTypeface() {
        MethodTracer.i(51353);
        if (productSansBoldItalicTypeface == null) {
            productSansBoldItalicTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/productSansBoldItalic.ttf");
        }
        MethodTracer.o(51353);
        return productSansBoldItalicTypeface;
    }

    public static Typeface getProductSansTypeface() {
        MethodTracer.i(51349);
        if (productSansTypeface == null) {
            productSansTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/productSans.ttf");
        }
        MethodTracer.o(51349);
        return productSansTypeface;
    }

    /**
     * Reads only the key cache and never starts a load, so it returns null until
     * applyTypefaceByKey has finished loading key_font_sans_bold_3.
     */
    public static Typeface getSansBoldTypeface() {
        MethodTracer.i(51362);
        Typeface customTypeface = (Typeface) typefaceCache.get("key_font_sans_bold_3");
        MethodTracer.o(51362);
        return customTypeface;
    }

    /**
     * Applies the font registered under key. If the cache holds it, the view is updated
     * immediately; otherwise the update happens after the resource manager delivers the file. A
     * null view is ignored.
     */
    public static void applyTypefaceByKey(final TextView tv, final String key) {
        MethodTracer.i(51345);
        if (tv == null) {
            MethodTracer.o(51345);
            return;
        }
        final Typeface cached = (Typeface) typefaceCache.get(key);
        if (cached != null) {
            tv.setTypeface(cached);
        } else {
            // The view is held weakly so a slow download does not keep it alive. If the view is
            // collected first, the font is still cached but nothing is redrawn.
            final WeakReference viewRef = new WeakReference(tv);
            // The load is started from a task posted to the main thread, so on this path the view
            // is never updated before this method returns.
            TaskExecutor.INSTANCE.postToMain(new Runnable() {
                public void run() {
                    MethodTracer.i(51341);
                    final Function1<File, Unit> callback = new Function1<File, Unit>() {
                        public Unit invoke(File file) {
                            MethodTracer.i(51339);
                            Typeface font = null;
                            // cached is null on this path, so only the file checks decide. A
                            // missing file or a directory leaves font null, and then nothing is
                            // applied or cached.
                            if (cached == null && file != null && file.exists() && file.isFile()) {
                                font = Typeface.createFromFile(file);
                            }
                            if (!(viewRef.get() == null || font == null)) {
                                ((TextView) viewRef.get()).setTypeface(font);
                                ((TextView) viewRef.get()).invalidate();
                            }
                            // Two calls with the same key made before either load finishes each
                            // post their own load and build their own Typeface. The later put
                            // replaces the earlier one.
                            if (font != null) {
                                getTypefaceCache().put(key, font);
                            }
                            // Removing itself drops the strong reference taken when the callback
                            // was added, so it can be collected once it has run.
                            getPendingCallbacks().remove(this);
                            MethodTracer.o(51339);
                            return null;
                        }
                    };
                    // The callback is added before loadResource so that the remove inside it finds
                    // the entry, even if the manager calls back before loadResource returns.
                    getPendingCallbacks().add(callback);
                    PPResxManager.INSTANCE.loadResource(key, callback);
                    MethodTracer.o(51341);
                }
            });
        }
        MethodTracer.o(51345);
    }

    /**
     * Shares iconFontTypeface with getIconFontTypeface, so the asset is read by whichever runs
     * first. The apply methods below follow the same pattern, each with its own field.
     */
    public static void applyIconFontTypeface(TextView tv) {
        MethodTracer.i(51358);
        if (tv == null) {
            MethodTracer.o(51358);
            return;
        }
        if (iconFontTypeface == null) {
            iconFontTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/cylavikIconFont.ttf");
        }
        tv.setTypeface(iconFontTypeface);
        MethodTracer.o(51358);
    }

    public static void applyPbTypeface(TextView tv) {
        MethodTracer.i(51356);
        if (tv == null) {
            MethodTracer.o(51356);
            return;
        }
        if (pbTypeface == null) {
            pbTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/pbfont.ttf");
        }
        tv.setTypeface(pbTypeface);
        MethodTracer.o(51356);
    }

    public static void applyPbTypefaceFont(TextView tv) {
        MethodTracer.i(51360);
        if (tv == null) {
            MethodTracer.o(51360);
            return;
        }
        if (pbTypefaceFont == null) {
            pbTypefaceFont = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/pbTypefaceFont.ttf");
        }
        tv.setTypeface(pbTypefaceFont);
        MethodTracer.o(51360);
    }

    public static void applyZalneRaTypeface(TextView tv) {
        MethodTracer.i(51346);
        if (tv == null) {
            MethodTracer.o(51346);
            return;
        }
        if (zalneRaTypeface == null) {
            zalneRaTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/zalnera.ttf");
        }
        tv.setTypeface(zalneRaTypeface);
        MethodTracer.o(51346);
    }

    public static void applyPpTypeface(TextView tv) {
        MethodTracer.i(51354);
        if (tv == null) {
            MethodTracer.o(51354);
            return;
        }
        if (ppTypeface == null) {
            ppTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/ppfont.ttf");
        }
        tv.setTypeface(ppTypeface);
        MethodTracer.o(51354);
    }

    public static void applyProductSansBoldTypeface(TextView tv) {
        MethodTracer.i(51350);
        if (tv == null) {
            MethodTracer.o(51350);
            return;
        }
        if (productSansBoldTypeface == null) {
            productSansBoldTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/productSansBold.ttf");
        }
        tv.setTypeface(productSansBoldTypeface);
        MethodTracer.o(51350);
    }

    public static void applyProductSansBoldItalicTypeface(TextView tv) {
        MethodTracer.i(51352);
        if (tv == null) {
            MethodTracer.o(51352);
            return;
        }
        if (productSansBoldItalicTypeface == null) {
            productSansBoldItalicTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/productSansBoldItalic.ttf");
        }
        // Passes style 2, which is Typeface.ITALIC, asking the TextView for italic on top of the
        // loaded face. Every other apply method uses the one-argument setter.
        tv.setTypeface(productSansBoldItalicTypeface, 2);
        MethodTracer.o(51352);
    }

    public static void applyProductSansTypeface(TextView tv) {
        MethodTracer.i(51348);
        if (tv == null) {
            MethodTracer.o(51348);
            return;
        }
        if (productSansTypeface == null) {
            productSansTypeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/productSans.ttf");
        }
        tv.setTypeface(productSansTypeface);
        MethodTracer.o(51348);
    }

    /**
     * Works like applyTypefaceByKey, but the key is fixed and the result lives in the single
     * customTypeface field instead of the key cache.
     */
    public static void applyCustomTypeface(final TextView tv) {
        MethodTracer.i(51361);
        if (tv == null) {
            MethodTracer.o(51361);
            return;
        }
        if (customTypeface != null) {
            tv.setTypeface(customTypeface);
        } else {
            final WeakReference viewRef = new WeakReference(tv);
            TaskExecutor.INSTANCE.postToMain(new Runnable() {
                public void run() {
                    MethodTracer.i(51344);
                    final Function1<File, Unit> callback = new Function1<File, Unit>() {
                        public Unit invoke(File file) {
                            MethodTracer.i(51342);
                            // Only the first callback that finds customTypeface null and a usable
                            // file sets it. Later callbacks keep that instance and ignore their
                            // own file.
                            if (getCustomTypeface() == null && file != null && file.exists() && file.isFile()) {
                                setCustomTypeface(Typeface.createFromFile(file));
                            }
                            // A callback whose file is missing still updates its view if another
                            // load has already set customTypeface.
                            if (!(viewRef.get() == null || getCustomTypeface() == null)) {
                                ((TextView) viewRef.get()).setTypeface(getCustomTypeface());
                                ((TextView) viewRef.get()).invalidate();
                            }
                            getPendingCallbacks().remove(this);
                            MethodTracer.o(51342);
                            return null;
                        }
                    };
                    getPendingCallbacks().add(callback);
                    PPResxManager.INSTANCE.loadResource("key_font_alipuhuiti", callback);
                    MethodTracer.o(51344);
                }
            });
        }
        MethodTracer.o(51361);
    }
}
