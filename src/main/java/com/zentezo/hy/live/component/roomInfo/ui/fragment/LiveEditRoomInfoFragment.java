/*
 * Edits the current live room's title, notice (intro), cover image, welcome text and, in one seat
 * mode, a room label. The fragment first binds its views, then wires text watchers and click
 * forwarding, gets the platform service, and asks it for the room's live info and cover audit
 * status. The two responses fill the fields and record the loaded values in the original* fields.
 * Picking a cover compresses the image off the main thread and keeps the bytes until save. Save
 * validates the input and compares it with the originals; it then either sends one save request or
 * simply closes. On success it updates the cached live, the bulletin storage and the cached room
 * info, posts events and closes the activity.
 */
package com.zentezo.hy.live.component.roomInfo.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.protobuf.ByteString;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.base.maven.widget.LtRcvGridLayoutSpanOption;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.common.base.utils.CameraController;
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment;
import com.zentezo.hy.live.component.common.bean.MyLiveBean;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomManager;
import com.zentezo.hy.live.component.roomInfo.manager.LiveRoomInfoCacheManager;
import com.zentezo.hy.live.component.roomInfo.ui.adapter.itemProvider.LiveRoomLabelItemProvider;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveOpenLiveConfigInfo;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomLabelBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveSaveRoomInfoBean;
import com.zentezo.hy.live.service.roomInfo.platform.contract.LiveIRoomInfoPlatformService;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

import commonutils.ImageUtil;
import common.StringUtils;

import kotlin.Unit;

import app.storage3.FileByteReader;

import live.util.LiveUtils;

import app.text.EditTextUtil;

import org.greenrobot.eventbus.EventBus;

import ui.loading.SimpleTextWatcher;

public class LiveEditRoomInfoFragment extends BaseWrapperFragment {
    @BindView(7760)
    EditText editTitleInput;
    @BindView(7759)
    EditText editNotifyInput;
    @BindView(7893)
    FontTextView fontTvCoverArrow;
    @BindView(8270)
    ImageView ivInfoCover;
    @BindView(9729)
    TextView tvInfoCoverAuditStatus;
    @BindView(8244)
    FontTextView ivFontRefresh;
    @BindView(7798)
    EditText etInfoWelcomeText;
    @BindView(9732)
    TextView tvInfoWelcomeTextCount;
    @BindView(9390)
    ShapeTvTextView tvSave;
    @BindView(9147)
    RecyclerView rcvInfoRoomLabel;
    @BindView(7915)
    FontTextView ftvDelete;
    @BindView(10007)
    TextView tvTitleState;
    @BindView(9894)
    TextView tvTitleReset;
    @BindView(10005)
    TextView tvNotifyState;
    @BindView(9917)
    TextView tvWelcomeTextRandom;
    @BindView(9730)
    TextView tvInfoRoomLabel;
    @BindView(8771)
    LinearLayout llRoomLabel;
    /**
     * Each limit is used only as the denominator of its counter text, for example "7/12" for a
     * seven-character title; the watchers do not truncate input.
     */
    private static final int MAX_TITLE_LEN = 12;
    private static final int MAX_NOTIFY_LEN = 4000;
    private static final int MAX_WELCOME_LEN = 50;
    /**
     * Starts at -1 so the first pre-increment in the refresh handler yields index 0.
     */
    public int welcomeIndex = -1;
    /**
     * Recomputed in every applyMyLives call. It gates both the label list UI and whether a
     * selected label takes part in save.
     */
    public boolean labelEnabled = false;
    /**
     * Stays null until a picked image has been compressed. A non-null value on its own makes save
     * treat the room info as changed, and it is sent as the cover.
     */
    public ByteString coverBytes;
    /**
     * The original* fields hold the values shown after loading. onEditSaveClick compares the
     * trimmed inputs with them to decide whether a save request is needed.
     */
    public String originalTitle;
    public String originalIntro;
    public String originalWelcome;
    public long originalLabelId;
    /**
     * Set in fetchData. Besides the cover, it also decides whether the title can be focused and
     * whether the delete and reset controls can appear.
     */
    public boolean canEditCover;
    public Long liveId;

    public List<String> welcomeList;
    public Dialog dialog;
    /**
     * Holds at most one running cover compression. It is disposed before a new one starts and when
     * the view is destroyed.
     */
    public Disposable uploadDisposable = null;
    /**
     * Assigned once in initListeners. fetchData and onEditSaveClick call it, so initListeners must
     * run first.
     */
    public LiveIRoomInfoPlatformService platformService;
    public LzMultipleItemAdapter<LiveRoomLabelBean> labelAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.live_fragment_zalnera_edit_liveinfo;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(113396);
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initListeners, because the watchers and click listeners are
        // attached to the bound fields.
        ButterKnife.bind(this, view);
        initListeners();
        fetchData();
        MethodTracer.exit(113396);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(113397);
        super.onDestroyView();
        // Disposing the upload stops its main-thread callback from touching views after they are
        // gone. Dismissing the dialog avoids leaving a window open for a detached fragment.
        cancelUpload();
        dismissDialog();
        MethodTracer.exit(113397);
    }

    public final void cancelUpload() {
        MethodTracer.enter(113398);
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
            // Cleared so later checks and a new upload start from an empty slot.
            uploadDisposable = null;
        }
        MethodTracer.exit(113398);
    }

    public final void dismissDialog() {
        MethodTracer.enter(113399);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        MethodTracer.exit(113399);
    }

    public final void setupLabelList() {
        MethodTracer.enter(113401);
        // A three-column grid. The spacing decoration is built with the same span count and adds
        // 10 units of horizontal and vertical spacing.
        rcvInfoRoomLabel.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        new LtRcvGridLayoutSpanOption.Builder(rcvInfoRoomLabel, 3)
                .horizontalMargin(10f)
                .verticalMargin(10f)
                .addItemDecoration();

        labelAdapter = new LzMultipleItemAdapter<>(rcvInfoRoomLabel, new LiveRoomLabelItemProvider());
        rcvInfoRoomLabel.setAdapter(labelAdapter);
        MethodTracer.exit(113401);
    }

    public void initListeners() {
        MethodTracer.enter(113400);
        // The live id is read once here. It keys every cache lookup, the tracking reports and the
        // save bean.
        liveId = LiveRoomManager.getInstance().getLiveId();
        LiveLanvoTixServiceManager.get().getRoomInfoService().roomDetailDialogViewScreen(liveId);
        // Starts the cover with an empty URL; applyCoverStatus loads the server's cover when that
        // response arrives.
        loadCover("");
        editTitleInput.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.enter(113393);
                if (tvTitleState != null) {
                    tvTitleState.setText(String.format("%d/%d", s.toString().length(), MAX_TITLE_LEN));
                }
                // The delete button is shown only when cover editing is allowed and the title is
                // non-empty. The reset label copies the button's visibility, so the two always
                // appear together.
                ftvDelete.setVisibility(!canEditCover || s == null || s.toString().isEmpty() ? View.GONE : View.VISIBLE);
                tvTitleReset.setVisibility(ftvDelete.getVisibility());
                // The save button's look is re-evaluated on title and notice changes only, not on
                // welcome text changes.
                updateSaveButtonAlpha();
                MethodTracer.exit(113393);
            }
        });
        editNotifyInput.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.enter(113394);
                if (tvNotifyState != null) {
                    tvNotifyState.setText(String.format("%d/%d", s.toString().length(), MAX_NOTIFY_LEN));
                }
                updateSaveButtonAlpha();
                MethodTracer.exit(113394);
            }
        });
        etInfoWelcomeText.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.enter(113395);
                if (tvInfoWelcomeTextCount != null) {
                    tvInfoWelcomeTextCount.setText(String.format("%d/%d", s.toString().length(), MAX_WELCOME_LEN));
                }
                MethodTracer.exit(113395);
            }
        });

        ivFontRefresh.setOnClickListener(v -> {
            MethodTracer.enter(113423);
            CobraClickReport.startTrace(v);
            if (welcomeList != null && welcomeList.size() > 0) {
                // Pre-increment, then modulo. For a list of 3 with welcomeIndex at -1 the index
                // becomes 0; the next clicks give 1, 2 and then 0 again.
                int index = ++welcomeIndex % welcomeList.size();
                String current = etInfoWelcomeText.getText().toString().trim();
                // skip the next entry if it equals the text already shown
                if (current.equals(welcomeList.get(index))) {
                    // The second increment also advances welcomeIndex, so the next click continues
                    // after the skipped entry rather than returning to it.
                    index = ++welcomeIndex % welcomeList.size();
                }
                etInfoWelcomeText.setText(welcomeList.get(index));
                EditTextUtil.moveCursorToEnd(etInfoWelcomeText);
            }
            CobraClickReport.reportSafely(0);
            MethodTracer.exit(113423);
        });
        fontTvCoverArrow.setOnClickListener(v -> {
            MethodTracer.enter(113422);
            CobraClickReport.startTrace(v);
            // The arrow is a second tap target for the cover. Forwarding the click runs
            // onEditCoverClick, including its permission check.
            ivInfoCover.performClick();
            CobraClickReport.reportSafely(0);
            MethodTracer.exit(113422);
        });
        tvTitleReset.setOnClickListener(v -> {
            MethodTracer.enter(113421);
            CobraClickReport.startTrace(v);
            // Forwarding to the delete button runs deleteLiveTitle, so reset and delete both clear
            // the title.
            ftvDelete.performClick();
            CobraClickReport.reportSafely(0);
            MethodTracer.exit(113421);
        });
        tvWelcomeTextRandom.setOnClickListener(v -> {
            MethodTracer.enter(113420);
            CobraClickReport.startTrace(v);
            ivFontRefresh.performClick();
            CobraClickReport.reportSafely(0);
            MethodTracer.exit(113420);
        });

        // The service is created at most once, and only while the fragment is attached to an
        // activity.
        if (platformService == null) {
            if (getActivity() != null) {
                platformService = (LiveIRoomInfoPlatformService) live.roominfo.LiveRoomInfoService.INSTANCE.getFragmentContract(this);
            }
        }
        MethodTracer.exit(113400);
    }

    @OnClick(7915)
    public void deleteLiveTitle() {
        MethodTracer.enter(113406);
        editTitleInput.setText("");
        MethodTracer.exit(113406);
    }

    public final void loadCover(String url) {
        MethodTracer.enter(113410);
        Context context = getContext();
        if (context != null && ivInfoCover != null) {
            // A null URL is turned into an empty string before loading. The image is drawn with
            // rounded corners of 16.
            com.zentezo.hy.common.glide.GlideImageLoader.INSTANCE.loadRoundedImage(context, url != null ? url : "", ivInfoCover, 16);
        }
        MethodTracer.exit(113410);
    }

    public void fetchData() {
        MethodTracer.enter(113403);
        // Both requests go out together and may answer in either order; each response is handled
        // independently by its own callback.
        platformService.fetchMyLiveInfo(3, this::onMyLivesResponse);
        platformService.fetchLiveCoverAuditStatus(this::onCoverStatusResponse);

        // Cover editing needs both the role check and the seat mode check. The same flag also
        // locks the title field below.
        canEditCover = role.LiveRoomRoleChecker.isManagerOrJockey() && !LiveRoomSeatManager.getInstance().isModeEight();

        if (canEditCover) {
            fontTvCoverArrow.setVisibility(View.VISIBLE);
        } else {
            // Without permission, the title cannot take focus, and a tap on it shows the
            // no-permission toast instead of opening the keyboard.
            editTitleInput.setFocusable(false);
            editTitleInput.setFocusableInTouchMode(false);
            editTitleInput.setOnClickListener(LiveEditRoomInfoFragment::onNoPermissionClick);
        }
        MethodTracer.exit(113403);
    }

    public final void handleSaveResult(ZalneRaBusiness.ResponseLZPPSaveLiveInfo response, com.zentezo.hy.live.service.roomInfo.bean.LiveInfoSaveResult request) {
        MethodTracer.enter(113408);
        // Only rcode 0 counts as success. Otherwise nothing is updated, no message is shown, and
        // the dialog stays open.
        if (response != null && response.hasRcode() && response.getRcode() == 0) {
            Live tmpLive = app.user2.LiveCache.getInstance().getLive(liveId);
            if (tmpLive != null) {
                // Each value is copied only if the request carried it. The title is also broadcast
                // over EventBus, and the intro is written to the bulletin storage that
                // applyMyLives reads.
                if (request.roomInfo.getTitle() != null) {
                    tmpLive.name = request.roomInfo.getTitle();
                    EventBus.getDefault().post(new app.comment.MessageResult(request.roomInfo.getTitle()));
                }
                if (request.roomInfo.getIntro() != null) {
                    tmpLive.text = request.roomInfo.getIntro();
                    app.bulletin.BulletinStorage.setBulletin(request.roomInfo.getIntro());
                }
                LiveSaveRoomInfoBean liveRoomInfoBean = LiveRoomInfoCacheManager.get().getCachedRoomInfo(liveId);
                if (liveRoomInfoBean != null) {
                    liveRoomInfoBean.setIntro(request.roomInfo.getIntro());
                    liveRoomInfoBean.setWelcome(request.roomInfo.getWelcome());
                    liveRoomInfoBean.setLabelId(request.roomInfo.getLabelId());
                    EventBus.getDefault().post(new app.event.LiveLabelChangeEvent(request.roomInfo.getLabelText()));
                }
            }
            // Closes the dialog on success even when no cached live was found to update.
            finishActivity();
        }

        MethodTracer.exit(113408);
    }

    @OnClick(8270)
    public void onEditCoverClick() {
        MethodTracer.enter(113404);
        if (!canEditCover) {
            SpiderToastManagerKt.showToast(R.string.live_info_toast_no_permission);
            MethodTracer.exit(113404);
            return;
        }
        // Dismissing the old dialog first keeps at most one picker dialog open and referenced.
        dismissDialog();
        LiveLanvoTixServiceManager.get().getRoomInfoService().roomCoverEditAppClick(liveId);
        dialog = CommonDialog.showListDialog(getActivity(),
                getString(R.string.choose_photo_title),
                new String[]{getString(R.string.take_photo), getString(R.string.choose_gallery)},
                this::onPhotoChoiceClick);
        dialog.show();
        MethodTracer.exit(113404);
    }

    private void onPhotoChoiceClick(DialogInterface dialog, int which) {
        MethodTracer.enter(113416);
        // Index 0 is the first list item, the take-photo option; any other index opens the gallery
        // picker. Both report back to onMediaSelected.
        if (which == 0) {
            CameraController.pickImages(
                    getActivity(),
                    640,
                    this::onMediaSelected
            );
        } else {
            CameraController.pickSingleImage(
                    getActivity(),
                    640,
                    this::onMediaSelected
            );
        }
        MethodTracer.exit(113416);
    }

    public final void onMediaSelected(List<BaseMedia> medias) {
        MethodTracer.enter(113412);
        // A null or empty result does nothing, with no toast. Only the first media item is used.
        if (medias != null && medias.size() > 0) {
            BaseMedia media = medias.get(0);
            if (media != null && !StringUtils.isBlank(media.getPath())) {
                // Any earlier compression is cancelled so an older result cannot overwrite a newer
                // pick.
                cancelUpload();
                // Compression and file reading run on the io scheduler, and the result is
                // delivered on the main thread. Any exception thrown along the way shows the
                // generic error toast.
                uploadDisposable = io.reactivex.Observable.just(media)
                        .map(LiveEditRoomInfoFragment::prepareCoverBytes)
                        .subscribeOn(scheduler.SchedulerProvider.io())
                        .observeOn(scheduler.SchedulerProvider.mainThread())
                        .subscribe(bytes -> onCoverUploaded(media, bytes),
                                throwable -> SpiderToastManagerKt.showToast(R.string.read_or_write_live_info_dialog_save_unknown_error));
            } else {
                SpiderToastManagerKt.showToast(R.string.take_photo_fail_promt);
            }
        }
        MethodTracer.exit(113412);
    }

    /**
     * The same cover file is reused each time: it is deleted and recreated, then the compressed
     * image is written into it and read back as bytes. Any I/O failure is thrown to the Rx chain's
     * error callback.
     */
    public static ByteString prepareCoverBytes(BaseMedia baseMedia) throws Exception {
        MethodTracer.enter(113414);
        File outputFile = LiveUtils.getLiveCoverFile();
        if (outputFile.exists()) {
            outputFile.delete();
        }
        outputFile.createNewFile();
        ImageUtil.compressToFile(baseMedia.getPath(), outputFile.getPath());
        ByteString byteString = FileByteReader.INSTANCE.readByteString(outputFile.getAbsolutePath());
        MethodTracer.exit(113414);
        return byteString;
    }

    private void onCoverUploaded(BaseMedia media, ByteString bytes) throws Exception {
        MethodTracer.enter(113413);
        if (bytes != null) {
            // The preview loads from the local path, and the bytes are kept for save; the image is
            // not sent until save is pressed.
            loadCover(media.getPath());
            coverBytes = bytes;
            if (tvInfoCoverAuditStatus != null) {
                // Marks the new cover as waiting for submission.
                tvInfoCoverAuditStatus.setText("待提交审核");
            }
        } else {
            SpiderToastManagerKt.showToast(R.string.read_or_write_live_info_dialog_save_unknown_error);
        }
        MethodTracer.exit(113413);
    }

    public static void onNoPermissionClick(View view) {
        MethodTracer.enter(113417);
        CobraClickReport.startTrace(view);
        SpiderToastManagerKt.showToast(R.string.live_info_toast_no_permission);
        CobraClickReport.reportSafely(0);
        MethodTracer.exit(113417);
    }

    public final void applyCoverStatus(LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus response) {
        MethodTracer.enter(113411);
        // Only rcode 0 is applied. Status 1 and status 2 produce text; any other status leaves the
        // audit label as it was.
        if (response.hasRcode() && response.getRcode() == 0) {
            if (response.hasCoverImage()) {
                loadCover(response.getCoverImage());
            }
            if (response.hasStatus()) {
                String text = null;
                switch (response.getStatus()) {
                    case 1:
                        text = "审核中";
                        break;
                    case 2:
                        // For status 2, the server's audit result is shown when present and
                        // non-empty; otherwise a fixed fallback text is used.
                        text =
                                response.hasCoverAuditResult() && !StringUtils.isEmpty(response.getCoverAuditResult()) ? response.getCoverAuditResult() : "审核未通过";
                        break;
                }
                if (!StringUtils.isEmpty(text)) {
                    tvInfoCoverAuditStatus.setVisibility(View.VISIBLE);
                    tvInfoCoverAuditStatus.setText(text);
                    // Status 2 is shown in a fixed color, and status 1 in the white_30 resource
                    // color.
                    tvInfoCoverAuditStatus.setTextColor(response.getStatus() == 2 ? Color.parseColor(
                            "#FE2C55") : getResources().getColor(R.color.white_30));
                }
            }
        }
        MethodTracer.exit(113411);
    }

    public final void applyMyLives(LZLivePtlbuf.ResponseMyLives response) {
        MethodTracer.enter(113407);
        Live myLive = null;
        // Only the first entry of the response's live list is used. The config's bulletin is
        // stored before the fields are filled.
        if (response.getRcode() == 0 && response.getMyLivesCount() != 0) {
            myLive = new MyLiveBean(response.getMyLives(0)).live;

            LiveOpenLiveConfigInfo liveOpenLiveConfigInfo = LiveOpenLiveConfigInfo.from(response.getConfig());
            if (liveOpenLiveConfigInfo != null) {
                String bulletin = liveOpenLiveConfigInfo.bulletin;
                if (bulletin != null) {
                    app.bulletin.BulletinStorage.setBulletin(bulletin);
                }
            }
        }

        // If the response has no usable live, the live cached under liveId is used instead.
        if (myLive == null) {
            myLive = app.user2.LiveCache.getInstance().getLive(liveId);
        }

        if (myLive != null) {
            // When a live is found, its text replaces any bulletin stored from the config. The
            // config bulletin therefore survives only when no live is available.
            app.bulletin.BulletinStorage.setBulletin(myLive.text);
            originalTitle = myLive.name;
            editTitleInput.setText(originalTitle != null ? originalTitle : "");
            EditTextUtil.moveCursorToEnd(editTitleInput);
        }

        // The original intro is read back from storage, so it matches exactly what the notice
        // field shows.
        originalIntro = app.bulletin.BulletinStorage.getBulletin();
        editNotifyInput.setText(originalIntro != null ? originalIntro : "");
        EditTextUtil.moveCursorToEnd(editNotifyInput);

        LiveFetchRoomInfoBean liveRoomInfoBean = LiveRoomInfoCacheManager.get().getCachedRoomInfo(liveId);
        // Reset before the check, so a response without cached room info hides nothing and leaves
        // labels disabled.
        labelEnabled = false;
        if (liveRoomInfoBean != null) {
            welcomeList = liveRoomInfoBean.getWelcomeList();
            originalWelcome = liveRoomInfoBean.getWelcome();
            etInfoWelcomeText.setText(originalWelcome);
            EditTextUtil.moveCursorToEnd(etInfoWelcomeText);
            // Labels are enabled only in seat mode 1 and only when the cached label list is
            // non-empty.
            labelEnabled = LiveRoomSeatManager.getInstance().getSeatMode() == 1 && liveRoomInfoBean.getLabelList() != null && liveRoomInfoBean.getLabelList().size() > 0;
            llRoomLabel.setVisibility(labelEnabled ? View.VISIBLE : View.GONE);
            if (labelEnabled) {
                // setupLabelList must run before setNewData, because it creates labelAdapter.
                setupLabelList();
                originalLabelId = liveRoomInfoBean.getLabelId();
                labelAdapter.setNewData(liveRoomInfoBean.getLabelList());
            }
        }
        MethodTracer.exit(113407);
    }

    public final void updateSaveButtonAlpha() {
        MethodTracer.enter(113402);
        // The button is dimmed to 0.4 only when both the title and the notice are empty. This is
        // visual only; a click still goes through onEditSaveClick's own checks.
        if (editTitleInput.getText().toString().isEmpty() && editNotifyInput.getText().toString().isEmpty()) {
            tvSave.setAlpha(0.4F);
        } else {
            tvSave.setAlpha(1.0F);
        }
        MethodTracer.exit(113402);
    }

    @OnClick(9390)
    public void onEditSaveClick() {
        MethodTracer.enter(113405);
        String saveTitle = editTitleInput.getText().toString().trim();
        String saveIntro = editNotifyInput.getText().toString().trim();
        String saveWelcome = etInfoWelcomeText.getText().toString().trim();
        // The checks run in order on the trimmed text, and the first failure shows its toast and
        // stops. For example, "  abcd " trims to 4 characters and fails the title check.
        if (saveTitle.length() < 5) {
            SpiderToastManagerKt.showToast(R.string.live_info_toast_name_tip);
            MethodTracer.exit(113405);
            return;
        }

        if (StringUtils.isEmpty(saveIntro)) {
            SpiderToastManagerKt.showToast(R.string.live_info_toast_intro_tip);
            MethodTracer.exit(113405);
            return;
        }

        if (saveWelcome.length() < 2) {
            SpiderToastManagerKt.showToast(R.string.live_info_toast_welcome_tip);
            MethodTracer.exit(113405);
            return;
        }

        // The defaults of -1 and an empty text stand when labels are disabled or none is selected.
        // Otherwise the first selected label in list order wins.
        long saveLabelId = -1;
        String saveLabelText = "";
        if (labelEnabled) {
            List<LiveRoomLabelBean> labels = labelAdapter.getData();
            if (labels.size() > 0) {
                for (LiveRoomLabelBean bean : labels) {
                    if (bean.getSelected()) {
                        saveLabelId = bean.getId();
                        saveLabelText = bean.getLabel();
                        break;
                    }
                }
            }
        }

        // This report fires on every click that passes validation, whether or not anything is then
        // saved.
        LiveLanvoTixServiceManager.get().getRoomInfoService().roomInfoSaveAppClick(liveId, saveLabelText);
        // only send a save request when something differs from the loaded values
        boolean changed =
                coverBytes != null || !saveTitle.equals(originalTitle) || !saveIntro.equals(originalIntro) || !saveWelcome.equals(originalWelcome) || (labelEnabled && saveLabelId >= 0 && saveLabelId != originalLabelId);
        if (changed) {
            LiveSaveRoomInfoBean liveSaveRoomInfoBean = new LiveSaveRoomInfoBean();
            liveSaveRoomInfoBean.setLiveId(liveId);
            liveSaveRoomInfoBean.setTitle(saveTitle);
            liveSaveRoomInfoBean.setIntro(saveIntro);
            liveSaveRoomInfoBean.setCover(coverBytes);
            liveSaveRoomInfoBean.setWelcome(saveWelcome);
            liveSaveRoomInfoBean.setLabelId(saveLabelId);
            liveSaveRoomInfoBean.setLabelText(saveLabelText);
            // All fields are sent, not only the changed ones. The cover is null when no new image
            // was picked.
            platformService.saveMyLiveInfo(liveSaveRoomInfoBean, this::onSaveRoomInfoResponse);
            Logz.tag(TAG).d("onEditSaveClick",
                    liveSaveRoomInfoBean.toString());
        } else {
            // Nothing differs from the loaded values, so the dialog closes without a request.
            finishActivity();
        }
        MethodTracer.exit(113405);
    }

    public final void finishActivity() {
        MethodTracer.enter(113409);
        // Does nothing once the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
        MethodTracer.exit(113409);
    }

    /**
     * These adapters fit the platform service's Kotlin-style callbacks. Each forwards to its
     * handler and returns null where a Unit result is expected.
     */
    private Unit onSaveRoomInfoResponse(ZalneRaBusiness.ResponseLZPPSaveLiveInfo response, com.zentezo.hy.live.service.roomInfo.bean.LiveInfoSaveResult request) {
        MethodTracer.enter(113415);
        handleSaveResult(response, request);
        MethodTracer.exit(113415);
        return null;
    }

    private Unit onMyLivesResponse(LZLivePtlbuf.ResponseMyLives response) {
        MethodTracer.enter(113419);
        applyMyLives(response);
        MethodTracer.exit(113419);
        return null;
    }

    private Unit onCoverStatusResponse(LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus response) {
        MethodTracer.enter(113418);
        applyCoverStatus(response);
        MethodTracer.exit(113418);
        return null;
    }
}
