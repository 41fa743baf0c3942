/*
 * Shares a base64 image from the web page through WebViewActivity.shareImage and replies with
 * status success or failed. Platforms 0 and 4, including the default 0 when no platform is given,
 * first need storage permission and an existing cache directory. If the permission call returns
 * false, or creating the directory throws, the method returns without any reply.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.common.StorageConstants;
import logger.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享图片
 */
public class ShareImageFunction extends JSFunction {
	public static final int REQUEST_PERMISSION_CODE = 1;

	@Override
	public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws
			JSONException {
		MethodTracer.enter(68428);
		if (null != activity && activity instanceof WebViewActivity) {
			String imageBase64 = null;
			if (params.has("image")) {
				imageBase64 = params.getString("image");
			}
			AppLogger.debug( "ShareImageFunction image size "+(null!=imageBase64?imageBase64.length():0));
			String text = params.optString("text", null);
			// Without a platform key, platformType and showMessage both stay 0, so storage is
			// still prepared but the share is never attempted and failed is sent.
			int platformType = 0;
			int showMessage = 0;
			if (params.has("platform")) {
				showMessage = 1;
				platformType = params.getInt("platform");
			}
			boolean saveAble = platformType==0||platformType==4; //需要存储权限和图片目录
			if(saveAble && !PermissionUtil.requestPermission(activity, REQUEST_PERMISSION_CODE, PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionUtil.PermissionEnum.READ_EXTERNAL_STORAGE)){
				MethodTracer.exit(68428);
				return;
			}
			if (saveAble) {
				//确保目录的存在
				String imagePath = StorageConstants.cachesPath;
				File imagePathFile = null;
				try {
					imagePathFile = new File(imagePath);
					if (!imagePathFile.exists()) {
						imagePathFile.mkdirs();
					}
				} catch (Exception e) {
					e.printStackTrace();
					MethodTracer.exit(68428);
					return;
				}
			}
			
			boolean succes = false;
			// Because of short-circuit order, shareImage is only called when a platform was given
			// and the image string is non-empty; a false return from it also ends as failed.
			if (showMessage == 1 && imageBase64 != null && imageBase64.length() > 0 && ((WebViewActivity) activity).shareImage(imageBase64, text, platformType)) {
				succes = true;
			}
			if (succes) {
				callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
			} else {
				callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
			}
		} else {
			callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
		}
		MethodTracer.exit(68428);
	}

}
