/*
 * Shows a captured document photo for confirmation and passes the user's choice to a listener:
 * retake, or use the stored bitmap. onCreateView finds the views, posts a step that makes the
 * preview area square once it has a width, and binds both buttons. Each button has its own
 * 3-second guard against repeated taps. setPhoto stores the bitmap and, when the views exist,
 * posts the resize and display so they run after layout.
 */
package com.dorvinia.cylavik.authentication.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.authentication.R;

/**
 * 实名认证证件照确认fragment：重拍或使用当前照片
 */
public class MakeChoicePhotoFragment extends TekiFragment {


    public Bitmap bitmap;
    public boolean isCropped;

    public OnMakeChoiceFragmentListener listener;

    public View previewLayout;
    public RoundedImageView previewImage;
    public View takeAgainButton;
    public View useButton;

    private void bindClicks() {
        MethodTracer.i(63175);
        takeAgainButton.setOnClickListener(new View.OnClickListener() {
            // Per-button timestamp; starting at 0 lets the first tap through, because the current
            // time is far larger.
            public long lastClickTime = 0L;

            public void onClick(View v) {
                MethodTracer.i(63171);
                CobraClickReport.startTrace(v);
                long nowTime = System.currentTimeMillis();
                long delTime = nowTime - this.lastClickTime;
                // Taps within 3000 ms of the last accepted one are dropped but still reported;
                // e.g. taps at t and t+2500 ms let only the first through.
                if (delTime < 3000L) {
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(63171);
                    return;
                }
                lastClickTime = nowTime;
                if (listener != null) {
                    listener.onTakeAgainClick();
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(63171);
            }
        });

        useButton.setOnClickListener(new View.OnClickListener() {
            public long lastClickTime = 0L;

            public void onClick(View v) {
                MethodTracer.i(63172);
                CobraClickReport.startTrace(v);
                long nowTime = System.currentTimeMillis();
                long delTime = nowTime - this.lastClickTime;
                if (delTime < 3000L) {
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(63172);
                    return;
                }
                lastClickTime = nowTime;
                if (listener != null) {
                    // Hands over the bitmap last given to setPhoto, which is null if none was set.
                    listener.onUseClick(bitmap);
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(63172);
            }
        });
        MethodTracer.o(63175);
    }

    private void initViews(View view) {
        MethodTracer.i(63174);
        previewLayout = view.findViewById(R.id.preview_image_layout);
        previewImage = view.findViewById(R.id.preview_image);
        takeAgainButton = view.findViewById(R.id.btn_take_again);
        useButton = view.findViewById(R.id.btn_use_this);

        // Posted so it runs after layout, when the width is known; setting the height equal to the
        // width makes the preview square.
        previewLayout.post(this::adjustPreviewHeight);
        MethodTracer.o(63174);
    }

    private void adjustPreviewHeight() {
        MethodTracer.i(63178);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewLayout.getLayoutParams();
        params.height = previewLayout.getWidth();
        previewLayout.setLayoutParams(params);
        MethodTracer.o(63178);
    }

    /**
     * With stretch, the height is scaled by the width ratio to keep the aspect: a 1080-px-wide
     * layout and a 540x720 bitmap give rate 2.0 and height 1440. Without stretch, the bitmap's own
     * height is used.
     */
    public final void showBitmap(final Bitmap bmp, final boolean stretch) {
        MethodTracer.i(63177);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewLayout.getLayoutParams();
        float rate = (float) (previewLayout.getWidth() * 1.0 / (bmp.getWidth() * 1.0));
        if (stretch) {
            params.height = (int) (bmp.getHeight() * rate);
        } else {
            params.height = bmp.getHeight();
        }
        previewLayout.setLayoutParams(params);
        previewImage.setImageBitmap(bmp);
        MethodTracer.o(63177);
    }

    /**
     * Before onCreateView the views are null, so the bitmap is only stored and later passed to
     * onUseClick. Once initViews has run, posting makes showBitmap run after the
     * adjustPreviewHeight step queued earlier.
     */
    public void setPhoto(final Bitmap bmp, boolean isCrop, final boolean stretch) {
        MethodTracer.i(63176);
        this.bitmap = bmp;
        this.isCropped = isCrop;
        if (previewLayout != null && previewImage != null) {
            previewLayout.post(() -> showBitmap(bmp, stretch));
        }
        MethodTracer.o(63176);
    }


    public void setListener(OnMakeChoiceFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(63173);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.authentication_fragment_make_choice_identity, container, false);
        initViews(view);
        bindClicks();
        MethodTracer.o(63173);
        return view;
    }

    public interface OnMakeChoiceFragmentListener {
        void onTakeAgainClick();

        void onUseClick(Bitmap bitmap);
    }
}
