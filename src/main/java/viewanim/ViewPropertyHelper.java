package viewanim;

import android.view.View;

/**
 * Sets a view's animated properties directly, for resetting a view before or after an
 * animation. A null view is skipped.
 */
public final class ViewPropertyHelper {

    private ViewPropertyHelper() {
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

    public static void setAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }
}
