/*
 * Crop view that still asks the superclass to save its state but always returns null. Any
 * exception from that save is only printed and never reaches the caller.
 */
package com.dorvinia.cylavik.plugin.imagepicker.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.isseiaoki.simplecropview.CropImageView;

public class LZCropImageView extends CropImageView {
    public LZCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LZCropImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LZCropImageView(final Context context) {
        super(context);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        try {
            // The superclass result is discarded.
            super.onSaveInstanceState();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // 不保存裁剪状态
        return null;
    }
}
