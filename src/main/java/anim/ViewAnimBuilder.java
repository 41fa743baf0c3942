package anim;

import android.view.View;

import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * Starts a property animation of a view through NineOldAndroids, whose listeners the callers
 * pass.
 */
public class ViewAnimBuilder {

    public static ViewPropertyAnimator animate(View view) {
        return ViewPropertyAnimator.animate(view);
    }
}
