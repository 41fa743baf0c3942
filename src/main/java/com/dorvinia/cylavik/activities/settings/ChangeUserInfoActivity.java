/*
 * Lets the signed-in user edit their profile: name, gender, birthday with age and constellation,
 * location, signature, avatar, a voice clip, and a list of tag entries passed in through the
 * intent. The user is read from account storage with an RxDB query, and each row is filled in when
 * that query succeeds. Row clicks open editor screens for a result, or open dialogs, and every
 * change is sent by submitUserInfo as a UserInfoScene pushed to the network service. end()
 * receives replies for the two ops registered in onCreate; it applies a chosen gender only after
 * the server reports success, and it reloads the avatar after a portrait upload. Name, signature,
 * location and birthday edits are written to the session store and the user store as soon as the
 * editor returns, without waiting for the server.
 */
package com.dorvinia.cylavik.activities.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.protobuf.ByteString;
import com.zentezo.heiye.R;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia;
import com.zalnera.common.utils.EditRecordListenter;
import com.zalnera.common.utils.UserInfoHelper;
import app.core.AppCore;
import com.dorvinia.cylavik.activities.account.BirthdayActivity;
import com.dorvinia.cylavik.activities.account.LocationActivity;
import com.dorvinia.cylavik.activities.adapters.UserConfigEditAdapter;
import com.dorvinia.cylavik.activities.fm.EditContentActivity;
import app.ui.widget.ImagePickerHelper;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.dorvinia.cylavik.common.base.router.provider.live.ILiveCommonModuleService;
import com.dorvinia.cylavik.common.base.utils.ImageUtils;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.network.user.UserInfoScene;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.common.netwoker.scene.SessionObreNor;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.common.IntentBuilder;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner;
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder;
import com.dorvinia.cylavik.uploadlibrary.model.UploadModel;
import com.dorvinia.cylavik.events.UserUpdateEvent;
import com.dorvinia.cylavik.commonbusiness.base.utils.PermissionHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import app.profile.voice.events.VoiceDeleteEvent;
import app.profile.voice.events.VoiceUploadSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo;
import zalnera.kotlin.setting.activitys.EditPersonaOrTimbreActivity;
import zalnera.kotlin.setting.network.UserGalleryNetHelper;
import zalnera.kotlin.setting.wdigets.EditContentVoiceView;
import com.zentezo.heiye.mine.ui.view.InfoChangeMoreItemView;
import zalnera.kotlin.setting.wdigets.VoiceRecordHelper;
import zalnera.kotlin.setting.wdigets.fragment.UserGalleryGridFragment;

/**
 * Implements ITNetSceneEnd to receive scene results and NotificationObserver to hear the logout
 * notification. onCreate registers both and onDestroy removes them.
 */
public class ChangeUserInfoActivity extends BaseActivity implements ITNetSceneEnd, NotificationObserver {

    /**
     * onCreate reads the extra with the literal "config_list", which must stay equal to this key.
     */
    private static final String EXTRA_CONFIG_LIST = "config_list";
    private static final int NAME_REQUEST_CODE = 1;
    private static final int GENDER_REQUEST_CODE = 2;
    private static final int AVATAR_REQUEST_CODE = 3;
    private static final int SIGNATURE_REQUEST_CODE = 5;
    /**
     * Tag rows start their editor with PERSONA_REQUEST_CODE_BASE + position, and onActivityResult
     * treats any code at or above 111 as a tag result. The fixed request codes therefore have to
     * stay below 111. For example, the row at position 2 uses code 113 and maps back to index 2.
     */
    private static final int PERSONA_REQUEST_CODE_BASE = 111;
    public static final int RETURN_FROM_SELECT_LOCATION = 4;
    private static final int BIRTHDAY_REQUEST_CODE = 6;
    private static final int VOICE_REQUEST_CODE = 7;
    private static final int PORTRAIT_REQUEST_CODE = 8;
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.user_avatar)
    InfoChangeMoreItemView mUserAvatar;
    @BindView(R.id.user_name)
    InfoChangeMoreItemView mUserName;
    @BindView(R.id.user_birth)
    InfoChangeMoreItemView mUserBirth;
    @BindView(R.id.user_voice)
    InfoChangeMoreItemView mUserVoice;

    @BindView(R.id.user_star)
    InfoChangeMoreItemView mUserStar;
    @BindView(R.id.user_gender)
    InfoChangeMoreItemView mUserGender;
    @BindView(R.id.user_location)
    InfoChangeMoreItemView mUserLocation;
    @BindView(R.id.user_signature)
    InfoChangeMoreItemView mUserSignature;
    @BindView(R.id.user_gallery_fragment_layout)
    FrameLayout mUserGalleryFragmentLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Stays null until loadUserInfo's query succeeds, so clicks, results and dialog actions check
     * for null before they use it.
     */
    private User user; // 当前用户私有资料
    /**
     * Set from the session uid in onCreate. Used for storage lookups and to build the tag of the
     * gallery fragment.
     */
    private long userId;
    /**
     * Tag entries from the intent. Any entry with an empty value is given the "not set" text in
     * onCreate.
     */
    private List<UserConfigInfo> configList;
    /**
     * Shared by hasRecordPermission and onRequestPermissionsResult so that a grant can resume
     * startVoiceEdit.
     */
    private static final int RECORD_PERMISSION_REQUEST_CODE = 1010;
    private CircleImageView avatarView;
    private UserConfigEditAdapter configAdapter;
    private EditContentVoiceView voiceView;
    /**
     * Current voice clip. If it is null or has an empty URL, the voice row opens the recorder;
     * otherwise it opens the editor for this clip.
     */
    private PlayerCommonMedia selectedVoice;//选若的录音
    /**
     * Created lazily in playVoice and destroyed in releaseVoicePlayer from onDestroy.
     */
    private EditRecordListenter voicePlayer;
    private UserGalleryGridFragment galleryFragment;
    /**
     * Created on the first voice delete event and released in onDestroy.
     */
    private UserGalleryNetHelper netHelper = null;

    /**
     * Written by uploadAvatarBytes inside the task handed to TaskRunnerHolder and read in end().
     * Being volatile makes the write visible to whichever thread reads it.
     */
    private volatile boolean needsReload;//头像上传后置位，资料修改成功后用于刷新
    /**
     * Picker settings: a single image, cropped and compressed.
     */
    private FunctionConfig imageConfig;
    /**
     * Holds the gender index that was sent but not yet confirmed. The value -1 means none is
     * pending.
     */
    private int pendingGender = -1;

    /**
     * The list is cast to Serializable, so a list type that does not implement it fails with
     * ClassCastException right here.
     */
    public static Intent intentFor(Context context, List<UserConfigInfo> userConfigInfos) {
        IntentBuilder builder = new IntentBuilder(context, ChangeUserInfoActivity.class);
        builder.putExtra(EXTRA_CONFIG_LIST, (Serializable) userConfigInfos);
        return builder.build();
    }

    public ChangeUserInfoActivity() {
        // The picker configuration is built once for each activity instance and reused by every
        // avatar pick.
        imageConfig = new FunctionConfig.Builder()
                .setSelectMode(SelectMode.SELECT_MODE_SINGLE)
                .setCrop(true)
                .setCompress(true)
                .build();
    }

    /**
     * The options are ordered male then female, so index 0 and index 1 match the gender values
     * that loadUserInfo displays (1 shows female). The dialog preselects user.gender.
     */
    private void showGenderDialog() {
        CommonDialogHelper helper = new CommonDialogHelper(this, CommonDialog.createSingleChoiceDialog(this, getString(R.string.please_select_gender),
                new String[]{getString(R.string.male), getString(R.string.female)},
                user.gender,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int selectedIndex) {
                        // Picking the current gender sends nothing.
                        if (user.gender != selectedIndex) {
                            // user.gender holds the new index only while submitUserInfo builds the
                            // request, and is then restored. The local copy changes only in end()
                            // after rcode 0. Example: gender 0, user picks 1: the request carries
                            // 1, user.gender goes back to 0, and pendingGender stays 1.
                            int oldGender = user.gender;
                            user.gender = selectedIndex;
                            pendingGender = selectedIndex;
                            submitUserInfo(user, false, null);
                            user.gender = oldGender;
                        }
                    }
                }));
        helper.show();
    }

    /**
     * Editing is refused while the live service reports it is live. If the permissions are
     * missing, nothing opens here; onRequestPermissionsResult calls this method again once every
     * permission is granted.
     */
    private void startVoiceEdit() {
        ILiveCommonModuleService service = AppRouter.LiveRouter.liveCommonModuleService;
        if (service != null && service.isLiveing()) {
            ToastUtils.show(ChangeUserInfoActivity.this, ColorUtils.getString(R.string.edit_record_open_live_error_tip));
            return;
        }
        if (hasRecordPermission()) {
            // With no clip or an empty URL the recorder opens; with an existing clip the editor
            // opens on it.
            if (selectedVoice == null || TextUtils.isEmpty(selectedVoice.getUrl())) {
                VoiceRecordHelper.recorder.openRecorder(this);
            } else {
                VoiceRecordHelper.recorder.openEditor(this, selectedVoice);
            }
        }
    }

    /**
     * Resets the player only while it plays, so a stopped or never-created player is left alone.
     */
    private void stopVoicePlayback() {
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.reset();
        }
    }

    /**
     * For each selected item that has a path to an existing file, and only while a session exists,
     * the file bytes are read and uploaded as the avatar. The read and the upload run in a task
     * given to TaskRunnerHolder with the default scheduler, not in the picker callback itself.
     */
    private void pickImageFromGallery() {
        ImagePickerHelper.getInstance().selectImage(this, imageConfig, new ImagePickerSelectListener() {
            @Override
            public void onImageSelected(List<BaseMedia> list) {
                for (BaseMedia imagePath : list) {
                    if (imagePath != null && imagePath.getPath() != null) {
                        final File file = new File(imagePath.getPath());
                        if (file.exists()) {
                            // With no session the selected image is silently dropped.
                            if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
                                TaskRunnerHolder.runTask(new TriggerExecutor() {
                                    @Override
                                    public boolean execute() {
                                        uploadAvatarBytes(ImageUtils.readBytes(file.getAbsolutePath()));
                                        return false;
                                    }
                                },  PlatformTaskRunner.defaultScheduler());
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * Re-reads the user after a portrait upload and replaces the field with the stored copy. The
     * thumbnail is shown and a UserUpdateEvent is posted only when the avatar view and the
     * thumbnail are both present. A null result leaves the field unchanged.
     */
    private void loadUserAvatar() {
        RxDB.query(new RxDB.RxGetDBDataListener<User>() {
            @Override
            public User getData() {
                return AppCore.getAccountStorage().getUserStorage().getUser(userId);
            }

            @Override
            public void onSucceed(User user) {
                if (user != null) {
                    ChangeUserInfoActivity.this.user = user;
                    if (avatarView != null && ChangeUserInfoActivity.this.user.portrait != null && ChangeUserInfoActivity.this.user.portrait.thumb != null) {
                        LZImageLoader.getInstance().displayImage(ChangeUserInfoActivity.this.user.portrait.thumb.file, avatarView);
                        EventBus.getDefault().post(new UserUpdateEvent(ChangeUserInfoActivity.this.user));
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * A reply counts as successful when errType is 0 or 4 and errCode is below 246. For op 12336
     * the progress dialog is dismissed on every outcome, and the scene is cast to UserInfoScene.
     * Any prompt in the response is shown whether or not rcode is 0.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        if (scene.getOp() == 12336) {
            dismissProgressDialog();
            if ((errType == 0 || errType == 4) && errCode < 246) {
                UserInfoScene userInfoScene = (UserInfoScene) scene;
                ZalneRaBusiness.ResponsePPChangeUserInfo response = userInfoScene.request.getResponse().response;
                if (response != null) {
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().handlePrompt(response.getPrompt());
                    }

                    // needsReload is not cleared in this branch. A successful reply therefore
                    // pushes the sync scene for as long as the flag stays set.
                    if (response.hasRcode() && response.getRcode() == 0) {
                        if (needsReload) {
                            sendUserInfoSync();
                        }
                        //服务器更新成功再更新本地数据，比如性别等
                        if (pendingGender >= 0) {
                            user.gender = pendingGender;
                            pendingGender = -1;

                            if (mUserGender != null) {
                                mUserGender.setDescription(getString(user.gender == 1 ? R.string.female : R.string.male));
                            }

                            // The storage writes run in an RxDB task. They use the user object as
                            // it is when the task runs.
                            RxDB.execute(new RxDB.RxDBTask<Boolean>() {
                                @Override
                                public Boolean setData() {
                                    AppCore.getAccountStorage().getSessionDbHelper().setValue(3, Integer.valueOf(user.gender));
                                    UserInfoHelper.instance.updateGender(user.gender);
                                    AppCore.getAccountStorage().getUserStorage().saveUser(user);
                                    return true;
                                }
                            });

                        }
                    } else {
                        //失败了就清除缓存
                        pendingGender = -1;
                    }
                }
            } else {
                // A failed transport or error code also drops the pending gender.
                pendingGender = -1;
            }
        }

        // Clearing the flag before loadUserAvatar means only the first successful reply for this
        // op after an upload reloads the avatar.
        if (scene.getOp() == 12338) {
            if ((errType == 0 || errType == 4) && errCode < 246) {
                if (needsReload) {
                    needsReload = false;
                    loadUserAvatar();
                }
            }
        }
    }

    /**
     * Checks recording and external-storage write permission together under one request code.
     */
    public boolean hasRecordPermission() {
        return PermissionUtil.checkPermissions(this, RECORD_PERMISSION_REQUEST_CODE,
                PermissionUtil.PermissionEnum.RECORD,
                PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Results are ignored unless they are RESULT_OK and the user has loaded. Each fixed case
     * changes the user, its row and the session store only when the returned value differs from
     * the current one. needsUpdate then drives a single submit and a save to the user store.
     * nameChanged makes the request include the name only when the name actually changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (user == null) {
            return;
        }
        boolean needsUpdate = false;
        boolean nameChanged = false;

        switch (requestCode) {
            case NAME_REQUEST_CODE: {
                String name = data.getStringExtra("content");
                // An empty or unchanged name is ignored, so the name cannot be cleared from here.
                if (!TextUtils.isEmpty(name) && !name.equals(user.name)) {
                    needsUpdate = true;
                    user.name = name;
                    mUserName.setDescription(name);
                    AppCore.getAccountStorage().getSessionDbHelper().setValue(2, name);
                    nameChanged = true;
                }
                break;
            }
            case SIGNATURE_REQUEST_CODE: {
                String signature = data.getStringExtra("content");
                // Unlike the name, an empty signature is accepted and the row shows the "not set"
                // text.
                if (!signature.equals(user.signature)) {
                    needsUpdate = true;
                    user.signature = signature;
                    mUserSignature.setDescription(TextUtils.isEmpty(signature) ? getString(R.string.not_setted) : user.signature);
                    AppCore.getAccountStorage().getSessionDbHelper().setValue(43, signature);
                }
                break;
            }
            case RETURN_FROM_SELECT_LOCATION: {
                String country = data.getStringExtra("country");
                String province = data.getStringExtra("province");
                String city = data.getStringExtra("city");
                // The location is updated when any non-null part differs. All three fields are
                // then assigned, including any part that came back null.
                if ((country != null && !country.equals(user.country))
                        || (province != null && !province.equals(user.province))
                        || (city != null && !city.equals(user.city))) {
                    needsUpdate = true;
                    user.country = country;
                    user.province = province;
                    user.city = city;
                    mUserLocation.setDescription(user.getLocation());
                    mUserLocation.setCloseVisbility(!TextUtils.isEmpty(user.getLocation()));
                    AppCore.getAccountStorage().getSessionDbHelper().setValue(40, country);
                    AppCore.getAccountStorage().getSessionDbHelper().setValue(41, province);
                    AppCore.getAccountStorage().getSessionDbHelper().setValue(42, city);
                }
                break;
            }
            case BIRTHDAY_REQUEST_CODE: {
                // A missing birthday extra reads as 0 and a missing age as 1. The row and the
                // close button follow the new age.
                long birthday = data.getLongExtra("birthday", 0);
                if (user.birthday != birthday) {
                    String notset = getString(R.string.not_setted);
                    needsUpdate = true;
                    user.birthday = birthday;
                    user.age = data.getIntExtra("age", 1);
                    user.constellation = data.getStringExtra("constellation");
                    // 显示年龄和星座
                    mUserBirth.setDescription(String.valueOf(user.age) + getString(R.string.user_profile_detail_age));
                    // The close button, which leads to confirmDeleteBirthday, is hidden when the
                    // age is 0.
                    mUserBirth.setCloseVisbility(user.age != 0);
                    mUserStar.setDescription(TextUtils.isEmpty(user.constellation) ? notset : user.constellation);

                    AppCore.getAccountStorage().getSessionDbHelper().setValue(37, Long.valueOf(user.birthday));
                    AppCore.getAccountStorage().getSessionDbHelper().setValue(38, Integer.valueOf(user.age));
                    AppCore.getAccountStorage().getSessionDbHelper().setValue(39, user.constellation);
                }
                break;
            }
        }

        // Tag results: the index is the request code minus the base. An empty value is stored as
        // the "not set" text, and submitUserInfo turns that text back into "". Example: code 112
        // updates index 1 if the adapter holds at least 2 entries; otherwise nothing is changed or
        // sent.
        if (requestCode >= PERSONA_REQUEST_CODE_BASE) {
            String newContent = data.getStringExtra("EXTRA_KEY_PERSONA_TIMBRE");
            if (TextUtils.isEmpty(newContent)) {
                newContent = getString(R.string.not_setted);
            }

            int index = requestCode - PERSONA_REQUEST_CODE_BASE;
            if (configAdapter != null && configAdapter.getData() != null && configAdapter.getData().size() > index) {
                configAdapter.getData().get(index).setTagValue(newContent);
                configAdapter.notifyItemChanged(index);
                submitUserInfo(user, nameChanged, configAdapter.getData().get(index));
            }
        }

        // The user store is written right after the request is pushed, without waiting for end().
        if (needsUpdate) {
            submitUserInfo(user, nameChanged, null);
            AppCore.getAccountStorage().getUserStorage().saveUser(user);
        }
    }

    /**
     * The login check comes before the uid is read; without a login the screen finishes before
     * anything is registered. initViews must run before loadUserInfo because the query callback
     * writes into the bound rows and avatar view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);
        }
        setContentView(R.layout.activity_edit_profile, false);
        UploadModel.init();
        ButterKnife.bind(this);

        // The unchecked cast relies on the caller having passed a List<UserConfigInfo> through
        // intentFor.
        List<UserConfigInfo> configInfos = (List<UserConfigInfo>) getIntent().getSerializableExtra("config_list");

        this.configList = configInfos;
        if (this.configList != null && this.configList.size() > 0) {
            for (int i = 0; i < this.configList.size(); i++) {
                // Empty values get the "not set" text so the row shows it. Both the item click and
                // submitUserInfo translate that text back to "".
                if (TextUtils.isEmpty(this.configList.get(i).getTagValue())) {
                    this.configList.get(i).setTagValue(getString(R.string.not_setted));
                }
            }
        }
        SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
        if (!helper.isLoggedIn()) {
            finish();
            return;
        }
        userId = helper.getUid();
        initViews();
        loadUserInfo();

        initConfigList();

        // Each registration here is undone in onDestroy.
        EventBus.getDefault().register(this);
        AppCore.getService().addListener(12336, this);
        AppCore.getService().addListener(12338, this);
        AppCore.getConnectionSettings().addObserver("notifiLogOutOk", this);
    }

    /**
     * Listeners are removed before super.onDestroy, so no scene result or notification reaches
     * this activity while it is torn down.
     */
    @Override
    protected void onDestroy() {
        AppCore.getService().removeListener(12336, this);
        AppCore.getService().removeListener(12338, this);
        AppCore.getConnectionSettings().removeObserver("notifiLogOutOk", this);
        EventBus.getDefault().unregister(this);
        releaseVoicePlayer();
        if (netHelper != null) {
            netHelper.release();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Only when the server reports success are the voice row,
     * selectedVoice and playback cleared, so the next tap on the voice row opens the recorder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditVoiceDeleteEvent(VoiceDeleteEvent event) {
        if (event.getVoice() != null) {
            if (netHelper == null) {
                netHelper = new UserGalleryNetHelper();
            }

            netHelper.deleteVoice(event.getVoice(), new UserGalleryNetHelper.OnReuqestResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean booleanResponse) {
                    if (booleanResponse) {
                        if (voiceView != null) {
                            voiceView.setVoiceMedia((PlayerCommonMedia) null);
                        }
                        selectedVoice = null;
                        if (voicePlayer != null && voicePlayer.isPlaying()) {
                            voicePlayer.reset();
                        }

                    }
                }
            });

        }
    }

    /**
     * A non-empty URL becomes the current clip, so the next tap on the voice row opens the editor
     * on it. The duration is narrowed to int.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditVoiceUploadSuccessEvent(VoiceUploadSuccessEvent event) {
        if (voiceView != null && !TextUtils.isEmpty(event.getUrl())) {
            PlayerCommonMedia media = new PlayerCommonMedia();
            media.setUrl(event.getUrl());
            media.setDuration((int) event.getDuration());
            this.selectedVoice = media;
            voiceView.setVoiceMedia(media);
        }
    }

    /**
     * Closes the screen on the logout notification unless it is already finishing.
     */
    @Override
    public void onNotify(String s, Object o) {
        if ("notifiLogOutOk".equals(s)) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * Stops playback through the voice view whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (voiceView != null) {
            voiceView.stopPlay();
        }
    }

    /**
     * Any denied result shows a toast. When every result is granted, startVoiceEdit runs again. An
     * empty grantResults array leaves allGranted true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RECORD_PERMISSION_REQUEST_CODE) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                startVoiceEdit();
                return;
            }
            ToastUtils.showLong(this, getResources().getString(R.string.openlive_record_permission_error));
        }
    }

    /**
     * Clicks are ignored until the user has loaded. Each editor screen reports back through
     * onActivityResult under its own request code.
     */
    @OnClick({R.id.user_avatar, R.id.user_name, R.id.user_gender, R.id.user_birth,
            R.id.user_location, R.id.user_signature, R.id.user_voice, R.id.user_star})
    public void onViewClicked(View view) {
        if (user == null) return;
        switch (view.getId()) {
            // Shows the dialog to view the original photo or replace it.
            case R.id.user_avatar: {
                showAvatarOptions();
                break;
            }
            case R.id.user_gender: {
                showGenderDialog();
                break;
            }
            // The current name is prefilled, and the result arrives under NAME_REQUEST_CODE.
            case R.id.user_name: {
                String nickNameValue = getResources().getString(R.string.user_name);
                startActivityForResult(EditContentActivity.intentFor(this, nickNameValue,
                        user.name, 30,
                        -1, false, true, true), NAME_REQUEST_CODE);
                break;
            }

            // Birthday and constellation share one editor. The stored birthday is passed only when
            // the age is positive; otherwise null is passed.
            case R.id.user_birth:
            case R.id.user_star: {
                startActivityForResult(
                        BirthdayActivity.intentFor(
                                this, user.age > 0 ? user.birthday : null),
                        BIRTHDAY_REQUEST_CODE);
                break;
            }
            case R.id.user_location: {

                startActivityForResult(
                        LocationActivity.intentFor(this,
                                getString(R.string.area), 2, null, null),
                        RETURN_FROM_SELECT_LOCATION);

                break;
            }
            // The current signature is prefilled, and the result arrives under
            // SIGNATURE_REQUEST_CODE.
            case R.id.user_signature: {
                String signatureValue = getResources().getString(R.string.user_signature);
                startActivityForResult(EditContentActivity.intentFor(this, signatureValue,
                        user.signature, 300,
                        -1, true, false, true), SIGNATURE_REQUEST_CODE);
                break;
            }
            case R.id.user_voice: {
                startVoiceEdit();
                break;
            }
        }
    }

    /**
     * Wires the tag list. A click opens the tag editor with the stored value and request code 111
     * plus the position, and onActivityResult maps the result back by that offset.
     */
    private void initConfigList() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        configAdapter = new UserConfigEditAdapter();
        mRecyclerView.setAdapter(configAdapter);
        configAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                // Clicks past the end of the data, or before the user loads, are ignored.
                if (position >= configAdapter.getData().size() || user == null) {
                    return;
                }
                // The "not set" text stands for an empty value, so the editor receives "" instead
                // of the text itself.
                String value = getString(R.string.not_setted).equals(configAdapter.getData().get(position).getTagValue()) ?
                        "" : configAdapter.getData().get(position).getTagValue();
                EditPersonaOrTimbreActivity.Companion.start(ChangeUserInfoActivity.this, user.id, configAdapter.getData().get(position).getTagId(), configAdapter.getData().get(position).getTagName(), value, PERSONA_REQUEST_CODE_BASE + position);
            }
        });

        // The same list that onCreate filled in becomes the adapter data, so a tag result edits
        // these entries in place.
        configAdapter.setNewData(this.configList);
    }


    /**
     * Wires the back button and the close actions on the birthday and location rows. It also finds
     * the avatar image and voice view inside their rows and routes the voice view's play and stop
     * callbacks to the player here.
     */
    private void initViews() {
        mHeader.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mUserBirth.setRightCloseAction(view -> confirmDeleteBirthday());
        mUserLocation.setRightCloseAction(view -> confirmDeleteArea());

        avatarView = (CircleImageView) mUserAvatar.findContainerViewById(R.id.user_avatar_image);

        voiceView = (EditContentVoiceView) mUserVoice.findContainerViewById(R.id.view_edit_content_voice_view);
        if (voiceView != null) {
            voiceView.setOnContentVoiceListenter(new EditContentVoiceView.OnContentVoiceListenter() {
                @Override
                public void onPlay(@NotNull String url) {
                    playVoice(url);
                }

                @Override
                public void onStop() {
                    stopVoicePlayback();
                }
            });
        }
    }

    /**
     * Pushes a SessionObreNor scene for the current session uid. end() calls this only after a
     * successful reply while an avatar reload is pending.
     */
    private void sendUserInfoSync() {
        SessionObreNor sessionObreNor = new SessionObreNor(SessionManager.getSessionHelper().getSessionUid());
        AppCore.getService().pushScene(sessionObreNor);
    }

    private void releaseVoicePlayer() {
        // The player is reset while it is playing and is always destroyed.
        if (voicePlayer != null) {
            if (voicePlayer.isPlaying()) {
                voicePlayer.reset();
            }
            voicePlayer.onDestroy();
        }
    }

    /**
     * Option 0 previews the original photo when its file is known. Option 1 starts the image
     * picker.
     */
    private void showAvatarOptions() {
        String[] mAvatarOptions = getResources().getStringArray(R.array.user_profile_detail_more_options_portrait);
        final Dialog photoListDialog = CommonDialog.createListDialog(this, getResources()
                .getString(R.string.radio_list_item_more), mAvatarOptions, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (0 == which) {//查看原图
                    if (user != null && user.portrait != null && user.portrait.original != null && !TextUtils.isEmpty(user.portrait.original.file)) {
                        NonEmptyUtils.previewImage(ChangeUserInfoActivity.this, user.portrait.original.file);
                    }
                } else if (1 == which) {//更换头像
                    // pickImageFromGallery runs directly when requestPermission returns true. The
                    // helper is also given a Runnable that calls the same method.
                    if (PermissionHelper.requestPermission(ChangeUserInfoActivity.this,
                            new Runnable() {
                                @Override
                                public void run() {
                                    pickImageFromGallery();
                                }
                            })) {
                        pickImageFromGallery();
                    }
                }
            }
        });

        photoListDialog.show();
    }

    /**
     * After the user confirms, nothing happens if no birthday is set. Otherwise birthday, age and
     * constellation are cleared and the rows show "not set". Because the age is now 0,
     * submitUserInfo sends a birthday of 0. The stores are then written in an RxDB task.
     */
    private void confirmDeleteBirthday() {
        showPosiNaviDialog(getString(R.string.notify), getString(R.string.notify_delete_birthday_tip), new Runnable() {
            @Override
            public void run() {
                if (user == null || user.birthday == 0) return;

                user.birthday = 0;
                user.age = 0;
                user.constellation = "";

                String notset = getString(R.string.not_setted);
                mUserBirth.setDescription(user.age == 0 ? notset : String.valueOf(user.age) + getString(R.string.user_profile_detail_age));
                mUserStar.setDescription(TextUtils.isEmpty(user.constellation) ? notset : user.constellation);

                submitUserInfo(user, false, null);
                mUserBirth.setCloseVisbility(false);

                RxDB.execute(new RxDB.RxDBTask<Boolean>() {
                    @Override
                    public Boolean setData() {
                        AppCore.getAccountStorage().getSessionDbHelper().setValue(37, Long.valueOf(user.birthday));
                        AppCore.getAccountStorage().getSessionDbHelper().setValue(38, Integer.valueOf(user.age));
                        AppCore.getAccountStorage().getSessionDbHelper().setValue(39, user.constellation);
                        AppCore.getAccountStorage().getUserStorage().saveUser(user);
                        return true;
                    }
                });
            }
        });
    }

    /**
     * After confirmation, the location is cleared only if some part is not "". A null part also
     * counts as set, since "".equals(null) is false. The three session entries are cleared, and
     * the user is saved in an RxDB task.
     */
    private void confirmDeleteArea() {
        showPosiNaviDialog(getString(R.string.notify), getString(R.string.notify_delete_area_tip), new Runnable() {
            @Override
            public void run() {
                if (user == null) return;

                if (!"".equals(user.country) || !"".equals(user.province) || !"".equals(user.city)) {
                    user.country = "";
                    user.province = "";
                    user.city = "";

                    String notset = getString(R.string.not_setted);
                    mUserLocation.setDescription(TextUtils.isEmpty(user.getLocation()) ? notset : user.getLocation());
                    submitUserInfo(user, false, null);
                    mUserLocation.setCloseVisbility(false);

                    RxDB.execute(new RxDB.RxDBTask<Boolean>() {
                        @Override
                        public Boolean setData() {
                            AppCore.getAccountStorage().getSessionDbHelper().setValue(40, "");
                            AppCore.getAccountStorage().getSessionDbHelper().setValue(41, "");
                            AppCore.getAccountStorage().getSessionDbHelper().setValue(42, "");
                            AppCore.getAccountStorage().getUserStorage().saveUser(user);
                            return true;
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the user with an RxDB query and stores the result in the field even when it is null.
     * Rows and the gallery fragment are set up only for a non-null user. Gender 1 shows female and
     * any other value shows male, matching the index order in the gender dialog.
     */
    private void loadUserInfo() {
        RxDB.query(new RxDB.RxGetDBDataListener<User>() {
            @Override
            public User getData() {
                return AppCore.getAccountStorage().getUserStorage().getUser(userId);
            }

            @Override
            public void onSucceed(User user) {
                ChangeUserInfoActivity.this.user = user;

                if (ChangeUserInfoActivity.this.user != null) {
                    mUserName.setDescription(ChangeUserInfoActivity.this.user.name);
                    mUserGender.setDescription(user.gender == 1 ? getString(R.string.female) : getString(R.string.male));
                    String notset = getString(R.string.not_setted);
                    // An age of 0 shows "not set"; any other age shows the number followed by the
                    // age suffix. The close button is shown only when the age is non-zero.
                    mUserBirth.setDescription(ChangeUserInfoActivity.this.user.age == 0 ? notset : String.valueOf(ChangeUserInfoActivity.this.user.age) + getString(R.string.user_profile_detail_age));
                    mUserBirth.setCloseVisbility(ChangeUserInfoActivity.this.user.age != 0);
                    mUserStar.setDescription(TextUtils.isEmpty(ChangeUserInfoActivity.this.user.constellation) ? notset : ChangeUserInfoActivity.this.user.constellation);
                    mUserLocation.setDescription(TextUtils.isEmpty(ChangeUserInfoActivity.this.user.getLocation()) ? notset : ChangeUserInfoActivity.this.user.getLocation());
                    mUserLocation.setCloseVisbility(!TextUtils.isEmpty(ChangeUserInfoActivity.this.user.getLocation()));

                    mUserSignature.setDescription(TextUtils.isEmpty(ChangeUserInfoActivity.this.user.signature) ? notset : ChangeUserInfoActivity.this.user.signature);
                    if (avatarView != null && ChangeUserInfoActivity.this.user.portrait != null && ChangeUserInfoActivity.this.user.portrait.thumb != null) {
                        LZImageLoader.getInstance().displayImage(ChangeUserInfoActivity.this.user.portrait.thumb.file, avatarView);
                    }

                    showGalleryFragment();
                }
            }

            @Override
            public void onFail() {
                Log.i("TAG", "onFail: ");
            }
        });
    }

    /**
     * The player is created on first use. A tap while it is already playing does not restart it.
     * An empty URL does nothing.
     */
    private void playVoice(@NotNull String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (voicePlayer == null) {
            voicePlayer = new EditRecordListenter(ChangeUserInfoActivity.this);
        }
        if (voicePlayer != null && !voicePlayer.isPlaying()) {
            voicePlayer.setUp(url);
            voicePlayer.start();
        }
    }

    /**
     * The tag includes userId, so a fragment that the FragmentManager restored is reused rather
     * than added a second time. The media listener is set on both a new and a reused fragment, and
     * the fragment's voice clip becomes selectedVoice.
     */
    private void showGalleryFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String keyframeGalleryTag = UserGalleryGridFragment.class.getSimpleName() + "_" + userId;
        Fragment fragment = supportFragmentManager.findFragmentByTag(keyframeGalleryTag);
        galleryFragment = fragment == null ? new UserGalleryGridFragment() : (UserGalleryGridFragment) fragment;
        galleryFragment.setOnMediaLoadListenter(new UserGalleryGridFragment.OnMediaLoadListenter() {
            @Override
            public void onLoadMediaVoice(@Nullable PlayerCommonMedia playerCommonMedia) {
                if (voiceView != null) {
                    selectedVoice = playerCommonMedia;
                    voiceView.setVoiceMedia(playerCommonMedia);
                }
            }
        });
        // commitAllowingStateLoss does not throw if the activity state has already been saved,
        // which matters because this runs from the query callback.
        if (fragment == null) {
            supportFragmentManager.beginTransaction().add(R.id.user_gallery_fragment_layout, galleryFragment, keyframeGalleryTag).commitAllowingStateLoss();
        }
    }


    /**
     * Builds a request from the whole profile, not only the changed field. The birthday is sent as
     * 0 unless the age is positive, and the name is added only when it changed and is non-empty. A
     * tag entry whose value is the "not set" text is sent with an empty value. The progress dialog
     * shown here is dismissed in end().
     */
    private void submitUserInfo(User user, boolean isNameChanged, UserConfigInfo userConfigInfo) {

        UserInfoScene.Builder builder = new UserInfoScene.Builder()
                .setGender(user.gender)
                .setBirthday(user.age > 0 ? user.birthday : 0L)
                .setCountry(user.country)
                .setProvince(user.province)
                .setCity(user.city)
                .setSignature(user.signature);
        if (isNameChanged && !TextUtils.isEmpty(user.name))
            builder.setName(user.name);

        if (userConfigInfo != null) {
            ZalneRaBusiness.structPPUserTag.Builder userTags = ZalneRaBusiness.structPPUserTag.newBuilder();
            userTags.setTagId(userConfigInfo.getTagId());
            userTags.setTagName(userConfigInfo.getTagName());
            if (getString(R.string.not_setted).equals(userConfigInfo.getTagValue())) {
                userTags.setTagValue("");
            } else {
                userTags.setTagValue(userConfigInfo.getTagValue());
            }
            builder.setUserTag(userTags.build());
        }

        UserInfoScene scene = builder.build();
        showProgressDialog("", true, null);
        AppCore.getService().pushScene(scene);
    }

    /**
     * Sends only the portrait bytes, copied into a ByteString, together with a birthday of -1.
     * Unlike submitUserInfo, no progress dialog is shown.
     */
    private void uploadAvatarBytes(byte[] bytes) {
        UserInfoScene scene = new UserInfoScene.Builder()
                .setPortrait(ByteString.copyFrom(bytes))
                .setBirthday(-1L)
                .build();
        // The flag is set before the send and is consumed by end().
        needsReload = true;
        AppCore.getService().pushScene(scene);
    }

    @Override
    public Context getObserverContext() {
        return this;
    }
}
