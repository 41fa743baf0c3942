/*
 * Runs the profile edit screen for the logged-in user. It loads the stored user asynchronously,
 * fills one row per field, opens an editor screen or dialog when a row is tapped, and turns each
 * result into a change request sent through the net scene queue. Name, location, signature and
 * birthday edits update the in-memory user, the session store and local storage right away.
 * Gender, voice line and talents are staged in pending fields and are copied into the user only
 * when end() sees op 12336 succeed with rcode 0. An avatar upload sets pendingReload, which chains
 * a user info request and a storage reload. The listeners onCreate registers for a logged-in user
 * are removed again in onDestroy.
 */
package com.zentezo.heiye.user.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.zentezo.heiye.user.R;
import com.zentezo.heiye.user.flutter.UserFlutterPageManager;
import com.zentezo.heiye.user.network.UserGalleryNetHelper;
import com.zentezo.heiye.user.ui.adapter.UserConfigEditAdapter;
import com.zentezo.heiye.user.ui.fragment.UserGalleryGridFragment;
import com.zentezo.heiye.user.ui.view.EditContentVoiceView;
import com.zentezo.heiye.user.ui.view.EditVoiceDialogActivity;
import com.zentezo.heiye.user.ui.view.InfoChangeMoreItemView;
import com.zentezo.heiye.user.ui.view.dialog.UserEditVoiceLineDialog;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.base.ext.DialogExtKt;
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia;
import com.zalnera.common.bean.UserTalent;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.dorvinia.cylavik.common.base.router.provider.live.ILiveCommonModuleService;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.commonbusiness.view.CommonItemDecoration;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import de.hdodenhof.circleimageview.CircleImageView;

import com.luojilab.router.facade.annotation.RouteNode;
import app.text.JsonUtils2;
import h.k0.b.j.LocalConfigStore;
import h.k0.d.p.UserGenderStore;
import h.k0.d.p.VoiceMediaPlayer;
import h.t0.c.e0.e.NetSceneBase;
import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import h.t0.c.p.d.g.ActionRouter;
import h.t0.c.p.d.h.ImageFileUtils;
import h.t0.c.p.d.h.ImagePreviewHelper;
import h.t0.c.p.d.h.NetSceneResults;
import h.t0.c.p.d.h.ToastUtils;
import com.dorvinia.cylavik.common.base.views.dialogs.ActionSheetDialog;
import h.t0.c.p.i.d.RequestUserInfoScene;
import h.t0.c.p.j.c.ChangeUserInfoScene;
import h.t0.c.q.ComponentManager;
import h.t0.c.q.p.b.ImagePermissionHelper;
import app.common.IntentBuilder;
import h.t0.c.r0.d.ResourceUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import h.t0.c.w0.d.PageInitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import h.y.i.i.c.a.ProfileEditTracker;
import h.y.i.i.d.TalentsChooseEvent;
import h.y.i.i.d.UserUpdateEvent;
import h.y.i.i.e.UserPortraitCache;
import h.y.i.i.j.a.ClearBirthdayTask;
import h.y.i.i.j.a.UpdateLocationTask;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import n.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The route path annotation lets the router component resolve this screen by path, in addition to
 * the intentFor factory below.
 */
@RouteNode(path = "/ChangeUserInfoActivity")
public class ChangeUserInfoActivity extends BaseActivity implements ITNetSceneEnd, NotificationObserver, View.OnClickListener {
    /**
     * Passed to PermissionUtil when checking record and storage permissions;
     * onRequestPermissionsResult reacts only to this code and only when exactly two results come
     * back.
     */
    public static final int REQUEST_CODE_PERMISSION_RECORD = 1010;

    /**
     * Intent extra key that intentFor writes and onCreate reads back as the list of configurable
     * profile tags.
     */
    private static final String KEY_CONFIG_LIST = "config_list";

    /**
     * In-memory user, null until the async storage read in refreshUserViews returns. onClick,
     * onActivityResult and the config row click return early while it is null. Edits are written
     * here first and then sent by submitUserInfo.
     */
    public User user;
    /**
     * Assigned in addGalleryFragment, either to a fragment already held by the fragment manager
     * under the same tag or to a new instance.
     */
    public UserGalleryGridFragment galleryFragment;
    /**
     * Cleared in onDestroy when it is not null.
     */
    public UserGalleryNetHelper galleryNetHelper = null;
    /**
     * Talents JSON waiting for server confirmation: null means nothing is pending, and an empty
     * string means the talents were cleared. end() copies it into user.talents on success and
     * resets it to null on any failure.
     */
    public String pendingTalents = null;
    /**
     * -1 means no gender change is pending; a value of 0 or more is the chosen gender waiting for
     * op 12336 to succeed. submitUserInfo sends the gender field only while this is 0 or more.
     */
    public int pendingGender = -1;
    /**
     * Current voice intro. openVoiceEditor uses it to decide whether the editor opens empty or
     * with the existing recording.
     */
    public PlayerCommonMedia voiceMedia;
    public UserConfigEditAdapter configAdapter;
    /**
     * Session uid read in onCreate. It selects which stored user is loaded and forms part of the
     * gallery fragment tag.
     */
    public long userId;


    /**
     * Row views looked up in onCreate; each row's click goes to onClick, which dispatches on the
     * view id.
     */
    public Header headerView;
    public InfoChangeMoreItemView nameItem;
    public InfoChangeMoreItemView genderItem;
    public InfoChangeMoreItemView birthItem;
    public InfoChangeMoreItemView locationItem;
    public InfoChangeMoreItemView signatureItem;
    public InfoChangeMoreItemView avatarItem;
    public InfoChangeMoreItemView voiceItem;
    public InfoChangeMoreItemView voiceLineItem;
    public InfoChangeMoreItemView talentsItem;
    public InfoChangeMoreItemView starItem;
    public RecyclerView recyclerView;
    /**
     * The avatar image and the voice view sit inside the avatar and voice rows, so
     * setupHeaderAndVoice finds them through findItemView.
     */
    public CircleImageView avatarImage;
    public FrameLayout galleryContainer;


    public EditContentVoiceView contentVoiceView;
    /**
     * Tag list from the launch intent, with empty values replaced by the not-set placeholder; it
     * becomes the adapter's data in setupConfigList.
     */
    public List<UserConfigInfo> configList;
    /**
     * Created lazily on the first playback, reset when playback stops, and destroyed in onDestroy.
     */
    public VoiceMediaPlayer audioPlayer;

    /**
     * Puts the config list into the intent as a Serializable extra. The cast throws
     * ClassCastException when the list implementation is not Serializable; ArrayList is.
     */
    public static Intent intentFor(Context context, List<UserConfigInfo> configInfo) {
        // Traced methods bracket their body with onMethodEnter and onMethodExit under one id, and
        // the early returns in this class each call onMethodExit first so the pair stays balanced.
        MethodTracer.onMethodEnter(71709);
        IntentBuilder builder = new IntentBuilder(context, ChangeUserInfoActivity.class);
        builder.putExtra(KEY_CONFIG_LIST, (Serializable) configInfo);
        Intent intent = builder.build();
        MethodTracer.onMethodExit(71709);
        return intent;
    }

    public static final int REQUEST_CODE_NAME = 1;
    public static final int REQUEST_CODE_TWO = 2;
    public static final int REQUEST_CODE_THREE = 3;
    public static final int RETURN_FROM_SELECT_LOCATION = 4;
    public static final int REQUEST_CODE_SIGNATURE = 5;
    public static final int REQUEST_CODE_BIRTHDAY = 6;
    public static final int REQUEST_CODE_SEVEN = 7;
    public static final int REQUEST_CODE_EIGHT = 8;
    /**
     * A config row is launched with REQUEST_CODE_TAG_BASE plus its adapter position, so any result
     * code of 111 or more maps back to a row: position 2 goes out as 113 and comes back as index
     * 113 - 111 = 2.
     */
    public static final int REQUEST_CODE_TAG_BASE = 111;
    /**
     * Set after an avatar upload is sent. In end() it makes a successful change response request
     * fresh user info, and a later op 12338 success clears it and reloads the user from storage.
     */
    public boolean pendingReload;
    /**
     * Voice line display name waiting for server confirmation, handled in end() the same way as
     * pendingTalents.
     */
    public String pendingVoiceLine = null;

    /**
     * Sets up views and listeners, normalizes the config list and closes the screen when there is
     * no session. The async user load, the event bus subscription and the net and notification
     * listeners start only after that session check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.onMethodEnter(71710);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 5) {
            // Slides this screen in from the bottom and gives the outgoing screen no animation.
            overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        }
        setContentView(R.layout.user_activity_edit_profile, true);
        ProfileEditTracker.INSTANCE.trackPageExposure();
        headerView = findViewById(R.id.header);

        nameItem = (InfoChangeMoreItemView) findViewById(R.id.user_name);
        genderItem = (InfoChangeMoreItemView) findViewById(R.id.user_gender);
        birthItem = (InfoChangeMoreItemView) findViewById(R.id.user_birth);
        locationItem = (InfoChangeMoreItemView) findViewById(R.id.user_location);
        signatureItem = (InfoChangeMoreItemView) findViewById(R.id.user_signature);
        avatarItem = (InfoChangeMoreItemView) findViewById(R.id.user_avatar);
        voiceItem = (InfoChangeMoreItemView) findViewById(R.id.user_voice);
        talentsItem = (InfoChangeMoreItemView) findViewById(R.id.user_talents);
        voiceLineItem = (InfoChangeMoreItemView) findViewById(R.id.user_voice_line);
        starItem = (InfoChangeMoreItemView) findViewById(R.id.user_star);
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
        starItem.setOnClickListener(this);

        PageInitHelper.init();
        ButterKnife.bind(this);
        // The extra may be absent, which leaves configList null; the loop below runs only for a
        // non-empty list.
        configList = (List<UserConfigInfo>) getIntent().getSerializableExtra(KEY_CONFIG_LIST);
        if (configList != null && configList.size() > 0) {
            for (int i = 0; i < configList.size(); i++) {
                // Empty tag values get the not-set placeholder so the rows show it; submitUserInfo
                // and the row click map that placeholder back to an empty string.
                if (TextUtils.isEmpty(configList.get(i).getTagValue())) {
                    configList.get(i).setTagValue(getString(R.string.not_setted));
                }
            }
        }

        SessionDBHelper sessionHelper = ComponentManager.getAccountModule().getSessionHelper();
        // Without a session the screen closes at once, so userId, the user load and all listeners
        // below exist only for a logged-in user.
        if (!sessionHelper.hasSession()) {
            finish();
            MethodTracer.onMethodExit(71710);
            return;
        }
        userId = sessionHelper.getSessionUid();
        // Runs before refreshUserViews so avatarImage and contentVoiceView are already found when
        // the async user load calls back and draws the avatar.
        setupHeaderAndVoice();
        refreshUserViews();
        setupConfigList();
        // Each registration here is undone in onDestroy: the event bus for the talent and voice
        // events, net callbacks for ops 12336 and 12338, and the logout notification.
        EventBus.getDefault().register(this);
        ComponentManager.getNetSceneQueue().addNetSceneEndListener(12336, this);
        ComponentManager.getNetSceneQueue().addNetSceneEndListener(12338, this);
        ComponentManager.getNotificationCenter().addObserver("notifiLogOutOk", this);
        MethodTracer.onMethodExit(71710);
    }


    /**
     * Removes everything onCreate registered, releases the audio player and clears the gallery
     * helper before the base class teardown.
     */
    @Override
    public void onDestroy() {
        MethodTracer.onMethodEnter(71711);
        ComponentManager.getNetSceneQueue().removeNetSceneEndListener(12336, this);
        ComponentManager.getNetSceneQueue().removeNetSceneEndListener(12338, this);
        ComponentManager.getNotificationCenter().removeObserver("notifiLogOutOk", this);
        EventBus.getDefault().unregister(this);
        releasePlayer();
        if (null != galleryNetHelper) {
            galleryNetHelper.clear();
        }
        super.onDestroy();
        MethodTracer.onMethodExit(71711);
    }

    /**
     * Stops any playback running in the voice view when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        MethodTracer.onMethodEnter(71712);
        super.onPause();
        if (contentVoiceView != null) {
            contentVoiceView.stopPlay();
        }
        MethodTracer.onMethodExit(71712);
    }

    /**
     * Resets before destroying. Nothing happens when playback was never started, because
     * audioPlayer is only created by startVoicePlayback.
     */
    private void releasePlayer() {
        MethodTracer.onMethodEnter(71717);
        if (audioPlayer != null) {
            audioPlayer.reset();
            audioPlayer.onDestroy();
        }
        MethodTracer.onMethodExit(71717);
    }

    /**
     * Receives the chosen talents on the main thread. The talent ids go straight into
     * user.talentsId so the request carries them, while the JSON is staged in pendingTalents and
     * reaches user.talents only through end() after success. An empty choice sends an empty id
     * list and stages an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTalentSubmitEvent(TalentsChooseEvent editTalentSubmitEvent) {
        MethodTracer.onMethodEnter(71734);
        if (!editTalentSubmitEvent.getTalentList().isEmpty()) {
            List<Long> talentIds = new ArrayList<>();
            for (int i = 0; i < editTalentSubmitEvent.getTalentList().size(); i++) {
                talentIds.add(editTalentSubmitEvent.getTalentList().get(i).getTalentId());
            }
            user.talentsId = talentIds;
            pendingTalents = editTalentSubmitEvent.getTalentsJson();
        } else {
            user.talentsId = new ArrayList<>();
            pendingTalents = "";
        }
        submitUserInfo(user, false, null);
        MethodTracer.onMethodExit(71734);
    }

    /**
     * Clears the voice intro in both the view and the field and stops playback if it is running;
     * no server request is sent from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditVoiceDeleteEvent(h.y.i.i.d.VoiceDeleteEvent event) {
        MethodTracer.onMethodEnter(71736);
        if (contentVoiceView != null) {
            contentVoiceView.setVoiceMedia(null);
        }
        voiceMedia = null;
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.reset();
        }
        MethodTracer.onMethodExit(71736);
    }

    /**
     * Builds the new voice media from the uploaded URL and its duration, cast to int, and makes it
     * the current voice. The event is ignored when the URL is empty or the voice view was not
     * found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditVoiceUploadSuccessEvent(h.y.i.i.d.VoiceUploadSuccessEvent event) {
        MethodTracer.onMethodEnter(71732);
        if (contentVoiceView != null && !TextUtils.isEmpty(event.getUrl())) {
            PlayerCommonMedia media = new PlayerCommonMedia();
            media.setUrl(event.getUrl());
            media.setDuration((int) event.getDuration());
            this.voiceMedia = media;
            contentVoiceView.setVoiceMedia(media);
        }
        MethodTracer.onMethodExit(71732);
    }

    /**
     * Handles net scene completions. For op 12336, the change request sent by submitUserInfo or
     * submitAvatar, it closes the progress dialog, shows any server prompt, and on rcode 0 copies
     * each staged value into user, shows it in its row and saves it to storage. Any failure drops
     * all staged values, so they are neither applied later nor resent.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetSceneBase scene) {
        MethodTracer.onMethodEnter(71740);
        if (scene.getOp() == 12336) {
            dismissProgressDialog();
            if (NetSceneResults.INSTANCE.isSucceed(errType, errCode)) {
                ZalneRaBusiness.ResponsePPChangeUserInfo response = ((ChangeUserInfoScene) scene).reqResp.getResponse().pbResp;
                if (response != null) {
                    // The prompt is shown whatever the rcode is.
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(response.getPrompt());
                    }
                    // Only an explicit rcode of 0 counts as success; a response with no rcode
                    // takes the else branch and its staged values are discarded.
                    if (response.hasRcode() && response.getRcode() == 0) {
                        // After an avatar upload this requests fresh user info. pendingReload
                        // stays set here so that the op 12338 branch below can clear it and reload
                        // from storage.
                        if (pendingReload) {
                            requestUserUpdate();
                        }
                        // Applies the staged gender. The gender dialog restored user.gender to its
                        // old value, so the row changes only here: 1 shows female and any other
                        // value shows male. The more arrow is hidden because onClick opens the
                        // dialog only while gender is neither 0 nor 1.
                        if (pendingGender >= 0) {
                            user.gender = pendingGender;
                            pendingGender = -1;
                            if (null != genderItem) {
                                genderItem.setDescription(getString(user.gender == 1 ? R.string.female : R.string.male));
                                genderItem.setMoreVisibility(false);
                            }
                            // The session value, the gender store and the user save run inside
                            // RxDB.asyncSet instead of inline; the listener reads the user field
                            // at the moment it runs.
                            RxDB.asyncSet(new RxDB.RxSetDBDataListener<Boolean>() {
                                @Override
                                public Boolean setData() {
                                    MethodTracer.onMethodEnter(70158);
                                    ComponentManager.getAccountModule().getSessionHelper().setValue(3, user.gender);
                                    UserGenderStore.INSTANCE.setGender(user.gender);
                                    ComponentManager.getAccountModule().getUserStorage().saveUser(user);
                                    MethodTracer.onMethodExit(70158);
                                    return true;
                                }
                            });
                        }
                        // Only the display name is applied here; user.voiceLineCode was already
                        // set when the voice line was picked in the dialog.
                        if (pendingVoiceLine != null) {
                            user.voiceLine = pendingVoiceLine;
                            pendingVoiceLine = null;
                            if (null != voiceLineItem) {
                                voiceLineItem.setDescription(user.voiceLine);
                            }
                            RxDB.asyncSet(new RxDB.RxSetDBDataListener<Boolean>() {
                                @Override
                                public Boolean setData() {
                                    MethodTracer.onMethodEnter(58328);
                                    ComponentManager.getAccountModule().getUserStorage().saveUser(user);
                                    MethodTracer.onMethodExit(58328);
                                    return true;
                                }
                            });
                        }
                        // parseTalents builds the joined names for the row and also rebuilds
                        // user.talentsId from the same JSON before the user is saved.
                        if (pendingTalents != null) {
                            user.talents = pendingTalents;
                            pendingTalents = null;
                            if (null != talentsItem) {
                                talentsItem.setDescription(parseTalents(user.talents));
                            }
                            RxDB.asyncSet(new RxDB.RxSetDBDataListener<Boolean>() {
                                @Override
                                public Boolean setData() {
                                    MethodTracer.onMethodEnter(36638);
                                    ComponentManager.getAccountModule().getUserStorage().saveUser(user);
                                    MethodTracer.onMethodExit(36638);
                                    return true;
                                }
                            });
                        }
                    } else {
                        // A rejected change discards every pending value, so the next submit does
                        // not resend the gender and a later success does not apply them.
                        pendingGender = -1;
                        pendingTalents = null;
                        pendingVoiceLine = null;
                    }
                }
            } else {
                // The same reset applies when isSucceed rejects the errType and errCode pair, so
                // the rows keep their previous text.
                pendingGender = -1;
                pendingTalents = null;
                pendingVoiceLine = null;
            }
        }
        // Second step of the avatar chain: a successful op 12338 while a reload is pending clears
        // the flag and re-reads the user from storage so the new portrait is shown. A failed op
        // 12338 leaves pendingReload set.
        if (scene.getOp() == 12338 && NetSceneResults.INSTANCE.isSucceed(errType, errCode)) {
            if (pendingReload) {
                pendingReload = false;
                loadUserFromDb();
            }
        }
        MethodTracer.onMethodExit(71740);
    }

    /**
     * Joins the talent names from a JSON array with the ideographic comma, for example entries
     * named A and B give "A、B". As a side effect it replaces user.talentsId with the ids from the
     * same array, or with an empty list when fromJson yields null or an empty list.
     */
    private String parseTalents(String talents) {
        MethodTracer.onMethodEnter(71722);
        StringBuilder talentString = new StringBuilder();
        List<Long> talentIds = new ArrayList<>();
        List<UserTalent> talentList = JsonUtils2.fromJson(talents, new TypeToken<List<UserTalent>>() {
        }.getType());
        if (talentList != null && !talentList.isEmpty()) {
            for (int j = 0; j < talentList.size(); j++) {
                talentIds.add(talentList.get(j).getTalentId());
                talentString.append(talentList.get(j).getTalentName());
                // The separator goes only between entries, never after the last one.
                if (j != talentList.size() - 1) {
                    talentString.append("、");
                }
            }
        }
        user.talentsId = talentIds;
        String talentName = talentString.toString();
        MethodTracer.onMethodExit(71722);
        return talentName;
    }

    /**
     * Returns PermissionUtil's answer for the record and write-storage permissions under
     * REQUEST_CODE_PERMISSION_RECORD. When it is false, openVoiceEditor opens nothing, and any
     * permission request made with this code is answered in onRequestPermissionsResult.
     */
    public boolean hasRecordPermission() {
        MethodTracer.onMethodEnter(71752);
        boolean permiss = PermissionUtil.checkPermissions(this, REQUEST_CODE_PERMISSION_RECORD, PermissionUtil.PermissionEnum.RECORD, PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE);
        MethodTracer.onMethodExit(71752);
        return permiss;
    }

    /**
     * Opens the voice editor once both permissions come back granted, checked in the order record
     * then storage; a denial shows a tip for the first permission that is missing. Other request
     * codes, or a result count other than two, are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MethodTracer.onMethodEnter(71754);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_RECORD && grantResults.length == 2) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other value means the permission was
            // denied.
            if (grantResults[0] != 0) {
                ToastUtils.showTip(this, getResources().getString(R.string.user_openlive_record_permission_error));
                MethodTracer.onMethodExit(71754);
                return;
            }
            if (grantResults[1] != 0) {
                ToastUtils.showTip(this, getResources().getString(R.string.user_openlive_external_storage_permission_error));
                MethodTracer.onMethodExit(71754);
                return;
            }
            openVoiceEditor();
        }
        MethodTracer.onMethodExit(71754);
    }


    /**
     * Applies results from the field editors, and only for RESULT_OK after the user has loaded.
     * Each field branch updates user, its row and the session store and then sets pendingSubmit,
     * so a single request and storage save follow the switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.onMethodEnter(71738);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (user == null) {
                MethodTracer.onMethodExit(71738);
                return;
            }
            boolean pendingSubmit = false;
            boolean submitUserName = false;
            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    // An empty or unchanged name is ignored. submitUserName makes submitUserInfo
                    // include the name, which it leaves out for every other edit.
                    String nameString = data.getStringExtra("content");
                    if (!TextUtils.isEmpty(nameString) && !nameString.equals(user.name)) {
                        user.name = nameString;
                        nameItem.setDescription(nameString);
                        ComponentManager.getAccountModule().getSessionHelper().setValue(2, nameString);
                        submitUserName = true;
                        pendingSubmit = true;
                    }
                    break;
                case RETURN_FROM_SELECT_LOCATION:
                    String nation = data.getStringExtra("country");
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    // A change in any of the three parts triggers a submit, and all three are
                    // copied as returned, nulls included. For example, a new country with a null
                    // province sets user.province to null.
                    if ((nation != null && !nation.equals(user.country)) || (province != null && !province.equals(user.province)) || (city != null && !city.equals(user.city))) {
                        user.country = nation;
                        user.province = province;
                        user.city = city;
                        locationItem.setDescription(user.getLocation());
                        // The clear icon is shown only while a location is shown.
                        locationItem.setCloseVisbility(!TextUtils.isEmpty(user.getLocation()));
                        ComponentManager.getAccountModule().getSessionHelper().setValue(40, nation);
                        ComponentManager.getAccountModule().getSessionHelper().setValue(41, province);
                        ComponentManager.getAccountModule().getSessionHelper().setValue(42, city);
                        pendingSubmit = true;
                    }
                    break;
                case REQUEST_CODE_SIGNATURE:
                    String content = data.getStringExtra("content");
                    if (!content.equals(user.signature)) {
                        user.signature = content;
                        // An emptied signature shows the not-set placeholder but is stored and
                        // sent as empty.
                        signatureItem.setDescription(TextUtils.isEmpty(content) ? getString(R.string.not_setted) : user.signature);
                        ComponentManager.getAccountModule().getSessionHelper().setValue(43, content);
                        pendingSubmit = true;
                    }
                    break;
                case REQUEST_CODE_BIRTHDAY:
                    // A missing birthday extra reads as 0 and a missing age extra as 1. The row
                    // shows age plus the age suffix, for example 25 followed by that string, and
                    // the clear icon appears whenever age is not 0.
                    long birth = data.getLongExtra("birthday", 0);
                    if (user.birthday != birth) {
                        String string = getString(R.string.not_setted);
                        user.birthday = birth;
                        user.age = data.getIntExtra("age", 1);
                        user.constellation = data.getStringExtra("constellation");
                        birthItem.setDescription(String.valueOf(user.age) + getString(R.string.user_profile_detail_age));
                        birthItem.setCloseVisbility(user.age != 0);
                        starItem.setDescription(!TextUtils.isEmpty(user.constellation) ? user.constellation : string);
                        ComponentManager.getAccountModule().getSessionHelper().setValue(37, user.birthday);
                        ComponentManager.getAccountModule().getSessionHelper().setValue(38, user.age);
                        ComponentManager.getAccountModule().getSessionHelper().setValue(39, user.constellation);
                        pendingSubmit = true;
                    }
                    break;
            }
            // Results for config rows come back as codes of 111 or more, with index = requestCode
            // - 111. Each one sends its own request that carries that tag, apart from
            // pendingSubmit, and an index past the end of the adapter data is dropped.
            if (requestCode >= REQUEST_CODE_TAG_BASE) {
                String value = data.getStringExtra("EXTRA_KEY_PERSONA_TIMBRE");
                // An empty value is stored as the placeholder so the row shows it; submitUserInfo
                // sends that placeholder as an empty tag value.
                if (TextUtils.isEmpty(value)) {
                    value = getString(R.string.not_setted);
                }
                int index = requestCode - REQUEST_CODE_TAG_BASE;
                if (null != configAdapter && configAdapter.getData() != null && configAdapter.getData().size() > index) {
                    configAdapter.getData().get(index).setTagValue(value);
                    configAdapter.notifyItemChanged(index);
                    submitUserInfo(user, submitUserName, configAdapter.getData().get(index));
                }
            }
            // Field edits send one request and save the user to storage right away without waiting
            // for the server, unlike gender, voice line and talents, which only end() applies.
            if (pendingSubmit) {
                submitUserInfo(user, submitUserName, null);
                ComponentManager.getAccountModule().getUserStorage().saveUser(user);
            }
        }
        MethodTracer.onMethodExit(71738);
    }


    /**
     * Dispatches row taps to the editors. Each exit path reports the click and its elapsed time to
     * ViewActionTracker, and no editor opens while user is null.
     */
    @Override
    public void onClick(View v2) {
        MethodTracer.onMethodEnter(71725);
        long startTime = SystemClock.elapsedRealtime();
        if (user == null) {
            h.y.e.r.b.c.ViewActionTracker.trackClick((Object) v2, SystemClock.elapsedRealtime() - startTime, 0);
            MethodTracer.onMethodExit(71725);
            return;
        }
        if (v2.getId() == R.id.user_name) {
            // The current name is prefilled and the edited text comes back under
            // REQUEST_CODE_NAME.
            startActivityForResult(EditContentActivity.intentFor(this, getString(R.string.user_name), user.name, 30, -1, false, true, true), REQUEST_CODE_NAME);
        } else if (v2.getId() == R.id.user_birth) {
            // The birthday and star rows open the same picker. The stored birthday is passed only
            // when age is positive; otherwise null is passed.
            startActivityForResult(BirthdayActivity.intentFor(this, user.age > 0 ? user.birthday : null), REQUEST_CODE_BIRTHDAY);
        } else if (v2.getId() == R.id.user_location) {
            startActivityForResult(LocationActivity.intentFor(this, getString(R.string.area), 2, null, null), RETURN_FROM_SELECT_LOCATION);
        } else if (v2.getId() == R.id.user_signature) {
            startActivityForResult(EditContentActivity.intentFor(this, getString(R.string.user_signature), user.signature, 300, -1, true, false, true), REQUEST_CODE_SIGNATURE);
        } else if (v2.getId() == R.id.user_star) {
            startActivityForResult(BirthdayActivity.intentFor(this, user.age > 0 ? user.birthday : null), REQUEST_CODE_BIRTHDAY);
        } else if (v2.getId() == R.id.user_voice) {
            openVoiceEditor();
            ProfileEditTracker.INSTANCE.trackVoiceClick();
        } else if (v2.getId() == R.id.user_voice_line) {
            showVoiceLineDialog();
            ProfileEditTracker.INSTANCE.trackVoiceLineClick();
        } else if (v2.getId() == R.id.user_talents) {
            openTalentsEditor();
        } else if (v2.getId() == R.id.user_avatar) {
            showAvatarOptions();
        } else if (v2.getId() == R.id.user_gender) {
            // Gender can be set only once: the dialog opens only while gender is neither 0 nor 1.
            // With a set gender, the click is recorded and nothing else happens.
            if (user.gender != 0 && 1 != user.gender) {
                ProfileEditTracker.trackGenderClick();
                showGenderDialog();
            } else {
                h.y.e.r.b.c.ViewActionTracker.trackClick((Object) v2, SystemClock.elapsedRealtime() - startTime, 0);
                MethodTracer.onMethodExit(71725);
                return;
            }
        }
        h.y.e.r.b.c.ViewActionTracker.trackClick((Object) v2, SystemClock.elapsedRealtime() - startTime, 0);
        MethodTracer.onMethodExit(71725);
    }

    /**
     * Shows male and female as choices 0 and 1, passing user.gender as the checked index; the
     * chosen index becomes the new gender value.
     */
    private void showGenderDialog() {
        MethodTracer.onMethodEnter(71727);
        new ActionSheetDialog(this, CommonDialog.showSingleChoiceDialog(this,
                getString(R.string.please_select_gender),
                new String[]{getString(R.string.male), getString(R.string.female)},
                user.gender,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodTracer.onMethodEnter(72540);
                        // Choosing the current gender does nothing.
                        if (getUser(ChangeUserInfoActivity.this).gender != which) {
                            //修改本地展示的性別
                            int old = getUser(ChangeUserInfoActivity.this).gender;
                            getUser(ChangeUserInfoActivity.this).gender = which;
                            //提交修改
                            pendingGender = which;
                            // Reports true to the tracker when the first choice, male (0), was
                            // picked. submitUserInfo includes the gender because pendingGender is
                            // set just before the call.
                            ProfileEditTracker.trackGenderSelected(getPendingGender(ChangeUserInfoActivity.this) == 0);
                            updateUserInfo(ChangeUserInfoActivity.this, ChangeUserInfoActivity.this.getUser(ChangeUserInfoActivity.this), false, null);
                            //修改回显示的性別，直到上面提交成功回调后再修改
                            getUser(ChangeUserInfoActivity.this).gender = old;
                        }
                        MethodTracer.onMethodExit(72540);
                    }
                })).show();
        MethodTracer.onMethodExit(71727);
    }

    /**
     * Passes the cached talent catalog and the user's current talents JSON to the talents page,
     * with null replaced by an empty string in both.
     */
    private void openTalentsEditor() {
        MethodTracer.onMethodEnter(71726);
        ProfileEditTracker.INSTANCE.trackTalentsClick();
        String talentsStr = LocalConfigStore.INSTANCE.getString("KEY_TALENT_LIST");
        UserFlutterPageManager.INSTANCE.startTalentsListPage(talentsStr == null ? "" : talentsStr, user.talents != null ? user.talents : "");
        MethodTracer.onMethodExit(71726);
    }

    /**
     * Refused with a toast while a live session is running. Without permission nothing opens now,
     * and onRequestPermissionsResult calls this again once both permissions are granted. The
     * editor opens empty when there is no voice URL and with the existing voice otherwise.
     */
    private void openVoiceEditor() {
        MethodTracer.onMethodEnter(71729);
        ILiveCommonModuleService service = ActionRouter.ModuleServices.liveCommonService;
        if (service != null && service.isLiving()) {
            ToastUtils.showToast(this, ResourceUtils.getString(R.string.edit_record_open_live_error_tip));
            MethodTracer.onMethodExit(71729);
            return;
        }
        if (hasRecordPermission()) {
            if (voiceMedia == null || TextUtils.isEmpty(voiceMedia.getUrl())) {
                EditVoiceDialogActivity.COMPANION.start(this);
            } else {
                EditVoiceDialogActivity.COMPANION.startWithVoice(this, voiceMedia);
            }
        }
        MethodTracer.onMethodExit(71729);
    }

    /**
     * In the pick callback, s is the voice line code and s2 its display name. The code goes into
     * user at once so the request carries it, while the name waits in pendingVoiceLine until end()
     * confirms. A choice that is unchanged or empty sends nothing but is still tracked.
     */
    private void showVoiceLineDialog() {
        MethodTracer.onMethodEnter(71730);
        UserEditVoiceLineDialog textDialog = new UserEditVoiceLineDialog(ChangeUserInfoActivity.this);
        textDialog.setCurrentVoiceName(user.voiceLine);
        textDialog.setOnItemClickListener((s, s2) -> {
            MethodTracer.onMethodEnter(71756);
            String value = s2;
            if (!TextUtils.equals(user.voiceLine, value) && !TextUtils.isEmpty(value)) {
                user.voiceLineCode = s;
                //提交修改
                pendingVoiceLine = value;
                submitUserInfo(user, false, null);
            }
            ProfileEditTracker.INSTANCE.trackVoiceLineSelected(value);
            Unit unit = Unit.INSTANCE;
            MethodTracer.onMethodExit(71756);
            return unit;
        });
        textDialog.showDialog();
        MethodTracer.onMethodExit(71730);
    }


    /**
     * Back is handled by the base class first and then reported to the tracker.
     */
    @Override
    public void onBackPressed() {
        MethodTracer.onMethodEnter(71784);
        super.onBackPressed();
        h.y.e.r.b.c.ViewActionTracker.trackBackPressed();
        MethodTracer.onMethodExit(71784);
    }

    // Asks the server for the latest info of the logged-in user
    private void requestUserUpdate() {
        MethodTracer.onMethodEnter(71718);
        RequestUserInfoScene scene = new RequestUserInfoScene(SessionManager.getInstance().getSessionUid());
        ComponentManager.getNetSceneQueue().send(scene);
        MethodTracer.onMethodExit(71718);
    }

    /**
     * The logout notification closes the screen unless it is already finishing.
     */
    @Override
    public void onNotify(String key, Object params) {
        MethodTracer.onMethodEnter(71748);
        if ("notifiLogOutOk".equals(key) && !isFinishing()) {
            finish();
        }
        MethodTracer.onMethodExit(71748);
    }

    @Override
    public Context getObserverContext() {
        return this;
    }


    /**
     * On confirm, clears birthday, age and constellation and sends the change. Because age is now
     * 0, submitUserInfo sends birthday 0. Storage is cleared by ClearBirthdayTask. A birthday that
     * is already 0 makes the confirm do nothing.
     */
    private void showDeleteBirthdayDialog() {
        MethodTracer.onMethodEnter(71719);
        DialogExtKt.showDoubleButtonDialog(this, getString(R.string.notify), getString(R.string.user_notify_delete_birthday_tip), () -> {
            MethodTracer.onMethodEnter(71765);
            if (user == null || user.birthday == 0) {
                Unit unit = Unit.INSTANCE;
                MethodTracer.onMethodExit(71765);
                return unit;
            }
            user.birthday = 0;
            user.age = 0;
            user.constellation = "";
            String notSetted = getString(R.string.not_setted);
            // age was set to 0 just above, so this picks the placeholder.
            birthItem.setDescription(user.age == 0 ? notSetted : String.valueOf(user.age) + getString(R.string.user_profile_detail_age));
            starItem.setDescription(!TextUtils.isEmpty(user.constellation) ? user.constellation : notSetted);

            submitUserInfo(user, false, null);
            birthItem.setCloseVisbility(false);

            RxDB.asyncSet(new ClearBirthdayTask(ChangeUserInfoActivity.this));
            Unit unit = Unit.INSTANCE;
            MethodTracer.onMethodExit(71765);
            return unit;
        }, () -> Unit.INSTANCE);
        MethodTracer.onMethodExit(71719);
    }

    /**
     * On confirm, clears all three location parts, shows the placeholder, sends the change and
     * clears storage through UpdateLocationTask. It returns early only when all three parts are
     * exactly empty strings, so a null part, for example a null country, still goes through the
     * clear.
     */
    private void showDeleteAreaDialog() {
        MethodTracer.onMethodEnter(71720);
        DialogExtKt.showDoubleButtonDialog(this, getString(R.string.notify), getString(R.string.user_notify_delete_area_tip), () -> {
            MethodTracer.onMethodEnter(71762);
            if (user == null) {
                Unit unit = Unit.INSTANCE;
                MethodTracer.onMethodExit(71762);
                return unit;
            }
            if ("".equals(user.country) && "".equals(user.province) && "".equals(user.city)) {
                Unit unit = Unit.INSTANCE;
                MethodTracer.onMethodExit(71762);
                return unit;
            }
            user.country = "";
            user.province = "";
            user.city = "";
            String string = getString(R.string.not_setted);
            locationItem.setDescription(!TextUtils.isEmpty(user.getLocation()) ? user.getLocation() : string);
            submitUserInfo(user, false, null);
            locationItem.setCloseVisbility(false);
            RxDB.asyncSet(new UpdateLocationTask(ChangeUserInfoActivity.this, "", "", ""));
            Unit unit = Unit.INSTANCE;
            MethodTracer.onMethodExit(71762);
            return unit;
        }, () -> Unit.INSTANCE);
        MethodTracer.onMethodExit(71720);
    }

    /**
     * Reads the stored user for userId through RxDB and fills each row from it. The field is
     * assigned even when the read returns null, in which case the rows stay as they are. Gender 0
     * shows male, 1 shows female, and any other value shows not set with the more arrow visible so
     * the dialog can be opened.
     */
    private void refreshUserViews() {
        MethodTracer.onMethodEnter(71721);
        RxDB.asyncGet(new RxDB.RxGetDBDataListener<User>() {
            @Override
            public User getData() {
                MethodTracer.onMethodEnter(74168);
                User newUser = ComponentManager.getAccountModule().getUserStorage().getUser(getUserId(ChangeUserInfoActivity.this));
                MethodTracer.onMethodExit(74168);
                return newUser;
            }

            @Override
            public void onSucceed(User user) {
                MethodTracer.onMethodEnter(74169);
                ChangeUserInfoActivity.this.user = user;
                if (ChangeUserInfoActivity.this.getUser(ChangeUserInfoActivity.this) != null) {
                    nameItem.setDescription(getUser(ChangeUserInfoActivity.this).name);
                    // 性别
                    String notSetted = getString(R.string.not_setted);
                    if (getUser(ChangeUserInfoActivity.this).gender == 0) {
                        genderItem.setDescription(getString(R.string.male));
                        genderItem.setMoreVisibility(false);
                    } else if (1 == getUser(ChangeUserInfoActivity.this).gender) {
                        genderItem.setDescription(getString(R.string.female));
                        genderItem.setMoreVisibility(false);
                    } else {
                        genderItem.setDescription(notSetted);
                        genderItem.setMoreVisibility(true);
                    }
                    birthItem.setDescription(getUser(ChangeUserInfoActivity.this).age == 0 ? notSetted : String.valueOf(getUser(ChangeUserInfoActivity.this).age) + getString(R.string.user_profile_detail_age));
                    birthItem.setCloseVisbility(getUser(ChangeUserInfoActivity.this).age != 0);
                    starItem.setDescription(TextUtils.isEmpty(getUser(ChangeUserInfoActivity.this).constellation) ? notSetted : getUser(ChangeUserInfoActivity.this).constellation);
                    locationItem.setDescription(TextUtils.isEmpty(getUser(ChangeUserInfoActivity.this).getLocation()) ? notSetted : getUser(ChangeUserInfoActivity.this).getLocation());
                    locationItem.setCloseVisbility(!TextUtils.isEmpty(getUser(ChangeUserInfoActivity.this).getLocation()));
                    signatureItem.setDescription(TextUtils.isEmpty(getUser(ChangeUserInfoActivity.this).signature) ? notSetted : getUser(ChangeUserInfoActivity.this).signature);
                    voiceLineItem.setDescription(TextUtils.isEmpty(getUser(ChangeUserInfoActivity.this).voiceLine) ? notSetted : getUser(ChangeUserInfoActivity.this).voiceLine);
                    // getTalentNames goes through parseTalents, which also fills user.talentsId,
                    // so later submits resend the stored talent ids.
                    talentsItem.setDescription(TextUtils.isEmpty(getUser(ChangeUserInfoActivity.this).talents) ? notSetted : getTalentNames(ChangeUserInfoActivity.this, getUser(ChangeUserInfoActivity.this).talents));
                    if (getAvatarImage(ChangeUserInfoActivity.this) != null && getUser(ChangeUserInfoActivity.this).portrait != null && getUser(ChangeUserInfoActivity.this).portrait.thumb != null) {
                        LZImageLoader.getInstance().displayImage(getUser(ChangeUserInfoActivity.this).portrait.thumb.file, getAvatarImage(ChangeUserInfoActivity.this));
                    }
                    // Adds the gallery fragment only after a user has loaded; addGalleryFragment
                    // reuses an existing one.
                    refreshGalleryFragment(ChangeUserInfoActivity.this);
                }
                MethodTracer.onMethodExit(74169);
            }

            @Override
            public void onFail() {
                MethodTracer.onMethodEnter(74170);
                // A failed read is only logged, and user stays null.
                Log.i("TAG", "onFail: ");
                MethodTracer.onMethodExit(74170);
            }

        });
        MethodTracer.onMethodExit(71721);
    }

    /**
     * Looks up the fragment by the tag made of its simple class name, "_" and userId, for example
     * UserGalleryGridFragment_42 for uid 42. It adds a new one only when none exists, so repeated
     * refreshes do not stack copies. The listener is attached every time, and the voice media it
     * reports becomes the current voice.
     */
    private void addGalleryFragment() {
        MethodTracer.onMethodEnter(71724);
        final FragmentManager manager = getSupportFragmentManager();
        final String fragmentTag = UserGalleryGridFragment.class.getSimpleName() + "_" + userId;
        Fragment fragment = manager.findFragmentByTag(fragmentTag);
        galleryFragment = fragment == null ? new UserGalleryGridFragment() : (UserGalleryGridFragment) fragment;
        galleryFragment.setOnMediaLoadListenter(new UserGalleryGridFragment.OnMediaLoadListenter() {
            @Override
            public void onLoadMediaVoice(@Nullable PlayerCommonMedia voiceMedia) {
                MethodTracer.onMethodEnter(71930);
                if (getContentVoiceView(ChangeUserInfoActivity.this) != null) {
                    ChangeUserInfoActivity.this.voiceMedia = voiceMedia;
                    getContentVoiceView(ChangeUserInfoActivity.this).setVoiceMedia(voiceMedia);
                }
                MethodTracer.onMethodExit(71930);
            }
        });
        // commitAllowingStateLoss does not throw when this runs from the async callback after the
        // activity state has been saved.
        if (fragment == null) {
            manager.beginTransaction()
                    .add(R.id.user_gallery_fragment_layout, galleryFragment, fragmentTag)
                    .commitAllowingStateLoss();
        }
        MethodTracer.onMethodExit(71724);
    }

    /**
     * The first option previews the original portrait when one exists; the second picks a new
     * image.
     */
    private void showAvatarOptions() {
        MethodTracer.onMethodEnter(71728);
        String[] stringArray = this.getResources().getStringArray(R.array.user_profile_detail_more_options_portrait);
        DialogExtKt.showListBottomSheetDialog(this, "选项", new ArrayList(Arrays.asList(stringArray)), new CommonItemDecoration(this, true), true, (s, index) -> {
            MethodTracer.onMethodEnter(71759);
            if (index.intValue() == 0) {
                if (null != user &&
                        null != user.portrait &&
                        null != user.portrait.original &&
                        !TextUtils.isEmpty(user.portrait.original.file)) {
                    ImagePreviewHelper.showLargeImage(ChangeUserInfoActivity.this, user.portrait.original.file);
                }
            } else if (index.intValue() == 1) {
                // pickAvatarImage runs directly when checkPermission returns true; otherwise only
                // the callback passed here can start it.
                if (ImagePermissionHelper.checkPermission(ChangeUserInfoActivity.this, () -> {
                    MethodTracer.onMethodEnter(71760);
                    pickAvatarImage();
                    MethodTracer.onMethodExit(71760);
                })) {
                    pickAvatarImage();
                }
            }
            Unit unit = Unit.INSTANCE;
            MethodTracer.onMethodExit(71759);
            return unit;
        });
        MethodTracer.onMethodExit(71728);
    }

    /**
     * Re-reads the user from storage after an avatar change. A null result keeps the current user.
     * When a thumbnail exists, it is displayed, a UserUpdateEvent is posted and UserPortraitCache
     * gets the new file; without a thumbnail none of these happen.
     */
    private void loadUserFromDb() {
        MethodTracer.onMethodEnter(71723);
        RxDB.asyncGet(new RxDB.RxGetDBDataListener<User>() {
                   @Override
                   public User getData() {
                       MethodTracer.onMethodEnter(12888);
                       User newUser = ComponentManager.getAccountModule().getUserStorage().getUser(getUserId(ChangeUserInfoActivity.this));
                       MethodTracer.onMethodExit(12888);
                       return newUser;
                   }

                   @Override
                   public void onSucceed(User data) {
                       MethodTracer.onMethodEnter(12889);
                       if (data != null) {
                           user = data;
                           if (getAvatarImage(ChangeUserInfoActivity.this) != null && getUser(ChangeUserInfoActivity.this).portrait != null && getUser(ChangeUserInfoActivity.this).portrait.thumb != null) {
                               LZImageLoader.getInstance().displayImage(getUser(ChangeUserInfoActivity.this).portrait.thumb.file, getAvatarImage(ChangeUserInfoActivity.this));
                               EventBus.getDefault().post(new UserUpdateEvent(getUser(ChangeUserInfoActivity.this)));
                               UserPortraitCache.INSTANCE.update(getUser(ChangeUserInfoActivity.this).portrait.thumb.file);
                           }
                       }
                       MethodTracer.onMethodExit(12889);
                   }

                   @Override
                   public void onFail() {
                   }
               }
        );
        MethodTracer.onMethodExit(71723);
    }

    /**
     * Opens the picker with imagePickConfig, which allows a single image with crop and camera.
     * Each selected file that exists is read into bytes and uploaded on a worker scheduler. Null
     * media, null paths and missing files are skipped.
     */
    private void pickAvatarImage() {
        MethodTracer.onMethodEnter(71750);
        ImagePickerManager.getInstance().selectImage(this, imagePickConfig, new ImagePickerSelectListener() {
            @Override
            public void onImageSelected(List<BaseMedia> images) {
                MethodTracer.onMethodEnter(18091);
                for (BaseMedia media : images) {
                    if (media == null || media.getPath() == null) {
                        continue;
                    }
                    final File image = new File(media.getPath());
                    if (!image.exists()) {
                        continue;
                    }
                    if (ComponentManager.getAccountModule().getSessionHelper().hasSession()) {  // 修改用户头像必须是登陆态
                        h.t0.c.r0.d.w0.TaskRunner.run(new TriggerExecutor() {

                            @Override
                            public boolean execute() {
                                MethodTracer.onMethodEnter(24677);
                                // The file is read and submitAvatar is called on the worker, not
                                // on the main thread.
                                uploadAvatar(ChangeUserInfoActivity.this, ImageFileUtils.toBytes(image.getAbsolutePath()));
                                MethodTracer.onMethodExit(24677);
                                return false;
                            }
                        }, h.t0.c.r0.d.w0.TaskSchedulers.worker());
                    }
                }
                MethodTracer.onMethodExit(18091);
            }
        });
        MethodTracer.onMethodExit(71750);
    }

    /**
     * Shows the config tags in a vertical list with nested scrolling off. A row tap opens the tag
     * editor for that row, and its result returns under position plus REQUEST_CODE_TAG_BASE.
     */
    private void setupConfigList() {
        MethodTracer.onMethodEnter(71714);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        configAdapter = new UserConfigEditAdapter();
        recyclerView.setAdapter(configAdapter);
        configAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MethodTracer.onMethodEnter(57305);
                // Guards against a click position beyond the adapter data, or before the user loads.
                if (position >= getConfigAdapter(ChangeUserInfoActivity.this).getData().size() || getUser(ChangeUserInfoActivity.this) == null) {
                    MethodTracer.onMethodExit(57305);
                    return;
                }
                // The editor gets an empty string instead of the placeholder, so a row that shows
                // not set opens with no text.
                String text = !getString(R.string.not_setted).equals(getConfigAdapter(ChangeUserInfoActivity.this).getData().get(position).getTagValue()) ? getConfigAdapter(ChangeUserInfoActivity.this).getData().get(position).getTagValue() : "";
                EditPersonaOrTimbreActivity.Companion.startForResult(ChangeUserInfoActivity.this, getUser(ChangeUserInfoActivity.this).id, getConfigAdapter(ChangeUserInfoActivity.this).getData().get(position).getTagId(), getConfigAdapter(ChangeUserInfoActivity.this).getData().get(position).getTagName(), text, position + REQUEST_CODE_TAG_BASE);
                MethodTracer.onMethodExit(57305);
            }
        });
        configAdapter.setNewData(configList);
        MethodTracer.onMethodExit(71714);
    }

    /**
     * Makes the header's left button act as back, makes the clear icons on the birthday and
     * location rows open their delete confirmations, and routes the voice view's play and stop to
     * the audio player.
     */
    private void setupHeaderAndVoice() {
        MethodTracer.onMethodEnter(71713);
        headerView.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                MethodTracer.onMethodEnter(70078);
                long startTime = SystemClock.elapsedRealtime();
                onBackPressed();
                h.y.e.r.b.c.ViewActionTracker.trackClick((Object) v2, SystemClock.elapsedRealtime() - startTime, 0);
                MethodTracer.onMethodExit(70078);
            }
        });
        birthItem.setRightCloseAction(v2 -> {
            MethodTracer.onMethodEnter(71769);
            showDeleteBirthdayDialog();
            MethodTracer.onMethodExit(71769);
        });
        locationItem.setRightCloseAction(view -> {
            MethodTracer.onMethodEnter(71767);
            showDeleteAreaDialog();
            MethodTracer.onMethodExit(71767);
        });
        avatarImage = (CircleImageView) avatarItem.findItemView(R.id.user_avatar_image);

        contentVoiceView = (EditContentVoiceView) voiceItem.findItemView(R.id.view_edit_content_voice_view);
        if (contentVoiceView != null) {
            contentVoiceView.setOnContentVoiceListener(new EditContentVoiceView.OnContentVoiceListenter() {
                @Override
                public void onPlay(@NotNull String url) {
                    MethodTracer.onMethodEnter(36826);
                    playVoice(ChangeUserInfoActivity.this, url);
                    MethodTracer.onMethodExit(36826);
                }

                @Override
                public void onStop() {
                    MethodTracer.onMethodEnter(36827);
                    stopVoice(ChangeUserInfoActivity.this);
                    MethodTracer.onMethodExit(36827);
                }
            });
        }
        MethodTracer.onMethodExit(71713);
    }


    /**
     * An empty URL is ignored. The player is created on first use, and while it is playing a new
     * URL is ignored, so playback must be stopped before another clip can start.
     */
    private void startVoicePlayback(@NotNull String playUrl) {
        MethodTracer.onMethodEnter(71715);
        if (TextUtils.isEmpty(playUrl)) {
            MethodTracer.onMethodExit(71715);
            return;
        }

        if (audioPlayer == null) {
            audioPlayer = new VoiceMediaPlayer(ChangeUserInfoActivity.this);
        }
        if (audioPlayer != null && !audioPlayer.isPlaying()) {
            audioPlayer.setUp(playUrl);
            audioPlayer.start();
        }
        MethodTracer.onMethodExit(71715);
    }

    /**
     * Builds the change request from user. Birthday is sent only when age is positive, otherwise
     * 0: age 0 with birthday 123 sends 0. Location, signature and voice line code are always sent.
     * Name is sent only when flagged and not empty, talent ids whenever talentsId is not null, and
     * gender only while pendingGender is 0 or more.
     */
    private void submitUserInfo(User user, boolean ischangename, UserConfigInfo tag) {
        MethodTracer.onMethodEnter(71745);
        ChangeUserInfoScene.Builder builder = new ChangeUserInfoScene.Builder()
                .birthday(user.age > 0 ? user.birthday : 0)
                .country(user.country)
                .province(user.province)
                .city(user.city)
                .signature(user.signature)
                .voiceLineCode(user.voiceLineCode);
        if (ischangename && !TextUtils.isEmpty(user.name)) {
            builder.name(user.name);
        }

        if (user.talentsId != null) {
            builder.talentIds(user.talentsId);
        }
        if (pendingGender >= 0) {
            builder.gender(user.gender);
        }
        // The optional tag carries the edited config row, and the placeholder text is sent as an
        // empty value.
        if (null != tag) {
            ZalneRaBusiness.structPPUserTag.Builder tagBuilder = ZalneRaBusiness.structPPUserTag.newBuilder();
            tagBuilder.setTagId(tag.getTagId());
            tagBuilder.setTagName(tag.getTagName());
            if (getString(R.string.not_setted).equals(tag.getTagValue())) {
                tagBuilder.setTagValue("");
            } else {
                tagBuilder.setTagValue(tag.getTagValue());
            }
            builder.userTag(tagBuilder.build());
        }
        ChangeUserInfoScene request = builder.build();
        // end() closes this dialog when op 12336 completes.
        showProgressDialog("", true, null);
        ComponentManager.getNetSceneQueue().send(request);
        MethodTracer.onMethodExit(71745);
    }

    /**
     * Sends a request with only the portrait bytes and birthday -1, without a progress dialog,
     * then sets pendingReload so the success chain in end() refreshes the user. It runs on the
     * worker thread started by pickAvatarImage.
     */
    private void submitAvatar(byte[] img) {
        MethodTracer.onMethodEnter(71747);
        ChangeUserInfoScene request = new ChangeUserInfoScene.Builder()
                .portrait(ByteString.copyFrom(img))
                .birthday(-1L)
                .build();
        ComponentManager.getNetSceneQueue().send(request);
        pendingReload = true;
        MethodTracer.onMethodExit(71747);
    }

    /**
     * Resets the player only while it is playing; the player object is kept for the next playback.
     */
    private void stopVoicePlayback() {
        MethodTracer.onMethodEnter(71716);
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.reset();
        }
        MethodTracer.onMethodExit(71716);
    }

    /**
     * Static helpers that take the activity as an argument, used by the anonymous classes and
     * lambdas above to reach fields and private methods.
     */
    public static void playVoice(ChangeUserInfoActivity activity, String url) {
        MethodTracer.onMethodEnter(71771);
        activity.startVoicePlayback(url);
        MethodTracer.onMethodExit(71771);
    }

    /**
     * Read by the gender dialog right after it sets pendingGender.
     */
    public static int getPendingGender(ChangeUserInfoActivity activity) {
        return activity.pendingGender;
    }

    public static UserConfigEditAdapter getConfigAdapter(ChangeUserInfoActivity activity) {
        return activity.configAdapter;
    }

    /**
     * Returns the field directly, so it is null before the async load completes.
     */
    public static User getUser(ChangeUserInfoActivity activity) {
        return activity.user;
    }

    public static long getUserId(ChangeUserInfoActivity activity) {
        return activity.userId;
    }

    public static CircleImageView getAvatarImage(ChangeUserInfoActivity activity) {
        return activity.avatarImage;
    }

    /**
     * Called from the async user load and adds the gallery fragment if it is not already there.
     */
    public static void refreshGalleryFragment(ChangeUserInfoActivity activity) {
        MethodTracer.onMethodEnter(71778);
        activity.addGalleryFragment();
        MethodTracer.onMethodExit(71778);
    }

    public static EditContentVoiceView getContentVoiceView(ChangeUserInfoActivity activity) {
        return activity.contentVoiceView;
    }

    public static void stopVoice(ChangeUserInfoActivity activity) {
        MethodTracer.onMethodEnter(71773);
        activity.stopVoicePlayback();
        MethodTracer.onMethodExit(71773);
    }

    /**
     * Has the same side effect as parseTalents: it replaces user.talentsId.
     */
    public static String getTalentNames(ChangeUserInfoActivity activity, String talents) {
        MethodTracer.onMethodEnter(71776);
        String talentNames = activity.parseTalents(talents);
        MethodTracer.onMethodExit(71776);
        return talentNames;
    }

    /**
     * Returns the gender it was given.
     */
    public static int setPendingGender(ChangeUserInfoActivity activity, int gender) {
        activity.pendingGender = gender;
        return gender;
    }

    /**
     * Forwards to submitUserInfo, so the same field rules and progress dialog apply.
     */
    public static void updateUserInfo(ChangeUserInfoActivity activity, User user, boolean ischangename, UserConfigInfo tag) {
        MethodTracer.onMethodEnter(71780);
        activity.submitUserInfo(user, ischangename, tag);
        MethodTracer.onMethodExit(71780);
    }

    /**
     * Forwards the image bytes to submitAvatar, which also sets pendingReload.
     */
    public static void uploadAvatar(ChangeUserInfoActivity activity, byte[] img) {
        MethodTracer.onMethodEnter(71782);
        activity.submitAvatar(img);
        MethodTracer.onMethodExit(71782);
    }

    public static User setUser(ChangeUserInfoActivity activity, User user) {
        activity.user = user;
        return user;
    }

    public static PlayerCommonMedia setVoiceMedia(ChangeUserInfoActivity activity, PlayerCommonMedia voiceMedia) {
        activity.voiceMedia = voiceMedia;
        return voiceMedia;
    }

    /**
     * The field initializer runs when the activity is constructed, before onCreate, so the config
     * is ready whenever pickAvatarImage runs.
     */
    public FunctionConfig imagePickConfig = new FunctionConfig.Builder()
            .setSelectMode(SelectMode.SELECT_MODE_SINGLE)
            .enableCrop(true)
            .enableCamera(true)
            .build();
}
