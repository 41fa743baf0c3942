/*
 * Watches the SMS content provider for a verification code once the read and receive SMS
 * permissions are granted, and passes each code to a listener. checkSmsCode stores the fragment
 * and listener and starts observing at once if requestPermission returns true. Otherwise the host
 * must forward the permission result to onPermissionsResult. Codes arrive as Handler messages from
 * SmsContentObserver, and release unregisters the observer and drops every reference.
 */
package com.zalnera.login;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalnera.login.sms.SmsContentObserver;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.dorvinia.cylavik.lzlogan.Logz;

public class LoginSmsCodeHelper {
    private static final int SMS_PERMISSION_REQUEST_CODE = 1003;

    private static final PermissionUtil.PermissionEnum[] SMS_PERMISSIONS = {
            PermissionUtil.PermissionEnum.READ_SMS,
            PermissionUtil.PermissionEnum.RECE_SMS,
    };

    private Fragment fragment;
    private SmsContentObserver observer;

    private ILoginSmsCodeListenter listener;
    public void checkSmsCode(Fragment fragment, ILoginSmsCodeListenter listener){
        this.fragment = fragment;
        this.listener = listener;
        Logz.d("checkSmsCode");
        if(PermissionUtil.requestPermission(fragment, SMS_PERMISSION_REQUEST_CODE, SMS_PERMISSIONS[0], SMS_PERMISSIONS[1])){
            startReadSmsCode(fragment);
        }
    }

    private Handler handler;
    private void startReadSmsCode(Fragment fragment) {
        Logz.d("startReadSmsCode");
        // The null check stops repeated starts, from checkSmsCode and again from
        // onPermissionsResult, from registering a second observer.
        if(observer == null){
            // This Handler is bound to the calling thread's Looper. Only messages with what equal
            // to 1000 and a non-null obj are treated as a code.
            handler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if(msg.what == 1000 && msg.obj != null){
                        String smsCode = (String) msg.obj;
                        // The code itself is masked in the log.
                        Logz.i("获取到验证码：%s", "******");
                        if(listener != null){
                            listener.onResult(smsCode);
                        }
                    }
                }
            };
            observer = new SmsContentObserver(fragment.getContext(), handler);
            Uri uri = Uri.parse("content://sms/");
            fragment.getContext().getContentResolver().registerContentObserver(uri, true, observer);
        }
    }

    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // hasGranted ends up reflecting grantResults[0] alone. An empty array leaves it false, and
        // nothing starts.
        boolean hasGranted = false;
        if(grantResults.length > 0){
            for(int i = 0; i < grantResults.length; i++){
                hasGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
        }
        if(hasGranted){
            startReadSmsCode(fragment);
        }
    }

    public void release() {
        Logz.d("onDestory");
        // This does nothing unless observing has started, so after a denied permission the stored
        // fragment and listener are kept.
        if(fragment != null && observer != null){
            fragment.getContext().getContentResolver().unregisterContentObserver(observer);
            observer = null;
            handler = null;
            fragment = null;
            listener = null;
        }
    }

    public interface ILoginSmsCodeListenter {
        void onResult(String code);
    }
}
