/*
 * Static helpers that configure an Activity's or Window's system bars: transparent or translucent
 * status and navigation bars, dark status-bar icons, a black overlay view for dimming, and
 * bar-size and ROM queries. Dark icons are tried through two reflective, non-platform hooks before
 * falling back to the platform SYSTEM_UI_FLAG_LIGHT_STATUS_BAR flag. isMiuiRom and isFlymeRom read
 * hidden system properties through getSystemProperty. setTranslucentWithAlpha sets the window
 * flags first, then setStatusBarAlpha reuses or adds the overlay tagged with translucentViewId.
 * Two static fields are shared state: sTintEnabled chooses the path in setTranslucentStatusBar,
 * and statusBarHeight is only stored and returned.
 */
package com.zentezo.hy.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.StatusBarView;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 设置StatusBar沉浸式工具类
 */
public class StatusBarUtils {

    public static final int fakeStatusBarViewId = R.id.statusbarutil_fake_status_bar_view;
    /**
     * Id given to the overlay that createStatusBarView builds. setStatusBarAlpha looks it up under
     * android.R.id.content to reuse the overlay instead of adding a new one on every call.
     */
    public static final int translucentViewId = R.id.statusbarutil_translucent_view;
    /**
     * Read by setTranslucentStatusBar: when true it routes to setTranslucentStatusBarCompat with
     * navigation-bar transparency. Changed through setTintEnabled.
     */
    public static Boolean sTintEnabled = false;
    /**
     * Not measured anywhere in this class: it stays 0 until setStatusBarHeight is called, unlike
     * getSystemStatusBarHeight, which reads the framework dimen.
     */
    public static int statusBarHeight = 0;

    // 设置魅族状态栏深色图标
    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        MethodTracer.i(50935);
        boolean result = false;
        if (window != null) {
            try {
                // Both fields are looked up reflectively on WindowManager.LayoutParams. Where they
                // are absent, getDeclaredField throws, the empty catch swallows it and the method
                // returns false, as it also does for a null window.
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // darkFlag is static, so getInt(null) reads it. The bit is then set or cleared in
                // the per-window flags; for example, a bit of 0x200 on flags 0x1 gives 0x201 when
                // dark and 0x1 when not.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes is needed because editing the LayoutParams object alone does not
                // reapply it to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        MethodTracer.o(50935);
        return result;
    }

    /**
     * 设置兼容miui黑色图标
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkIcon) {
        MethodTracer.i(50936);
        // Starts true and is lowered only when the window is null or the reflective class, field,
        // method lookup or invoke fails. A failure in the inner platform-flag block does not
        // change it.
        boolean result = true;
        Window window = activity.getWindow();
        if (null != window) {
            Class<? extends Window> clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);

                // setExtraFlags takes a value and a mask. Passing the flag as both sets the bit,
                // while passing 0 with the flag as mask clears only that bit and keeps other extra
                // flags.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkIcon) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//设置黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }

                try {
                    // 同时使用系统API设置状态栏图标颜色
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int oldVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                        if (darkIcon) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(oldVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(oldVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                } catch (Exception e) {
                }

            } catch (Exception e) {
                result = false;
            }
        } else {
            result = false;
        }
        MethodTracer.o(50936);
        return result;
    }

    /**
     * 清除StatusBar滑亮效果解决兼容
     */
    public static void clearStatusBarDarkMode(Activity activity) {
        MethodTracer.i(50934);
        // Picks a single path by detected ROM, unlike applyDarkStatusBar, which tries each path
        // until one reports success. The fallback clears only the light-status-bar bit and keeps
        // the other visibility flags.
        if (isMiuiRom()) {
            setMiuiStatusBarDarkMode(activity, false);
        } else if (isFlymeRom()) {
            setMeizuStatusBarDarkIcon(activity.getWindow(), false);
        } else {
            int oldVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            activity.getWindow().getDecorView().setSystemUiVisibility(oldVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        MethodTracer.o(50934);
    }

    // 设置状态栏深色图标，返回生效的方式：1 miui，2 魅族，3 系统API，0 不支持
    public static int applyDarkStatusBar(Activity activity) {
        MethodTracer.i(50931);
        int result = 0;
        // Paths are tried in order and the first success wins, so the return value names it. On a
        // device where both reflective hooks fail, only API 23 and up reach the platform flag;
        // below that the result is 0.
        if (setMiuiStatusBarDarkMode(activity, true)) {
            result = 1;
        } else if (setMeizuStatusBarDarkIcon(activity.getWindow(), true)) {
            result = 2;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int oldVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            activity.getWindow().getDecorView().setSystemUiVisibility(oldVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            result = 3;
        }
        MethodTracer.o(50931);
        return result;
    }

    /**
     * 使状态栏透明
     */

    public static void setStatusBarAlpha(Activity activity, int statusBarAlpha) {
        MethodTracer.i(50921);
        // The overlay is searched only inside this Activity's content container, so each Activity
        // has its own. A GONE overlay is made visible again before it is recolored.
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View view = contentView.findViewById(StatusBarUtils.translucentViewId);
        if (view != null) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
            // Alpha runs 0–255 over black; for example, 112 gives about 44% black (112/255).
            view.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            // When no overlay exists, a new one is appended as the last child of the content view,
            // so by default it draws above the existing children.
            contentView.addView(createStatusBarView(activity, statusBarAlpha));
        }
        MethodTracer.o(50921);
    }


    public static int blendColorWithAlpha(int color, int alpha) {
        // An alpha of 0 returns the input unchanged, including its own alpha byte. Any other alpha
        // forces the result fully opaque.
        if (alpha == 0) {
            return color;
        }
        // Each RGB channel is scaled toward black by 1 - alpha/255 and rounded by adding 0.5
        // before truncation. White with alpha 112: 255 * 0.5608 = 143.0, plus 0.5 truncates to 143
        // (0x8F), giving 0xFF8F8F8F. Alpha 255 gives opaque black.
        float a = 1 - alpha / 255f;
        int pR = (color >> 16) & 0xff;
        int pG = (color >> 8) & 0xff;
        int pB = (color) & 0xff;

        pR = (int) (pR * a + 0.5);
        pG = (int) (pG * a + 0.5);
        pB = (int) (pB * a + 0.5);

        return 0xff << 24 | (pR << 16) | (pG << 8) | pB;
    }

    /*判断NavigationBar是否显示*/
    public static boolean hasNavigationBar(Activity activity) {
        MethodTracer.i(50941);
        boolean hasNavigationBar = false;
        try {
            Resources rs = activity.getResources();
            // Takes the framework's config_showNavigationBar boolean when that resource exists;
            // otherwise the answer stays false.
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id);
            }
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The hidden qemu.hw.mainkeys property then overrides it: "1" forces false and "0"
            // forces true. Any other value, including null or empty, keeps the resource answer.
            // The static get ignores the receiver argument.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        MethodTracer.o(50941);
        return hasNavigationBar;

    }

    /**
     * 创建和状态栏一样高度的view
     */
    public static StatusBarView createStatusBarView(Activity activity, int alpha) {
        MethodTracer.i(50927);
        // 绘制一个和状态栏一样高的状态栏
        StatusBarView statusBarView = new StatusBarView(activity);
        // The overlay is full width and exactly the framework status-bar height in pixels, as read
        // by getSystemStatusBarHeight.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getSystemStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        // Tagging the view with translucentViewId lets setStatusBarAlpha find and recolor it on
        // later calls instead of creating another.
        statusBarView.setId(StatusBarUtils.translucentViewId);
        MethodTracer.o(50927);
        return statusBarView;
    }

    /**
     * 状态栏的高度
     */
    public static int getStatusBarHeight() {
        // Returns the value last passed to setStatusBarHeight, or 0 if it was never called.
        return statusBarHeight;
    }

    /**
     * 导航栏的高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        MethodTracer.i(50942);
        try {
            Resources rs = activity.getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            // Returns 0 when the framework has no navigation_bar_height dimen or reading it
            // throws; otherwise the size in pixels for the current density.
            if (id > 0) {
                int height = rs.getDimensionPixelSize(id);
                MethodTracer.o(50942);
                return height;
            }
        } catch (Exception e) {

        }
        MethodTracer.o(50942);
        return 0;
    }

    /**
     * 获取系统自带statusBar height
     */
    public static int getSystemStatusBarHeight(Context context) {
        MethodTracer.i(50928);
        int result = 0;
        // getIdentifier returns 0 when the dimen is missing, and getDimensionPixelSize then throws
        // Resources.NotFoundException to the caller, since nothing here catches it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        MethodTracer.o(50928);
        return result;
    }

    public static String getSystemProperty(String key, String defValue) {
        MethodTracer.i(50939);
        String value;
        try {
            // Calls the hidden SystemProperties.get(key, def) through reflection; it returns
            // defValue when the property is unset.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, key, defValue));
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                IllegalArgumentException | InvocationTargetException e) {
            // On a reflection failure null is returned, not defValue, so callers must handle null.
            // isMiuiRom and isFlymeRom do, through TextUtils.isEmpty.
            Logz.d("SystemUtil=================>" + e.getMessage());
            MethodTracer.o(50939);
            return null;
        }
        MethodTracer.o(50939);
        return value;
    }


    /**
     * 设置activity全屏及状态栏半透明
     */
    public static void setFullScreenTransparent(Activity activity) {
        MethodTracer.i(50940);
        // A null activity or a null window makes this a no-op.
        if (activity == null) {
            MethodTracer.o(50940);
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            MethodTracer.o(50940);
            return;
        }
        //全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_FULLSCREEN hides the status bar at window level. The visibility flags hide it as
        // well and lay content out beneath it, with LAYOUT_STABLE keeping insets steady as bars
        // show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //允许内容延伸到刘海区域
        WindowManager.LayoutParams params = window.getAttributes();
        // Cutout mode exists only from API 28; below that the attributes are written back
        // unchanged. setAttributes is what applies the edited params.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(params);
        MethodTracer.o(50940);
    }

    public static boolean isMiuiRom() {
        MethodTracer.i(50937);
        // Any non-empty value of this property counts as a match. An unset property gives the
        // empty default and a reflection failure gives null, and both return false.
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""))) {
            MethodTracer.o(50937);
            return true;
        }
        MethodTracer.o(50937);
        return false;
    }

    public static boolean isFlymeRom() {
        MethodTracer.i(50938);
        String value = getSystemProperty("ro.build.display.id", "");
        if (TextUtils.isEmpty(value)) {
            MethodTracer.o(50938);
            return false;
        }
        // The lower-cased comparison makes the match case-insensitive, so a display id with a
        // capitalized form of the name still returns true.
        if (value.contains("flyme") || value.toLowerCase().contains("flyme")) {
            MethodTracer.o(50938);
            return true;
        }
        MethodTracer.o(50938);
        return false;
    }

    /**
     * 设置 StatusBarHeight
     *
     * @param statusBarHeight statusBarHeight
     */
    public static void setStatusBarHeight(int statusBarHeight) {
        StatusBarUtils.statusBarHeight = statusBarHeight;
    }

    /**
     * 设置 sTintEnabled 值
     *
     * @param tintEnabled tintEnabled 值
     */
    public static void setTintEnabled(Boolean tintEnabled) {
        sTintEnabled = tintEnabled;
    }

    /**
     * 设置透明状态栏
     */

    public static void setTranslucentStatusBar(Activity activity, boolean darkMode) {
        MethodTracer.i(50894);
        // When sTintEnabled is true, the compat path runs with withNavigationBar true and nothing
        // below is applied.
        if (sTintEnabled) {
            setTranslucentStatusBarCompat(activity, darkMode, true);
            MethodTracer.o(50894);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clearing FLAG_TRANSLUCENT_STATUS lets
            // the window draw its own bar background. LAYOUT_FULLSCREEN with LAYOUT_STABLE extends
            // content under the status bar, and darkMode adds the light-status-bar flag for dark
            // icons. Visibility is replaced, not OR-ed, so earlier UI flags on the decor view are
            // dropped.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (darkMode) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View
                        .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            // Below API 23 there is no light-status-bar flag, so darkMode instead gives the bar an
            // opaque color: R.color.white darkened with alpha 112 by blendColorWithAlpha, which is
            // 0xFF8F8F8F if that resource is pure white. The draws flag is added and the
            // translucent flag cleared first because setStatusBarColor applies only in that state.
            if (darkMode) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().getDecorView().setSystemUiVisibility(View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                activity.getWindow().setStatusBarColor(StatusBarUtils.blendColorWithAlpha(activity.getResources()
                        .getColor(R.color.white), 112));
            } else {
                // Without darkMode, the older translucent-status flag is used, giving a
                // system-provided translucent background behind the bar.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().getDecorView().setSystemUiVisibility(View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
        MethodTracer.o(50894);
    }


    /**
     * 设置透明状态栏
     *
     * @param withNavigationBar 是否透明navigation bar
     */
    public static void setTranslucentStatusBarCompat(Activity activity, boolean darkMode, boolean withNavigationBar) {
        MethodTracer.i(50895);
        // Below API 23 this repeats setTranslucentStatusBar's pre-23 behavior and ignores
        // withNavigationBar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (darkMode) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                activity.getWindow().getDecorView().setSystemUiVisibility(View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                activity.getWindow().setStatusBarColor(StatusBarUtils.blendColorWithAlpha(activity.getResources()
                        .getColor(R.color.white), 112));
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                activity.getWindow().getDecorView().setSystemUiVisibility(View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

        // On API 23 and up the method acts only when withNavigationBar is true; with false it
        // leaves the window untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                withNavigationBar) {
            Window window = activity.getWindow();
            int option =
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager
                            .LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Both translucent flags are cleared so the bar colors set below can take effect.
            // LAYOUT_HIDE_NAVIGATION lets content extend under the navigation bar as well as the
            // status bar.
            window.clearFlags(option);

            if (darkMode) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View
                        .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                activity.getWindow().setStatusBarColor(StatusBarUtils.blendColorWithAlpha(activity.getResources()
                        .getColor(R.color.white), 112));
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            // The draws-system-bar flag is added before both bar colors are set to transparent,
            // since the color calls depend on it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);


        }
        MethodTracer.o(50895);
    }


    /**
     * 沉浸式状态栏
     */
    public static void setTransparentStatusBarFlags(Activity activity) {
        MethodTracer.i(50926);
        // Order matters: the window must draw system bar backgrounds and must not be translucent
        // for the two color calls to apply. The result is a transparent status bar over content
        // laid out beneath it, plus an opaque white navigation bar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager
                .LayoutParams.FLAG_TRANSLUCENT_STATUS);

        activity.getWindow().setNavigationBarColor(Color.WHITE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Replaces the decor view's visibility flags outright, so a light-status-bar bit set
        // earlier, for example by applyDarkStatusBar, is cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        MethodTracer.o(50926);
    }

    /**
     * 设置透明色状态栏
     */
    public static void setTranslucentWithAlpha(Activity activity, int alpha) {
        MethodTracer.i(50901);
        // The window flags are set before the black overlay is added or recolored with the given
        // 0–255 alpha.
        setupTransparentStatusBar(activity);
        int statusBarAlpha = alpha;
        setStatusBarAlpha(activity, statusBarAlpha);
        MethodTracer.o(50901);
    }

    public static void setupTransparentStatusBar(Activity activity) {
        MethodTracer.i(50903);
        setTransparentStatusBarFlags(activity);
        MethodTracer.o(50903);

    }

    /**
     * The Activity overload goes through setTransparentStatusBarFlags and the Window overload
     * through setWindowTransparentStatusBar. Both end with a transparent status bar over content
     * and a white navigation bar; the Window form works where only a Window is at hand.
     */
    public static void setupStatusBar(Activity activity) {
        setupTransparentStatusBar(activity);
    }

    public static void setupStatusBar(Window window) {
        setWindowTransparentStatusBar(window);
    }

    /**
     * 沉浸式状态栏, 保留navigation bar
     */
    public static void setTransparentStatusBarWithNavBar(Activity activity) {
        // Same steps as setWindowTransparentStatusBar applied to the Activity's window: content
        // goes under a transparent status bar, while the navigation bar stays opaque white and
        // content is not laid under it.
        MethodTracer.i(50929);
        Window window = activity.getWindow();
        int option = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams
                .FLAG_TRANSLUCENT_STATUS;
        window.clearFlags(option);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);
        MethodTracer.o(50929);
    }


    /**
     * 设置窗口透明状态栏
     */
    public static void setWindowTransparentStatusBar(Window window) {
        // Clears both translucent flags and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before
        // coloring, since setStatusBarColor and setNavigationBarColor apply only in that state.
        // The visibility flags are replaced, not merged.
        MethodTracer.i(50890);
        int option = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams
                .FLAG_TRANSLUCENT_STATUS;
        window.clearFlags(option);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);
        MethodTracer.o(50890);
    }

    /**
     * 设置默认状态栏透明度
     */
    public static void setTranslucentWithDefaultAlpha(Activity activity) {
        MethodTracer.i(50900);
        // An alpha of 112 out of 255 lays about 44% black over the status-bar area.
        setTranslucentWithAlpha(activity, 112);
        MethodTracer.o(50900);
    }

}
