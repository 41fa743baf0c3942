/*
 * Uploading screen with a simulated progress bar. The bar is moved along the X axis rather than
 * resized, so a translation of minus its full width hides it and zero shows it complete. Once laid
 * out, it is placed at 1% and then animated to 80% over two seconds. It stays there unless
 * updateProgress is called again.
 */
package com.dorvinia.cylavik.authentication.ui.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment;
import com.dorvinia.cylavik.authentication.R;

public class AuthorizedUploadingFragment extends TekiFragment {
    //进度条的View
    public View progressView;
    //最终进度条的宽度
    public int progressWidth = 0;
    //当前动画进行到的X轴方向偏移量
    public int translationOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(63151);
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.authentication_fragment_authorized_uploading, container, false);
        progressView = v.findViewById(R.id.uploading_progress);
        //添加动画模拟进度
        // Posted, so that the bar is laid out and has its width when the steps read it.
        v.post(() -> {
            updateProgress(0.01F, 1);
            updateProgress(0.8F, 2 * 1000);
        });
        MethodTracer.o(63151);
        return v;
    }

    /**
     * 修改上传进行中的动画
     *
     * @param rate     动画目的地相对于最终进度的百分比，0~1的浮点数
     * @param duration 动画执行时间
     */
    public void updateProgress(float rate, long duration) {
        MethodTracer.i(63152);
        if (progressWidth == 0) {
            progressWidth = progressView.getWidth();
        }
        //动画的目标X轴坐标
        int desX = (int) -(progressWidth - progressWidth * rate);
        ObjectAnimator.ofFloat(progressView, "translationX", translationOffset, desX)
                .setDuration(duration)
                .start();
        // Set to the target at once rather than when the animation ends, so a call made
        // mid-animation starts from the previous target and not from the bar's current position.
        translationOffset = desX;
        MethodTracer.o(63152);
    }
}
