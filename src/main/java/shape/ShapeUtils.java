/*
 * Static shape helpers. An Application must be registered through init before getContext is
 * called. obtainShape, create and getShape all pass a type code to DevShape.create, and
 * getFrameShapeDrawable builds a two-colour gradient rectangle from colour resources.
 */
package shape;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.FrameShapeParamsData;
import com.zentezo.hy.basic.utils.shape.DevShape;

// shape 工具类 - 提供便捷的 shape 创建方法
public class ShapeUtils {

    /**
     * One Application is shared process-wide; a later init overwrites it, and init(null) makes
     * getContext fail again.
     */
    public static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        MethodTracer.i(51408);
        checkInitialized();
        Application app = application;
        MethodTracer.o(51408);
        return app;
    }

    public static void checkInitialized() {
        MethodTracer.i(51409);
        // ExceptionInInitializerError is an Error, not an Exception, so catch (Exception) blocks
        // do not stop it.
        if (application == null) {
            ExceptionInInitializerError error = new ExceptionInInitializerError("请先在全局Application中调用 ShapeUtils.init() 初始化！");
            MethodTracer.o(51409);
            throw error;
        }
        MethodTracer.o(51409);
    }

    /**
     * Alias of getShape; obtainShape, create and getShape give the same result for the same type.
     */
    public static DevShape obtainShape(int type) {
        return getShape(type);
    }

    public static DevShape create(int type) {
        return getShape(type);
    }

    // 根据类型创建 DevShape
    public static DevShape getShape(int type) {
        MethodTracer.i(51410);
        DevShape result = DevShape.create(type);
        MethodTracer.o(51410);
        return result;
    }

    /**
     * A rectangle filled with a gradient from startColorRes to endColorRes along type, its
     * corners rounded by radius (px).
     */
    public static Drawable getFrameShapeDrawable(Context context, FrameShapeParamsData.FrameShapeType type, int radius, int startColorRes, int endColorRes) {
        // Any type other than HORIZONTAL, null included, gives a top-to-bottom gradient; colour
        // IDs are resolved through the given context, not the stored Application.
        GradientDrawable drawable = new GradientDrawable(
                type == FrameShapeParamsData.FrameShapeType.HORIZONTAL ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ContextCompat.getColor(context, startColorRes), ContextCompat.getColor(context, endColorRes)});
        // The int radius widens to a float applied to all four corners, so 12 becomes 12.0f.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
