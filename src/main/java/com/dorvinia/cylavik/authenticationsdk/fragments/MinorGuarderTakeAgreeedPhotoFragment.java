/*
 * Guardian-consent photo step: it shows the consent text taken from LZAuthentication's extraInfo
 * above a tappable preview area and a next button. Tapping the preview clears the held bitmap and
 * asks the listener to take a photo. The host then delivers the result through showBitmap. Next is
 * forwarded to the listener only when a bitmap is held; otherwise a tip toast is shown.
 */
package com.dorvinia.cylavik.authenticationsdk.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.authenticationsdk.LZAuthentication;
import com.dorvinia.cylavik.authenticationsdk.R;
import com.dorvinia.cylavik.authentication.beans.BaseMedia;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MinorGuarderTakeAgreeedPhotoFragment extends Fragment implements View.OnClickListener {

	private static final String TAG="MinorGuarderTakeAgreeedPhotoFragment";

	View previewShape;
	View uploadHint;
	ImageView previewImage;
	Bitmap bitmap;
	TextView nextButton;
	private Map<Integer, BaseMedia> mediaMap = new HashMap<Integer, BaseMedia>();

	View previewLayout;//点击拍照按钮

	TextView contentText;


	public interface OnMinorGuarderTakeAgreeedClickListener{

		void onNextClicked(Bitmap bitmap);

		void onTakePhoto();
	}

	private OnMinorGuarderTakeAgreeedClickListener listener;

	public void setListener(OnMinorGuarderTakeAgreeedClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_next:
				// Blocks progress until showBitmap has supplied a photo; the toast tells the user
				// to take it first.
				if(bitmap == null){
					ToastUtils.showToast(getContext(),
							getResources().getString(R.string.component_authentication_minor_pick_tips_agreed_take));
					return;
				}else{
					if(listener!=null){
						listener.onNextClicked(bitmap);
					}
				}
				break;
			case R.id.preview_image_layout:
				// Cleared before requesting a new photo, so next stays blocked until the new photo
				// arrives through showBitmap.
				bitmap=null;
				if(listener!=null){
					listener.onTakePhoto();
				}
				break;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View contentView = inflater.inflate(R.layout.component_authentication_fragment_minorguardertakeagreedphoto, container, false);

		previewShape = contentView.findViewById(R.id.riv_preview_shape);
		uploadHint = contentView.findViewById(R.id.tv_upload_one);
		previewImage = contentView.findViewById(R.id.preview_image);
		nextButton = contentView.findViewById(R.id.tv_next);
		nextButton.setOnClickListener(this);
		previewLayout = contentView.findViewById(R.id.preview_image_layout);
		previewLayout.setOnClickListener(this);

		contentText= contentView.findViewById(R.id.tv_minor_agreed_take_content);

		String contractContent = LZAuthentication.getInstance().extraInfo;
		contentText.setText(contractContent);
		adjustPreviewHeight();
		return contentView;
	}

	/**
	 * 预览图高度为其宽度的3/4
	 */
	private void adjustPreviewHeight() {
		// The shape is shown and the upload hint hidden only when this map holds an entry for key
		// 5.
		if(mediaMap.get(5) != null){
			previewShape.setVisibility(View.VISIBLE);
			uploadHint.setVisibility(View.GONE);
		}

		previewImage.post(new Runnable() {
			@Override
			public void run() {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) previewImage.getLayoutParams();
				// Integer division runs first: a width of 1001 gives 3*250 = 750, so the height
				// can fall a few pixels short of exactly three quarters.
				layoutParams.height = 3*(previewImage.getWidth()/4);
				previewImage.setLayoutParams(layoutParams);
			}
		});
	}

	public void showBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		// Touches the views without null checks, so call this only after onCreateView has run.
		previewImage.setImageBitmap(bitmap);
		uploadHint.setVisibility(View.GONE);
	}

}
