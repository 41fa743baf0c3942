/*
 * Registers a new user from a phone number, an identity code, profile fields read from the view
 * and an optional portrait image, then turns the server reply into an activity result or a toast.
 * A caller registers the object as the listener under id 8708 and calls submitRegister or
 * sendRegisterRequest. If a portrait path is given, decodeScaledBitmap decodes the image at
 * reduced size using calculateInSampleSize, and compressBitmap re-encodes it as JPEG before it
 * goes into the request. end reads the reply, notifies the LZAuthorize listener when one is set,
 * and finishes the activity on success.
 */
package app.login.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;
import com.dorvinia.lizhi.lzauthorize.LZAuthorize;
import com.dorvinia.lizhi.lzauthorize.R;
import com.dorvinia.lizhi.lzauthorize.bean.AuthReType;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.lizhi.lzauthorize.contract.RegisterUserContract;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import java.io.ByteArrayOutputStream;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.netbase.NetScene;
import app.passport.ui.LoadingHelper;
import app.session2.SessionHolder;
import login.request.ThirdPartyRegisterRequest;

public class RegisterUserCase implements ITNetSceneEnd {
    public Activity activity;
    /**
     * The bind struct sent with each request. It is overwritten only when bind info is passed, so
     * a later call with null bind info sends the struct from an earlier call, if there was one.
     */
    public LKitPassport.StructLKitBindPlatform platform;
    public RegisterUserContract.View view;

    public RegisterUserCase(Activity activity, RegisterUserContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Maps rcodes 1, 2, 3, 6, 16, 22 and 32 to their own strings and every other value to the
     * time-out text. The specific strings are read through the activity and the fallback through
     * the application context. Unlike IdentityCodeLoginCase, 6 maps to already registered and 32
     * to incorrect third-party information.
     */
    private String getErrorMessage(int rcode) {
        String string;
        MethodTracer.i(95227);
        if (rcode != 1) {
            if (rcode != 2) {
                if (rcode != 3) {
                    if (rcode != 6) {
                        if (rcode != 16) {
                            if (rcode != 22) {
                                if (rcode != 32) {
                                    string = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_time_out);
                                } else {
                                    string = this.activity.getString(R.string.component_oauth_err_msg_incorrect_third_infomation);
                                }
                            } else {
                                string = this.activity.getString(R.string.component_oauth_err_msg_third_server_connect_fail);
                            }
                        } else {
                            string = this.activity.getString(R.string.component_oauth_err_msg_illegal_name);
                        }
                    } else {
                        string = this.activity.getString(R.string.component_oauth_err_msg_already_register);
                    }
                } else {
                    string = this.activity.getString(R.string.component_oauth_err_msg_expired_identity_code);
                }
            } else {
                string = this.activity.getString(R.string.component_oauth_err_msg_invalid_identity_code);
            }
        } else {
            string = this.activity.getString(R.string.component_oauth_err_msg_invalid_phone);
        }
        MethodTracer.o(95227);
        return string;
    }

    /**
     * Adds this object under id 8708, the same id that unregisterListener removes.
     */
    public void registerListener() {
        MethodTracer.i(95225);
        SessionHolder.getSessionManager().addListener(8708, this);
        MethodTracer.o(95225);
    }

    /**
     * Plain phone registration with an empty openId, platform type 20 and no bind info.
     */
    public void submitRegister(String phone, String identityCode, int gender, String portraitPath) {
        MethodTracer.i(95222);
        sendRegisterRequest(phone, identityCode, gender, portraitPath, "", 20, null);
        MethodTracer.o(95222);
    }

    public void unregisterListener() {
        MethodTracer.i(95224);
        SessionHolder.getSessionManager().removeListener(8708, this);
        MethodTracer.o(95224);
    }

    /**
     * Encodes as JPEG at quality 100. If the result exceeds 2097152 bytes (2 MiB), it re-encodes
     * once with the quality scaled by the overshoot. Example: a first pass of 4194304 bytes gives
     * (2097152 / 4194304) * 100 = 50, and the second pass is returned whatever its size. A null
     * bitmap throws here, and sendRegisterRequest catches that.
     */
    public final byte[] compressBitmap(Bitmap bitmap) {
        int quality;
        MethodTracer.i(95230);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        if (byteArrayOutputStream.size() > 2097152.0f) {
            quality = (int) ((2097152.0f / byteArrayOutputStream.size()) * 100.0f);
        } else {
            quality = 100;
        }
        // Clears the first encoding so the second one does not append to it.
        byteArrayOutputStream.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        MethodTracer.o(95230);
        return byteArray;
    }

    /**
     * Starts from the rounded height and width ratios and keeps the smaller, then raises the step
     * until the pixel bound holds. Example: original 3000 wide by 4000 high with a request of 480
     * by 640 gives round(4000/640) = 6 and round(3000/480) = 6, so 6. Then 12000000 / 36 = 333333
     * is within 614400, so 6 is returned.
     */
    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize;
        MethodTracer.i(95229);
        int height = options.outHeight;
        int width = options.outWidth;
        if (height <= reqHeight && width <= reqWidth) {
            sampleSize = 1;
        } else {
            sampleSize = Math.round((float) height / reqHeight);
            int round = Math.round((float) width / reqWidth);
            // Keeps the smaller of the two ratios, so the side that needs less shrinking sets the
            // step.
            if (sampleSize >= round) {
                sampleSize = round;
            }
        }
        // Keep the decoded pixel count within twice the requested area
        float maxPixels = reqHeight * reqWidth * 2;
        float pixels = width * height;
        while (pixels / (sampleSize * sampleSize) > maxPixels) {
            sampleSize++;
        }
        MethodTracer.o(95229);
        return sampleSize;
    }

    /**
     * Reads only the bounds first, derives a target size that fits maxWidth by maxHeight at the
     * same aspect ratio, and decodes with the step computed for that target. An image already
     * within the bounds keeps its size and decodes with step 1.
     */
    public final Bitmap decodeScaledBitmap(String path, float maxWidth, float maxHeight) {
        MethodTracer.i(95228);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int height = options.outHeight;
        int width = options.outWidth;
        float widthF = width;
        float heightF = height;
        float ratio = widthF / heightF;
        float maxRatio = maxWidth / maxHeight;
        // Fit the target size into the bounds while keeping the aspect ratio
        if (height > maxHeight || width > maxWidth) {
            if (ratio < maxRatio) {
                width = (int) ((maxHeight / heightF) * widthF);
                height = (int) maxHeight;
            } else {
                // Equal ratios take the exact bounds. A wider image keeps the full width and
                // scales the height. Example: 4000 by 3000 into 640 by 640 becomes 640 wide and
                // (640/4000) * 3000 = 480 high.
                height = ratio > maxRatio ? (int) ((maxWidth / widthF) * heightF) : (int) maxHeight;
                width = (int) maxWidth;
            }
        }
        // The target size is passed as the requested size, while options still hold the original
        // bounds in outWidth and outHeight.
        options.inSampleSize = calculateInSampleSize(options, width, height);
        // Bounds-only mode must be switched off, or the second decodeFile returns no bitmap.
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
        MethodTracer.o(95228);
        return decodeFile;
    }

    /**
     * Follows the same shape as the login flow. A non-zero errCode reports failure with a generic
     * toast. With errCode 0, rcode 0 returns sessionKey and lizhiId with RESULT_OK and finishes
     * the activity, and any other rcode reports failure with the server prompt or the mapped
     * message. A null response, or one without an rcode, only dismisses the loading indicator,
     * with no toast and no listener call.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(95226);
        Logger2.log("LZAuthorize RegisterUserCase errCode=%d, errMsg=%s", Integer.valueOf(errCode), errMsg);
        LoadingHelper.dismissLoading();
        if (errCode == 0) {
            // The cast expects the scene to be the ThirdPartyRegisterRequest pushed by
            // sendRegisterRequest.
            LKitPassport.ResponseLKitRegister responseLKitRegister = ((ThirdPartyRegisterRequest) scene).request.typedResponse().pbResponse;
            if (responseLKitRegister != null && responseLKitRegister.hasRcode()) {
                if (responseLKitRegister.getRcode() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("sessionKey", responseLKitRegister.getSessionKey());
                    intent.putExtra("lizhiId", responseLKitRegister.getLizhiId());
                    if (LZAuthorize.getInstance().getLkitListener() != null) {
                        LZAuthorize.getInstance().getLkitListener().authRegisterResult(AuthReType.RegisterState.TYPE_USER_REGISTER_SUCCESS);
                    }
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                } else {
                    if (LZAuthorize.getInstance().getLkitListener() != null) {
                        LZAuthorize.getInstance().getLkitListener().authRegisterResult(AuthReType.RegisterState.TYPE_USER_REGISTER_FAIL);
                    }
                    if (responseLKitRegister.hasPrompt() && responseLKitRegister.getPrompt().hasMsg() && !responseLKitRegister.getPrompt().getMsg().isEmpty()) {
                        LoadingHelper.showToast(responseLKitRegister.getPrompt().getMsg());
                    } else {
                        LoadingHelper.showToast(getErrorMessage(responseLKitRegister.getRcode()));
                    }
                }
            }
        } else {
            if (LZAuthorize.getInstance().getLkitListener() != null) {
                LZAuthorize.getInstance().getLkitListener().authRegisterResult(AuthReType.RegisterState.TYPE_USER_REGISTER_FAIL);
            }
            LoadingHelper.showToast(AppContextHolder.getContext().getString(R.string.component_oauth_tips_account_exist_fail));
        }
        MethodTracer.o(95226);
    }

    /**
     * Shows loading, builds the request from the arguments and the view's profile getters, and
     * pushes it. Any exception while decoding, compressing or building lands in the catch. The
     * catch dismisses loading and reports failure the same way a failed reply does, so the loading
     * state is not left open.
     */
    public void sendRegisterRequest(String phone, String identityCode, int gender, String portraitPath, String openId, int platformType, BindPlatformInfo bindPlatformInfo) {
        ByteString byteString;
        MethodTracer.i(95223);
        LoadingHelper.showLoading(this.activity);
        try {
            // TextUtils.isEmpty treats both null and empty paths as no portrait, so the request
            // carries a null image.
            if (!TextUtils.isEmpty(portraitPath)) {
                byteString = ByteString.copyFrom(compressBitmap(decodeScaledBitmap(portraitPath, 640.0f, 640.0f)));
            } else {
                byteString = null;
            }
            if (bindPlatformInfo != null) {
                this.platform = bindPlatformInfo.copyToStructLKitBindPlatform();
            }
            // The view is read here, so a null view throws and lands in the catch.
            ThirdPartyRegisterRequest thirdPartyRegisterRequest = new ThirdPartyRegisterRequest(openId, phone, identityCode, this.view.getName(), this.view.getCountry(), this.view.getProvice(), this.view.getCity(), gender, this.view.getBirthData(), byteString, LZAuthorize.getToken(), 0, platformType, this.platform);
            SessionHolder.getSessionManager().pushScene(thirdPartyRegisterRequest);
        } catch (Exception e) {
            e.printStackTrace();
            LoadingHelper.dismissLoading();
            if (LZAuthorize.getInstance().getLkitListener() != null) {
                LZAuthorize.getInstance().getLkitListener().authRegisterResult(AuthReType.RegisterState.TYPE_USER_REGISTER_FAIL);
            }
            LoadingHelper.showToast(AppContextHolder.getContext().getString(R.string.component_oauth_tips_account_exist_fail));
        }
        MethodTracer.o(95223);
    }
}
