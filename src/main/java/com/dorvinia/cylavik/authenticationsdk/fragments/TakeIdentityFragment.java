/*
 * Runs the camera screen for photographing an identity document. The take-photo button asks the
 * camera view to shoot, with this fragment as callback. onJpegData then, on an IO thread, either
 * crops the JPEG to the outline or decodes it to the container height when the outline is hidden.
 * It hands the bitmap to the listener on the main thread. setCaptureState switches between
 * outline-guided capture, where tapping the container triggers autofocus, and a mode without the
 * outline, where the camera view's own touch focus is on. The first switch to the front camera is
 * gated behind a one-time tip dialog.
 */
package com.dorvinia.cylavik.authenticationsdk.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.authenticationsdk.R;
import com.dorvinia.cylavik.authenticationsdk.dialogs.AuthDialog;
import com.dorvinia.cylavik.authenticationsdk.dialogs.CommonDialog;
import com.dorvinia.cylavik.authenticationsdk.utils.BitmapUtils;
import com.dorvinia.cylavik.authentication.ui.widgets.RectView;
import com.dorvinia.cylavik.authentication.ui.widgets.SurfaceCameraView;
import com.dorvinia.cylavik.authentication.ui.widgets.TakeIdentityImage;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TakeIdentityFragment extends Fragment implements SurfaceCameraView.OnSurfaceCameraView, View.OnClickListener {

    /**
     * 轮廓
     */
    private RectView rectView;
    private TextView tipsText;
    private TextView stepText;
    private View takePhotoButton;
    private View switchCameraButton;
    private TakeIdentityImage correctImage;
    private TakeIdentityImage errorImage;
    private SurfaceCameraView cameraView;
    private boolean focusAnimated = false;
    private ImageView focusSmall;
    private ImageView focusBig;
    /**
     * Read in initViews, so setDemoMode must be called before the view is created to change the
     * initial tips and sample images.
     */
    private boolean demoMode;
    private OnTakeIdentityFragment listener;
    private RelativeLayout rectContainer;
    /**
     * 是否允许拍照
     */
    private boolean captureEnabled = false;

    /**
     * false不展示，true展示
     */
    private boolean authTipShown = false;

    @Override
    public void onClick(View v) {
        // Tapping the container autofocuses and flashes both focus marks for one second; the
        // posted hide rechecks the fields because it runs later.
        if (cameraView != null) {
            cameraView.autoFocus();
            focusSmall.setVisibility(View.VISIBLE);
            focusBig.setVisibility(View.VISIBLE);
            rectView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (focusSmall != null) {
                        focusSmall.setVisibility(View.GONE);
                    }
                    if (focusBig != null) {
                        focusBig.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View contentView = inflater.inflate(R.layout.component_authentication_fragment_take_identity, container, false);
        initViews(contentView);
        initListeners();
        return contentView;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onJpegData(byte[] data) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                int height;
                Bitmap result;
                // A visible outline means the guided mode set by setCaptureState; a hidden one
                // falls back to decoding with only a target height.
                if (rectView != null && rectView.getVisibility() == View.VISIBLE) {
                    int rectTop = rectView.getCropTop();
                    // The crop extends 56dp below the outline height: if dpToPx(56) returns 168, a
                    // 600 px crop height becomes 768.
                    height = (rectView.getCropHeight() + DensityUtils.dpToPx(56.0f));


                    Logz.tag("Method").i("Method onJpegData if>> rectTop=%d, height=%d, left=%d, width=%d", rectTop, height, rectView.getCropLeft(), rectView.getCropWidth());

                    result = BitmapUtils.cropJpegData(getContext(), data, rectView.getCropLeft(), rectTop, rectView.getCropWidth(),
                            height,
                            cameraView.isFacingBackCamera());
                } else {
                    // Without the outline, the target height is the container height plus the same
                    // 56dp.
                    height = (rectContainer.getHeight() + DensityUtils.dpToPx(56.0f));
                    Logz.tag("Method").i("Method onJpegData else>> height=%d", height);
                    result = BitmapUtils.decodeJpegData(getContext(), data, cameraView.isFacingBackCamera(), height);
                }
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (listener != null) {
                            listener.onPhotoTake(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logz.tag("Method").i("Method onJpegData error>> %s", String.valueOf(throwable));
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the first resume shows the focus marks, here for two seconds. The flag is set
        // before the view check, so if any view is null then, the marks are not shown on a later
        // resume either.
        if (!focusAnimated) {
            focusAnimated = true;
            if (focusBig != null && focusSmall != null && rectView != null) {
                focusSmall.setVisibility(View.VISIBLE);
                focusBig.setVisibility(View.VISIBLE);
                rectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (focusSmall != null) {
                            focusSmall.setVisibility(View.GONE);
                        }
                        if (focusBig != null) {
                            focusBig.setVisibility(View.GONE);
                        }
                    }
                }, 2000);
            }

        }
    }

    private void initViews(View rootView) {
        rectView = rootView.findViewById(R.id.rect_view);
        cameraView = rootView.findViewById(R.id.surface_camera);
        tipsText = rootView.findViewById(R.id.txv_identity_tips_line_1);

        correctImage = rootView.findViewById(R.id.identity_correct);
        errorImage = rootView.findViewById(R.id.identity_error);

        takePhotoButton = rootView.findViewById(R.id.btn_take_photo);
        switchCameraButton = rootView.findViewById(R.id.btn_switch_camera);

        stepText = rootView.findViewById(R.id.txv_step);
        focusSmall = rootView.findViewById(R.id.foucs_small);
        focusBig = rootView.findViewById(R.id.foucs_big);
        rectContainer = rootView.findViewById(R.id.rect_view_container);
        rectView.setRatio(4, 3, 0.91f);
        // Demo mode shows the sample correct and wrong images with their tips; otherwise both
        // images are hidden and a different tip text is used.
        if (demoMode) {
            tipsText.setText(R.string.component_authentication_upload_identity_please_take_a_identity_a);
            correctImage.setImage(R.drawable.component_authentication_ic_identity_correct_font);
            correctImage.setTipText(getString(R.string.component_authentication_ic_identity_demo_success), true);
            errorImage.setImage(R.drawable.component_authentication_ic_identity_error_font);
            errorImage.setTipText(getString(R.string.component_authentication_ic_identity_demo_fail), false);
        } else {
            tipsText.setText(R.string.component_authentication_upload_identity_please_take_a_other_a);
            correctImage.setVisibility(View.GONE);
            errorImage.setVisibility(View.GONE);
        }

        // Capture starts enabled, with container taps routed to onClick for tap-to-focus until
        // setCaptureState changes that.
        captureEnabled = true;
        rectContainer.setOnClickListener(this);
    }

    private void updateContainerClickable() {
        // The container is clickable for tap-to-focus only on the back camera while capture is
        // enabled.
        if(cameraView.isFacingBackCamera()){
            if(captureEnabled) {
                rectContainer.setClickable(true);
            }else{
                rectContainer.setClickable(false);
            }
        }else{
            rectContainer.setClickable(false);
        }
    }
    private void initListeners() {
        Logz.tag("Method1").i("Method1 handlerView");
        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logz.tag("Method1").i("Method1 mBtnTakePhoto onClick");

                // Passes this fragment as callback, so the JPEG bytes come back through
                // onJpegData.
                cameraView.takePhoto(TakeIdentityFragment.this);
            }
        });

        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the camera facing. updateContainerClickable runs right away, but when
                // the tip dialog defers the switch, the dialog's runnable repeats it after
                // switching.
                switchCamera(!cameraView.isFacingBackCamera());
                updateContainerClickable();
            }
        });
    }


    private void hideIdentityImages() {
        if (correctImage != null && errorImage != null) {
            correctImage.setVisibility(View.GONE);
            errorImage.setVisibility(View.GONE);
        }
    }

    private void showIdentityImages() {
        if (correctImage != null && errorImage != null) {
            correctImage.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换镜头前置摄像头需要弹出一次弹窗
     *
     * @param isFacingBack： true后置摄像头，false前置
     */
    public void switchCamera(final boolean isFacingBack) {
        Logz.tag("Method").i("Method switchCamera isFacingBack:%b", isFacingBack);
        // The tip dialog appears once per fragment instance, on the first switch to the front
        // camera. The flag is set before the dialog is shown, and the actual switch waits for the
        // dialog's runnable. Later switches happen at once.
        if (!isFacingBack && !authTipShown) {
            authTipShown = true;

            showDialog(null, getString(R.string.component_authentication_auth_tip), new Runnable() {
                @Override
                public void run() {
                    if (cameraView != null) {
                        cameraView.switchCamera(isFacingBack);
                        updateContainerClickable();
                    }

                }
            });
        } else {
            cameraView.switchCamera(isFacingBack);
        }
    }

    /**
     * @param captureEnabled 是否可以拍照，false禁用相机拍照，true允许相机拍照
     */
    public void setCaptureState(@StringRes int tipsText, @StringRes int stepText,
                                @DrawableRes int correctImage,
                                @DrawableRes int errorImage, boolean captureEnabled) {
        this.captureEnabled = captureEnabled;

        cameraView.setHandUp(!captureEnabled);

        // Both views must exist and both resource ids must be non-zero; passing 0 for either hides
        // both images.
        if (this.correctImage != null && this.errorImage != null && correctImage != 0 && errorImage != 0) {
            showIdentityImages();
            this.correctImage.setImage(correctImage);
            this.correctImage.setTipText(getString(R.string.component_authentication_ic_identity_demo_success), true);
            this.errorImage.setImage(errorImage);
            this.errorImage.setTipText(getString(R.string.component_authentication_ic_identity_demo_fail), false);
        } else {
            hideIdentityImages();
        }

        // Enabled capture shows the outline, uses container taps for autofocus and turns off the
        // camera view's touch focus. Disabled capture hides the outline, so onJpegData takes its
        // decode branch, and hands focus to the camera view's own touch handling.
        if (captureEnabled) {
            rectView.setVisibility(View.VISIBLE);
            rectContainer.setClickable(true);
            rectContainer.setOnClickListener(this);
            cameraView.disableTouchFocus();
        } else {
            rectView.setVisibility(View.INVISIBLE);
            rectContainer.setOnClickListener(null);
            rectContainer.setClickable(false);
            cameraView.enableTouchFocus();
        }

        if (this.tipsText != null) {
            this.tipsText.setText(tipsText);
        }
        if (this.stepText != null) {
            this.stepText.setText(stepText);
        }
    }

    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }

    public void showDialog(
            String title,
            String content,
            Runnable listener) {
        // Wraps the common dialog content in an AuthDialog and shows it at once; it uses the host
        // activity, so call it only while the fragment is attached.
        AuthDialog dialog = new AuthDialog(getActivity(), CommonDialog.create(getActivity(), title, content, listener));
        dialog.show();
    }

    public boolean isFacingBackCamera() {
        Logz.tag("switchCamera").i("switchCamera isFacingBackCamera:%b", cameraView.isFacingBackCamera());
        return cameraView.isFacingBackCamera();
    }

    public void setListener(OnTakeIdentityFragment listener) {
        this.listener = listener;
    }

    public interface OnTakeIdentityFragment {
        /**
         * Receives the cropped or decoded capture on the main thread.
         */
        void onPhotoTake(Bitmap bitmap);
    }
}
