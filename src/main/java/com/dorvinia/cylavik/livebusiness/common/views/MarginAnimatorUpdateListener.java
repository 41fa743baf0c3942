/*
 * Animates the editor's item row one frame at a time. Each frame maps the animated value 0–100 to
 * a fraction and interpolates the row's right margin from startMargin to endMargin. When fan
 * medals are enabled, the same fraction slides the medal icon by a negative left margin in the
 * runnable's direction.
 */
package com.dorvinia.cylavik.livebusiness.common.views;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.common.Logger2;

class MarginAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private IntEvaluator evaluator;
    final EditorMarginRunnable runnable;
    final int startMargin;
    final int endMargin;
    private boolean medalEnabled;

    MarginAnimatorUpdateListener(EditorMarginRunnable runnable, int startMargin, int endMargin) {
        this.runnable = runnable;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        evaluator = new IntEvaluator();
        // Checked once per animation. INVISIBLE keeps the icon's space while it is hidden.
        medalEnabled = LiveEmojiMsgEditor.isFanMedalEnabled();
        runnable.editor.mMedalIcon.setVisibility(medalEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 动画值取0-100，除以100得到插值比例
        int currentValue = (Integer) animation.getAnimatedValue();
        Logger2.debug("%s performEditorAnimator currentValue: %d", "LiveEmojiMsgEditor", currentValue);
        // Example: startMargin 0, endMargin -300 and value 40 give a fraction of 0.4 and a margin
        // of -120.
        float fraction = currentValue / 100f;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)runnable.editor.mItemsLayout.getLayoutParams();
        layoutParams.rightMargin = evaluator.evaluate(fraction, startMargin, endMargin);
        runnable.editor.mItemsLayout.requestLayout();
        if (medalEnabled) {
            ViewGroup.MarginLayoutParams medalLayoutParams = (ViewGroup.MarginLayoutParams)runnable.editor.mMedalIcon.getLayoutParams();
            // Opening moves leftMargin from minus the icon width to 0, and closing moves it the
            // other way. Example: width 50 at fraction 0.4 gives -30 when opening.
            if (runnable.isOpen) {
                medalLayoutParams.leftMargin = (int)(-runnable.editor.mMedalIcon.getWidth() * (1.0f - fraction));
            } else {
                medalLayoutParams.leftMargin = (int)(-runnable.editor.mMedalIcon.getWidth() * fraction);
            }
            runnable.editor.mMedalIcon.setLayoutParams(medalLayoutParams);
        }
    }
}
