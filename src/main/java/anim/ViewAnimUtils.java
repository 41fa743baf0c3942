package anim;

import android.view.View;

/**
 * Sets a view's animated properties (alpha, rotation, scale, translation); a null view is left
 * alone.
 */
public class ViewAnimUtils {

    public static void setAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    public static void setRotation(View view, float rotation) {
        if (view != null) {
            view.setRotation(rotation);
        }
    }

    public static void setScaleX(View view, float scaleX) {
        if (view != null) {
            view.setScaleX(scaleX);
        }
    }

    public static void setScaleY(View view, float scaleY) {
        if (view != null) {
            view.setScaleY(scaleY);
        }
    }

    public static void setTranslationX(View view, float translationX) {
        if (view != null) {
            view.setTranslationX(translationX);
        }
    }

    public static void setTranslationY(View view, float translationY) {
        if (view != null) {
            view.setTranslationY(translationY);
        }
    }

    public static void translateX(View view, float translationX) {
        setTranslationX(view, translationX);
    }
}
