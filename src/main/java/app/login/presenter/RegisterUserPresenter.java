/*
 * Collects gender and avatar choices for sign-up and submits them through RegisterUserCase once
 * both are present. A missing choice stops submission with a long toast. The platform-binding
 * variant can fill a missing avatar from the image loader's disk-cached copy of the bound
 * account's portrait. onCreate and onDestroy register and unregister the helper's listener.
 */
package app.login.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.R;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.lizhi.lzauthorize.contract.RegisterUserContract;
import com.dorvinia.cylavik.library.LZImageLoader;

import java.io.File;

import app.login.helper.RegisterUserCase;

public class RegisterUserPresenter implements RegisterUserContract.Presenter {

    public Activity activity;
    public RegisterUserCase registerHelper;
    public RegisterUserContract.View view;
    /**
     * -1 marks that no gender is chosen yet; any negative value fails the check before submission.
     */
    public int gender = -1;
    public String headPath;

    public RegisterUserPresenter(Activity activity, RegisterUserContract.View view) {
        this.activity = activity;
        this.view = view;
        this.registerHelper = new RegisterUserCase(activity, view);
    }

    @Override
    public void onCreate() {
        MethodTracer.i(95201);
        registerHelper.registerListener();
        MethodTracer.o(95201);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(95202);
        registerHelper.unregisterListener();
        MethodTracer.o(95202);
    }

    /**
     * Only gender 0 shows the check as selected; every other value, 1 included, shows it
     * unselected while still being stored.
     */
    @Override
    public void selectGender(int gender) {
        MethodTracer.i(95198);
        this.gender = gender;
        boolean selected = gender == 0;
        view.showGenderCheck(selected);
        MethodTracer.o(95198);
    }

    @Override
    public void selectHead(String file) {
        headPath = file;
    }

    @Override
    public void registerPersonInfo(String userName, String phoneNumber) {
        MethodTracer.i(95199);
        // Gender is checked before the avatar, so when both are missing only the gender toast
        // appears.
        if (gender < 0) {
            Toast.makeText(activity, R.string.component_oauth_tips_sex_nonnull, Toast.LENGTH_LONG).show();
            MethodTracer.o(95199);
            return;
        }
        if (TextUtils.isEmpty(headPath)) {
            Toast.makeText(activity, R.string.component_oauth_tips_head_nonnull, Toast.LENGTH_LONG).show();
            MethodTracer.o(95199);
            return;
        }
        registerHelper.submitRegister(userName, phoneNumber, gender, headPath);
        MethodTracer.o(95199);
    }

    /**
     * With no avatar chosen, the cached portrait file's path is stored in headPath, so later calls
     * reuse it. bindInfo is read only on that path, and a missing cache file stops submission with
     * the avatar toast.
     */
    @Override
    public void registerPersonInfo(String userName, String phoneNumber, String countryCode, int platform, BindPlatformInfo bindInfo) {
        MethodTracer.i(95200);
        if (gender < 0) {
            Toast.makeText(activity, R.string.component_oauth_tips_sex_nonnull, Toast.LENGTH_LONG).show();
            MethodTracer.o(95200);
            return;
        }
        if (TextUtils.isEmpty(headPath)) {
            File file = LZImageLoader.getInstance().getDiskCacheFile(bindInfo.getPortrait());
            if (file == null) {
                Toast.makeText(activity, R.string.component_oauth_tips_head_nonnull, Toast.LENGTH_LONG).show();
                MethodTracer.o(95200);
                return;
            }
            headPath = file.getPath();
        }
        registerHelper.sendRegisterRequest(userName, phoneNumber, gender, headPath, countryCode, platform,
                bindInfo);
        MethodTracer.o(95200);
    }

}
