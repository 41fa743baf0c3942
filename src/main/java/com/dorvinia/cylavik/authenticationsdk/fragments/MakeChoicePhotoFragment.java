/*
 * Shows a captured photo for the user to accept or retake. showPreview stores the bitmap and, once
 * the views exist, resizes the preview area and displays the photo; until then the preview area is
 * only made square. Pressing use snapshots the watermark view on the UI thread, merges it onto the
 * stored bitmap on an IO thread, and hands the merged bitmap to the listener on the main thread.
 * Pressing retake just notifies the listener. Each button ignores presses within three seconds of
 * its own last accepted press.
 */
package com.dorvinia.cylavik.authenticationsdk.fragments;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.authenticationsdk.R;
import com.dorvinia.cylavik.authenticationsdk.utils.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 拍照，对照
 */
public class MakeChoicePhotoFragment extends Fragment {

    private RoundedImageView previewImage;
    private ImageView previewWater;
    private View useButton;
    private View takeAgainButton;
    private View previewLayout;
    /**
     * Latest photo from showPreview; the use button merges onto this, so showPreview must have run
     * before use is pressed.
     */
    private Bitmap bitmap;
    private boolean flipped;
    /**
     * Receives retake and use events; with no listener set, the use button skips the snapshot and
     * merge entirely.
     */
    private OnMakeChoiceFragmentListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View contentView = inflater.inflate(R.layout.component_authentication_fragment_make_choice_identity, container, false);
        initViews(contentView);
        setClickListeners();
        return contentView;
    }

    private void initViews(View rootView) {
        previewLayout = rootView.findViewById(R.id.preview_image_layout);
        previewImage = rootView.findViewById(R.id.preview_image);
        takeAgainButton = rootView.findViewById(R.id.btn_take_again);
        useButton = rootView.findViewById(R.id.btn_use_this);

        previewWater = rootView.findViewById(R.id.preview_water);
        // Posted so the width is read after layout; the height is set equal to the width, giving a
        // square area until showPreview resizes it.
        previewLayout.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) previewLayout.getLayoutParams();
                layoutParams.height = previewLayout.getWidth();
                previewLayout.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 显示预览图并调整预览区域尺寸
     *
     * @param vertical  垂直铺满
     */
    public void showPreview(final Bitmap newBitmap, boolean flipped, final boolean vertical) {
        // Stored even when the views are not created yet, so a later use press still has a bitmap,
        // though nothing is displayed in that case.
        bitmap = newBitmap;
        this.flipped = flipped;
        if (previewLayout != null && previewImage != null) {
            previewLayout.post(new Runnable() {
                @Override
                public void run() {

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) previewLayout.getLayoutParams();
                    // The scale maps the bitmap width onto the layout width: a 720x960 bitmap in a
                    // 1080-wide area gives 1.5, so vertical mode sets the height to 1440, while
                    // the other mode keeps the raw 960.
                    float scale = (float) ((previewLayout.getWidth() * 1.0) / (newBitmap.getWidth() * 1.0));
                    if (vertical) {
                        layoutParams.height = (int) (newBitmap.getHeight() * scale);
                    } else {
                        layoutParams.height = newBitmap.getHeight();
                    }
                    previewLayout.setLayoutParams(layoutParams);
                    previewImage.setImageBitmap(newBitmap);
                }
            });
        }
    }

    protected void setClickListeners() {
        takeAgainButton.setOnClickListener(new View.OnClickListener() {
            // Each listener has its own timestamp starting at 0, so the first press always passes
            // and the two buttons throttle independently.
            long lastClickTime = 0l;

            @Override
            public void onClick(View v) {
                long cur = System.currentTimeMillis();
                if (cur - lastClickTime < 3 * 1000) {
                    return;
                }
                lastClickTime = cur;

                if (listener != null) {
                    listener.onTakeAgainClick();
                }
            }
        });

        useButton.setOnClickListener(new View.OnClickListener() {
            long lastClickTime = 0l;

            @Override
            public void onClick(View v) {
                long cur = System.currentTimeMillis();
                if (cur - lastClickTime < 3 * 1000) {
                    return;
                }
                lastClickTime = cur;

                if (listener != null) {
                    // Destroying the old cache before rebuilding makes the snapshot match the
                    // watermark view's current content; it is taken here on the UI thread before
                    // the work moves to the IO scheduler.
                    previewWater.destroyDrawingCache();
                    previewWater.setDrawingCacheEnabled(true);
                    previewWater.buildDrawingCache();
                    final Bitmap waterCache = previewWater.getDrawingCache();
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                            Bitmap  bgCopy  = waterCache;
                            // Merges the watermark snapshot onto the photo within a rect the size
                            // of the photo; an exception thrown here reaches the error consumer,
                            // which only prints the stack trace.
                            bgCopy = BitmapUtils.mergeBitmap(bitmap,bgCopy, new Rect(0,0, bitmap.getWidth(),bitmap.getHeight()));
                            emitter.onNext(bgCopy);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        listener.onUseClick(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
                }
            }
        });
    }

    public void setListener(OnMakeChoiceFragmentListener listener) {
        this.listener = listener;
    }

    public interface OnMakeChoiceFragmentListener {
        void onUseClick(Bitmap bitmap);
        void onTakeAgainClick();
    }
}
