/*
 * Lets the logged-in user edit their profile: name, gender, birthday, area, signature, voice
 * intro, voice line, talents, avatar and a list of configurable tags. The user is read from local
 * storage and shown in item rows. Each row opens an editor activity, dialog or picker, whose
 * result comes back through onActivityResult, a dialog callback or an EventBus event. Every change
 * is pushed to the server as a SceneRequest, and end() receives the command 12336 and 12338
 * responses. Gender, voice line and talents wait in pending fields and reach the user and the
 * screen only when the server answers with rcode 0; name, area, signature and birthday are written
 * locally when they are sent, and a new avatar is shown after the user is reloaded following
 * command 12338.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogHolder;

import com.google.gson.reflect.TypeToken;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.network.UserGalleryNetHelper;
import com.zentezo.heiye.mine.profile.edit.ui.activity.MineProfileEditTalentsActivity;
import com.zentezo.heiye.mine.profile.modifyInfo.lanvoTix.MineProfileModifyInfoLanvoTixService;
import com.zentezo.heiye.mine.profile.modifyInfo.ui.widget.MineProfileModifyInfoLabelShowView;
import com.zentezo.heiye.mine.ui.adapter.UserConfigEditAdapter;
import com.zentezo.heiye.mine.ui.fragment.UserGalleryGridFragment;
import com.zentezo.heiye.mine.ui.view.EditContentVoiceView;
import com.zentezo.heiye.mine.ui.view.EditVoiceDialogActivity;
import com.zentezo.heiye.mine.ui.view.InfoChangeMoreItemView;
import com.zentezo.heiye.mine.ui.view.dialog.UserEditVoiceLineDialog;
import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia;
import com.zentezo.hy.common.common.user.bean.UserTalent;
import com.zentezo.hy.common.common.user.utils.AlbumPermissionUtil;
import com.zentezo.hy.common.ui.widget.CommonItemDecoration;
import com.zentezo.hy.common.utils.PendingTypeHolder;
import com.zentezo.hy.common.utils.voice.ForwardingMediaController;
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadConfig;
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadDirectory;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.IntentBuilder;
import app.common.ResourceStrings;
import app.core.AppCore;
import app.request.SceneRequest;
import app.request.UserPlusInfoRequest;
import app.rome.upload.RomeUploadTaskFactory;
import app.text.JsonUtils2;
import app.ui.widget.ImagePickerHelper;
import app.upload3.QiniuUploadEngine;
import app.netbase.NetScene;
import common.prefs.CommonPrefs;
import follow.FollowUtil;
import threading.ExecutorProvider;
import threading.TaskScheduler;
import ui.util.NetworkErrorUtils;
import user.media.LocalFileInfo;
import user.media.PlayerMediaHolder;
import user.media.UserTalentResult;
import user.media.UserHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

@RouteNode(path = "/ChangeUserInfoActivity")
public class ChangeUserInfoActivity extends BaseActivity implements ITNetSceneEnd, NotificationObserver, View.OnClickListener {

    /**
     * Request code for the record and storage permission request; onRequestPermissionsResult
     * matches it and expects exactly two results, in that order.
     */
    public static final int PERMISSION_REQUEST_RECORD = 1010;
    /**
     * Request code for LocationActivity; onActivityResult reads the country, province and city
     * extras under it.
     */
    public static final int RETURN_FROM_SELECT_LOCATION = 4;

    public Header header;
    public CircleImageView avatarImage;
    public InfoChangeMoreItemView nameItem;
    public InfoChangeMoreItemView genderItem;
    public InfoChangeMoreItemView birthItem;
    public InfoChangeMoreItemView locationItem;
    public InfoChangeMoreItemView signatureItem;
    public InfoChangeMoreItemView avatarItem;
    public InfoChangeMoreItemView voiceItem;
    public InfoChangeMoreItemView talentsItem;  //达人技能
    public InfoChangeMoreItemView voiceLineItem;
    /**
     * Found inside voiceItem by initViews and may be null, so each use checks it first.
     */
    public EditContentVoiceView voiceView;

    /**
     * These four label views are looked up inside their rows by initViews; applyUser, end() and
     * the clear methods write into them.
     */
    public MineProfileModifyInfoLabelShowView voiceLineView;
    public MineProfileModifyInfoLabelShowView talentsView;
    public MineProfileModifyInfoLabelShowView ageView;
    public MineProfileModifyInfoLabelShowView locationView;

    /**
     * Uid of the logged-in session, taken in onCreate; used to load the stored user and to build
     * the gallery fragment tag.
     */
    public long userId;
    /**
     * Null until the first stored-user load succeeds; onClick, the config item listener and
     * onActivityResult return early while it is null.
     */
    public User user;
    /**
     * Created on the first playVoiceLine call and reused afterwards; releaseVoice destroys it in
     * onDestroy.
     */
    public ForwardingMediaController mediaPlayer;
    public RecyclerView recyclerView;
    public UserConfigEditAdapter configAdapter;
    /**
     * Tags passed in the launching intent. Blank values are replaced by the not-set text in
     * onCreate, and that text is turned back into "" before editing and before sending.
     */
    public List<UserConfigInfo> configList;
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    public UserGalleryNetHelper netHelper = null;

    /**
     * Set by onAvatarUploaded before the avatar request is sent. end() reads it to request the
     * plus info after a 12336 success, and clears it when the 12338 response arrives, just before
     * reloading the user.
     */
    public volatile boolean needsUserPlusInfo;
    public UserGalleryGridFragment galleryFragment;

    /**
     * Talents JSON waiting for server confirmation: null means nothing is pending, and "" means
     * talents are being cleared. end() copies it into user.talents on rcode 0 and drops it on any
     * other outcome.
     */
    public String pendingTalents = null;
    /**
     * Chosen gender waiting for confirmation, or -1 when none is pending; while it is 0 or more,
     * saveUserInfo also sends user.gender.
     */
    public int pendingGender = -1;
    /**
     * Voice line title waiting for confirmation, with the same null and "" meanings as
     * pendingTalents.
     */
    public String pendingVoiceLine = null;

    /**
     * Avatar picker setup: one image, camera offered, cropping on.
     */
    public FunctionConfig pickerConfig = new FunctionConfig.Builder()
            .setSelectMode(SelectMode.SELECT_MODE_SINGLE)
            .setShowCamera(true)
            .setEnableCrop(true)
            .build();

    /**
     * Current voice intro media, set from the gallery fragment or an upload event and cleared by a
     * delete event; openVoiceRecord hands it to the edit dialog when it has a URL.
     */
    public PlayerCommonMedia voiceMedia;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29701);
        super.onCreate(savedInstanceState);
        // The screen slides in from the bottom, and the screen underneath gets no exit animation.
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        setContentViewWithLayoutId(R.layout.user_activity_edit_profile, true);
        MineProfileModifyInfoLanvoTixService.get().reportModifyUserInfoAppViewScreen();

        header = findViewById(R.id.header);
        nameItem = findViewById(R.id.user_name);
        genderItem = findViewById(R.id.user_gender);
        birthItem = findViewById(R.id.user_birth);
        locationItem = findViewById(R.id.user_location);
        signatureItem = findViewById(R.id.user_signature);
        avatarItem = findViewById(R.id.user_avatar);
        voiceItem = findViewById(R.id.user_voice);
        talentsItem = findViewById(R.id.user_talents);
        voiceLineItem = findViewById(R.id.user_voice_line);
        recyclerView = findViewById(R.id.recyclerView);

        nameItem.setOnClickListener(this);
        genderItem.setOnClickListener(this);
        birthItem.setOnClickListener(this);
        locationItem.setOnClickListener(this);
        signatureItem.setOnClickListener(this);
        avatarItem.setOnClickListener(this);
        voiceItem.setOnClickListener(this);
        voiceLineItem.setOnClickListener(this);
        talentsItem.setOnClickListener(this);
        QiniuUploadEngine.postEvent();
        // The extra may be absent, leaving configList null, which the guard below skips.
        configList = (List<UserConfigInfo>) getIntent().getSerializableExtra("config_list");
        if (configList != null && configList.size() > 0 ) {
            for (int i=0; i<configList.size(); i++) {
                // A blank tag value is shown as the not-set text; for example a tag with value ""
                // displays that text, and the item click listener maps it back to "" when it opens
                // the editor.
                if (TextUtils.isEmpty(configList.get(i).getTagValue())) {
                    configList.get(i).setTagValue(getString(R.string.not_setted));
                }
            }
        }

        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        // Without a session the screen closes before any view is bound or any listener is
        // registered.
        if (!sessionDBHelper.isLoggedIn()) {
            finish();
            MethodTracer.o(29701);
            return;
        }

        userId = sessionDBHelper.getUid();
        // initViews binds the label views that applyUser writes into, so it runs before the user
        // load starts.
        initViews();
        loadUserForProfile();
        setupConfigList();
        // Registers for the voice, talent and delete events, for server responses to commands
        // 12336 and 12338, and for the logout notification; onDestroy removes each of them.
        EventBus.getDefault().register(this);
        AppCore.getService().addListener(12336, this);
        AppCore.getService().addListener(12338, this);
        AppCore.getConnectionSettings().addObserver("notifiLogOutOk", this);
        MethodTracer.o(29701);
    }

    /**
     * Resets the player only while it plays; the instance is kept for the next playVoiceLine call.
     */
    private void stopVoiceIfPlaying() {
        MethodTracer.i(29707);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
        MethodTracer.o(29707);
    }

    /**
     * Builds the launch intent. The list is cast to Serializable, so callers must pass a
     * serializable list implementation such as ArrayList; onCreate reads it back under
     * "config_list".
     */
    public static Intent intentFor(Context context, List<UserConfigInfo> configList) {
        MethodTracer.i(29700);
        IntentBuilder builder = new IntentBuilder(context, ChangeUserInfoActivity.class);
        builder.putSerializable("config_list", (Serializable) configList);
        Intent intent = builder.getIntent();
        MethodTracer.o(29700);
        return intent;
    }

    /**
     * Reads the stored user for userId through RxDB and fills every row from it once it is loaded.
     */
    private void loadUserForProfile() {
        MethodTracer.i(29712);
        RxDB.load(new RxDB.RxGetDBDataListener<User>() {
            @Override
            public User getData() {
                MethodTracer.i(29694);
                User loaded = loadUser();
                MethodTracer.o(29694);
                return loaded;
            }

            User loadUser() {
                MethodTracer.i(29690);
                // Reads from the account's user storage by the uid captured in onCreate.
                User loaded = AppCore.getAccountStorage().getUserStorage().getUser(userId);
                MethodTracer.o(29690);
                return loaded;
            }

            @Override
            public void onSucceed(User user) {
                MethodTracer.i(29693);
                applyUser(user);
                MethodTracer.o(29693);
            }

            void applyUser(User user) {
                MethodTracer.i(29691);
                // The field is replaced even by a null result; then no row is filled and clicks
                // stay ignored.
                ChangeUserInfoActivity.this.user = user;
                if (ChangeUserInfoActivity.this.user != null) {
                    nameItem.setDescription(ChangeUserInfoActivity.this.user.name);
                    String notSettedText = getString(R.string.not_setted);
                    // Gender 0 shows male and 1 shows female, both without the more arrow, since
                    // onClick refuses to change a set gender; any other value shows the not-set
                    // text and the arrow.
                    if (ChangeUserInfoActivity.this.user.gender == 0) {
                        genderItem.setDescription(getString(R.string.male));
                        genderItem.setMoreVisibility(false);
                    } else if (1 == ChangeUserInfoActivity.this.user.gender) {
                        genderItem.setDescription(getString(R.string.female));
                        genderItem.setMoreVisibility(false);
                    } else {
                        genderItem.setDescription(notSettedText);
                        genderItem.setMoreVisibility(true);
                    }
                    refreshAge();
                    if (TextUtils.isEmpty(ChangeUserInfoActivity.this.user.getLocation())) {
                        locationView.setDescText(notSettedText);
                    } else {
                        locationView.setLabel(ChangeUserInfoActivity.this.user.getLocation());
                    }
                    signatureItem.setDescription(
                            TextUtils.isEmpty(ChangeUserInfoActivity.this.user.signature) ? notSettedText : ChangeUserInfoActivity.this.user.signature);
                    if (TextUtils.isEmpty(ChangeUserInfoActivity.this.user.voiceLine)) {
                        voiceLineView.setDescText(notSettedText);
                    } else {
                        voiceLineView.setLabel(ChangeUserInfoActivity.this.user.voiceLine);
                    }
                    if (TextUtils.isEmpty(ChangeUserInfoActivity.this.user.talents)) {
                        talentsView.setDescText(notSettedText);
                    } else {
                        // formatTalents also rebuilds user.talentsId from the same JSON.
                        talentsView.setLabel(formatTalents(ChangeUserInfoActivity.this.user.talents));
                    }
                    if (avatarImage != null && ChangeUserInfoActivity.this.user.portrait != null && ChangeUserInfoActivity.this.user.portrait.thumb
                            != null) {
                        LZImageLoader.getInstance().displayImage(ChangeUserInfoActivity.this.user.portrait.thumb.file, avatarImage);
                    }
                    // The gallery is added only after a user loads; its media listener feeds
                    // voiceView.
                    addGalleryFragment();
                }
                MethodTracer.o(29691);
            }

            @Override
            public void onFail() {
                MethodTracer.i(29692);
                MethodTracer.o(29692);
            }
        });
        MethodTracer.o(29712);
    }

    @Override
    public Context getObserverContext() {
        return this;
    }

    public final void initViews() {
        MethodTracer.i(29704);
        // The header's back arrow behaves like the system back button.
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29674);
                CobraClickReport.startTrace(v);
                onBackPressed();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29674);
            }
        });
        // each label view sits inside its own item, so it is looked up there
        avatarImage = (CircleImageView) avatarItem.findContainerViewById(R.id.user_avatar_image);
        voiceView = (EditContentVoiceView) voiceItem.findContainerViewById(R.id.view_edit_content_voice_view);
        voiceLineView = (MineProfileModifyInfoLabelShowView) voiceLineItem.findContainerViewById(R.id.mineProfileModifyInfoLabelShowView);
        talentsView = (MineProfileModifyInfoLabelShowView) talentsItem.findContainerViewById(R.id.mineProfileModifyInfoLabelShowView);
        ageView = (MineProfileModifyInfoLabelShowView) birthItem.findContainerViewById(R.id.mineProfileModifyInfoLabelShowView);
        locationView = (MineProfileModifyInfoLabelShowView) locationItem.findContainerViewById(R.id.mineProfileModifyInfoLabelShowView);
        if (voiceView != null) {
            // The voice view asks the activity to play or stop the recording at a path; the
            // playback itself lives in mediaPlayer.
            voiceView.setOnContentVoiceListener(new EditContentVoiceView.OnContentVoiceListener() {
                @Override
                public void onPlay(String path) {
                    MethodTracer.i(29683);
                    playVoiceLine(path);
                    MethodTracer.o(29683);
                }

                @Override
                public void onStop() {
                    MethodTracer.i(29684);
                    stopVoiceIfPlaying();
                    MethodTracer.o(29684);
                }
            });
        }

        if (voiceLineView != null) {
            // Each label's operation button asks for confirmation before the matching value is
            // cleared and sent.
            voiceLineView.setOperationListener(() -> confirmClearVoiceLine());
        }

        if (talentsView != null) {
            talentsView.setOperationListener(() -> confirmClearTalents());
        }

        if (ageView != null) {
            ageView.setOperationListener(() -> confirmClearBirthday());
        }

        if (locationView != null) {
            locationView.setOperationListener(() -> confirmClearArea());
        }
        MethodTracer.o(29704);
    }

    /**
     * The tag includes userId, so the guard finds a fragment the manager kept across recreation
     * and never adds a second copy. That restored fragment gets the media listener too.
     */
    public final void addGalleryFragment() {
        MethodTracer.i(29716);
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = UserGalleryGridFragment.class.getSimpleName() + "_" + userId;
        Fragment restored = fragmentManager.findFragmentByTag(tag);
        galleryFragment = restored == null ? new UserGalleryGridFragment() : (UserGalleryGridFragment) restored;
        galleryFragment.setMediaLoadListener(media -> onGalleryMediaSelected(media));
        if (restored == null) {
            // The add runs from the asynchronous load callback, which can arrive after state is
            // saved; commitAllowingStateLoss does not throw in that case.
            fragmentManager.beginTransaction().add(R.id.user_gallery_fragment_layout, galleryFragment, tag).commitAllowingStateLoss();
        }
        MethodTracer.o(29716);
    }

    /**
     * Parses a JSON list of UserTalent, joins the names with the ideographic comma U+3001 and, as
     * a side effect, stores the ids in user.talentsId, so user must be loaded. For talents (3,
     * "A") and (7, "B") it returns "A、B" and sets talentsId to [3, 7]; JSON that yields a null or
     * empty list returns "" and an empty id list.
     */
    public final String formatTalents(String jsonString) {
        MethodTracer.i(29714);
        StringBuilder builder = new StringBuilder();
        List<Long> talents = new ArrayList<>();
        List<UserTalent> list = JsonUtils2.fromJsonType(jsonString, new TypeToken<List<UserTalent>>() {
        }.getType());
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                talents.add(list.get(i).getTalentId());
                builder.append(list.get(i).getTalentName());
                // The separator goes between names only, never after the last one.
                if (i != list.size() - 1) {
                    builder.append("\u3001");
                }
            }
        }
        user.talentsId = talents;
        String result = builder.toString();
        MethodTracer.o(29714);
        return result;
    }

    /**
     * Binds the tag list; tapping a tag opens the persona editor for that tag, and the result
     * comes back in onActivityResult.
     */
    public final void setupConfigList() {
        MethodTracer.i(29705);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 关闭嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        configAdapter = new UserConfigEditAdapter();
        recyclerView.setAdapter(configAdapter);
        configAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MethodTracer.i(29685);
                // Clicks past the end of the adapter data, or before the user loads, are ignored.
                if (position >= configAdapter.getData().size() || user == null) {
                    MethodTracer.o(29685);
                    return;
                }
                // The not-set placeholder is sent to the editor as "", so the editor opens empty
                // instead of showing the placeholder as text.
                String tagValue = getString(R.string.not_setted).equals(configAdapter.getData().get(position).getTagValue()) ? "" :
                        configAdapter.getData().get(position).getTagValue();
                // request codes from 111 upward carry the item position
                EditPersonaOrTimbreActivity.Companion.navToEditPersonaActivityResult(ChangeUserInfoActivity.this, user.id, configAdapter.getData().get(position).getTagId(),
                        configAdapter.getData().get(position).getTagName(), tagValue, position + 111);

                MethodTracer.o(29685);
            }
        });
        configAdapter.setNewData(configList);
        MethodTracer.o(29705);
    }

    /**
     * Gallery media feeds the voice view; when there is no voice view the media is not kept
     * either.
     */
    public final void onGalleryMediaSelected(PlayerCommonMedia media) {
        MethodTracer.i(29747);
        if (voiceView != null) {
            voiceMedia = media;
            voiceView.setMedia(media);
        }
        MethodTracer.o(29747);
    }

    /**
     * Applies an editor's result: each request code updates one field of user, its row and the
     * session values, then sends the field and stores the user. Cancelled results, and results
     * that arrive before the user loads, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(29726);
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (user == null) {
                MethodTracer.o(29726);
                return;
            }

            String content;
            boolean hasUpdateUserPlusInfo = false;
            boolean hasUpdateUser = false;
            // Name from EditContentActivity: applied only when non-empty and different from the
            // current one, and stored under session key 2.
            if (requestCode == 1) {
                content = data.getStringExtra("content");
                if (!TextUtils.isEmpty(content) && !content.equals(user.name)) {
                    user.name = content;
                    nameItem.setDescription(content);
                    hasUpdateUserPlusInfo = true;
                    AppCore.getAccountStorage().getSessionDbHelper().storeValue(2, content);
                }

                // Sends only the name and returns; with no change the code falls through to the
                // checks below, which do nothing for code 1.
                if (hasUpdateUserPlusInfo) {
                    saveName(user);
                    AppCore.getAccountStorage().getUserStorage().addUser(user);
                    MethodTracer.o(29726);
                    return;
                }
            } else if (requestCode == RETURN_FROM_SELECT_LOCATION) {
                String country = data.getStringExtra("country");
                String province = data.getStringExtra("province");
                String city = data.getStringExtra("city");
                // A change in any non-null part counts, and then all three parts are replaced, so
                // a null extra also overwrites its stored part. For example, if only the city
                // differs, country and province are rewritten with the same values.
                if ((country != null && !country.equals(user.country)) || (province != null && !province.equals(user.province))
                        || (city != null && !city.equals(user.city))) {
                    user.country = country;
                    user.province = province;
                    user.city = city;
                    locationView.setLabel(user.getLocation());
                    hasUpdateUser = true;
                    // Session keys 40 to 42 receive country, province and city, the same keys
                    // SaveLocationTask writes.
                    AppCore.getAccountStorage().getSessionDbHelper().storeValue(40, country);
                    AppCore.getAccountStorage().getSessionDbHelper().storeValue(41, province);
                    AppCore.getAccountStorage().getSessionDbHelper().storeValue(42, city);
                }

                if (hasUpdateUser) {
                    saveArea(user);
                    AppCore.getAccountStorage().getUserStorage().addUser(user);
                    MethodTracer.o(29726);
                    return;
                }
            } else if (requestCode == 5) {
                // Signature; an empty value is accepted and shows the not-set text.
                content = data.getStringExtra("content");
                if (!content.equals(user.signature)) {
                    user.signature = content;
                    signatureItem.setDescription(TextUtils.isEmpty(content) ? getString(R.string.not_setted) : user.signature);
                    hasUpdateUser = true;
                    AppCore.getAccountStorage().getSessionDbHelper().storeValue(43, content);
                }

                if (hasUpdateUser) {
                    saveSignature(user);
                    AppCore.getAccountStorage().getUserStorage().addUser(user);
                    MethodTracer.o(29726);
                    return;
                }
            } else if (requestCode == 6) {
                // The birthday is compared as a long; age falls back to 1 when the extra is
                // absent. The three values go to session keys 37 to 39, as in SaveBirthdayTask.
                long birthday = data.getLongExtra("birthday", 0L);
                if (user.birthday != birthday) {
                    user.birthday = birthday;
                    user.age = data.getIntExtra("age", 1);
                    user.constellation = data.getStringExtra("constellation");
                    refreshAge();
                    hasUpdateUser = true;
                    AppCore.getAccountStorage().getSessionDbHelper().storeValue(37, user.birthday);
                    AppCore.getAccountStorage().getSessionDbHelper().storeValue(38, user.age);
                    AppCore.getAccountStorage().getSessionDbHelper().storeValue(39, user.constellation);
                }

                if (hasUpdateUser) {
                    saveBirthday(user);
                    AppCore.getAccountStorage().getUserStorage().addUser(user);
                    MethodTracer.o(29726);
                    return;
                }
            }
            // Config tag results: the request code carries the item position, so 113 maps to
            // position 2. An empty result shows the not-set text, and saveUserInfo sends it as "".
            if (requestCode >= 111) {
                content = data.getStringExtra("EXTRA_KEY_PERSONA_TIMBRE");
                if (TextUtils.isEmpty(content)) {
                    content = getString(R.string.not_setted);
                }
                int position = requestCode - 111;
                // Positions outside the current adapter data are dropped.
                if (configAdapter != null && configAdapter.getData() != null && configAdapter.getData().size() > position) {
                    configAdapter.getData().get(position).setTagValue(content);
                    configAdapter.notifyItemChanged(position);
                    saveUserInfo(user, hasUpdateUserPlusInfo, configAdapter.getData().get(position));
                }
            }
            if (hasUpdateUser) {
                saveUserInfo(user, hasUpdateUserPlusInfo, null);
                AppCore.getAccountStorage().getUserStorage().addUser(user);
            }
        }
        MethodTracer.o(29726);
    }


    @Override
    public void onClick(View v) {
        MethodTracer.i(29717);
        CobraClickReport.startTrace(v);

        if (user == null) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(29717);
            return;
        }

        if (v.getId() == R.id.user_name) {
            startActivityForResult(EditContentActivity.intentFor(this, getString(R.string.user_name), user.name, 30, -1, false, true, true), 1);
        } else if (v.getId() == R.id.user_birth) {
            // The current birthday is passed only when age is set; otherwise the picker receives
            // null.
            Long time = null;
            if (user.age > 0) {
                time = Long.valueOf(user.birthday);
            }
            startActivityForResult(BirthdayActivity.intentFor(this, time), 6);
        } else if (v.getId() == R.id.user_location) {
            startActivityForResult(LocationActivity.intentFor(this, getString(R.string.area), 2, null, null), RETURN_FROM_SELECT_LOCATION);
        } else if (v.getId() == R.id.user_signature) {
            startActivityForResult(EditContentActivity.intentFor(this, getString(R.string.user_signature), user.signature, 300, -1, true, false, true),
                                   5);
        } else if (v.getId() == R.id.user_voice) {
            openVoiceRecord();
            MineProfileModifyInfoLanvoTixService.get().reportEditVoiceAppClick();
        } else if (v.getId() == R.id.user_voice_line) {
            showVoiceLineDialog();
            MineProfileModifyInfoLanvoTixService.get().reportEditVoiceLineAppClick();
        } else if (v.getId() == R.id.user_talents) {
            navigateToTalents();
        } else if (v.getId() == R.id.user_avatar) {
            showAvatarOptions();
        } else if (v.getId() == R.id.user_gender) {
            // Gender can be chosen only while it is unset; a recorded 0 or 1 makes the row inert.
            if (user.gender == 0 || 1 == user.gender) {
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29717);
                return;
            }
            MineProfileModifyInfoLanvoTixService.get().reportGenderAppClick();
            showGenderDialog();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29717);
    }

    public final void showAvatarOptions() {
        MethodTracer.i(29720);
        // Options come from a string array; onAvatarOptionSelected treats position 0 as preview
        // and position 1 as pick.
        String[] operations = getResources().getStringArray(R.array.user_profile_detail_more_options_portrait);
        DialogExtKt.showListBottomSheetDialog(this, "选项", new ArrayList<>(Arrays.asList(operations)), new CommonItemDecoration(this, true),
                true, (text, position) -> onAvatarOptionSelected(text, position));
        MethodTracer.o(29720);
    }

    public final void showGenderDialog() {
        MethodTracer.i(29719);
        // The list order, male then female, matches gender values 0 and 1, so user.gender
        // preselects the current entry and which is the new gender.
        final String[] genders = new String[] { getString(R.string.male), getString(R.string.female) };
        Dialog dialog = CommonDialog.showListDialogWithSelection(this, getString(R.string.please_select_gender), genders, user.gender, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MethodTracer.i(29699);
                if (user.gender != which) {
                    // saveGender reads user.gender, so the choice is written there only for that
                    // call and the old value is put back right after.
                    int oldGender = user.gender;
                    user.gender = which;
                    pendingGender = which;
                    MineProfileModifyInfoLanvoTixService.get().reportChooseGenderAppClick(pendingGender == 0);
                    saveGender(user);
                    // the new gender is applied in end() once the server accepts it
                    user.gender = oldGender;
                }
                MethodTracer.o(29699);
            }
        });
        new DialogHolder(this, dialog).showDialog();
        MethodTracer.o(29719);
    }

    public final void navigateToTalents() {
        MethodTracer.i(29718);
        MineProfileModifyInfoLanvoTixService.get().reportUserTalentAppClick();
        // Both the talent catalogue from preferences and the user's current talents JSON become ""
        // when missing before they are passed to the editor.
        String talentsListString = CommonPrefs.instance.getString("KEY_TALENT_LIST");
        if (talentsListString == null) {
            talentsListString = "";
        }
        MineProfileEditTalentsActivity.Companion.start(this, talentsListString, user.talents != null ? user.talents : "");
        MethodTracer.o(29718);
    }

    public final void openVoiceRecord() {
        MethodTracer.i(29721);
        ILiveCommonModuleService liveHostService = ModuleServiceUtil.LiveService.liveCommonModuleService;
        // Recording is blocked while a live session is running, with a toast instead.
        if (liveHostService != null && (liveHostService.isLiving())) {
            NetworkErrorUtils.showLongToastMessage(this, ResourceStrings.getString(R.string.edit_record_open_live_error_tip));
            MethodTracer.o(29721);
            return;
        }

        // Without both permissions a request goes out, and onRequestPermissionsResult calls this
        // method again once they are granted.
        if (hasRecordPermission()) {
            // The edit dialog opens empty unless there is media with a URL to edit.
            if (voiceMedia == null || TextUtils.isEmpty(voiceMedia.getUrl())) {
                EditVoiceDialogActivity.Companion.show(this);
            } else {
                EditVoiceDialogActivity.Companion.show(this, voiceMedia);
            }
        }
        MethodTracer.o(29721);
    }

    public final void showVoiceLineDialog() {
        MethodTracer.i(29722);
        // The dialog preselects user.voiceLine and reports the chosen code and title to
        // onVoiceLineSaved.
        UserEditVoiceLineDialog dialog = new UserEditVoiceLineDialog(this);
        dialog.setSelectedCode(user.voiceLine);
        dialog.setListener((code, title) -> onVoiceLineSaved(code, title));
        dialog.showIfActive();
        MethodTracer.o(29722);
    }

    public boolean hasRecordPermission() {
        MethodTracer.i(29741);
        // Asks for recording and storage together under PERMISSION_REQUEST_RECORD; the grant
        // results come back in that same order.
        boolean hasRecordPermission = PermissionUtil.requestPermission(this, PERMISSION_REQUEST_RECORD,
                PermissionUtil.PermissionEnum.RECORD, PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE);
        MethodTracer.o(29741);
        return hasRecordPermission;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditVoiceUploadSuccessEvent(LocalFileInfo fileInfo) {
        MethodTracer.i(29723);
        if (voiceView != null && !TextUtils.isEmpty(fileInfo.getLocalPath())) {
            PlayerCommonMedia media = new PlayerCommonMedia();
            media.setUrl(fileInfo.getLocalPath());
            media.setDuration((int) fileInfo.getDuration());
            voiceMedia = media;
            voiceView.setMedia(media);
        }
        MethodTracer.o(29723);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTalentSubmitEvent(UserTalentResult event) {
        MethodTracer.i(29724);
        if (!event.getTalents().isEmpty()) {
            List<Long> talents = new ArrayList<>();
            for (int i = 0; i < event.getTalents().size(); i++) {
                talents.add(event.getTalents().get(i).getTalentId());
            }
            user.talentsId = talents;
            pendingTalents = event.getJsonResult();
        } else {
            List<Long> talents = new ArrayList<>();
            talents.add(-1L);
            user.talentsId = talents;
            pendingTalents = "";
        }
        saveTalents(user);
        MethodTracer.o(29724);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditVoiceDeleteEvent(PlayerMediaHolder playerCommonMedia) {
        MethodTracer.i(29725);
        if (voiceView != null) {
            voiceView.setMedia(null);
        }
        voiceMedia = null;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
        MethodTracer.o(29725);
    }

    /**
     * Plays the recording at url. An empty url is ignored, and a call while already playing does
     * nothing instead of switching tracks.
     */
    public final void playVoiceLine(String url) {
        MethodTracer.i(29706);
        if (TextUtils.isEmpty(url)) {
            MethodTracer.o(29706);
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new ForwardingMediaController(this);
        }
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.setUp(url);
            mediaPlayer.start();
        }
        MethodTracer.o(29706);
    }

    /**
     * The player is reset if it is playing at the time, and always released.
     */
    public final void releaseVoice() {
        MethodTracer.i(29708);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
            }
            mediaPlayer.onDestroy();
        }
        MethodTracer.o(29708);
    }

    public final void confirmClearVoiceLine() {
        // Confirming clears the voice line; cancelling does nothing.
        MethodTracer.i(29752);
        DialogExtKt.showDoubleButtonDialog(
                this,
                AnyExtKt.string(R.string.mine_profile_modify_info_tips),
                AnyExtKt.string(
                        R.string.mine_profile_modify_info_tip_desc,
                        AnyExtKt.string(R.string.user_edit_my_voice_line)
                ),
                () -> clearVoiceLine(),
                () -> Unit.INSTANCE
        );
        MethodTracer.o(29752);
    }

    /**
     * voiceLineCode "" is sent, and pendingVoiceLine "" makes end() show the not-set text after
     * success. Returns Unit for the Kotlin callback.
     */
    public final Unit clearVoiceLine() {
        MethodTracer.i(29753);
        user.voiceLineCode = "";
        pendingVoiceLine = "";
        saveVoiceLine(user);
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(29753);
        return unit;
    }

    public final void confirmClearTalents() {
        MethodTracer.i(29750);
        DialogExtKt.showDoubleButtonDialog(
                this,
                AnyExtKt.string(R.string.mine_profile_modify_info_tips),
                AnyExtKt.string(
                        R.string.mine_profile_modify_info_tip_desc,
                        AnyExtKt.string(R.string.user_edit_my_talents)
                ),
                () -> clearTalents(),
                () -> Unit.INSTANCE
        );
        MethodTracer.o(29750);
    }

    /**
     * The id list [-1] is what is sent for no talents; pendingTalents "" makes end() show the
     * not-set text once the server confirms.
     */
    public final Unit clearTalents() {
        MethodTracer.i(29751);
        List<Long> talents = new ArrayList<>();
        talents.add(-1L);
        user.talentsId = talents;
        pendingTalents = "";
        saveTalents(user);
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(29751);
        return unit;
    }

    /**
     * Age 0 means unset. Otherwise the label is the age, the age unit string, U+3001 and the
     * constellation, so age 25 with constellation "X" gives "25", then the unit, then "、X".
     */
    public final void refreshAge() {
        MethodTracer.i(29713);
        if (user.age == 0) {
            ageView.setDescText(getString(R.string.not_setted));
        } else {
            ageView.setLabel(user.age + getString(R.string.user_profile_detail_age) + "\u3001" +
                             user.constellation);
        }
        MethodTracer.o(29713);
    }

    @Override
    public void onNotify(String msg, Object obj) {
        MethodTracer.i(29739);
        // Finishes on logout unless the screen is already finishing.
        if ("notifiLogOutOk".equals(msg) && !isFinishing()) {
            finish();
        }
        MethodTracer.o(29739);
    }

    @Override
    public void onPause() {
        MethodTracer.i(29703);
        super.onPause();
        // Stops the voice view's playback when the screen leaves the foreground.
        if (voiceView != null) {
            voiceView.stopPlayback();
        }
        MethodTracer.o(29703);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(29702);
        // Undoes every registration made in onCreate, then releases the player and cancels pending
        // gallery requests.
        AppCore.getService().removeListener(12336, this);
        AppCore.getService().removeListener(12338, this);
        AppCore.getConnectionSettings().removeObserver("notifiLogOutOk", this);
        EventBus.getDefault().unregister(this);
        releaseVoice();
        if (netHelper != null) {
            netHelper.cancelRequests();
        }
        super.onDestroy();
        MethodTracer.o(29702);
    }

    /**
     * Uploads the file into the user profile directory; onAvatarUploaded receives the outcome.
     */
    public final void uploadAvatar(String localPath) {
        MethodTracer.i(29730);
        BasicRomeUploadConfig uploadConfig = new BasicRomeUploadConfig.Builder().withTargetDirectory(BasicRomeUploadDirectory.USER_PROFILE).build();
        RomeUploadTaskFactory.INSTANCE.createSingleTask(localPath, uploadConfig).startUpload(this::onAvatarUploaded, null);
        MethodTracer.o(29730);
    }

    /**
     * Sends a full profile update. The slots are filled as saveArea, saveBirthday, saveSignature
     * and saveVoiceLine fill them: birthday (0 unless age is above 0) in setUserId, country in
     * setNickname, province in setAvatar, city in setCover, voiceLineCode in setDescription. The
     * name goes only when changePortrait is true, gender only while a choice is pending, and info
     * adds one tag.
     */
    public final void saveUserInfo(User user, boolean changePortrait, UserConfigInfo info) {
        MethodTracer.i(29728);
        SceneRequest.SceneRequestBuilder builder = new SceneRequest.SceneRequestBuilder().setUserId(user.age > 0 ? user.birthday : 0L).setNickname(user.country)
                .setAvatar(user.province).setCover(user.city).setSignature(user.signature).setDescription(user.voiceLineCode);
        if (changePortrait && !TextUtils.isEmpty(user.name)) {
            builder.setTitle(user.name);
        }

        List<Long> talentsId = user.talentsId;
        if (talentsId != null) {
            builder.setItems(talentsId);
        }
        if (pendingGender >= 0) {
            builder.setType(user.gender);
        }
        if (info != null) {
            ZalneRaBusiness.structPPUserTag.Builder tagBuilder = ZalneRaBusiness.structPPUserTag.newBuilder();
            tagBuilder.setTagId(info.getTagId());
            tagBuilder.setTagName(info.getTagName());
            // The placeholder text is sent as "", never as a tag value.
            if (getString(R.string.not_setted).equals(info.getTagValue())) {
                tagBuilder.setTagValue("");
            } else {
                tagBuilder.setTagValue(info.getTagValue());
            }
            builder.setTag(tagBuilder.build());
        }
        SceneRequest request = builder.build();
        // end() dismisses this progress dialog when a 12336 response arrives.
        showProgressDialog("", true, null);
        AppCore.getService().pushScene(request);
        MethodTracer.o(29728);
    }

    public final void saveName(User user) {
        MethodTracer.i(29733);
        // saveName, saveSignature, saveTalents, saveVoiceLine, saveArea and saveGender put -1 in
        // the setUserId slot, where saveBirthday and saveUserInfo put the birthday.
        SceneRequest.SceneRequestBuilder builder = new SceneRequest.SceneRequestBuilder().setUserId(-1L);
        if (!TextUtils.isEmpty(user.name)) {
            builder.setTitle(user.name);
        }
        submitSceneRequest(builder);
        MethodTracer.o(29733);
    }

    public final void saveSignature(User user) {
        MethodTracer.i(29737);
        SceneRequest.SceneRequestBuilder builder = new SceneRequest.SceneRequestBuilder().setUserId(-1L).setSignature(user.signature);
        submitSceneRequest(builder);
        MethodTracer.o(29737);
    }

    public final void saveTalents(User user) {
        MethodTracer.i(29731);
        SceneRequest.SceneRequestBuilder builder = new SceneRequest.SceneRequestBuilder().setUserId(-1L);
        List<Long> talentsId = user.talentsId;
        if (talentsId != null) {
            builder.setItems(talentsId);
        }
        submitSceneRequest(builder);
        MethodTracer.o(29731);
    }

    public final void saveVoiceLine(User user) {
        MethodTracer.i(29732);
        SceneRequest.SceneRequestBuilder builder = new SceneRequest.SceneRequestBuilder().setUserId(-1L).setDescription(user.voiceLineCode);
        submitSceneRequest(builder);
        MethodTracer.o(29732);
    }

    public final void saveArea(User user) {
        MethodTracer.i(29736);
        SceneRequest.SceneRequestBuilder builder = new SceneRequest.SceneRequestBuilder()
                .setUserId(-1L)
                .setNickname(user.country)
                .setAvatar(user.province)
                .setCover(user.city);
        submitSceneRequest(builder);
        MethodTracer.o(29736);
    }

    public final void saveBirthday(User user) {
        MethodTracer.i(29735);
        // With age 0, as after clearBirthday, the birthday goes out as 0.
        SceneRequest.SceneRequestBuilder builder = new SceneRequest.SceneRequestBuilder().setUserId(user.age > 0 ? user.birthday : 0L);
        submitSceneRequest(builder);
        MethodTracer.o(29735);
    }

    public final void saveGender(User user) {
        MethodTracer.i(29734);
        SceneRequest.SceneRequestBuilder builder = new SceneRequest.SceneRequestBuilder();
        builder.setUserId(-1L);
        builder.setType(user.gender);
        submitSceneRequest(builder);
        MethodTracer.o(29734);
    }

    public final void submitSceneRequest(SceneRequest.SceneRequestBuilder builder) {
        MethodTracer.i(29738);
        // Shows the progress dialog that end() dismisses for command 12336, then queues the
        // request.
        SceneRequest request = builder.build();
        showProgressDialog("", true, null);
        AppCore.getService().pushScene(request);
        MethodTracer.o(29738);
    }

    public final void requestUserPlusInfo() {
        MethodTracer.i(29709);
        // Asks for the plus info of the session uid; the response reaches end() as command 12338.
        UserPlusInfoRequest request = new UserPlusInfoRequest(SessionManager.getSessionHelper().getUid());
        AppCore.getService().pushScene(request);
        MethodTracer.o(29709);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MethodTracer.i(29742);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The two results follow the requested order: recording first, then storage. Each denial
        // gets its own toast, and only when both are granted is openVoiceRecord retried.
        if (requestCode == PERMISSION_REQUEST_RECORD && grantResults.length == 2) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                NetworkErrorUtils.showShortToastMessage(this, getResources().getString(R.string.user_openlive_record_permission_error));
                MethodTracer.o(29742);
                return;
            }

            if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                NetworkErrorUtils.showShortToastMessage(this, getResources().getString(R.string.user_openlive_external_storage_permission_error));
                MethodTracer.o(29742);
                return;
            }

            openVoiceRecord();
        }
        MethodTracer.o(29742);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(29727);
        if (scene.getCmdId() == 12336) {
            dismissProgressDialog();
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                ZalneRaBusiness.ResponsePPChangeUserInfo response = ((SceneRequest) scene).requestData.typedResponse().response;
                if (response != null) {
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(response.getPrompt());
                    }
                    // The prompt is shown whatever the rcode; only rcode 0 counts as success.
                    if (response.hasRcode() && response.getRcode() == 0) {
                        // While an avatar change is outstanding, a success also requests the plus
                        // info, whose 12338 answer triggers the reload.
                        if (needsUserPlusInfo) {
                            requestUserPlusInfo();
                        }

                        if (pendingGender >= 0) {
                            int gender = pendingGender;
                            user.gender = gender;
                            // pendingGender goes back to -1 before the stored write, so a later
                            // response leaves the gender alone.
                            pendingGender = -1;
                            if (genderItem != null) {
                                // Any value other than 1 shows male, matching gender 0.
                                genderItem.setDescription(getString(gender == 1 ? R.string.female : R.string.male));
                                genderItem.setMoreVisibility(false);
                            }
                            RxDB.query(new RxDB.DbQuery<Boolean>() {
                                @Override
                                public Boolean queryData() {
                                    MethodTracer.i(29676);
                                    Boolean saved = saveToDb();
                                    MethodTracer.o(29676);
                                    return saved;
                                }

                                Boolean saveToDb() {
                                    MethodTracer.i(29675);
                                    // The confirmed gender goes to session key 3, the pending-type
                                    // holder and user storage.
                                    AppCore.getAccountStorage().getSessionDbHelper().storeValue(3, user.gender);
                                    PendingTypeHolder.instance.setPendingType(user.gender);
                                    AppCore.getAccountStorage().getUserStorage().addUser(user);
                                    MethodTracer.o(29675);
                                    return true;
                                }
                            });
                        }

                        if (pendingVoiceLine != null) {
                            user.voiceLine = pendingVoiceLine;
                            pendingVoiceLine = null;
                            // An empty pending title, as set by clearVoiceLine, shows the not-set
                            // text.
                            if (TextUtils.isEmpty(user.voiceLine)) {
                                voiceLineView.setDescText(getString(R.string.not_setted));
                            } else {
                                voiceLineView.setLabel(user.voiceLine);
                            }
                            RxDB.query(new RxDB.DbQuery<Boolean>() {
                                @Override
                                public Boolean queryData() {
                                    MethodTracer.i(29678);
                                    Boolean saved = saveToDb();
                                    MethodTracer.o(29678);
                                    return saved;
                                }

                                Boolean saveToDb() {
                                    MethodTracer.i(29677);
                                    AppCore.getAccountStorage().getUserStorage().addUser(user);
                                    MethodTracer.o(29677);
                                    return true;
                                }
                            });
                        }

                        if (pendingTalents != null) {
                            user.talents = pendingTalents;
                            pendingTalents = null;
                            if (TextUtils.isEmpty(user.talents)) {
                                talentsView.setDescText(getString(R.string.not_setted));
                            } else {
                                // formatTalents also resets user.talentsId from the confirmed
                                // JSON.
                                talentsView.setLabel(formatTalents(user.talents));
                            }
                            RxDB.query(new RxDB.DbQuery<Boolean>() {
                                @Override
                                public Boolean queryData() {
                                    MethodTracer.i(29680);
                                    Boolean saved = saveToDb();
                                    MethodTracer.o(29680);
                                    return saved;
                                }

                                Boolean saveToDb() {
                                    MethodTracer.i(29679);
                                    AppCore.getAccountStorage().getUserStorage().addUser(user);
                                    MethodTracer.o(29679);
                                    return true;
                                }
                            });
                        }
                    } else {
                        // A rejected change drops every pending value. user.gender still holds the
                        // earlier value that showGenderDialog restored.
                        pendingGender = -1;
                        pendingTalents = null;
                        pendingVoiceLine = null;
                    }
                } else {
                    // A response without a body also drops every pending value, shows a failure
                    // toast and logs the error fields.
                    pendingGender = -1;
                    pendingTalents = null;
                    pendingVoiceLine = null;
                    SpiderToastManagerKt.toastShort(R.string.mine_change_user_info_opt_fail);
                    Logz.tag("ChangeUserInfoActivity").i("operate fail errType = %s, errCode = %s , errMsg = %s", errType, errCode, errMsg);
                }
            } else {
                // An invalid errType or errCode is handled the same way.
                pendingGender = -1;
                pendingTalents = null;
                pendingVoiceLine = null;
                SpiderToastManagerKt.toastShort(R.string.mine_change_user_info_opt_fail);
                Logz.tag("ChangeUserInfoActivity").i("operate fail errType = %s, errCode = %s , errMsg = %s", errType, errCode, errMsg);
            }
        }
        if (scene.getCmdId() == 12338) {
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                if (needsUserPlusInfo) {
                    // The flag is cleared first, so the reload happens once per avatar change.
                    needsUserPlusInfo = false;
                    loadUserForAvatar();
                }
            }
        }
        MethodTracer.o(29727);
    }

    /**
     * Reloads the stored user after the plus info arrives so the new avatar can be shown; a null
     * result keeps the old user. The UserHolder event is posted only when a thumbnail exists.
     */
    public final void loadUserForAvatar() {
        MethodTracer.i(29715);
        RxDB.load(new RxDB.RxGetDBDataListener<User>() {
            @Override
            public User getData() {
                MethodTracer.i(29698);
                User loaded = loadUser();
                MethodTracer.o(29698);
                return loaded;
            }

            User loadUser() {
                MethodTracer.i(29695);
                User loaded = AppCore.getAccountStorage().getUserStorage().getUser(userId);
                MethodTracer.o(29695);
                return loaded;
            }

            @Override
            public void onSucceed(User user) {
                MethodTracer.i(29697);
                applyUser(user);
                MethodTracer.o(29697);
            }

            void applyUser(User user) {
                MethodTracer.i(29696);
                if (user != null) {
                    ChangeUserInfoActivity.this.user = user;
                    if (avatarImage != null && ChangeUserInfoActivity.this.user.portrait != null && ChangeUserInfoActivity.this.user.portrait.thumb
                            != null) {
                        LZImageLoader.getInstance().displayImage(ChangeUserInfoActivity.this.user.portrait.thumb.file, avatarImage);
                        EventBus.getDefault().post(new UserHolder(ChangeUserInfoActivity.this.user));
                    }
                }
                MethodTracer.o(29696);
            }

            @Override
            public void onFail() {
            }
        });
        MethodTracer.o(29715);
    }

    public final void confirmClearBirthday() {
        MethodTracer.i(29710);
        // Confirming clears the birthday; cancelling does nothing.
        DialogExtKt.showDoubleButtonDialog(
                this,
                getString(R.string.notify),
                getString(R.string.user_notify_delete_birthday_tip),
                () -> clearBirthday(),
                () -> Unit.INSTANCE
        );
        MethodTracer.o(29710);
    }

    public final void confirmClearArea() {
        MethodTracer.i(29711);
        // Confirming clears the area; cancelling does nothing.
        DialogExtKt.showDoubleButtonDialog(
                this,
                getString(R.string.notify),
                getString(R.string.user_notify_delete_area_tip),
                () -> clearArea(),
                () -> Unit.INSTANCE
        );
        MethodTracer.o(29711);
    }

    /**
     * Writes birthday, age and constellation to session keys 37 to 39 and stores the user, reading
     * user when the task runs rather than when it is created.
     */
    private class SaveBirthdayTask extends RxDB.DbQuery<Boolean> {
        @Override
        public Boolean queryData() {
            MethodTracer.i(29687);
            Boolean saved = saveToDb();
            MethodTracer.o(29687);
            return saved;
        }

        Boolean saveToDb() {
            MethodTracer.i(29686);
            AppCore.getAccountStorage().getSessionDbHelper().storeValue(37, user.birthday);
            AppCore.getAccountStorage().getSessionDbHelper().storeValue(38, user.age);
            AppCore.getAccountStorage().getSessionDbHelper().storeValue(39, user.constellation);
            AppCore.getAccountStorage().getUserStorage().addUser(user);
            MethodTracer.o(29686);
            return true;
        }
    }

    /**
     * Writes the given country, province and city to session keys 40 to 42. Unlike
     * SaveBirthdayTask it does not touch user storage, so clearArea stores the user itself.
     */
    private class SaveLocationTask extends RxDB.DbQuery<Boolean> {
        private final String country;
        private final String province;
        private final String city;

        SaveLocationTask(String country, String province, String city) {
            this.country = country;
            this.province = province;
            this.city = city;
        }

        @Override
        public Boolean queryData() {
            MethodTracer.i(29689);
            Boolean saved = saveToDb();
            MethodTracer.o(29689);
            return saved;
        }

        Boolean saveToDb() {
            MethodTracer.i(29688);
            AppCore.getAccountStorage().getSessionDbHelper().storeValue(40, country);
            AppCore.getAccountStorage().getSessionDbHelper().storeValue(41, province);
            AppCore.getAccountStorage().getSessionDbHelper().storeValue(42, city);
            MethodTracer.o(29688);
            return true;
        }
    }

    /**
     * Opens the single-image picker. Each selected path that is non-null, names an existing file
     * and arrives while still logged in is uploaded from an executor task.
     */
    public final void pickAvatarImage() {
        MethodTracer.i(29740);
        ImagePickerHelper.getInstance().pickImages(this, pickerConfig, new ImagePickerSelectListener() {
            @Override
            public void onImageSelected(List<BaseMedia> mediaList) {
                MethodTracer.i(29682);
                for (BaseMedia media : mediaList) {
                    if (media == null || media.getPath() == null) {
                        continue;
                    }
                    File file = new File(media.getPath());
                    if (file.exists()) {
                        if (AppCore.getAccountStorage().getSessionDbHelper().isLoggedIn()) {
                            TaskScheduler.schedule(new TriggerExecutor() {
                                @Override
                                public boolean execute() {
                                    MethodTracer.i(29681);
                                    uploadAvatar(file.getAbsolutePath());
                                    MethodTracer.o(29681);
                                    return false;
                                }
                            }, ExecutorProvider.getExecutor());
                        }
                    }
                }
                MethodTracer.o(29682);
            }
        });
        MethodTracer.o(29740);
    }


    /**
     * A failed upload is dropped without a message. On success the object key goes in the
     * setAvatar slot, and no progress dialog is shown for this request.
     */
    public final void onAvatarUploaded(boolean success, String objectKey, String localPath) {
        MethodTracer.i(29743);
        if (!success) {
            MethodTracer.o(29743);
            return;
        }
        SceneRequest request = new SceneRequest.SceneRequestBuilder().setAvatar(objectKey).setUserId(-1L).build();
        // end() checks this flag to fetch the plus info and then reload the avatar, so it is set
        // before the send.
        needsUserPlusInfo = true;
        AppCore.getService().pushScene(request);
        MethodTracer.o(29743);
    }

    /**
     * Passed as the callback of the album permission check in onAvatarOptionSelected.
     */
    public final void pickAvatarAfterPermission() {
        MethodTracer.i(29746);
        pickAvatarImage();
        MethodTracer.o(29746);
    }

    public final Unit onAvatarOptionSelected(String text, Integer position) {
        MethodTracer.i(29745);
        // Position 0 previews the original portrait when it has a file. Position 1 opens the
        // picker at once when the album permission check returns true, and otherwise leaves that
        // to the callback.
        if (position == 0) {
            //查看头像
            if (user != null && user.portrait != null) {
                if (user.portrait.original != null && !TextUtils.isEmpty(user.portrait.original.file)) {
                    FollowUtil.previewImage(this, user.portrait.original.file);
                }
            }
        } else if (position == 1) {
            if (AlbumPermissionUtil.checkAlbumPermission(this, () -> pickAvatarAfterPermission())) {
                pickAvatarImage();
            }
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(29745);
        return unit;
    }

    /**
     * Does nothing unless a birthday is set. Otherwise it clears birthday, age and constellation,
     * sends the request with birthday 0, updates the label, and stores the values without waiting
     * for the server.
     */
    public final Unit clearBirthday() {
        MethodTracer.i(29749);
        if (user != null && user.birthday != 0L) {
            user.birthday = 0L;
            user.age = 0;
            user.constellation = "";
            saveBirthday(user);
            refreshAge();
            RxDB.query(new SaveBirthdayTask());
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(29749);
        return unit;
    }

    public final Unit clearArea() {
        MethodTracer.i(29748);
        if (user == null) {
            Unit unit = Unit.INSTANCE;
            MethodTracer.o(29748);
            return unit;
        }

        // A null part also counts as set, since "" does not equal null, so a user with a null
        // country is cleared too.
        if (!"".equals(user.country) || !"".equals(user.province) || !"".equals(user.city)) {
            user.country = "";
            user.province = "";
            user.city = "";
            if (TextUtils.isEmpty(user.getLocation())) {
                locationView.setDescText(getString(R.string.not_setted));
            } else {
                locationView.setLabel(user.getLocation());
            }
            // The empty parts are sent, stored in user storage and written to the session keys,
            // all before the server answers.
            saveArea(user);
            AppCore.getAccountStorage().getUserStorage().addUser(user);
            RxDB.query(new SaveLocationTask("", "", ""));
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(29748);
        return unit;
    }

    /**
     * Changes only when the title differs and is non-empty. The code is set on user at once for
     * the request, while the title waits in pendingVoiceLine until end() confirms it. The click
     * report is sent either way.
     */
    public final Unit onVoiceLineSaved(String voiceLineCode, String voiceLine) {
        MethodTracer.i(29744);
        if (!TextUtils.equals(user.voiceLine, voiceLine) && !TextUtils.isEmpty(voiceLine)) {
            user.voiceLineCode = voiceLineCode;
            pendingVoiceLine = voiceLine;
            saveVoiceLine(user);
        }
        MineProfileModifyInfoLanvoTixService.get().reportSaveVoiceLineAppClick(voiceLine);
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(29744);
        return unit;
    }
}
