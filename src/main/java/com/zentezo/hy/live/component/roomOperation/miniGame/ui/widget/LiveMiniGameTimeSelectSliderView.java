/*
 * Wraps a SeekBar with a label showing the bar's current value. The label is filled from the
 * starting progress at construction and then updated on every progress change, from a drag or from
 * code. getCurrentProgress reads the bar itself rather than the label, and setSlideEnabled turns
 * dragging on or off.
 */
package com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvinia.cylavik.livebusiness.databinding.LiveViewTimeSelectSliderBinding;

/**
 * 小游戏时间/数量选择滑杆：拖动 seekBar 选择数值，当前数值显示在 progressText
 */
public class LiveMiniGameTimeSelectSliderView extends FrameLayout {

    private final LiveViewTimeSelectSliderBinding binding;

    /**
     * Chains to the three-argument constructor with no attributes and default style 0.
     */
    public LiveMiniGameTimeSelectSliderView(@NonNull Context context) {
        this(context, null);
    }

    public LiveMiniGameTimeSelectSliderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveMiniGameTimeSelectSliderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent true places the inflated views inside this FrameLayout.
        binding = LiveViewTimeSelectSliderBinding.inflate(LayoutInflater.from(context), this, true);
        // The label takes the bar's starting value from the layout here, because the listener is
        // not yet attached and will not report that value.
        binding.progressText.setText(String.valueOf(binding.seekBar.getProgress()));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so progress set from code also updates the label.
                binding.progressText.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * 当前选中的数值
     */
    public int getCurrentProgress() {
        return binding.seekBar.getProgress();
    }

    /**
     * 是否允许拖动选择
     */
    public void setSlideEnabled(boolean enabled) {
        // A disabled bar still keeps and reports its progress.
        binding.seekBar.setEnabled(enabled);
    }
}
