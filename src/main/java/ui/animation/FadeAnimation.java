/*
 * Fade-in animation: each call returns one ObjectAnimator that moves a view's alpha from
 * startAlpha to fully opaque.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.animation.BaseAnimation;

// 渐显动画类
public class FadeAnimation implements BaseAnimation {
    public final float startAlpha;

    // 默认构造函数，使用默认透明度
    public FadeAnimation() {
        // By default the view starts fully transparent and fades from 0 to 1.
        this(0.0F);
    }

    // 带参数的构造函数
    public FadeAnimation(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    // 实现接口的 getAnimators 方法
    @Override
    public Animator[] getAnimators(View view) {
        MethodTracer.i(49474);

        // 创建属性动画
        Animator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{startAlpha, 1.0F});

        Animator[] animators = new Animator[]{animator};

        MethodTracer.o(49474);
        return animators;
    }
}
