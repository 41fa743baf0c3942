/*
 * Runs the screen where the logged-in host fills in, saves and starts a live broadcast. onCreate
 * registers for three network ops, restores a MyLive and OpenLiveConfig bundle, and sends a
 * my-lives request. handleMyLivesResponse then either jumps to the studio, opens the edit layout,
 * or binds the write form. A write form, a read view and a date picker share one container, and
 * switchFragment swaps them while tracking currentState. Saves flow through buildPubLive and
 * requestPubLive, and end() applies each reply, using the saving and finishAfterSave flags to
 * decide whether to start the live, stay, or close.
 */
package com.dorvinia.cylavik.livebusiness.mylive.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.fragment.app.FragmentTransaction;

import com.wbtech.ums.UmsAgent;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.dorvinia.cylavik.common.base.utils.CameraController;
import app.fragment.FragmentUtils;
import com.dorvinia.cylavik.common.base.utils.PhotoUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.managers.share.ShareManager;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.base.bean.PubLive;
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBaseUtils;
import com.dorvinia.cylavik.livebusiness.common.component.LiveShareInfoComponent;
import com.zentezo.hy.live.component.common.bean.LivePrice;
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean;
import com.dorvinia.cylavik.livebusiness.common.models.network.responses.PubLiveResponse;
import com.dorvinia.cylavik.livebusiness.common.presenters.LiveSharePresenter;
import live.util.LiveUtils;
import com.dorvinia.cylavik.livebusiness.common.utils.ErrorCodes;
import com.dorvinia.cylavik.livebusiness.common.views.fragments.ReadLiveInfoFragment;
import com.dorvinia.cylavik.livebusiness.common.views.fragments.SelectLiveDateFragment;
import com.dorvinia.cylavik.livebusiness.common.views.share.LiveShareContent;
import com.dorvinia.cylavik.livebusiness.mylive.bean.CommonUseLiveTag;
import com.dorvinia.cylavik.livebusiness.mylive.models.bean.MyLive;
import com.dorvinia.cylavik.livebusiness.mylive.models.bean.OpenLiveConfig;
import com.dorvinia.cylavik.livebusiness.mylive.views.fragments.WriteLiveInfoFragment;
import com.dorvinia.cylavik.livebusiness.openlive.base.events.LiveTagSelectEvent;
import com.dorvinia.cylavik.livebusiness.openlive.base.helpers.LiveAuthPrefs;
import com.dorvinia.cylavik.livebusiness.openlive.base.helpers.LiveCategoryHelper;
import live.mylives.MyLivesScene;
import com.dorvinia.cylavik.livebusiness.openlive.models.network.scenes.OpenLiveScene;
import com.dorvinia.cylavik.livebusiness.openlive.models.network.scenes.PubLiveScene;
import live.mylives.MyLivesResponse;
import com.dorvinia.cylavik.livebusiness.openlive.models.network.responses.OpenLiveResponse;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.FileUtils;
import app.common.IntentBuilder;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.share.base.platforms.interfs.IThirdPlatformManager;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to the write form, the date picker, the network queue and the share component at once,
 * so every save, date, reply and share-info callback lands in this one object and shares its
 * fields.
 */
public class ReadOrWriteLiveInfoActivity extends NeedLoginOrRegisterActivity implements WriteLiveInfoFragment.OnWriteFragmentListener, SelectLiveDateFragment.OnSelectLiveDateListener, ITNetSceneEnd, LiveShareInfoComponent.IView {
    /**
     * The config and live keys are nested inside a bundle stored under INTENT_BUNDLE_KEY, the same
     * shape onSaveInstanceState writes. INTENT_EDIT is a plain boolean extra read straight from
     * the launch intent.
     */
    private static final String INTENT_CONFIG = "intent_config";
    private static final String INTENT_LIVE = "intent_live";
    private static final String INTENT_EDIT = "intent_edit";

    /**
     * Request types handed to PubLiveScene and read back from it in end(). Saves built here send
     * TYPE_CREATE while live is null and TYPE_UPDATE once it exists, and a successful TYPE_PUBLISH
     * reply closes the screen.
     */
    private static final int TYPE_CREATE = 1;

    private static final int TYPE_UPDATE = 2;

    private static final int TYPE_PUBLISH = 3;

    @IntDef({TYPE_CREATE, TYPE_UPDATE, TYPE_PUBLISH})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Type{
    }

    /**
     * One state per fragment in the shared container. currentState starts at -1, outside these
     * values, so the first switchFragment call is never skipped as a repeat.
     */
    private static final int STATE_READ = 0;

    private static final int STATE_WRITE = 1;

    private static final int STATE_SELECT_DATE = 2;

    @IntDef({STATE_READ, STATE_WRITE, STATE_SELECT_DATE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface State{
    }

    private static final int MODE_NORMAL = 0;

    private static final int MODE_EDIT = 2;

    @IntDef({MODE_NORMAL, MODE_EDIT})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Mode{
    }

    @Mode
    private static final int MODE_NONE = MODE_NORMAL;

    @State
    private static final int DEFAULT_STATE = STATE_WRITE;

    /**
     * True only when the launch intent carries INTENT_EDIT. It makes the write form read-only,
     * skips the auth handling in handleMyLivesResponse, and sends edit saves through buildPubLive
     * with justlive set.
     */
    private boolean isEditMode;

    private static final String INTENT_BUNDLE_KEY = "INTENT_BUNDLE";
    /**
     * Null until the host has a live on the server. While it is null, saves create a live; once it
     * is set, they update live.id. It is set from myLive in setLiveData and rebuilt from each
     * successful save reply.
     */
    private Live live = null;

    private WriteLiveInfoFragment writeLiveInfoFragment;
    private ReadLiveInfoFragment readLiveInfoFragment;
    private SelectLiveDateFragment selectLiveDateFragment;
    private View fragmentLayout;
    private Header header;
    /**
     * Set once a picked image is copied to the cover file. buildPubLive attaches that file only
     * while this is true, and a save reply with rcode 0 clears it.
     */
    private boolean coverChanged;
    private BaseMedia selectedMedia;
    private TextView makeLiveNowButton;
    private TextView saveNowButton;
    private TextView makeLiveEditSaveButton;

    private OpenLiveConfig openLiveConfig;
    private MyLive myLive;

    private TextView authCategoryView;
    private boolean authPassed;
    private LinearLayout bottomLayout;
    private TextView liveTagTip;

    /**
     * Action JSON from the my-lives reply when auth has not passed; the auth view parses it into
     * an Action on tap.
     */
    private String authActionJson;
    private IThirdPlatformManager thirdPlatformManager;
    private TextView shareLiveButton;
    private LiveShareInfoBean liveShareInfo;
    private LiveSharePresenter liveShareInfoPresenter;

    /**
     * The latest scene of each kind, kept so end() can drop replies from older scenes and so a new
     * request can cancel the previous one.
     */
    private MyLivesScene myLivesScene;
    private PubLiveScene pubLiveScene;
    private OpenLiveScene openLiveScene;
    /**
     * saveLive sets saving so that a successful save reply goes on to startLiveNow. The back-press
     * save sets finishAfterSave so that a successful reply closes the screen. end() clears saving
     * after each current save reply it handles and clears finishAfterSave on every rcode.
     */
    private boolean saving = false;
    private boolean finishAfterSave = false;

    @State
    private int currentState = -1;

    /**
     * Reports a pending edit in three cases: the cover was replaced, the trimmed title differs
     * from live.name, or the chosen tag's name differs from the first saved tag (or the live has
     * no tags). With no live there is nothing to lose, and with no tag chosen the answer is false.
     * For example, a saved name "Night talk" and a typed " Night talk " match after trimming.
     */
    private boolean hasUnsavedChanges() {
        if ( this.live == null) {
            return false;
        }
        if (coverChanged) {
            return true;
        }
        String name = this.live.name;
        if (name != null && !name.equals(writeLiveInfoFragment.getProgramTitle().trim())){
            return true;
        }

        if(writeLiveInfoFragment == null || writeLiveInfoFragment.getSelectedTag() == null){
            return false;
        }

        if (live.tags == null || live.tags.size() <= 0
                || !live.tags.get(0).name.equals(writeLiveInfoFragment.getSelectedTag().liveTag.name)){
            return true;
        }

        return false;
    }

    /**
     * Backs the make-live-now button. In the read state with an existing live it starts straight
     * away; otherwise it validates, sets saving, and sends a create or an update. A create passes
     * justlive true, so its times are rounded from the current clock, while an update takes its
     * times from the date picker or the saved live.
     */
    private void saveLive() {
        if (currentState == STATE_READ && live != null) {
            startLiveNow();
            return;
        }

        if (!validateInput()) {
            return;
        }
        saving = true;

        int type = live == null ? TYPE_CREATE : TYPE_UPDATE;
        PubLive pubLive = buildPubLive(live == null);
        requestPubLive(type, pubLive, live != null ? live.id : 0L);
        showProgressDialog(getString(R.string.read_or_write_live_info_progress_dialog_save), false, null);
    }

    /**
     * Used when the my-lives request fails, since the screen has no data to show without it;
     * confirming the dialog closes the activity.
     */
    private void showRequestFailedDialog() {
        showDialog(getString(R.string.read_or_write_live_info_dialog_title), getString(R.string.read_or_write_live_info_dialog_request_live_info_failed), getString(R.string.read_or_write_live_info_dialog_ok), new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, false);
    }

    /**
     * Finds the views and styles the header with white text on no background. Button visibility
     * beyond make-live-now is set later by bindLiveView and end(). bindListeners,
     * handleMyLivesResponse and setupEditMode use these fields, so this must run before the
     * my-lives reply is handled.
     */
    private void initView() {

        header = findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        header.setBackground(null);
        header.setLeftBtnTextColor(R.color.color_ffffff);
        header.setTitleColor(R.color.color_ffffff);

        header.setRightBtnText(R.string.ic_live_bulletin);
        header.setRightBtnTextColor(R.color.color_ffffff);

        fragmentLayout = findViewById(R.id.fragment_layout);

        makeLiveNowButton = findViewById(R.id.make_live_now);
        makeLiveNowButton.setVisibility(View.VISIBLE);
        saveNowButton = findViewById(R.id.save_now);
        makeLiveEditSaveButton = findViewById(R.id.make_live_edit_save);
        shareLiveButton = findViewById(R.id.share_live);
        authCategoryView = findViewById(R.id.tv_auth_category);

        bottomLayout = findViewById(R.id.bottom_layout);

        liveTagTip = findViewById(R.id.live_tag_tip);
    }

    /**
     * Packs the config and live into the nested bundle that onCreate reads when there is no saved
     * state.
     */
    public static Intent intentFor(Context context, MyLive myLive, OpenLiveConfig config) {
        Intent intent = new Intent(context, ReadOrWriteLiveInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_CONFIG, config);
        bundle.putParcelable(INTENT_LIVE, myLive);
        intent.putExtra(INTENT_BUNDLE_KEY, bundle);
        return intent;
    }

    /**
     * 编辑
     */
    public static Intent intentForEdit(Context context) {
        // Only the edit flag is set; the live and config for edit mode come from the my-lives
        // reply, not from the intent.
        IntentBuilder ib = new IntentBuilder(context, ReadOrWriteLiveInfoActivity.class);
        ib.putExtra(INTENT_EDIT, true);
        return ib.build();
    }

    /**
     * Pushes the current myLive into the write form after a save, but only while the write state
     * is current and the form is attached.
     */
    private void refreshWriteFragment() {
        if (currentState != STATE_WRITE) {
            return;
        }
        if (writeLiveInfoFragment == null || !writeLiveInfoFragment.isAdded()) {
            return;
        }
        writeLiveInfoFragment.updateLive(this.myLive);
    }

    /**
     * Sends a save statistic whose type is 1 for a positive price and 0 otherwise; for example, a
     * price of 8 gives {"type":1}. It is sent before validateInput runs, so rejected saves are
     * reported too.
     */
    private void reportSaveSummary() {
        int type;
        type = writeLiveInfoFragment.getPrice() > 0 ? 1 : 0;
        String param = String.format(Locale.CHINA, "{\"type\":%d}", type);
        UmsAgent.onEvent(this, "EVENT_LIVE_SAVE_SUMMARY_FROM_PHONE", param);
    }

    /**
     * Shows a progress dialog, handing it a Runnable that cancels the my-lives request and
     * finishes, then sends that request. end() dismisses the dialog when the reply arrives,
     * whatever its outcome.
     */
    private void saveLiveAndExit() {
        showProgressDialog("", true, new Runnable() {
            @Override
            public void run() {
                cancelMyLivesRequest();
                finish();
            }
        });
        requestMyLives();
    }

    /**
     * 存储空间是否足够
     */
    private boolean hasEnoughStorage() {
        // Compares the free space reported by ErrorCodes.getFreeStorage against 240, in whatever
        // unit that method returns. onCreate and startLiveNow both use the result.
        long space = ErrorCodes.getFreeStorage();
        return space >= 240;
    }

    /**
     * Cancels any earlier my-lives request first, so only one is in flight and
     * cancelMyLivesRequest targets the current one.
     */
    private void requestMyLives() {
        cancelMyLivesRequest();
        myLivesScene = new MyLivesScene(3);
        NetSceneQueue.getInstance().enqueue(myLivesScene);
    }

    /**
     * Opens the share at once with the share info cached so far, which may still be null, then
     * asks the presenter for fresh info. That info arrives in callBackLiveShareInfo and updates
     * the open share. Nothing happens before a live exists.
     */
    private void shareLive() {
        if (live != null) {
            thirdPlatformManager = ShareManager.getInstance();
            LiveShareContent liveShareContent = new LiveShareContent(this, live.id);
            liveShareContent.setShareInfo(liveShareInfo);
            // 开始分享直播
            thirdPlatformManager.share(this, liveShareContent, true);
            if (liveShareInfoPresenter != null) {
                liveShareInfoPresenter.requestShareInfo(live.id);
            }
            UmsAgent.onEvent(AppContextHolder.getContext(), "LIVE_ANCHOR_PRELIVE_SHARE");
        }
    }

    /**
     * Caches the info for the next share and, if shareLive has already set up the platform
     * manager, updates the content it is showing. Null data or no live leaves everything
     * unchanged.
     */
    @Override
    public void callBackLiveShareInfo(LiveShareInfoBean data) {
        if (data != null && live != null) {
            liveShareInfo = data;
            LiveShareContent liveShareContent = new LiveShareContent(this, live.id);
            liveShareContent.setShareInfo(data);
            if (thirdPlatformManager != null) {
                thirdPlatformManager.update(liveShareContent);
            }
        }
    }

    /**
     * Routes replies by op for the three ops registered in onCreate, and each branch dismisses the
     * progress dialog first. A reply counts as usable only when errType is 0 or 4 and errCode is
     * below 246.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        Logger2.debug(" end errType=%s,errCode=%s,scene=%s", errType, errCode, netScene);
        if (netScene == null) {
            return;
        }
        switch (netScene.getOp()) {
            case 372: {
                dismissProgressDialog();
                MyLivesScene myLivesScene = (MyLivesScene) netScene;
                // A reply that is unusable or lacks an rcode falls through to the failure dialog,
                // which closes the screen.
                if ((errType == 0 || errType == 4) && errCode < 246) {
                    LZLivePtlbuf.ResponseMyLives response = ((MyLivesResponse) myLivesScene.request.getResponse()).response;
                    if (response != null && response.hasRcode()) {
                        handleMyLivesResponse(response);
                        break;
                    }
                }
                showRequestFailedDialog();
                break;
            }

            case 373: {
                dismissProgressDialog();
                if ((errType == 0 || errType == 4) && errCode < 246) {
                    // A reply from a scene other than the latest one sent by requestPubLive is
                    // dropped here, so a cancelled earlier save does not touch live or the
                    // buttons.
                    if (pubLiveScene != netScene) {
                        return;
                    }
                    PubLiveScene pubLiveScene = (PubLiveScene) netScene;
                    LZLivePtlbuf.ResponsePubLive response = ((PubLiveResponse) pubLiveScene.request.getResponse()).response;
                    if (response != null && response.hasRcode()) {
                        switch (response.getRcode()) {
                            case 0:
                                // A publish reply marks the storage check as done and closes the
                                // screen.
                                if (pubLiveScene.type == TYPE_PUBLISH) {
                                    LiveUtils.setStorageChecked(true);
                                    finish();
                                } else {
                                    // Rebuilds live from the returned proto and stores on myLive
                                    // the prices that were sent. These are already in the
                                    // times-100 units from buildPubLive, so a price of 12 is kept
                                    // as 1200.
                                    live = new Live();
                                    live.copyWithProtoBufLive(response.getLive());
                                    if (myLive == null) {
                                        myLive = new MyLive();
                                    }
                                    myLive.live = live;
                                    myLive.livePrice = new LivePrice();
                                    myLive.livePrice.money = pubLiveScene.pubLive.money;
                                    myLive.livePrice.discountedMoney = pubLiveScene.pubLive.discountedMoney;
                                    // saving is true only when saveLive sent this request, so the
                                    // make-live-now flow continues into startLiveNow. A plain save
                                    // instead refreshes the form and buttons.
                                    if (saving) {
                                        startLiveNow();
                                    } else {
                                        // Copies the saved live's original image file into
                                        // openLiveConfig.cover, creating the config if there was
                                        // none, but only when the reply carries that file.
                                        if (openLiveConfig == null) {
                                            if (live.image != null
                                                    && live.image.original != null
                                                    && live.image.original.file != null) {
                                                openLiveConfig = new OpenLiveConfig();
                                                openLiveConfig.cover = live.image.original.file;
                                            }
                                        } else {
                                            if (live.image != null
                                                    && live.image.original != null
                                                    && live.image.original.file != null) {
                                                openLiveConfig.cover = live.image.original.file;
                                            }
                                        }
                                        refreshWriteFragment();
                                        // Once a live exists it can be shared but not saved as
                                        // new, so the save button hides and the share button
                                        // shows. finishAfterSave then closes the screen for a
                                        // back-press save.
                                        saveNowButton.setVisibility(View.GONE);
                                        shareLiveButton.setVisibility(View.VISIBLE);
                                        ToastUtils.showToast(this, getString(R.string.read_or_write_live_info_toast_save_success));
                                        if (finishAfterSave) {
                                            finish();
                                        }
                                    }
                                }
                                // coverChanged is cleared only on success, so a failed save sends
                                // the cover again. finishAfterSave is cleared for every rcode, so
                                // a later save does not close the screen.
                                coverChanged = false;
                                finishAfterSave = false;
                                break;
                            // rcodes 1 to 3 show fixed messages, 4 shows the text sent by the
                            // server, and any other rcode shows nothing.
                            case 1:
                                ToastUtils.showToast(this, getString(R.string.read_or_write_live_info_toast_title_exception));
                                finishAfterSave = false;
                                break;
                            case 2:
                                ToastUtils.showToast(this, getString(R.string.read_or_write_live_info_toast_text_exception));
                                finishAfterSave = false;
                                break;
                            case 3:
                                ToastUtils.showToast(this, getString(R.string.read_or_write_live_info_toast_time_exception));
                                finishAfterSave = false;
                                break;
                            case 4:
                                ToastUtils.showToast(this, response.getText());
                                finishAfterSave = false;
                                break;
                            default:
                                finishAfterSave = false;
                                break;
                        }
                    }
                } else {
                    // Failed transport replies go to the inherited defaultEnd handling.
                    defaultEnd(errType, errCode, errMsg, netScene);
                }
                // Reached after every reply to the current save scene, successful or not, so the
                // next save starts with saving cleared.
                this.saving = false;
                break;
            }

            case 374: {
                dismissProgressDialog();
                if ((errType == 0 || errType == 4) && errCode < 246) {
                    // Replies from any other open-live scene are ignored.
                    if (openLiveScene == netScene) {
                        LZLivePtlbuf.ResponseOpenLive responseOpenLive = ((OpenLiveResponse) openLiveScene.request.getResponse()).response;
                        if (responseOpenLive != null && responseOpenLive.hasRcode()) {
                            switch (responseOpenLive.getRcode()) {
                                case 0:
                                    // 开启直播
                                    finish();
                                    live = new Live();
                                    live.copyWithProtoBufLive(responseOpenLive.getMyLive().getLive());
                                    LiveUtils.setLiveId(live.id);
                                    startActivity(MyLiveStudioActivity.intentFor(this, live.id, true, LiveUtils.isPortraitMode()));
                                    break;
                                // rcode 1 shows the server text; other rcodes end silently.
                                case 1:
                                    ToastUtils.showToast(this, responseOpenLive.getText());
                                    break;
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    defaultEnd(errType, errCode, errMsg, netScene);
                }
            }
            break;
        }
    }

    private void onLiveTimeChanged(long liveId, boolean isLandScape) {

    }

    /**
     * From the date picker, back returns to the write form without saving and restores the title
     * and buttons. On the write form with a saved live outside edit mode, pending changes are sent
     * as an update, and finishAfterSave closes the screen on success. If the live's start time has
     * already passed, it warns and stays instead. Every other case uses normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (currentState == STATE_SELECT_DATE) {
            switchFragment(STATE_WRITE, false);
            setTitleForState(STATE_READ);
            makeLiveNowButton.setVisibility(View.VISIBLE);
            saveNowButton.setVisibility(live == null ? View.VISIBLE : View.GONE);
            shareLiveButton.setVisibility(live != null ? View.VISIBLE : View.GONE);
            switchHeaderMode(false);
        } else if (currentState == STATE_WRITE && live != null && !isEditMode) {
            if (hasUnsavedChanges()) {
                if (isLiveStarted()) {
                    ToastUtils.showWarning(this, getResources().getString(R.string.illegal_time));
                    return;
                }
                finishAfterSave = true;
                requestPubLive(TYPE_UPDATE, buildPubLive(false), live.id);
                showProgressDialog(getString(R.string.read_or_write_live_info_progress_dialog_save), false, null);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * On API 21 and later the content is drawn behind transparent status and navigation bars. The
     * reply listeners are added before the my-lives request goes out, so they are in place for its
     * reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        NetSceneQueue.getInstance().addListener(373, this);
        NetSceneQueue.getInstance().addListener(374, this);
        NetSceneQueue.getInstance().addListener(372, this);

        setContentView(R.layout.activity_read_or_write_live_info, false);

        // A saved-state bundle wins over the launch intent, so a recreated activity keeps the
        // myLive and config written by onSaveInstanceState.
        Bundle liveBundle = savedInstanceState != null ? savedInstanceState.getBundle(INTENT_BUNDLE_KEY) : null;
        if (liveBundle == null) {
            liveBundle = getIntent().getBundleExtra(INTENT_BUNDLE_KEY);
        }
        if (liveBundle != null) {
            openLiveConfig = liveBundle.getParcelable(INTENT_CONFIG);
            myLive = liveBundle.getParcelable(INTENT_LIVE);
        }

        // The edit flag is read from the intent only; onSaveInstanceState does not store it, and
        // getIntent returns the same intent after recreation.
        isEditMode = getIntent().getBooleanExtra(INTENT_EDIT, false);
        // Records the storage check result through LiveUtils before anything starts.
        if (hasEnoughStorage()) {
            LiveUtils.setStorageChecked(true);
        } else {
            LiveUtils.setStorageChecked(false);
        }

        // saveLiveAndExit sends the my-lives request whose reply binds the fragments and button
        // listeners.
        FragmentUtils.init(getSupportFragmentManager());
        saveLiveAndExit();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
    }

    /**
     * Removes the three reply listeners and the EventBus subscription added in onCreate, so later
     * replies and tag events are no longer delivered to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetSceneQueue.getInstance().removeListener(373, this);
        NetSceneQueue.getInstance().removeListener(374, this);
        NetSceneQueue.getInstance().removeListener(372, this);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The condition groups as (event != null && event.selected) || !authPassed. A chosen tag or
     * unpassed auth shows the dimmed default tip; only when no selected event arrives and auth has
     * passed does the bright alternative tip show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveTagSelectEvent(LiveTagSelectEvent event) {
        if (event != null && event.selected || !authPassed) {
            liveTagTip.setText(getResources().getString(R.string.live_tag_chose_tips));
            liveTagTip.setTextColor(getResources().getColor(R.color.color_4cffffff));
        } else {
            liveTagTip.setText(getResources().getString(R.string.live_tag_chose_other_tips));
            liveTagTip.setTextColor(getResources().getColor(R.color.color_ffffff));
        }
    }

    /**
     * Writes the same nested bundle layout as intentFor, so onCreate restores from either source
     * with one code path.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_CONFIG, openLiveConfig);
        bundle.putParcelable(INTENT_LIVE, myLive);
        outState.putBundle(INTENT_BUNDLE_KEY, bundle);
    }

    /**
     * Called when the date picker's save is pressed. It returns to the write form and sends the
     * form with the picked times, since buildPubLive(false) reads them from
     * selectLiveDateFragment. It sends an update when a live exists and a create otherwise.
     */
    @Override
    public void onSelectLiveDateSave() {
        switchFragment(STATE_WRITE, false);
        setTitleForState(STATE_READ);
        makeLiveNowButton.setVisibility(View.VISIBLE);
        saveNowButton.setVisibility(View.VISIBLE);

        int type = live != null ? TYPE_UPDATE : TYPE_CREATE;
        PubLive pubLive = buildPubLive(false);
        requestPubLive(type, pubLive, live != null ? live.id : 0L);
        showProgressDialog(getString(R.string.read_or_write_live_info_progress_dialog_save), false, null);
        switchHeaderMode(false);
    }

    @Override
    public void onWriteFragmentCoverClick() {
        CameraController.pickImage(this, getString(R.string.choose_photo_title), 640, new ImagePickerSelectListener() {
            @Override
            public void onImageSelected(List<BaseMedia> medias) {
                onCoverSelected(medias);
            }
        });

    }

    @Override
    public void onWriteFragmentTimeQuantumClick() {
        if (!validateInput()) {
            return;
        }
        switchFragment(STATE_SELECT_DATE, true);
        setTitleForState(STATE_WRITE);
        switchHeaderMode(true);
        makeLiveNowButton.setVisibility(View.GONE);
        saveNowButton.setVisibility(View.GONE);
        shareLiveButton.setVisibility(View.GONE);
    }

    @Override
    public void onPayLiveChanged(boolean payLive) {

    }

    private void switchHeaderMode(boolean edit) {
        if (edit) {
            header.enterEditMode();
        } else {
            header.exitEditMode();
        }
    }

    /**
     * Called only from bindLiveView, so the buttons have no listeners until the my-lives reply is
     * bound. The right header button opens the bulletin editor with live id 0 when there is no
     * live yet, and the save and edit-save buttons share saveLiveInfo.
     */
    private void bindListeners() {
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        header.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_ANCHOR_PRELIVE_ANNOUNCEMENT");
                startActivity(EditBulletinActivity.intentFor(ReadOrWriteLiveInfoActivity.this, live == null ? 0 : live.id));
            }
        });
        makeLiveNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveBaseUtils.onEvent(ReadOrWriteLiveInfoActivity.this, "EVENT_LIVE_BEGIN_FROM_PHONE", LiveUtils.isPortraitMode(), live != null && live.isPayLive());
                saveLive();
            }
        });
        saveNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLiveInfo(v);
            }
        });
        makeLiveEditSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLiveInfo(v);
            }
        });
        shareLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLive();
            }
        });
        authCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank auth JSON does nothing; malformed JSON is logged and the tap is ignored.
                try {
                    if (!StringUtils.isBlank(authActionJson)) {
                        UmsAgent.onEvent(ReadOrWriteLiveInfoActivity.this, "EVENT_START_PLAYING_AUTHENTICATION_CLICK");
                        Action action = Action.parseJson(new JSONObject(authActionJson), "");
                        Intent intent = AppRouter.AppConfigHolder.actionRouter.getActionIntent(action, ReadOrWriteLiveInfoActivity.this, "", 0, 0);
                        startActivity(intent);
                    }
                } catch (JSONException ex) {
                    Logger2.error(ex);
                }
            }
        });
    }

    /**
     * The presenter is created here, so a shareLive call before binding skips the refresh. When a
     * live already exists, its share info is fetched up front so the first share has data.
     */
    private void initShareInfo() {
        liveShareInfoPresenter = new LiveSharePresenter(this);
        liveShareInfoPresenter.init(this);
        if (live != null) {
            liveShareInfoPresenter.requestShareInfo(live.id);
        }
    }

    /**
     * Each of these validators returns true when the write form does not exist, as there is then
     * nothing to check.
     */
    private boolean isPriceInputValid() {
        return writeLiveInfoFragment == null || writeLiveInfoFragment.isPriceInputValid();
    }

    private boolean isDiscountInputValid() {
        return writeLiveInfoFragment == null || writeLiveInfoFragment.isDiscountInputValid();
    }

    private boolean isTitleValid() {
        return writeLiveInfoFragment == null
                || !StringUtils.isEmpty(writeLiveInfoFragment.getProgramTitle().trim());
    }

    /**
     * Measures the title in bytes of the platform default charset, not in characters. Under UTF-8,
     * 30 three-byte characters make 90 bytes and pass, while 31 make 93 and fail. It returns true
     * while within the limit.
     */
    private boolean isTitleOverSpecification() {
        return writeLiveInfoFragment == null
                || writeLiveInfoFragment.getProgramTitle() == null
                || writeLiveInfoFragment.getProgramTitle().getBytes().length <= 90;
    }

    /**
     * Applies the same byte rule to the text sent as pubLive.text, with a limit of 12000 bytes.
     */
    private boolean isLiveTextOverSpecification() {
        return writeLiveInfoFragment == null
                || writeLiveInfoFragment.getDefaultCategory() == null
                || writeLiveInfoFragment.getDefaultCategory().getBytes().length <= 12000;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing its message: empty title,
     * long title, long text, price, then discount. A discount failure shows one message when
     * isDiscountLessThanPrice is false and another otherwise.
     */
    private boolean validateInput() {
        // 标题必须有
        if (!isTitleValid()) {
            ToastUtils.showToast(this, getString(R.string.read_or_write_live_info_toast_title_empty));
            return false;
        }

        if (!isTitleOverSpecification()) {
            ToastUtils.showToast(this, getString(R.string.read_or_write_live_info_toast_title_title_too_more));
            return false;
        }

        if (!isLiveTextOverSpecification()) {
            ToastUtils.showToast(this, getString(R.string.read_or_write_live_info_toast_title_info_too_more));
            return false;
        }

        if (!isPriceInputValid()) {
            ToastUtils.showWarning(this, getString(R.string.read_or_write_live_info_price_invalid));
            return false;
        }

        if (!isDiscountInputValid()) {
            if (!writeLiveInfoFragment.isDiscountLessThanPrice()) {
                ToastUtils.showWarning(this, getString(R.string.read_or_write_live_info_discount_less));
            } else {
                ToastUtils.showWarning(this, getString(R.string.read_or_write_live_info_discount_invalid));
            }
            return false;
        }
        return true;
    }

    /**
     * Started means the wall clock has passed live.startTime in milliseconds; without a live it
     * never counts as started.
     */
    private boolean isLiveStarted() {
        if (live == null) {
            return false;
        }
        return System.currentTimeMillis() > live.startTime;
    }

    /**
     * In portrait with low storage the host must confirm first, and continuing records the storage
     * check as failed. Otherwise startRunnable runs at once and shows the ready-to-live progress
     * dialog.
     */
    private void startLiveNow() {
        final Runnable startRunnable = new Runnable() {
            @Override
            public void run() {
                onLiveTimeChanged(live.id, LiveUtils.isLandscapeMode());

                showProgressDialog(getString(R.string.read_or_write_live_info_progress_dialog_ready_to_live), false, null);
            }
        };

        if (LiveUtils.isPortraitMode() && !hasEnoughStorage()) {
            showPosiNaviDialog(getString(R.string.read_or_write_live_info_dialog_save_live_may_be_not_fun_title), getString(R.string.read_or_write_live_info_dialog_save_live_may_be_not_fun), getString(R.string.read_or_write_live_info_dialog_cancel), getString(R.string.read_or_write_live_info_dialog_continue), new Runnable() {
                @Override
                public void run() {
                    LiveUtils.setStorageChecked(false);
                    startRunnable.run();
                }
            });
        } else {
            startRunnable.run();
        }
    }

    /**
     * Cancels only if a request was ever sent; the field keeps pointing at the last scene.
     */
    private void cancelMyLivesRequest() {
        if (myLivesScene != null) {
            NetSceneQueue.getInstance().cancelScene(myLivesScene);
        }
    }

    /**
     * No bundle is attached, so live and config come only from the my-lives reply.
     */
    public static Intent intentFor(Context context) {
        return new IntentBuilder(context, ReadOrWriteLiveInfoActivity.class).build();
    }

    /**
     * live is always derived from myLive, so a null myLive also clears live and makes the next
     * save a create.
     */
    private void setLiveData(MyLive myLive, OpenLiveConfig openLiveConfig) {
        this.myLive = myLive;
        this.live = myLive != null ? myLive.live : null;
        this.openLiveConfig = openLiveConfig;
    }

    /**
     * Sets the data first because switchFragment passes myLive and openLiveConfig to newly created
     * fragments. The save button shows only before a live exists and the share button only after.
     * initShareInfo runs last so it can use the live id.
     */
    private void bindLiveView(MyLive myLive, OpenLiveConfig openLiveConfig) {

        setLiveData(myLive, openLiveConfig);

        bindListeners();

        switchFragment(STATE_WRITE, true);
        saveNowButton.setVisibility(live == null ? View.VISIBLE : View.GONE);
        shareLiveButton.setVisibility(live != null ? View.VISIBLE : View.GONE);

        // A config that already carries a cover counts as the saved cover, so nothing is pending.
        if (this.openLiveConfig != null && this.openLiveConfig.cover != null) {
            coverChanged = false;
        }
        initShareInfo();
    }

    /**
     * Takes only the first media. Its file is copied over a fixed cover file, deleting any old one
     * first, and the form previews the original path. coverChanged then makes the next
     * buildPubLive attach the copied file. An empty or null selection shows an error instead.
     */
    private void onCoverSelected(List<BaseMedia> medias) {
        if (medias != null && medias.size() > 0) {
            selectedMedia = medias.get(0);
            if (selectedMedia != null && !StringUtils.isBlank(selectedMedia.getPath())) {
                File coverFile = ErrorCodes.getCoverFile();
                if (coverFile.exists()) {
                    coverFile.delete();
                }
                try {
                    coverFile.createNewFile();
                    FileUtils.copyFile(selectedMedia.getPath(), coverFile.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (writeLiveInfoFragment != null) {
                    writeLiveInfoFragment.loadCover(selectedMedia.getPath());
                }
                coverChanged = true;
            }
        } else {
            toastError(getString(R.string.take_photo_fail_promt));
        }
    }

    /**
     * Binds as normal, then retitles the header and hides the bottom buttons, auth view and tag
     * tip. INVISIBLE keeps their space in the layout, leaving only the edit-save button shown.
     */
    private void setupEditMode(MyLive myLive, OpenLiveConfig openLiveConfig) {
        if (openLiveConfig != null && openLiveConfig.bulletin != null) {
            LiveCategoryHelper.saveBulletin(openLiveConfig.bulletin);
        }
        bindLiveView(myLive, openLiveConfig);
        header.setTitle(getResources().getString(R.string.live_modify_live_info));
        bottomLayout.setVisibility(View.INVISIBLE);
        authCategoryView.setVisibility(View.INVISIBLE);
        liveTagTip.setVisibility(View.INVISIBLE);
        makeLiveEditSaveButton.setVisibility(View.VISIBLE);
    }

    /**
     * With a saved live this sends an update, passing isEditMode as justlive, so an edit-mode save
     * resets the start time to the next half hour. Without a live it opens the date picker
     * instead, and onSelectLiveDateSave sends the create.
     */
    private void saveLiveInfo(View v) {
        reportSaveSummary();

        if (!validateInput()) {
            return;
        }
        if (live != null) {
            requestPubLive(TYPE_UPDATE, buildPubLive(isEditMode), live.id);
            showProgressDialog(getString(R.string.read_or_write_live_info_progress_dialog_save), false, null);
        } else {
            switchFragment(STATE_SELECT_DATE, true);
            setTitleForState(STATE_WRITE);
            switchHeaderMode(true);
            makeLiveNowButton.setVisibility(View.GONE);
            saveNowButton.setVisibility(View.GONE);
        }
    }

    /**
     * A repeat call for the current state does nothing. Each fragment is created once and added
     * with a tag; the others are hidden and the target is shown. needUpdate rebinds an already
     * attached fragment with current data, while a new one got its data in newInstance.
     * commitAllowingStateLoss lets this run after state is saved, at the risk that the change is
     * not kept.
     */
    private void switchFragment(@State int state, boolean needUpdate) {
        if (currentState == state) {
            return;
        }
        // currentState is set before the transaction commits, so refreshWriteFragment and
        // onBackPressed see the new state at once.
        currentState = state;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        switch (state) {
            case STATE_READ:
                if (readLiveInfoFragment == null) {
                    readLiveInfoFragment = ReadLiveInfoFragment.newInstance(myLive);
                    ft.add(fragmentLayout.getId(), readLiveInfoFragment, "read");
                }

                makeLiveNowButton.setBackgroundResource(R.drawable.shape_live_fill);
                makeLiveNowButton.setTextColor(getResources().getColor(R.color.color_ffffff));

                if (writeLiveInfoFragment != null) {
                    writeLiveInfoFragment.clearTitleFocus();
                    ft.hide(writeLiveInfoFragment);
                }
                if (selectLiveDateFragment != null) {
                    ft.hide(selectLiveDateFragment);
                }
                ft.show(readLiveInfoFragment);
                if (readLiveInfoFragment.isAdded() && needUpdate) {
                    readLiveInfoFragment.bindLive(myLive);
                }

                break;
            case STATE_WRITE:
                if (writeLiveInfoFragment == null) {
                    writeLiveInfoFragment = WriteLiveInfoFragment.newInstance(myLive, openLiveConfig);
                    writeLiveInfoFragment.setListener(this);
                    writeLiveInfoFragment.setReadOnly(isEditMode);
                    ft.add(fragmentLayout.getId(), writeLiveInfoFragment, "write");
                }
                if (readLiveInfoFragment != null) {
                    ft.hide(readLiveInfoFragment);
                }
                if (selectLiveDateFragment != null) {
                    ft.hide(selectLiveDateFragment);
                }
                ft.show(writeLiveInfoFragment);
                if (writeLiveInfoFragment.isAdded() && needUpdate) {
                    writeLiveInfoFragment.updateLive(myLive);
                }

                break;
            case STATE_SELECT_DATE:
                // Without a live, the picker starts now and ends one hour later; for example,
                // 10:00 to 11:00. The arguments apply only on first creation; later visits pass
                // the range through setTimeRange when needUpdate is set.
                long startTime = live != null ? live.startTime : System.currentTimeMillis();
                long endTime = live != null ? live.endTime : (System.currentTimeMillis() + 60 * 60 * 1000);
                if (selectLiveDateFragment == null) {
                    selectLiveDateFragment = new SelectLiveDateFragment();
                    selectLiveDateFragment.setListener(this);
                    Bundle extra = new Bundle();
                    extra.putLong("intent_start_time", startTime);
                    extra.putLong("intent_end_time", endTime);
                    selectLiveDateFragment.setArguments(extra);
                    ft.add(fragmentLayout.getId(), selectLiveDateFragment, "select_date");
                }
                if (readLiveInfoFragment != null) {
                    ft.hide(readLiveInfoFragment);
                }
                if (writeLiveInfoFragment != null) {
                    writeLiveInfoFragment.clearTitleFocus();
                    ft.hide(writeLiveInfoFragment);
                }
                ft.show(selectLiveDateFragment);
                if (selectLiveDateFragment.isAdded() && needUpdate) {
                    selectLiveDateFragment.setTimeRange(startTime, endTime);
                }
                break;
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Callers pass the state whose title they want rather than the one being shown. Returning to
     * the write form uses STATE_READ's title, opening the picker uses STATE_WRITE's, and
     * STATE_SELECT_DATE leaves the title unchanged.
     */
    private void setTitleForState(@State int state) {
        switch (state) {
            case STATE_READ:
                header.setTitle(R.string.read_or_write_live_info_activity_title);
                break;
            case STATE_WRITE:
                header.setTitle(R.string.read_or_write_live_info_live_start_time);
                break;
            case STATE_SELECT_DATE:
                break;
        }
    }

    /**
     * Collects the form into a PubLive; a null form leaves name, text and prices at their
     * defaults. Prices are sent times 100, so a price of 12 becomes 1200, and only for pay lives.
     * The selected tag becomes one pubLiveTag built with buildPartial, which skips protobuf's
     * required-field check. The host uid and radio id come from the session.
     */
    private PubLive buildPubLive(final boolean justlive) {
        PubLive pubLive = new PubLive();
        if (coverChanged) {
            pubLive.image = PhotoUtils.fromPath(ErrorCodes.getCoverFile().getPath());
        }
        if (writeLiveInfoFragment != null) {
            pubLive.name = writeLiveInfoFragment.getProgramTitle().trim();
            pubLive.text = writeLiveInfoFragment.getDefaultCategory();
            pubLive.isPayLive = writeLiveInfoFragment.isChargeEnabled();
            if (pubLive.isPayLive) {
                pubLive.money = writeLiveInfoFragment.getPrice() * 100;
                pubLive.isDiscountEnable = writeLiveInfoFragment.hasDiscount();
                pubLive.discountedMoney = writeLiveInfoFragment.getDiscount() * 100;
            }
        }

        if (writeLiveInfoFragment != null && writeLiveInfoFragment.getSelectedTag() != null) {
            CommonUseLiveTag selectedTag = writeLiveInfoFragment.getSelectedTag();
            pubLive.pubTagNames = new ArrayList<>();
            LZModelsPtlbuf.pubLiveTag.Builder builder = LZModelsPtlbuf.pubLiveTag.newBuilder();
            builder.setCategoryId(selectedTag.categoryId);
            builder.setName(selectedTag.liveTag.name);
            builder.setId(selectedTag.liveTag.id);
            pubLive.pubTagNames.add(builder.buildPartial());
        }
        pubLive.jockey = SessionManager.getSessionHelper().getUid();
        pubLive.radioId = SessionManager.getInstance().getRadioId();
        if (justlive) {
            //开始时间设为下一个整点或半点，结束时间为开始时间的一个小时之后
            Calendar calendar = Calendar.getInstance();
            // At 10:17 the clock moves 13 minutes to 10:30:00.000 and the end is 11:30. At 10:30
            // or 10:45 it moves to 11:00 and the end is 12:00. At exactly 10:00 it moves to 10:30.
            int min = calendar.get(Calendar.MINUTE);
            if (min < 30) {
                calendar.add(Calendar.MINUTE, 30 - min);
            } else {
                calendar.add(Calendar.MINUTE, 60 - min);
            }
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            pubLive.startTime = calendar.getTime().getTime();
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            pubLive.endTime = calendar.getTime().getTime();
        } else {
            // Without justlive, the picker's times win, then the saved live's; with neither,
            // startTime and endTime keep the PubLive defaults.
            if (selectLiveDateFragment != null) {
                pubLive.startTime = selectLiveDateFragment.getStartTime().getTime();
                pubLive.endTime = selectLiveDateFragment.getEndTime().getTime();
            } else if (live != null) {
                pubLive.startTime = live.startTime;
                pubLive.endTime = live.endTime;
            }
        }
        return pubLive;
    }

    /**
     * Cancels the previous save scene so that only the newest reply is acted on; end() compares
     * each reply against this field.
     */
    private void requestPubLive(@Type int type, PubLive pubLive, long live_id) {
        if (pubLiveScene != null) {
            pubLiveScene.cancel();
        }
        pubLiveScene = new PubLiveScene(type, pubLive, live_id);
        NetSceneQueue.getInstance().enqueue(pubLiveScene);
    }

    /**
     * Only the first returned live is considered. If its state is 1, an existing myLive is kept:
     * outside edit mode the host goes straight to the studio, and in edit mode the edit layout is
     * bound with that live and the reply's config. Otherwise the write form is bound with that
     * live, which may be null, after the config's bulletin is saved.
     */
    private void handleMyLivesResponse(LZLivePtlbuf.ResponseMyLives responseMyLives) {
        MyLive previousMyLive;
        if (responseMyLives.getMyLivesCount() != 0) {
            previousMyLive = new MyLive(responseMyLives.getMyLives(0));
        } else {
            previousMyLive = null;
        }

        SessionDBHelper sessionHelper = SessionManager.getInstance();
        long currentJockeyId = 0L;
        // With no logged-in user, the auth prefs are keyed by uid 0.
        if (sessionHelper.hasUser()) {
            currentJockeyId = sessionHelper.getUid();
        }
        if (previousMyLive != null && previousMyLive.live != null && previousMyLive.live.state == 1) {
            if (myLive == null) {
                myLive = previousMyLive;
            }
            if (!isEditMode) {
                // 开始直播
                startStudio(myLive);
            } else {
                OpenLiveConfig openLiveConfig = OpenLiveConfig.from(responseMyLives.getConfig());
                setupEditMode(previousMyLive, openLiveConfig);
            }
        } else {
            OpenLiveConfig openLiveConfig = OpenLiveConfig.from(responseMyLives.getConfig());
            if (openLiveConfig != null && openLiveConfig.bulletin != null) {
                LiveCategoryHelper.saveBulletin(openLiveConfig.bulletin);
            }
            bindLiveView(previousMyLive, openLiveConfig);
        }
        // Auth handling applies only outside edit mode. A reply that reports auth as false and
        // carries an action shows the auth view and hides the form's category. Otherwise auth
        // counts as passed: the prompt flag is set once per host, the bottom layout is pinned to
        // the parent's bottom, and the category is shown.
        if (!isEditMode) {
            if (responseMyLives.hasAuthState() && !responseMyLives.getAuthState() && responseMyLives.hasAction()) {
                authActionJson = responseMyLives.getAction();
                authPassed = false;
                authCategoryView.setVisibility(View.VISIBLE);
                if (writeLiveInfoFragment != null) {
                    writeLiveInfoFragment.setLiveCategoryVisible(false);
                }
            } else {
                if (!LiveAuthPrefs.isPrompted(currentJockeyId)) {
                    LiveAuthPrefs.clearPrompted(currentJockeyId);
                    LiveAuthPrefs.setPrompted(currentJockeyId, true);
                }
                authPassed = true;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLayout.setLayoutParams(layoutParams);

                authCategoryView.setVisibility(View.GONE);
                if (writeLiveInfoFragment != null) {
                    writeLiveInfoFragment.setLiveCategoryVisible(true);
                }
            }
        }
    }

    /**
     * Closes this screen and opens the studio for the given live, passing false where the
     * open-live reply passes true.
     */
    private void startStudio(MyLive myLive) {
        finish();
        startActivity(MyLiveStudioActivity.intentFor(this, myLive.live.id, false, LiveUtils.isPortraitMode()));
    }
}
