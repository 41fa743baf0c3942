/*
 * Collects a nickname, gender and optional avatar for a new account, and hands them to a
 * RegisterUserPresenter, which performs the registration. onCreate requires the "phone" and "code"
 * extras, reads optional third-party bind data, creates the presenter, then wires up the views.
 * The presenter reads form values back through the View getters and sets the gender display
 * through showGenderCheck. An avatar reaches presenter.selectHead either from the image picker or
 * from the bound platform's portrait. register checks the trimmed name and then picks the plain or
 * the bind-aware registration call.
 */
package com.dorvinia.lizhi.lzauthorize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.lizhi.lzauthorize.contract.RegisterUserContract;
import com.dorvinia.lizhi.lzauthorize.view.ImagePickManger;
import com.dorvinia.lizhi.lzauthorize.widgets.IconFontTextView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;

import java.io.File;

import app.login.presenter.RegisterUserPresenter;

/**
 * @Description 注册
 */

public class RegisterUserActivity extends Activity implements RegisterUserContract.View, TextWatcher {

    /**
     * Gender marks are drawn as icon-font glyphs; showGenderCheck swaps their glyph text and
     * colour.
     */
    public IconFontTextView menCheck;
    public IconFontTextView womenCheck;
    public EditText nameEdit;
    public ImageView headImage;

    /**
     * lang and network are read from the intent only when bind info is present; otherwise lang
     * stays null and network stays 0.
     */
    public String lang;
    public String code;
    public String phone;
    public int network;
    /**
     * readBindPlatformInfo sets this to true once a bindPlatformInfo extra is found. It decides
     * both the prefill in initViews and which register overload is called.
     */
    public boolean hasBindInfo = false;
    public BindPlatformInfo bindPlatformInfo;
    public RegisterUserContract.Presenter presenter;

    /**
     * Left empty, because the presenter is created directly in onCreate.
     */
    @Override
    public void setPresenter(RegisterUserContract.Presenter presenter) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(95093);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.component_oauth_activity_register_user);

        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

        // Both extras must be non-empty; otherwise the trace is closed and the activity throws
        // right after setContentView.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            // Order matters here. Bind info must be read before initViews checks hasBindInfo, and
            // the presenter must exist before fillBindInfo can call presenter.selectHead.
            readBindPlatformInfo(getIntent());
            presenter = new RegisterUserPresenter(this, this);
            presenter.onCreate();
            initViews();
            MethodTracer.o(95093);
            return;
        }
        MethodTracer.o(95093);
        throw new NullPointerException("phone or code can't be null!");
    }

    public final void initViews() {
        MethodTracer.i(95094);
        headImage = (ImageView) findViewById(R.id.img_head);
        nameEdit = (EditText) findViewById(R.id.edit_name);
        menCheck = (IconFontTextView) findViewById(R.id.check_men);
        womenCheck = (IconFontTextView) findViewById(R.id.check_women);
        // The watcher is attached before fillBindInfo sets the nickname, so a long prefilled
        // nickname triggers the length warning in afterTextChanged at once.
        nameEdit.addTextChangedListener(this);

        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .enableMemoryCache()
                .enableCrossFade()
                .enableFitCenter()
                .build();
        // The default avatar is shown first; fillBindInfo may then replace it with the bound
        // portrait.
        LZImageLoader.getInstance().displayImage(R.mipmap.component_oauth_user_head_default, headImage, options);

        if (hasBindInfo) {
            fillBindInfo(options);
        }
        MethodTracer.o(95094);
    }

    public final void fillBindInfo(ImageLoaderOptions options) {
        MethodTracer.i(95095);
        if (bindPlatformInfo == null) {
            MethodTracer.o(95095);
            return;
        }
        if (!TextUtils.isEmpty(bindPlatformInfo.getPortrait())) {
            LZImageLoader.getInstance().displayImage(bindPlatformInfo.getPortrait(), headImage, options);
            // The portrait is passed to the presenter only if the loader already has a disk-cache
            // file for it. When none exists yet, the image is displayed but no head path is
            // selected.
            File file = LZImageLoader.getInstance().getDiskCacheFile(bindPlatformInfo.getPortrait());
            if (file != null) {
                presenter.selectHead(file.getPath());
            }
        }
        // A null nickname leaves the field empty.
        nameEdit.setText(bindPlatformInfo.getNickname() != null ? bindPlatformInfo.getNickname() : "");
        MethodTracer.o(95095);
    }

    private void readBindPlatformInfo(Intent intent) {
        MethodTracer.i(95096);
        bindPlatformInfo = intent.getParcelableExtra("bindPlatformInfo");
        if (bindPlatformInfo == null) {
            MethodTracer.o(95096);
            return;
        }
        hasBindInfo = true;
        // -1 is the fallback when no network extra is present.
        network = intent.getIntExtra("network", -1);
        lang = intent.getStringExtra("lang");
        MethodTracer.o(95096);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(95097);
        super.onDestroy();

        presenter.onDestroy();
        MethodTracer.o(95097);
    }

    public void selectHead(View v) {
        MethodTracer.i(95098);
        ImagePickManger.Picker picker = ImagePickManger.getInstance().getPicker();
        if (picker != null) {
            // If no picker is registered, nothing happens; otherwise the chosen path comes back
            // through the callback into showHeadImage.
            picker.selectImage(path -> showHeadImage(this, path));
        }
        MethodTracer.o(95098);
    }

    @Override
    public String getName() {
        MethodTracer.i(95099);
        // The name is trimmed, so leading and trailing blanks never count toward the empty, space
        // or length checks in register and afterTextChanged.
        String name = nameEdit.getText().toString().trim();
        MethodTracer.o(95099);
        return name;
    }

    /**
     * Birth date, province, city and country are not collected on this screen, so these getters
     * hand the presenter 0 or empty strings.
     */
    @Override
    public long getBirthData() {
        return 0;
    }

    @Override
    public String getProvice() {
        return "";
    }

    @Override
    public String getCity() {
        return "";
    }

    @Override
    public String getCountry() {
        return "";
    }

    @Override
    public void showGenderCheck(boolean isMen) {
        MethodTracer.i(95100);
        if (isMen) {
            menCheck.setTextColor(resolveColor(R.color.black));
            menCheck.setText(R.string.component_oauth_icon_checkbox_circle_checked);
            womenCheck.setTextColor(resolveColor(R.color.black_20));
            womenCheck.setText(R.string.component_oauth_icon_checkbox_circle_uncheck);
        } else {
            womenCheck.setTextColor(resolveColor(R.color.black));
            womenCheck.setText(R.string.component_oauth_icon_checkbox_circle_checked);
            menCheck.setTextColor(resolveColor(R.color.black_20));
            menCheck.setText(R.string.component_oauth_icon_checkbox_circle_uncheck);
        }
        MethodTracer.o(95100);
    }

    public final int resolveColor(int resId) {
        MethodTracer.i(95101);
        int color = getResources().getColor(resId);
        MethodTracer.o(95101);
        return color;
    }

    /**
     * Static helper called by the picker callback. It shows the picked file with the same options
     * as initViews and records the path with the presenter.
     */
    public static void showHeadImage(RegisterUserActivity activity, String path) {
        MethodTracer.i(95108);
        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .enableMemoryCache()
                .enableCrossFade()
                .enableFitCenter()
                .build();
        LZImageLoader.getInstance().displayImage(path, activity.headImage, options);
        activity.presenter.selectHead(path);
        MethodTracer.o(95108);
    }

    public void back(View v) {
        MethodTracer.i(95105);
        finish();
        MethodTracer.o(95105);
    }

    /**
     * Checks run in order: empty, inner space, then over 30 characters. Example: input "  Ann Lee
     * " trims to "Ann Lee", which contains a space, so the space error is shown and nothing is
     * sent; "Ann" passes all checks and is registered.
     */
    public void register(View v) {
        MethodTracer.i(95104);
        String name = getName();
        if (!TextUtils.isEmpty(name)) {
            if (name.contains(" ")) {
                nameEdit.setError(getString(R.string.component_oauth_tips_name_has_space));
                MethodTracer.o(95104);
                return;
            } else if (name.length() > 30) {
                nameEdit.setError(getString(R.string.component_oauth_tips_name_out_limit));
                MethodTracer.o(95104);
                return;
            } else {
                // Without bind info only phone and code are sent; with it, lang, network and
                // bindPlatformInfo are sent as well.
                if (!hasBindInfo) {
                    presenter.registerPersonInfo(phone, code);
                } else {
                    presenter.registerPersonInfo(phone, code, lang, network, bindPlatformInfo);
                }
                MethodTracer.o(95104);
                return;
            }
        }

        // Reached only when the trimmed name is empty.
        nameEdit.setError(getString(R.string.component_oauth_tips_name_nonnull));
        MethodTracer.o(95104);
    }

    public void selectMen(View v) {
        MethodTracer.i(95102);
        // Gender code 0 is sent for men and 1 for women.
        presenter.selectGender(0);
        MethodTracer.o(95102);
    }

    public void selectWomen(View v) {
        MethodTracer.i(95103);
        presenter.selectGender(1);
        MethodTracer.o(95103);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(95109);
        super.onBackPressed();
        // The back press is reported after super.onBackPressed, which starts finishing the
        // activity.
        CobraClickReport.reportOnBackPressed();
        MethodTracer.o(95109);
    }

    // region TextWatcher Implements
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        MethodTracer.i(95106);
        String name = getName();
        if (!TextUtils.isEmpty(name)) {
            // The warning appears from 26 characters while typing, but register only rejects names
            // above 30. A 27-character name therefore shows the error here and still registers.
            if (name.length() >= 26) {
                nameEdit.setError(getString(R.string.component_oauth_tips_name_out_limit));
            }
        }
        MethodTracer.o(95106);
    }
    // endregion
}
