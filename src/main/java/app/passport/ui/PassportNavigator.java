/*
 * Static helpers that open the passport activities with explicit intents. Every method except
 * openWeb starts its screen for a result with the caller's requestCode, so the answer returns to
 * that activity's onActivityResult. The extra keys written here are what the target screens
 * receive.
 */
package app.passport.ui;

import android.app.Activity;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.CountryCodeSelectActivity;
import com.dorvinia.lizhi.lzauthorize.PhoneIdentificationActivity;
import com.dorvinia.lizhi.lzauthorize.RegisterUserActivity;
import com.dorvinia.lizhi.lzauthorize.WebActivity;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

public abstract class PassportNavigator {

    public static void openCountryCodeSelect(Activity activity, int requestCode) {
        MethodTracer.i(95255);
        Intent intent = new Intent(activity, CountryCodeSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
        MethodTracer.o(95255);
    }

    public static void openPhoneIdentification(Activity activity, int requestCode) {
        MethodTracer.i(95250);
        Intent intent = new Intent(activity, PhoneIdentificationActivity.class);
        activity.startActivityForResult(intent, requestCode);
        MethodTracer.o(95250);
    }

    /**
     * Same screen as openPhoneIdentification, plus lang, network and bindPlatformInfo extras.
     */
    public static void openPhoneIdentificationWithInfo(String lang, int network, BindPlatformInfo bindPlatformInfo, Activity activity, int requestCode) {
        MethodTracer.i(95251);
        Intent intent = new Intent(activity, PhoneIdentificationActivity.class);
        intent.putExtra("lang", lang);
        intent.putExtra("network", network);
        intent.putExtra("bindPlatformInfo", bindPlatformInfo);
        activity.startActivityForResult(intent, requestCode);
        MethodTracer.o(95251);
    }

    /**
     * The send-code token travels under the extra key code.
     */
    public static void openRegisterUser(Activity activity, String phone, String sendCodeToken, int requestCode) {
        MethodTracer.i(95252);
        Intent intent = new Intent(activity, RegisterUserActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", sendCodeToken);
        activity.startActivityForResult(intent, requestCode);
        MethodTracer.o(95252);
    }

    /**
     * Same as openRegisterUser plus lang, network and bindPlatformInfo extras; the token again
     * goes under code.
     */
    public static void openRegisterUserWithInfo(Activity activity, String phone, String token, String lang, int network, BindPlatformInfo bindPlatformInfo, int requestCode) {
        MethodTracer.i(95253);
        Intent intent = new Intent(activity, RegisterUserActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", token);
        intent.putExtra("lang", lang);
        intent.putExtra("network", network);
        intent.putExtra("bindPlatformInfo", bindPlatformInfo);
        activity.startActivityForResult(intent, requestCode);
        MethodTracer.o(95253);
    }

    /**
     * Started without a result, so there is no requestCode; title and url are passed as extras.
     */
    public static void openWeb(Activity activity, String title, String url) {
        MethodTracer.i(95254);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        MethodTracer.o(95254);
    }
}
