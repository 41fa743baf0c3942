/*
 * Static helpers that read the default display's size in pixels through the WindowManager service,
 * and convert dp values to pixels with the resources' display density.
 */
package app.display;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * description: 屏幕相关工具类
 */
public class DisplayUtils {
    /**
     * 获取屏幕宽度
     *
     * @param context 传入的上下文
     * @return 返回屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        MethodTracer.i(45137);
        final WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);

        Point outPoint = new Point();

        // getSize fills outPoint with the display's pixel width and height for its current
        // rotation, so width and height swap when the device turns.
        windowManager.getDefaultDisplay().getSize(outPoint);

        int screenWidth = outPoint.x;

        MethodTracer.o(45137);
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     *
     * @param context 传入的上下文
     * @return 返回屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        MethodTracer.i(45138);
        final WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);

        Point outPoint = new Point();

        windowManager.getDefaultDisplay().getSize(outPoint);

        int screenHeight = outPoint.y;

        MethodTracer.o(45138);
        return screenHeight;
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        MethodTracer.i(45139);
        // density is the factor from dp to pixels, for example 2.0 on a screen with twice the
        // baseline pixel density.
        final float scale = context.getResources().getDisplayMetrics().density;
        MethodTracer.o(45139);
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative results:
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
