/*
 * Static wrappers that each pass one value straight to the matching NineOldAndroids ViewHelper
 * setter, so callers set a view property in one call.
 */
package anim;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Sets a view's animated properties (alpha, rotation, scale, translation) through NineOldAndroids.
 */
public class ViewAnimUtils {

    public static void setAlpha(View view, float alpha) {
        ViewHelper.setAlpha(view, alpha);
    }

    /**
     * The rotation is in degrees about the view's pivot.
     */
    public static void setRotation(View view, float rotation) {
        ViewHelper.setRotation(view, rotation);
    }

    public static void setScaleX(View view, float scaleX) {
        ViewHelper.setScaleX(view, scaleX);
    }

    public static void setScaleY(View view, float scaleY) {
        ViewHelper.setScaleY(view, scaleY);
    }

    public static void setTranslationX(View view, float translationX) {
        ViewHelper.setTranslationX(view, translationX);
    }

    public static void setTranslationY(View view, float translationY) {
        ViewHelper.setTranslationY(view, translationY);
    }

    /**
     * Sets the same property as setTranslationX: the value replaces the current offset rather than
     * adding to it.
     */
    public static void translateX(View view, float translationX) {
        ViewHelper.setTranslationX(view, translationX);
    }
}
