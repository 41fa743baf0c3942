/*
 * Shows a screen where a guardian's consent photo is previewed and passed on. The fragment never
 * captures the image itself. A tap on the preview area clears the held photo and asks the host
 * listener to take one, and the host hands the result back through showPhoto, which stores it and
 * hides the upload hint. The next button forwards the stored bitmap to the listener, or shows a
 * prompt toast while none is held. After the view is built, the preview height is set from its
 * laid-out width.
 */
package com.dorvinia.cylavik.authentication.ui.fragment;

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
import com.dorvinia.cylavik.authentication.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import auth.manager.AuthManager;

public class MinorGuarderTakeAgreedPhotoFragment extends TekiFragment implements View.OnClickListener {

    public View uploadTip;
    public ImageView previewImage;
    public TextView nextButton;
    public View previewLayout;
    public TextView agreedContent;
    /**
     * Holds the last bitmap given to showPhoto. It is null until then, and again after each tap on
     * the preview area; the next button checks it before forwarding.
     */
    public Bitmap photo;
    public final Map flags = new HashMap();

    /**
     * Host callback, which may be null; every call site checks it before invoking.
     */
    public OnMinorGuarderTakeAgreedClickListener clickListener;

    public interface OnMinorGuarderTakeAgreedClickListener {
        void onNextClicked(Bitmap photo);

        void onTakePhoto();
    }

    private void updatePreviewState() {
        MethodTracer.i(63180);
        if (flags.get(5) != null) {
            uploadTip.setVisibility(View.GONE);
        }
        // Queued on the view so it runs once the view has been laid out and has a width; read
        // directly from onCreateView, getWidth() would still be 0.
        previewImage.post(
                () -> adjustPreviewHeight());
        MethodTracer.o(63180);
    }

    private void adjustPreviewHeight() {
        MethodTracer.i(63183);
        // keep the preview at a 4:3 aspect ratio
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewImage.getLayoutParams();
        // Integer division happens first, so a width of 1080 gives 1080 / 4 = 270, times 3 = 810,
        // and a width of 1082 also gives 810.
        params.height = previewImage.getWidth() / 4 * 3;
        previewImage.setLayoutParams(params);
        MethodTracer.o(63183);
    }

    public void showPhoto(Bitmap bitmap) {
        MethodTracer.i(63181);
        photo = bitmap;
        previewImage.setImageBitmap(bitmap);
        uploadTip.setVisibility(View.GONE);
        MethodTracer.o(63181);
    }

    public void setClickListener(OnMinorGuarderTakeAgreedClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        MethodTracer.i(63182);
        CobraClickReport.startTrace(v);
        if (v.getId() == R.id.tv_next) {
            if (photo != null) {
                if (clickListener != null) {
                    clickListener.onNextClicked(photo);
                }
            } else {
                // With no photo the click ends here, with its own report and trace exit, so the
                // shared ones at the end are not run twice.
                ToastUtil.showNonEmptyToast(
                        getContext(),
                        getResources().getString(R.string.authentication_minor_pick_tips_agreed_take));
                CobraClickReport.reportSafely(0);
                MethodTracer.o(63182);
                return;
            }
        } else if (v.getId() == R.id.preview_image_layout) {
            // Dropping the old photo first keeps next blocked until the host delivers a new one
            // through showPhoto.
            photo = null;
            if (clickListener != null) {
                clickListener.onTakePhoto();
            }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63182);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(63179);
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.authentication_fragment_minor_guarder_take_agreed_photo, container, false);
        uploadTip = view.findViewById(R.id.tv_upload_one);
        previewImage = view.findViewById(R.id.preview_image);
        nextButton = view.findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
        previewLayout = view.findViewById(R.id.preview_image_layout);
        previewLayout.setOnClickListener(this);
        agreedContent = view.findViewById(R.id.tv_minor_agreed_take_content);
        agreedContent.setText(AuthManager.getBizTag());
        // Must follow the findViewById calls, since updatePreviewState uses uploadTip and
        // previewImage.
        updatePreviewState();
        MethodTracer.o(63179);
        return view;
    }

}
