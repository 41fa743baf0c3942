/*
 * Drives a camera screen for photographing an identity document. The host sets showDemo before the
 * view is built, then calls setGuideState for each step to swap tip text and demo images and to
 * choose whether a crop frame with tap-to-focus is shown. The shutter asks SurfaceCameraView to
 * take a picture. Its JPEG bytes come back through onJpegData, are cropped or compressed on an IO
 * thread in decodeJpeg, and the bitmap is handed to takeListener on the main thread. The first
 * switch to the front camera shows a confirm dialog instead, and only its confirm action switches.
 */
package com.dorvinia.cylavik.authentication.ui.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.ui.dialogs.CommonDialog;
import com.dorvinia.cylavik.authentication.ui.widgets.RectView;
import com.dorvinia.cylavik.authentication.ui.widgets.SurfaceCameraView;
import com.dorvinia.cylavik.authentication.ui.widgets.TakeIdentityImage;
import com.dorvinia.cylavik.authentication.utils.ImageUtil;
import ui.util.ScreenUtils;
import com.dorvinia.cylavik.lzlogan.Logz;

import io.reactivex.ObservableEmitter;

import dialog.DialogShower;
import io.reactivex.Observable;

public class TakeIdentityPhotoFragment extends TekiFragment implements SurfaceCameraView.OnSurfaceCameraView,
        View.OnClickListener {

    /**
     * Read once in bindViews, so setShowDemo must be called before onCreateView to affect the
     * first screen.
     */
    public boolean showDemo;

    public View takePhotoButton;
    public View switchCameraButton;
    public TextView tipsText;
    public TextView stepText;
    public RectView rectView;
    public SurfaceCameraView cameraView;
    public TakeIdentityImage correctImage;
    public TakeIdentityImage errorImage;

    public RelativeLayout rectContainer;

    public ImageView focusSmall;
    public ImageView focusBig;

    public interface OnTakeIdentityFragment {

        void onPhotoTake(Bitmap photo);
    }

    public OnTakeIdentityFragment takeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(63186);
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.authentication_fragment_take_identity_photo, container, false);
        // bindViews must run before setupListeners, which uses the buttons it looks up.
        bindViews(view);
        setupListeners();
        MethodTracer.o(63186);
        return view;
    }



    private void bindViews(final View root) {
        MethodTracer.i(63187);
        rectView = root.findViewById(R.id.rect_view);
        cameraView = root.findViewById(R.id.surface_camera);
        tipsText = root.findViewById(R.id.txv_identity_tips_line_1);
        correctImage = root.findViewById(R.id.identity_correct);
        errorImage = root.findViewById(R.id.identity_error);
        takePhotoButton = root.findViewById(R.id.btn_take_photo);
        switchCameraButton = root.findViewById(R.id.btn_switch_camera);
        stepText = root.findViewById(R.id.txv_step);
        focusSmall = root.findViewById(R.id.foucs_small);
        focusBig = root.findViewById(R.id.foucs_big);
        rectContainer = root.findViewById(R.id.rect_view_container);
        rectView.setRatio(4, 3, 0.91f);
        // Without demo mode the two sample images are hidden; in demo mode they get the front-side
        // good and bad samples with their captions.
        if (!showDemo) {
            tipsText.setText(R.string.authentication_upload_identity_please_take_a_other_a);
            correctImage.setVisibility(View.GONE);
            errorImage.setVisibility(View.GONE);
        } else {
            tipsText.setText(R.string.authentication_upload_identity_please_take_a_identity_a);
            correctImage.setImage(R.drawable.authentication_ic_identity_correct_font);
            correctImage.setTipText(getString(R.string.authentication_ic_identity_demo_success), true);
            errorImage.setImage(R.drawable.authentication_ic_identity_error_font);
            errorImage.setTipText(getString(R.string.authentication_ic_identity_demo_fail), false);
        }
        // Starts true, so updateRectClickable lets the back camera's frame take taps until
        // setGuideState changes it.
        faceReady = true;
        // Setting a click listener also makes the container clickable.
        rectContainer.setOnClickListener(this);

        MethodTracer.o(63187);
    }

    /**
     * Guards onResume so the focus rings flash only on the first resume, not after each return to
     * the screen.
     */
    public boolean hasResumed = false;

    @Override
    public void onResume() {
        MethodTracer.i(63188);
        super.onResume();
        if (!hasResumed) {
            hasResumed = true;
            if (focusBig != null) {
                if (focusSmall != null && rectView != null) {
                    focusSmall.setVisibility(View.VISIBLE);
                    focusBig.setVisibility(View.VISIBLE);
                    // The rings are hidden 2000 ms later through a message posted on rectView.
                    rectView.postDelayed(() -> hideFocusOnResume(), 2000);
                }
            }
        }
        MethodTracer.o(63188);
    }

    private void hideFocusOnResume() {
        MethodTracer.i(63205);
        if (focusSmall != null) {
            focusSmall.setVisibility(View.GONE);
        }
        if (focusBig != null) {
            focusBig.setVisibility(View.GONE);
        }
        MethodTracer.o(63205);
    }

    public final void updateRectClickable() {
        MethodTracer.i(63192);
        // Tap-to-focus on the frame is allowed only with the back camera and only while faceReady
        // is set; with the front camera the frame never takes clicks.
        if (cameraView.isFacingBackCamera()) {


            rectContainer.setClickable(faceReady);

        } else {
            rectContainer.setClickable(false);
        }
        MethodTracer.o(63192);
    }

    public final void hideIdentityImages() {
        MethodTracer.i(63190);
        if (correctImage != null && errorImage != null) {
            correctImage.setVisibility(View.GONE);
            errorImage.setVisibility(View.GONE);
        }
        MethodTracer.o(63190);
    }

    public boolean isFacingBack() {
        MethodTracer.i(63196);
        Logz.tag("TakeIdentityFragment").i("switchCamera isFacingBackCamera:%b", cameraView.isFacingBackCamera());
        boolean isFacingBackCamera = cameraView.isFacingBackCamera();
        MethodTracer.o(63196);
        return isFacingBackCamera;
    }

    private void setupListeners() {
        MethodTracer.i(63191);
        Logz.tag("TAG").i("handlerView");

        takePhotoButton.setOnClickListener(v -> onTakePhotoClicked(v));
        switchCameraButton.setOnClickListener(v -> onSwitchCameraClicked(v));
        MethodTracer.o(63191);
    }

    public final void onTakePhotoClicked(View v) {
        MethodTracer.i(63204);
        CobraClickReport.startTrace(v);
        Logz.tag("TakeIdentityFragment").i("mBtnTakePhoto onClick");
        // Passes this fragment as the callback, so the captured bytes arrive in onJpegData.
        cameraView.takePhoto(this);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63204);
    }

    public final void onSwitchCameraClicked(View v) {
        MethodTracer.i(63203);
        CobraClickReport.startTrace(v);
        // Toggles the current facing and runs updateRectClickable at once. If the first front
        // switch opened the confirm dialog instead, the camera is still unchanged at this point,
        // and disableCamera refreshes the state again after confirm.
        switchCamera(!cameraView.isFacingBackCamera());
        updateRectClickable();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63203);
    }

    @Override public void onJpegData(byte[] data) {
        MethodTracer.i(63197);
        // Decoding runs on the IO scheduler and delivery on the main thread, so notifyPhotoTaken
        // can touch the host UI; a failure is only logged and the listener is not called.
        Observable.<Bitmap>create(emitter -> decodeJpeg(data, emitter))
                .subscribeOn(schedulers.IoSchedulers.io())
                .observeOn(scheduler.SchedulerProvider.mainThread())
                .subscribe(this::notifyPhotoTaken,
                        throwable -> Logz.tag("TakeIdentityFragment").i("onJpegData error:%s", String.valueOf(throwable)));
        MethodTracer.o(63197);
    }

    /**
     * Read by updateRectClickable and set by bindViews and setGuideState; after a setGuideState
     * call it equals that call's faceDetect flag.
     */
    public boolean faceReady = false;

    public final void disableCamera() {
        MethodTracer.i(63202);
        if (cameraView != null) {
            // Confirm action of the first front-camera warning: passing false switches to the
            // front camera, and the refresh then makes the frame unclickable.
            cameraView.switchCamera(false);
            updateRectClickable();
        }
        MethodTracer.o(63202);
    }

    public final void hideFocusDelayed() {
        MethodTracer.i(63199);
        if (focusSmall != null) {
            focusSmall.setVisibility(View.GONE);
        }
        if (focusBig != null) {
            focusBig.setVisibility(View.GONE);
        }
        MethodTracer.o(63199);
    }

    @Override
    public void onClick(View v) {
        MethodTracer.i(63198);
        CobraClickReport.startTrace(v);
        // Only rectContainer uses this listener; a tap triggers autofocus and shows the focus
        // rings for 1000 ms.
        if (cameraView != null) {
            cameraView.autoFocus();
            focusSmall.setVisibility(View.VISIBLE);
            focusBig.setVisibility(View.VISIBLE);
            rectView.postDelayed(() -> hideFocusDelayed(), 1000L);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63198);
    }

    public final void decodeJpeg(byte[] data, io.reactivex.ObservableEmitter<Bitmap> emitter) {
        MethodTracer.i(63201);
        Bitmap bitmap;
        // The frame is visible after setGuideState with faceDetect true, and then the image is
        // cropped to its rectangle; otherwise the whole image is compressed against the container
        // height.
        if (rectView != null && rectView.getVisibility() == View.VISIBLE) {
            int rectTop = rectView.getCropTop();
            // The crop is extended 56 dp below the frame: with a crop height of 600 and dpToPx(56)
            // returning 168, the crop height is 768.
            int height = rectView.getCropHeight() + ScreenUtils.dpToPx(56);
            Logz.tag("TakeIdentityFragment")
                    .i("Method onJpegData if>> rectTop=%d, height=%d, left=%d, width=%d",
                            rectTop, height, rectView.getCropLeft(), rectView.getCropWidth());
            bitmap = ImageUtil.cropImageToRect(getContext(), data,
                    rectView.getCropLeft(),
                    rectTop,
                    rectView.getCropWidth(),
                    height,
                    cameraView.isFacingBackCamera());
        } else {
            int height = rectContainer.getHeight() + ScreenUtils.dpToPx(56);
            Logz.tag("TakeIdentityFragment").i("Method onJpegData else>> height=%d", height);
            bitmap = ImageUtil.compressIdentityImage(getContext(), data, cameraView.isFacingBackCamera(),
                    height);
        }
        // Emits one bitmap per JPEG, which reaches notifyPhotoTaken through the observeOn in
        // onJpegData.
        emitter.onNext(bitmap);
        MethodTracer.o(63201);
    }

    public final void notifyPhotoTaken(Bitmap bitmap) {
        MethodTracer.i(63200);
        if (takeListener != null) {
            takeListener.onPhotoTake(bitmap);
        }
        MethodTracer.o(63200);
    }

    /**
     * Set on the first front-camera request, so the warning dialog appears once per fragment
     * instance and later requests switch directly.
     */
    public boolean authWarned = false;

    public void setGuideState(int toPicTipText, int stepText, int toPicGood,
                              int toPicError, boolean faceDetect) {
        MethodTracer.i(63193);
        faceReady = faceDetect;
        // Hand-up mode is on exactly when frame detection is off.
        cameraView.setHandUp(!faceDetect);
        //显示提示文字和动画两组件
        if (correctImage != null && errorImage != null && toPicGood != 0 && toPicError != 0) {
            // Reached only when both views exist and both drawable ids are non-zero; a 0 for
            // either id hides both images in the else branch.
            showIdentityImages();
            correctImage.setImage(toPicGood);
            correctImage.setTipText(getString(R.string.authentication_ic_identity_demo_success), true);
            errorImage.setImage(toPicError);
            errorImage.setTipText(getString(R.string.authentication_ic_identity_demo_fail), false);
        } else {
            hideIdentityImages();
        }

        // With faceDetect the frame is visible and a tap on it focuses through onClick, so the
        // camera's own touch focus is turned off. Without it the frame is hidden and touch focus
        // returns to the camera view.
        if (faceDetect) {
            rectView.setVisibility(View.VISIBLE);
            rectContainer.setClickable(true);
            rectContainer.setOnClickListener(this);
            cameraView.disableTouchFocus();
        } else {
            rectView.setVisibility(View.INVISIBLE);
            // setOnClickListener(null) leaves the view clickable, so setClickable(false) is still
            // needed to stop it taking taps.
            rectContainer.setOnClickListener(null);

            rectContainer.setClickable(false);
            cameraView.enableTouchFocus();
        }
        if (tipsText != null) {
            tipsText.setText(toPicTipText);
        }
        // The parameter stepText shadows the field, so this.stepText names the view and stepText
        // names the string id.
        if (this.stepText != null) {
            this.stepText.setText(stepText);
        }

        MethodTracer.o(63193);
    }

    public final void showIdentityImages() {
        MethodTracer.i(63189);
        if (correctImage != null && errorImage != null) {
            correctImage.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(63189);
    }

    public void showDialog(String title, String msg, Runnable confirmRunnable) {
        MethodTracer.i(63195);
        // confirmRunnable is handed to the dialog as its confirm action, and DialogShower then
        // displays the dialog on the activity.
        Dialog dialog = CommonDialog.showActivityConfirmDialog(getActivity(), title, msg, confirmRunnable);
        DialogShower dialogShower = new DialogShower(getActivity(), dialog);
        dialogShower.show();
        MethodTracer.o(63195);
    }

    public void setShowDemo(boolean show) {
        showDemo = show;
    }

    /**
     * 切换相机
     */
    public void switchCamera(boolean isBackCameraOn) {
        MethodTracer.i(63194);
        Logz.tag("TakeIdentityFragment").i("switchCamera isFacingBack:%b", isBackCameraOn);
        // Only the first request for the front camera is intercepted; back-camera requests and
        // later front requests go straight to cameraView.
        if (!isBackCameraOn && !authWarned) {
            authWarned = true;
            showDialog(null, getString(R.string.authentication_auth_tip), this::disableCamera);
        } else {
            cameraView.switchCamera(isBackCameraOn);
        }
        MethodTracer.o(63194);
    }

    public void setTakeListener(OnTakeIdentityFragment takeListener) {
        this.takeListener = takeListener;
    }
}
