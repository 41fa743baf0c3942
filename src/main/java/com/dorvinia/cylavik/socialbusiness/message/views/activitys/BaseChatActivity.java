/*
 * Runs one chat conversation screen on top of the IM client. onCreate binds the message list,
 * inflates the editor, loads chat bubbles and avatar widgets through PrivateChatViewModel, builds
 * the gift panel and reports the entry. After that, user actions from the editor, the list, the
 * image preview, the record button and the voice recorder arrive through the listener interfaces
 * this class implements. Text, image, voice and extra messages are sent through
 * ValnezoFeatureFlags with the shared sendMediaCallback, which calls the subclass hooks and
 * reports each success. Subclasses supply the conversation type, target id, layout, chat type and
 * send-error handling. The lifecycle methods keep list visibility, unread count, audio playback,
 * the gift panel and the current chat target in step with the screen.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.user.profile.cache.manager.UserDecorationCache;
import com.zentezo.zalnera.socialbusiness.kotlin.message.helper.ChatActionHelper;
import com.zalnera.common.views.RecordingButton;
import com.renrerel.devkit.media.MediaListener;
import com.renrerel.devkit.media.core.AudioController;
import com.dorvinia.cylavik.common.base.services.AppRouter;
import com.dorvinia.cylavik.common.base.services.user.profile.UserProfileDialog;
import com.dorvinia.cylavik.common.base.gift.IPPGiftPanel;
import com.dorvinia.cylavik.common.base.gift.GiftPanelListener;
import com.dorvinia.cylavik.common.base.gift.builder.GiftPanelBuilder;
import com.dorvinia.cylavik.common.base.models.bean.ChatLinkCard;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.basic.temp.social.bean.UserAvatarWeight;
import com.zentezo.hy.basic.temp.social.bean.UserBadge;
import com.zentezo.hy.basic.temp.social.bean.msg.ChatExtendedFunction;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.dorvinia.cylavik.common.base.utils.CameraController;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.dorvinia.cylavik.common.base.utils.imageloader.ImageLoaderHolder;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import app.ui.widget.ImagePickerHelper;
import com.zentezo.hy.common.utils.voice.ImVoiceRecorder;
import com.dorvinia.cylavik.commonbusiness.base.utils.ImVoiceConfig;
import com.dorvinia.lizhi.miletro.utils.SignLogger;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode;
import app.toast.ToastHelper;
import com.zentezo.hy.basic.bean.AppConfig;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.ui.DensityUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatStatistics;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatTimeUtils;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;
import com.dorvinia.cylavik.socialbusiness.im.rong.utils.ValnezoFeatureFlags;
import com.dorvinia.cylavik.socialbusiness.im.settings.ImSettingsManager;
import com.dorvinia.cylavik.socialbusiness.im.events.connection.ConnectionLostEvent;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.ChatBubbleBean;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.IMGiftMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.LinkCardMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OneVsMatchedMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.db.ChatExtendedFunctionDao;
import com.dorvinia.cylavik.socialbusiness.message.mvvm.viewmodel.PrivateChatViewModel;
import com.dorvinia.cylavik.socialbusiness.message.views.adapters.RongYunMessageListAdapter;
import com.dorvinia.cylavik.socialbusiness.message.views.adapters.view_getters.ChatMessageViewGetter;
import com.dorvinia.cylavik.socialbusiness.message.views.adapters.view_getters.MessageViewGetter;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ChatMsgEditorView;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.MessageListItem;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.PreviewImage;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for one conversation screen. Subclasses decide the target and the conversation
 * type. This class registers itself as the listener for the editor, the message list, the image
 * preview, the record button and the voice recorder, so each of those components calls back into
 * the methods below.
 */
public abstract class BaseChatActivity extends BaseActivity implements ChatMsgEditorView.OnSendBtnClickListener,
        RongYunMessageListView.OnHistoryNewMsgCountChangedListener, MessageViewGetter.MessageOptionsCallback
        , MessageViewGetter.UserBadgesGetter, RongYunMessageListAdapter.OnMessageSenderIdsAddedListener,
        ChatMsgEditorView.OnMoreOptionItemClickListener, PreviewImage.OnBeforeShowOrAfterDismissListener,
        ChatMsgEditorView.OnExpandBoardShowListenter, RecordingButton.OnRecordingDragListener,
        ImVoiceRecorder.OnVoiceRecordListener, RongYunMessageListView.OnMsgAddListenter {

    /**
     * Request codes passed to PermissionUtil and matched again in onRequestPermissionsResult. They
     * must stay distinct from each other and from REQUEST_CODE_PICTURE and REQUEST_CODE_CAMERA.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 10001;
    private static final int REQUEST_CODE_RECORD_PERMISSION = 10002;

    /**
     * Chat type values. Inside this class, the value returned by getChatType drives the
     * extended-function lookup, the default function entries and the click report.
     */
    public static final int TYPE_STRANGER_CHAT = 0;
    public static final int TYPE_FRIEND_CHAT = 1;
    public static final int TYPE_QUN_CHAT = 2;

    // 单位 毫秒
    public static final long CAN_RECALL_MESSAGE_TIME = 2 * 60 * 1000;

    /**
     * The history new-message bar appears only when the count is strictly above this value: a
     * count of 11 shows it, 10 hides it.
     */
    public final static int HISTORY_MSG_UNREAD_SHOW_COUNT = 10;

    /**
     * Byte limit handed to the editor through setMaxBytes in initEditorView.
     */
    public static final int MSG_MAX_BYTES = 420;

    /**
     * REQUEST_CODE_CAMERA is the only code of these handled in onActivityResult. A RESULT_OK
     * return on it hands the data to CameraController.
     */
    public static final int REQUEST_CODE_PICTURE = 32001;
    public static final int REQUEST_CODE_CAMERA = 32002;

    /**
     * These ids double as the function type values the more-options switch tests. The default
     * picture entry has type 1 (album) and the camera entry type 2. Their negated ids (-1 and -2)
     * mark them as built-in, so clicks on them are not reported.
     */
    public static final int OPTION_ITEM_ID_PICTURE = 1;
    public static final int OPTION_ITEM_ID_CAMERA = 2;
    public static final int OPTION_ITEM_ID_WEREWOLF = 3;

    private final static String logTag = "BaseChatActivity";

    /**
     * Mirrors the value last passed to setPageVisible: onResume sets it to true and onPause to
     * false.
     */
    private boolean pageVisible = true;
    /**
     * Passed to UserProfileDialog when a sender's portrait is tapped; setFromSource replaces the
     * default.
     */
    private String fromSource = "others";
    /**
     * Set by onStarted from the permission check and cleared by onCancel, onDone and onSuccess.
     * While it is true, dispatchTouchEvent hands every touch to the record button, so a drag
     * anywhere on screen keeps driving the recording.
     */
    private boolean isRecording = false;
    /**
     * Read once, by setContentView in onCreate, so a subclass must set it before calling
     * super.onCreate for it to take effect.
     */
    protected boolean statusBarTransparent = false;

    /**
     * Turns automatic scrolling to the newest message back on. It is posted with a 200 ms delay
     * after the image preview closes, and removed again if the preview reopens first.
     */
    protected Runnable scrollToBottomTask = new Runnable() {

        @Override
        public void run() {
            if (rongYunChatList != null) {
                rongYunChatList.setNeedToBottom(true);
            }
        }
    };

    @BindView(R.id.rong_yun_chat_list)
    RongYunMessageListView rongYunChatList;
    @BindView(R.id.history_new_msg_view)
    TextView historyNewMsgView;
    @BindView(R.id.history_new_msg_layout)
    LinearLayout historyNewMsgLayout;

    @BindView(R.id.chat_msg_editor_view_stub)
    ViewStub chatMsgEditorViewStub;
    /**
     * Not a ButterKnife binding: it is assigned in initEditorView from the view the stub inflates,
     * so it is null until then.
     */
    protected ChatMsgEditorView chatMsgEditorView;
    private View inflatedEditorView;              // inflated后的布局

    PreviewImage previewImage;                    // 图片预览界面
    /**
     * Created lazily by initGiftPanel. It stays null when the IM gift service reports gifts
     * disabled, so the lifecycle methods and back handling check for null before using it.
     */
    private IPPGiftPanel giftPanel;

    private ChatAudioController audioController;  // 播放语音

    /**
     * Bound to the editor view in initEditorView; it reports results to this activity through
     * onSuccess and onError.
     */
    private ImVoiceRecorder voiceRecorder; // 录制语音
    private Vibrator vibrator;

    /**
     * Obtained from ViewModelProviders in onCreate. It supplies user decorations for bubbles and
     * jump data for the live-studio jump.
     */
    protected PrivateChatViewModel chatViewModel;

    /**
     * One-shot flag: onSendPlaySayHi sets it and getBySayHi consumes it.
     */
    private boolean sayHiPending;

    /**
     * 是否通过打招呼的方式聊天
     */
    public boolean getBySayHi() {
        // Read-and-clear: the first call after onSendPlaySayHi returns true and resets the flag,
        // so only the next reported send success counts as say-hi. Later calls return false.
        if (sayHiPending) {
            sayHiPending = false;
            return true;
        }

        return false;
    }

    /**
     * 消息列表中是否有打招呼消息
     */
    public boolean getHasSaiHiMessage() {
        // Returns false when the list is not bound yet.
        return (rongYunChatList != null && rongYunChatList.hasSpecialMessage());
    }

    /**
     * Captured in onPreSendGift and read back in onSendGiftResult, which receives neither value.
     * The result report therefore carries the session id and count of the latest pre-send.
     */
    private long pendingGiftId;
    private long pendingGiftCount;


    /**
     * Scene id passed with every send-success report made from sendMediaCallback.
     */
    public abstract long getMatchSenceId();

    /**
     * 会话类型
     */
    protected abstract Conversation.ConversationType getConversationType();

    /**
     * 目标Id
     */
    protected abstract String getTargetId();

    /**
     * 来源
     */
    protected abstract String getChatSource();

    /**
     * 布局ID
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * 聊天类型
     */
    protected abstract int getChatType();

    /**
     * 消息显示属性提供者
     */
    protected abstract MessageListItem.MessageProperties getMessageItemProvider();

    /**
     * 是否开启本地消息
     */
    protected abstract boolean isLocalHistoryEnabled();

    /**
     * 消息发送成功的回调
     */
    protected void onMessageSent(Message message) {

    }

    /**
     * 普通消息发送后回调
     */
    protected void onTextSent(String content) {

    }

    /**
     * 图片发送后回调
     */
    protected void onImageSent(File imageFile) {

    }

    /**
     * 特殊消息发送后回调
     */
    protected void onExtraMessageSent(String content, JSONArray args, String type) {

    }
    /**
     * 用户资源来源（统计用）
     */
    public String getPageFromSource() {
        // Used for the entry report in onCreate and in every send report. The value "polymerize"
        // switches the entry report to the variant that includes getSourceId.
        return "others";
    }
    /**
     * Source id read only by the "polymerize" entry report in onCreate; it is 0 unless a subclass
     * overrides it.
     */
    protected long getSourceId() {
        return 0L;
    }

    /**
     * 开关打开且记录的时间不是今天时返回1，否则返回0
     */
    protected int getNewDayFlag() {
        // Compares the calendar day of the stored last chat time with today, in the device's time
        // zone. Both year and day of year are checked, so Dec 31 of last year against Jan 1
        // returns 1, and the same day of year in a different year also returns 1. With the switch
        // off, the result is 0 whatever the stored time.
        boolean enabled = AppConfig.getInstance().isDailyFirstChatEnabled();
        int flag = 0;
        if (enabled) {
            Calendar now = Calendar.getInstance();
            Calendar last = Calendar.getInstance();
            last.setTimeInMillis(ChatTimeUtils.getLastChatTime());
            if (now.get(Calendar.YEAR) != last.get(Calendar.YEAR)
                    || now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR)) {
                flag = 1;
            }
        }
        return flag;
    }


    /**
     * Created on the first sendChatAction call and dismissed by touches outside the editor. It
     * stays null if sendChatAction is never called.
     */
    ChatActionHelper chatActionHelper;

    /**
     * Decides whether to replay a gift effect when history first loads. Index 0 is treated as the
     * latest message. The method finds the first gift sent by someone else, then checks every
     * newer entry (lower index) for a message from the current user. Such a reply suppresses the
     * effect and marks the gift as played.
     */
    private void playGiftEffectFromHistory(List<Message> messages) {
        Logz.tag("IMGiftMsg").i("开始查询历史消息");
        long current = SessionManager.getSessionHelper().getUid();
        boolean isPlay = true;
        int index = -1;
        // Stops at the lowest index holding an IMGiftMsg whose sender id differs from the current
        // uid. When there is none, index stays -1 and the method does nothing.
        for (int i = 0; i < messages.size(); i++) {
            Message msg = messages.get(i);
            if (msg.getContent() instanceof IMGiftMsg && !String.valueOf(current).equals(msg.getSenderUserId())) {
                index = i;
                break;
            }
        }
        if (index >= 0 && index < messages.size()) {
            Message msg = messages.get(index);
            // The gift is the newest message, so nothing newer can be a reply.
            if (index == 0) {
                Logz.tag("IMGiftMsg").i("最后一条消息是礼物消息，准备播放特效");
                this.showGiftEffect(messages.get(index));
                return;
            }
            // Example: for [text from other, gift from other], index is 1. Entry 0 is not from the
            // user, so the loop ends with isPlay true and the effect plays. For [text from me,
            // gift from other], the gift is marked played and skipped.
            for (int i = index - 1; i >= 0; i--) {
                Message msg2 = messages.get(i);
                if (!String.valueOf(current).equals(msg2.getSenderUserId())) {
                    continue;
                }
                Logz.tag("IMGiftMsg").i("对方有回复，取消播放特效");
                // Marking the gift stops showGiftEffect from playing it later, because
                // showGiftEffect checks the same flag.
                if (!IMGiftMsg.isEffectPlay(msg)) {
                    IMGiftMsg.setEffectPlay(msg);
                }
                isPlay = false;
                break;
            }
            if (isPlay) {
                Logz.tag("IMGiftMsg").i("检索完毕，准备播放特效");
                this.showGiftEffect(msg);
            }
            return;
        }
    }

    /**
     * Syncs the shared avatar-widget cache with the fetched decorations. Users with a widget get a
     * copy stored; users without one have any cached entry removed. A null or empty list leaves
     * the cache untouched.
     */
    private void updateUserDecorations(List<ZalneRaBusiness.structPPUserDecoration> decorations) {
        if (decorations == null || decorations.isEmpty()) {
            return;
        }

        for (ZalneRaBusiness.structPPUserDecoration decoration : decorations) {
            if (decoration.hasAvatarWidget()) {
                UserDecorationCache.INSTANCE.putAvatarWidget(decoration.getUserId(), UserAvatarWeight.copyFrom(decoration.getAvatarWidget()));
            } else {
                UserDecorationCache.INSTANCE.removeAvatarWidget(decoration.getUserId());
            }
        }
    }


    /**
     * Handles taps on the editor's more-options board. The function's type chooses the action: 0
     * runs its router action, 1 opens the album, 2 takes a photo, and any other type shows the
     * low-version toast.
     */
    @Override
    public void onMoreOptionItemClick(ChatMsgEditorView.MoreOptionItem item) {

        // 统计扩展功能点击：id大于0的为动态配置的，id为负的为默认配置的
        if (item.function.id > 0) {
            // Only positive ids, which belong to dynamically configured functions, reach this
            // report. The built-in entries from addDefaultExtendedFunctions have negative ids and
            // are skipped.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", item.function.id);
                jsonObject.put("type", getChatType());
            } catch (JSONException e) {
                Logger2.logException(e);
            }
            com.wbtech.ums.b_2.a(this, "EVENT_CHAT_EXTENDED_BUTTON_CLICK", jsonObject.toString());
        }

        switch (item.function.type) {
            case 0:
                // 跳转 -- router
                Action action = item.function.getActionModel();
                if (action != null) {
                    IActionService service = AppRouter.HostServices.actionService;
                    // An action type the action service does not recognise gets the low-version
                    // toast instead of running.
                    if (service.isValid(action.type)) {
                        service.action(action, BaseChatActivity.this, "");
                    } else {
                        ToastHelper.show(BaseChatActivity.this, getString(R.string.low_version_tips));
                    }
                }
                break;

            case 1:
                // 相册
                FunctionConfig config = new FunctionConfig.Builder()
                        .setMaxCount(9)
                        .setCameraEnabled(false)
                        .setOriginalEnabled(true)
                        .build();
                // Allows up to 9 images, with the picker's camera turned off and the original-size
                // option turned on.
                ImagePickerHelper.getInstance().selectImages(this, config, new ImagePickerSelectListener() {
                    @Override
                    public void onImageSelected(List<BaseMedia> media) {
                        // Sends are staggered by 330 ms per item, so with 9 picks the first goes
                        // at 0 ms and the ninth at 2640 ms. Items with a missing path or file are
                        // skipped but still keep their index slot in the delay.
                        for (int i = 0; i < media.size(); i++) {
                            BaseMedia item = media.get(i);

                            if (item != null && item.getPath() != null) {
                                final File file = new File(item.getPath());
                                if (file.exists()) {
                                    rongYunChatList.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Passes item.original so the user's original-size
                                            // choice reaches the sender. onImageSent is called
                                            // right after the send call returns; the send's
                                            // success arrives separately through
                                            // sendMediaCallback.
                                            ValnezoFeatureFlags.sendPickedImageMessage(getConversationType(), getTargetId(), file, item.original, getChatSource(), sendMediaCallback);
                                            onImageSent(file);
                                        }
                                    }, (i * 330));
                                }
                            }
                        }
                    }
                });

                break;

            // pickImage runs here only when the camera permission is already held.
            case 2:
                // 相機
                if (PermissionUtil.checkPermission(this, REQUEST_CODE_CAMERA_PERMISSION, PermissionUtil.PermissionEnum.CAMERA)) {
                    pickImage();
                }
                break;

            default:
                ToastHelper.show(BaseChatActivity.this, getString(R.string.low_version_tips));
                break;
        }
    }

    /**
     * Sends the first captured image. A null or empty result shows the failure toast. A result
     * with a blank path or a missing file is dropped without a toast.
     */
    private void pickImage() {
        CameraController.takePhoto(this, 640, new ImagePickerSelectListener() {
            @Override
            public void onImageSelected(List<BaseMedia> media) {
                if (media != null && media.size() > 0) {
                    BaseMedia item = media.get(0);
                    if (item != null && !StringUtils.isBlank(item.getPath())) {
                        File file = new File(item.getPath());
                        if (file.exists()) {
                            ValnezoFeatureFlags.sendImageMessage(getConversationType(), getTargetId(), file, getChatSource(), sendMediaCallback);
                            onImageSent(file);
                        }
                    }
                } else {
                    toastError(getString(R.string.take_photo_fail_promt));
                }
            }
        });
    }

    /**
     * Only a RESULT_OK return from the camera request is acted on. The captured file is sent like
     * a picked photo, and a null file shows the failure toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 从拍照界面返回
            case REQUEST_CODE_CAMERA:
                CameraController.handleActivityResult(this, CameraController.ActionType.PHOTO_FROM_CAMERA, resultCode, data,
                        new CameraController.OnPhotoCapturedListener() {
                            @Override
                            public void onPhotoCaptured(File file) {
                                if (file != null) {
                                    ValnezoFeatureFlags.sendImageMessage(getConversationType(), getTargetId(), file, getChatSource(), sendMediaCallback);
                                    onImageSent(file);
                                } else {
                                    toastError(getString(R.string.take_photo_fail_promt));
                                }
                            }
                        });
                break;

            default:
                break;
        }
    }



    /**
     * Order matters here. ButterKnife must bind before rongYunChatList is used. audioController
     * must exist before the ChatMessageViewGetter receives it. voiceRecorder must be created
     * before initEditorView binds it to the editor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later, the translucent flags are cleared and the content is laid out
        // behind a transparent status bar that the window draws itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Two-argument overload from BaseActivity; statusBarTransparent must already hold its
        // final value at this point.
        setContentView(getLayoutRes(), statusBarTransparent);

        chatViewModel = ViewModelProviders.of(this).get(PrivateChatViewModel.class);
        // Depends on chatViewModel being set on the line above; the method does nothing while it
        // is null.
        observeApplySeatResult();

        ButterKnife.bind(this);

        previewImage = new PreviewImage(this);
        previewImage.setOnPreShowOrPreDismissListener(this);


        audioController = new ChatAudioController(this);

        // 消息列表
        rongYunChatList.initConversation(getConversationType(), getTargetId(), isLocalHistoryEnabled());
        // The activity itself is passed for each listener argument and for the view getter's
        // callback arguments, backed by the interfaces this class implements.
        rongYunChatList.setMessageListeners(this, this, this, this, new ChatMessageViewGetter(getMessageItemProvider(), this, this, audioController));
        // Created before initEditorView, which binds it to the editor and registers this activity
        // as its listener.
        voiceRecorder = new ImVoiceRecorder(this, ImVoiceConfig.getInstance().getRecordConfig());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        initEditorView();

        // Registers the decoration observer and requests bubbles for the current user and the
        // target.
        loadChatBubbles();

        initGiftPanel();

        setCurrentChatTarget();

        // Entries from "polymerize" are reported with getSourceId; every other source is reported
        // without it.
        if ("polymerize".equals(getPageFromSource())) {
            ChatStatistics.reportChatEnterWithSourceId(getPageFromSource(), getTargetId(), getSourceId());
        } else {
            ChatStatistics.reportChatEnter(getPageFromSource(), getTargetId());
        }
    }

    /**
     * Records the open conversation's target in ImSettingsManager. A non-numeric target id throws
     * inside the try and is only logged. clearCurrentChatTarget resets the value to 0 in
     * onDestroy.
     */
    private void setCurrentChatTarget() {
        try {
            ImSettingsManager.getInstance().setCurrentTargetId(Long.valueOf(getTargetId()).longValue());
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    // 加载扩展功能
    private void loadExtendedFunctions() {
        chatMsgEditorView.clearMoreOptions(false);

        List<ChatExtendedFunction> functions = ChatExtendedFunctionDao.getInstance().getFunctions(getChatType());

        // Configured functions for this chat type replace the defaults entirely. The defaults are
        // added only when the DAO returns an empty list.
        if (functions.size() > 0) {
            ChatMsgEditorView.MoreOptionItem[] moreOptionItems = new ChatMsgEditorView.MoreOptionItem[functions.size()];

            for (int i = 0; i < functions.size(); i++) {
                moreOptionItems[i] = new ChatMsgEditorView.MoreOptionItem(functions.get(i));
            }

            chatMsgEditorView.addOptions(moreOptionItems);
        } else {
            addDefaultExtendedFunctions();
        }
    }

    // 添加默认的更多扩展功能
    private void addDefaultExtendedFunctions() {
        // Builds the picture and camera entries in that order (order 1 and 2). The type picks the
        // click branch, and the negative id marks the entry as built-in.
        ChatExtendedFunction imageFunction = new ChatExtendedFunction();
        imageFunction.desFontText = getString(R.string.picture_font_code);
        imageFunction.chatType = getChatType();
        imageFunction.title = getString(R.string.picture);
        imageFunction.type = OPTION_ITEM_ID_PICTURE;
        imageFunction.order = 1;
        imageFunction.id = -OPTION_ITEM_ID_PICTURE;

        ChatExtendedFunction cameraFunction = new ChatExtendedFunction();
        cameraFunction.desFontText = getString(R.string.camera_font_code);
        cameraFunction.chatType = getChatType();
        cameraFunction.title = getString(R.string.camera);
        cameraFunction.type = OPTION_ITEM_ID_CAMERA;
        cameraFunction.order = 2;
        cameraFunction.id = -OPTION_ITEM_ID_CAMERA;

        chatMsgEditorView.addOptions(
                new ChatMsgEditorView.MoreOptionItem(imageFunction),
                new ChatMsgEditorView.MoreOptionItem(cameraFunction));
    }

    private void clearCurrentChatTarget() {
        try {
            ImSettingsManager.getInstance().setCurrentTargetId(0L);
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * Skipped entirely when the view model is missing. For each emitted list, the observer updates
     * avatar widgets first and then bubble images.
     */
    private void loadChatBubbles() {
        if (chatViewModel != null) {
            chatViewModel.userDecorations.observe(this, decorations -> {
                updateUserDecorations(decorations);
                loadBubbleImages(decorations);
            });

            // The current uid is included only when logged in. The target id is added in every
            // case and must parse as a long, otherwise parseLong throws here.
            List<Long> userIds = new ArrayList<>();
            if (SessionManager.getSessionHelper().isLoggedIn()) {
                userIds.add(SessionManager.getSessionHelper().getUid());
            }

            userIds.add(Long.parseLong(getTargetId()));

            chatViewModel.requestPrivateChatBubble(userIds);
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated root is kept and the inflate call is
     * skipped on later runs. The editor is then looked up by id.
     */
    private void initEditorView() {
        if (inflatedEditorView == null) {
            inflatedEditorView = chatMsgEditorViewStub.inflate();
        }

        chatMsgEditorView = (ChatMsgEditorView) findViewById(R.id.chat_msg_editor_view);
        chatMsgEditorView.initValnezoStore(this);
        chatMsgEditorView.setMaxBytes(MSG_MAX_BYTES);
        chatMsgEditorView.setOnSendBtnClick(this);
        chatMsgEditorView.setOnMoreOptionItemClickListener(this);
        chatMsgEditorView.setOnExpandBoardShowListenter(this);
        loadExtendedFunctions();
        chatMsgEditorView.setSendBtnEnabled(true);
        chatMsgEditorView.setRecordingDragListener(this);
        voiceRecorder.bindEditorView(chatMsgEditorView);
        voiceRecorder.setOnVoiceRecordListener(this);
        // When the IM client is not connected at setup time, a ConnectionLostEvent is posted on
        // the default EventBus.
        if (!RongYunManager.getInstance().getConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            EventBus.getDefault().post(new ConnectionLostEvent());
        }
    }

    /**
     * Builds the panel at most once, and only when the IM gift service reports gifts enabled.
     * showGiftEffect and showPanel call this again, so the panel can still be created later if the
     * flag turns on.
     */
    private void initGiftPanel() {
        if (giftPanel == null && AppRouter.HostServices.imGiftConfigService.isImGiftEnable()) {
            giftPanel =
                    GiftPanelBuilder.with(this)
                            .setLeftMargin(10)
                            .setRightMargin(10)
                            .setFullScreen(false)
                            .setReceiverId(Long.valueOf(getTargetId()).longValue())
                            .setListener(new GiftPanelListener() {
                                @Override
                                public boolean onPreSendGift(long sessionId, @NotNull LiveGiftProduct product, @Nullable LiveGiftCount count) {
                                    pendingGiftId = sessionId;
                                    // A null count is recorded as 1.
                                    pendingGiftCount = (null == count ? 1 : count.count);
                                    return false;
                                }

                                @Override
                                public void onSendGiftResult(boolean success, int rCode, @NotNull LiveGiftProduct product) {
                                    ChatStatistics.reportGiftSendResult(product, rCode, pendingGiftId, pendingGiftCount);
                                }
                            })
                            .build();
            giftPanel.setInvisibleInterrup(true);
        }
    }

    /**
     * Registers an observer on jumpData through TaskExecutor. A response with rcode 0 opens the
     * live studio for its liveId, passing the before and after texts. Any other rcode is ignored.
     */
    private void observeApplySeatResult() {
        if (chatViewModel != null) {
            TaskExecutor.INSTANCE.execute(new Runnable() {
                @Override
                public void run() {
                    chatViewModel.jumpData.observe(BaseChatActivity.this, (structResponse) -> {
                        long currentUserId = SessionManager.getSessionHelper().getUid();

                        String applyBefore = (structResponse.data.getApplySeatBeforeText());
                        String applyAfter = (structResponse.data.getApplySeatAfterText());
                        boolean success = structResponse.data.getRcode() == 0;

                        if (success) {
                            AppRouter.LiveServices.liveStudioService.startLiveStudioActivity(BaseChatActivity.this, structResponse.liveId, 0, currentUserId,
                                    applyBefore, applyAfter, "", false);
                        }
                    });
                }
            });
        }
    }

    /**
     * When the preview closes, the list resumes sticking to the bottom after 200 ms through
     * scrollToBottomTask.
     */
    @Override
    public void onAfterDismiss() {
        rongYunChatList.postDelayed(scrollToBottomTask, 200);
    }

    /**
     * When the preview opens, any pending scrollToBottomTask is cancelled and auto-bottom is
     * turned off, so the list does not jump while the preview is shown.
     */
    @Override
    public void onBeforeShow() {
        rongYunChatList.removeCallbacks(scrollToBottomTask);
        rongYunChatList.setNeedToBottom(false);
    }

    /**
     * Both the count text and its container jump to the newest message. A scroll already under way
     * is not restarted.
     */
    @OnClick({R.id.history_new_msg_view, R.id.history_new_msg_layout})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.history_new_msg_layout || viewId == R.id.history_new_msg_view) {
            if (!rongYunChatList.isScrollingToBottom()) {
                rongYunChatList.scrollToBottom();
            }
        }
    }

    /**
     * Empty hooks: no user is fetched here, and getUserBadges returns null, meaning no badges
     * unless a subclass overrides it.
     */
    @Override
    public void requestUser(long userId) {

    }

    @Override
    public List<? extends UserBadge> getUserBadges(long userId) {
        return null;
    }

    @Override
    public void onMessageSenderIdsAdded(List<Long> userIds) {

    }

    /**
     * Example: a count of 12 sets the new-message text and shows the bar. At 10 or below the text
     * still updates, but the bar is hidden.
     */
    @Override
    public void onHistoryNewMsgCountChanged(int historyNewMsgCount) {
        historyNewMsgView.setText(getString(R.string.new_msg_count, historyNewMsgCount));
        historyNewMsgLayout.setVisibility(historyNewMsgCount > HISTORY_MSG_UNREAD_SHOW_COUNT ? View.VISIBLE : View.GONE);
    }

    /**
     * Called as history pages arrive. Only a first, non-empty load is checked for gift effects.
     * Any null or empty page puts a random emoji phrase into the editor after 500 ms, when the
     * emoji service returns one.
     */
    @Override
    public void onHistoryAdded(boolean firstLoaded, List<Message> messages) {
        if (firstLoaded && messages != null && !messages.isEmpty()) {
            playGiftEffectFromHistory(messages);
        }

        if (messages == null || messages.size() == 0) {
            final String emojiWords = AppRouter.SocialServices.emojiService.randomEmojiWords();
            if (!StringUtils.isNullOrEmpty(emojiWords)) {
                TaskExecutor.INSTANCE.executeDelayed(new Runnable() {
                    public void run() {
                        chatMsgEditorView.setEmojiWords(emojiWords);
                    }
                }, 500);
            }
        }
        Logz.tag(logTag).i("onHistoryAdded-first=" + firstLoaded +
                "-messages.size=" + (messages == null ? 0 : messages.size()));
    }

    /**
     * For live arrivals, a gift from anyone other than the current user plays its effect at once,
     * subject to the played flag checked in showGiftEffect.
     */
    @Override
    public void onMsgAdded(Message msg) {
        if (msg.getContent() instanceof IMGiftMsg && !String.valueOf(SessionManager.getSessionHelper().getUid()).equals(msg.getSenderUserId())) {
            showGiftEffect(msg);
        }
    }

    /**
     * Asks for confirmation before resending. The status is checked again when the user confirms,
     * so a message that left the FAILED state meanwhile is not resent.
     */
    @Override
    public void onMessageFailedViewClick(final Message message) {
        String title = getString(R.string.tips);
        Dialog dialog = CommonDialog.confirmDialog(this, title,
                getString(R.string.be_sure_resend_failed_msg), new Runnable() {
                    @Override
                    public void run() {
                        if (message != null && message.getSentStatus().equals(Message.SentStatus.FAILED)) {
                            ValnezoFeatureFlags.resendMessage(message, ValnezoFeatureFlags.getMessageType(message), sendMediaCallback);
                        }
                    }
                });
        new CommonDialogHelper(this, dialog).show();
    }

    /**
     * Sender ids are parsed as longs; a null sender id opens no dialog.
     */
    @Override
    public void onMessageUserPortraitClick(Message message) {
        if (message != null && message.getSenderUserId() != null) {
            long userId = Long.parseLong(message.getSenderUserId());
            UserProfileDialog dialog = new UserProfileDialog(this, userId, fromSource);
            dialog.show();
        }
    }

    /**
     * Only OneVsMatchedMessage content reacts to this click. It is deleted through
     * ValnezoFeatureFlags and, on success, removed from the list. Errors are ignored, and other
     * content types do nothing.
     */
    @Override
    public void onActivityMessageFunClick(final Message message) {
        if (message == null) {
            return;
        }

        if (message.getContent() instanceof OneVsMatchedMessage) {
            ValnezoFeatureFlags.deleteMessage(message, new RongIMClient.ResultCallback<Boolean>() {

                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (rongYunChatList != null) {
                        rongYunChatList.removeMessage(message);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }

    }

    /**
     * Type 4 is cast to ImageMessage and previewed from its remote URI, so an image without one
     * opens nothing. Type 5 is cast to LinkCardMessage and runs its card action with pageSource
     * 99. Other types ignore the click.
     */
    @Override
    public void onMessageContentClick(Message message) {
        if (message == null) {
            return;
        }

        switch (ValnezoFeatureFlags.getMessageType(message)) {
            case 4:
                List<BaseMedia> list = new ArrayList<BaseMedia>();

                ImageMessage imageMessage = (ImageMessage) message.getContent();

                if (imageMessage.getRemoteUri() != null) {
                    BaseMedia item = new BaseMedia();
                    item.path = imageMessage.getRemoteUri().toString();
                    item.thumbnailPath = imageMessage.getRemoteUri().toString();
                    list.add(item);

                    if (list.size() > 0) {
                        FunctionConfig config = new FunctionConfig.Builder()
                                .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
                                .setPreviewIndex(0)
                                .build();
                        ImagePickerHelper.getInstance().previewImages(this, config, list);
                    }
                }

                break;
            case 5:
                LinkCardMessage linkCardMessage = (LinkCardMessage) message.getContent();

                ChatLinkCard linkCard = ChatLinkCard.parseJson(linkCardMessage.getLinkCard());
                if (null != linkCard && null != linkCard.card) {
                    Action action = linkCard.card.action;
                    if (action != null) {
                        action.pageSource = 99;
                        AppRouter.HostServices.actionService.action(action, this, "");
                    }
                }
                break;
        }
    }

    /**
     * Builds a context menu for the message. Copy appears only for type 0. Recall appears for the
     * user's own messages of types 0, 2, 4, 5, 7 and 13. Report appears for others' messages when
     * reporting is on and the type is reportable. Returns true only when the menu is shown.
     */
    @Override
    public boolean onMessageContentLongClick(final Message message) {
        if (message != null) {
            final List<String> itemList = new ArrayList<String>();

            final boolean canReport = ImSettingsManager.getInstance().isReportEnabled();

            boolean isNormalMessage = false;

            switch (ValnezoFeatureFlags.getMessageType(message)) {
                // Type 0 has no break and falls into the shared cases, so it gets the copy entry
                // and is still counted as a normal message.
                case 0:
                    isNormalMessage = true;
                    itemList.add(getString(R.string.msg_copy));
                case 7:
                case 13:
                case 2:
                case 4:
                case 5:
                    isNormalMessage = true;
                    break;
                default:
                    break;
            }

            if (isNormalMessage && message.getSenderUserId() != null
                    && message.getSenderUserId().equals(String.valueOf(SessionManager.getSessionHelper().getUid()))) {
                itemList.add(getString(R.string.msg_recall));
            }

            if (canReport && message.getSenderUserId() != null
                    && !message.getSenderUserId().equals(String.valueOf(SessionManager.getSessionHelper().getUid()))) {
                if (ImSettingsManager.getInstance().isReportableType(ValnezoFeatureFlags.getMessageType(message))) {
                    itemList.add(getString(R.string.chat_report));
                }
            }

            if (itemList.size() > 0) {
                final String[] strings = itemList.toArray(new String[itemList.size()]);
                Dialog dialog = CommonDialog.listDialog(this, null, null, strings, false, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Choices are matched by their display strings, so the three labels must
                        // stay distinct.
                        if (strings[i].equals(getString(R.string.msg_copy))) {
                            ValnezoFeatureFlags.copyMessage((Context) BaseChatActivity.this, message);
                        } else if (strings[i].equals(getString(R.string.msg_recall))) {
                            // The recall window is checked when the option is tapped, not when the
                            // menu opens. A message sent 121000 ms ago exceeds the 120000 ms limit
                            // and shows the failure dialog instead.
                            if (System.currentTimeMillis() - message.getSentTime() > CAN_RECALL_MESSAGE_TIME) {
                                showDialog(getString(R.string.recall_msg_failed_title), getString(R.string.recall_msg_failed_msg));
                            } else {
                                ValnezoFeatureFlags.recallMessage((Context) BaseChatActivity.this, message);
                            }
                        } else if (strings[i].equals(getString(R.string.chat_report))) {
                            reportMessage(message);
                        }
                    }
                }, null);
                new CommonDialogHelper(this, dialog).show();
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false for every expand request unless a subclass overrides it.
     */
    @Override
    public boolean onExpandBoardShowResult(boolean isExpand) {
        return false;
    }

    /**
     * Reports only after the user confirms. A non-numeric target id makes Long.valueOf throw; the
     * exception is logged and no report is sent.
     */
    private void reportMessage(final Message message) {
        showPosiNaviDialog(getString(R.string.chat_report), getString(R.string.chat_report_dialog_tip),
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long targetId = Long.valueOf(getTargetId());
                            ImSettingsManager.getInstance().report(targetId, message);
                        } catch (Exception e) {
                            Logz.e(e);
                        }
                    }
                });
    }

    /**
     * Shared by every send and resend in this class. Its success path runs the subclass hook and
     * the statistics for text, image, voice and extra messages alike.
     */
    protected IRongCallback.ISendMediaMessageCallback sendMediaCallback = new IRongCallback.ISendMediaMessageCallback() {
        @Override
        public void onAttached(Message message) {
        }

        @Override
        public void onSuccess(Message message) {
            onMessageSent(message);
            // getBySayHi clears its flag here, so only the first success after a say-hi send is
            // tagged as say-hi.
            ChatStatistics.reportMessageSent(BaseChatActivity.this, getMatchSenceId(),
                    getBySayHi(), getHasSaiHiMessage(), getPageFromSource(), message.getTargetId(), message);
        }

        @Override
        public void onProgress(Message message, int i) {
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            // The subclass gets the first chance to handle the error. Returning true skips the
            // log, toast and reconnect event below.
            if (handleSendError(message, errorCode)) {
                return;
            }

            Logz.e("IM消息发送失败 message:" + errorCode.getMessage() + " code:" + errorCode.getValue());

            // The toast shows the banned text when ValnezoFeatureFlags.isBanned is set, and the
            // server-disconnected text otherwise.
            ToastHelper.show((Activity) BaseChatActivity.this, BaseChatActivity.this
                    .getString(ValnezoFeatureFlags.isBanned ? R.string.rong_yun_banned :
                            R.string.rong_yun_server_disconnected));

            if (ValnezoFeatureFlags.needReconnect()) {
                EventBus.getDefault().post(new ConnectionLostEvent());
            }
        }

        @Override
        public void onCanceled(Message message) {
        }
    };

    protected abstract boolean handleSendError(Message message, RongIMClient.ErrorCode errorCode);

    /**
     * Users below the configured chat level are stopped silently, with no scroll. An empty type
     * sends plain text, type "7" sends special text, and any other type sends an extra message
     * with args. onTextSent and onExtraMessageSent fire right after their sends; type "7" fires no
     * hook.
     */
    @Override
    public void onSendBtnClick(String content, JSONArray args, String type) {
        String chatSource;
        if (!AppRouter.HostServices.userLevelService.isUserLevelAboveAuthLevel(this, AppConfig.getInstance().getChatAuthLevel())) {

            return;
        }

        if (StringUtils.isNullOrEmpty(type)) {
            chatSource = getChatSource();
            ValnezoFeatureFlags.sendTextMessage(getConversationType(), getTargetId(), content, chatSource, sendMediaCallback);
            onTextSent(content);
        } else {
            if (TextUtils.equals(type, "7")) {
                chatSource = getChatSource();
                ValnezoFeatureFlags.sendSpecialTextMessage(getConversationType(), getTargetId(), content, chatSource, sendMediaCallback);
            } else {
                chatSource = getChatSource();
                ValnezoFeatureFlags.sendExtraMessage(getConversationType(), getTargetId(), content, args, type, chatSource, sendMediaCallback);
                onExtraMessageSent(content, args, type);
            }
        }

        // Runs on the list's next message-queue pass, then selects the last adapter position.
        rongYunChatList.post(() -> rongYunChatList.setSelection(rongYunChatList.getRongYunMessageListAdapter().getCount() - 1));
    }

    /**
     * Say-hello content takes the plain-text path, including the level check.
     */
    @Override
    public void onSendSayHelloMsg(String content, Message message) {
        onSendBtnClick(content, null, null);
    }

    /**
     * Only arms the say-hi flag; no message is sent here.
     */
    @Override
    public void onSendPlaySayHi(String content) {
        sayHiPending = true;
    }

    @Override
    public void onSendMessageClick(String filePath) {

    }

    @Override
    public void onRecording(int event, int voice) {

    }

    /**
     * Starts a recording from the record button. With permission held and the recorder started,
     * playback is stopped, the device vibrates for 200 ms, and a local placeholder voice message
     * is added to the adapter and scrolled to. When recording ends, the placeholder is removed by
     * its id.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onStarted(@NotNull View view) {
        // Without permission, this requests it and returns false. onRequestPermissionsResult only
        // shows a toast on denial, so the user must press again after granting.
        isRecording = PermissionUtil.checkPermission(this, REQUEST_CODE_RECORD_PERMISSION, PermissionUtil.PermissionEnum.RECORD);

        if (isRecording && voiceRecorder.startRecord()) {
            // 释放播放器
            audioController.onDestroy();
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(200);
            }

            HQVoiceMessage mQVoice = HQVoiceMessage.obtain(null, -1);

            ValnezoFeatureFlags.prepareVoiceMessage(mQVoice);
            Message message = Message.obtain(getTargetId(), this.getConversationType(), mQVoice);
            // The -1 id is the key that onCancel, onDone, onSuccess and onError use to remove this
            // placeholder from the list.
            message.setMessageId(-1);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setSentTime(System.currentTimeMillis());
            message.setSenderUserId(String.valueOf(SessionManager.getSessionHelper().getUid()));
            rongYunChatList.addMessageToAdapter(new LZMessage(message, LZMessage.LZMessageType.RY_MESSAGE));
            rongYunChatList.smoothScrollToPosition(rongYunChatList.getAdapter().getCount() - 1);
        }
    }

    @Override
    public void onReachBottle(@NotNull View pView, boolean pIsReach) {

    }

    /**
     * Cancelling discards the recording, clears isRecording so touches return to normal dispatch,
     * and drops the placeholder.
     */
    @Override
    public void onCancel(@NotNull View pView) {
        isRecording = false;
        voiceRecorder.cancelRecord(true);
        rongYunChatList.removeMessageById(-1);

    }

    /**
     * Clears isRecording before stopping, so later touches go through normal dispatch, then drops
     * the placeholder.
     */
    @Override
    public void onDone(@NotNull View pView) {
        isRecording = false;
        voiceRecorder.stopRecord();
        rongYunChatList.removeMessageById(-1);

    }

    /**
     * The duration is rounded to whole seconds: 2600 ms becomes 3 and 2400 ms becomes 2. A missing
     * file is only logged and nothing is sent; the placeholder is removed in both cases.
     */
    @Override
    public void onSuccess(String path, long durationMsecond) {
        Logz.d("file path = " + path);
        isRecording = false;

        File sampleFile = new File(path);

        if (sampleFile.exists()) {
            ValnezoFeatureFlags.sendVoiceMessage(getConversationType(), getTargetId(), sampleFile, Math.round(durationMsecond / (float) DateUtils.SECOND_IN_MILLIS), getChatSource(), sendMediaCallback);
        } else {
            Logz.w("im voice record file miss");
        }
        rongYunChatList.removeMessageById(-1);
    }

    /**
     * A recorder failure is logged and the placeholder removed.
     */
    @Override
    public void onError(String message) {
        SignLogger.log(message);
        rongYunChatList.removeMessageById(-1);
    }

    /**
     * Back closes the topmost layer first, in this order: image preview, then keyboard and editor
     * panels, then gift panel, then gift effect. Only when none of these is open is the press
     * passed to super.
     */
    @Override
    public void onBackPressed() {
        if (previewImage.isShowing()) {
            previewImage.dismiss();
            return;
        }

        if (chatMsgEditorView != null && chatMsgEditorView.isKeyboardShown()) {
            chatMsgEditorView.hideEmojiKeyboard(false);
            chatMsgEditorView.hideKeyboard();
            chatMsgEditorView.hideMoreOptions(false);
            chatMsgEditorView.hideRecordingContainer(false);
            return;
        }

        if (giftPanel != null && giftPanel.isShowing()) {
            giftPanel.dismissPanel();
            return;
        }

        if (giftPanel != null && giftPanel.isEffectShow()) {
            giftPanel.dismissEffect();
            return;
        }

        super.onBackPressed();
    }

    /**
     * Audio player for voice messages, handed to the message view getter. It relays every
     * MediaListener event to one attached listener and remembers the URL last set up, so a message
     * view can tell whether it owns the current playback. Completion and reset clear both.
     */
    public class ChatAudioController extends AudioController implements MediaListener {
        private String currentUrl = "";    // 当前正在播放语音的地址
        /**
         * The single current receiver of playback events. setListener replaces it, and completion,
         * reset and detachListener clear it.
         */
        private MediaListener listener;

        public ChatAudioController(Context context) {
            super(context);
            // Points the inherited mMediaListener at this object, so events delivered through that
            // field reach the relay methods below.
            mMediaListener = this;
            setAudioFocusListener(new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Any focus loss resets an active playback. On a focus gain, playback restarts
                    // only when media is loaded and mState equals 5; no other case acts.
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            if (isPlaying()) {
                                reset();
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT: // 短暂性得到焦点
                            if (isLoadMedia() && mState == 5) {
                                start();
                            }
                    }
                }
            });
        }


        public MediaListener getListener() {
            return listener;
        }

        public void setListener(MediaListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBufferProgress(int pProgress) {
            if (listener != null) {
                listener.onBufferProgress(pProgress);
            }
        }

        @Override
        public void onProgress(int precent, long position, long time) {

            if (listener != null) {
                listener.onProgress(precent, position, time);
            }
        }

        @Override
        public void onSeekComplete() {

            if (listener != null) {
                listener.onSeekComplete();
            }
        }

        @Override
        public void onStateError(int what, int extra) {

            if (listener != null) {
                listener.onStateError(what, extra);
            }
        }

        @Override
        public void onPrepared() {

            if (listener != null) {
                listener.onPrepared();
            }
        }

        @Override
        public void onAutoCompletion() {

            if (listener != null) {
                listener.onAutoCompletion();
            }

            // Cleared only after notifying, so the finished listener still receives its completion
            // event.
            currentUrl = "";
            listener = null;
        }

        @Override
        public void onInfo(int what, int extra) {

            if (listener != null) {
                listener.onInfo(what, extra);
            }
        }

        @Override
        public void onVideoSizeChanged(int w, int h) {

            if (listener != null) {
                listener.onVideoSizeChanged(w, h);
            }
        }

        @Override
        public void onReset() {

            if (listener != null) {
                listener.onReset();
            }

            // Same order as completion: the listener hears the reset before it is dropped.
            currentUrl = "";
            listener = null;
        }

        @Override
        public void onStart() {

            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public void onStatePause() {

            if (listener != null) {
                listener.onStatePause();
            }
        }

        @Override
        public void onStatePreparing() {

            if (listener != null) {
                listener.onStatePreparing();
            }
        }

        /**
         * The URL is stored after super.setUp. isCurrentUrl matches it from then until completion
         * or reset clears it.
         */
        @Override
        public void setUp(String url) {
            super.setUp(url);
            currentUrl = url;
        }

        /**
         * 释放当前设置的监听器
         */
        public void detachListener(MediaListener _listener) {
            // Only the attached listener can detach itself, and it receives onReset before being
            // dropped. Any other listener passed in is ignored.
            if (listener != null && listener == _listener) {
                listener.onReset();
                listener = null;
            }
        }

        /**
         * Null or empty input never counts as current, even while currentUrl is empty.
         */
        public boolean isCurrentUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                return currentUrl.equals(url);
            }

            return false;
        }
    }

    /**
     * While recording, the record button consumes every event, so a drag that leaves it keeps
     * steering the recording. Otherwise, a finger down outside the editor closes chat popups, the
     * emoji and more-options boards, the recording container and the keyboard, and dispatch then
     * continues normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isRecording) {
            return chatMsgEditorView.getRecordButton().onTouchEvent(ev);
        } else {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (!DensityUtils.isPointInView(chatMsgEditorView, (int) ev.getRawX(), (int) ev.getRawY())) {
                    dismissChatPopups();
                    if (chatMsgEditorView != null) {
                        chatMsgEditorView.hideEmojiKeyboard(false);
                        chatMsgEditorView.hideMoreOptions(false);
                        chatMsgEditorView.hideRecordingContainer(false);
                        chatMsgEditorView.hideKeyboard();
                    }
                }
            }

            return super.dispatchTouchEvent(ev);
        }
    }

    private void dismissChatPopups() {
        if (chatActionHelper != null) {
            chatActionHelper.dismiss();
        }
    }

    /**
     * Creates the helper on first use and reuses it afterwards; both times are handed to start
     * unchanged.
     */
    protected void sendChatAction(long ignoreTime, long delayTime) {
        if (chatActionHelper == null) {
            chatActionHelper = new ChatActionHelper(this);
        }

        chatActionHelper.start(ignoreTime, delayTime);
    }

    public void setFromSource(String source) {
        this.fromSource = source;
    }

    /**
     * Plays a gift effect at most once per message. The played flag is set only when the panel
     * reports the effect shown, so a failed attempt can be retried. With gifts disabled the panel
     * stays null and nothing happens.
     */
    public void showGiftEffect(Message msg) {
        if (!IMGiftMsg.isEffectPlay(msg)) {
            Logz.tag("IMGiftMsg").i("开始播放特效");
            initGiftPanel();
            if (giftPanel != null && giftPanel.showEffect(((IMGiftMsg) msg.getContent()).getLiveGiftEffect())) {
                IMGiftMsg.setEffectPlay(msg);
            }
        }
    }

    /**
     * Ensures the panel exists before showing it, then hides the soft keyboard.
     */
    public void showPanel() {
        initGiftPanel();
        giftPanel.showPanel();
        hideSoftKeyboard();
        com.wbtech.ums.b_2.b(this, "EVENT_MY_IM_GIFT_PANEL_EXPOSURE");
    }

    /**
     * For each decoration without a bubble image URL, the cached bubble is removed and the list
     * redrawn at once. Otherwise the image loads asynchronously, and on arrival the user id, font
     * color and bitmap are cached and the list redrawn. A null or recycled bitmap still caches the
     * entry, just without the bitmap. Load failures leave the cache unchanged.
     */
    @SuppressLint("CheckResult")
    private void loadBubbleImages(List<ZalneRaBusiness.structPPUserDecoration> decorations) {
        if (decorations == null || decorations.isEmpty()) {
            return;
        }

        for (int i = 0; i < decorations.size(); i++) {
            final ZalneRaBusiness.structPPUserDecoration decoration = decorations.get(i);
            if (decoration.getBubble() == null || StringUtils.isNullOrEmpty(decoration.getBubble().getImageUrl())) {
                UserDecorationCache.INSTANCE.removeBubble(decoration.getUserId());
                rongYunChatList.getRongYunMessageListAdapter().notifyDataSetChanged();
            } else {
                ImageLoaderHolder.getInstance().load(decoration.getBubble().getImageUrl())
                        .addListener(new ImageLoadingListener() {
                            @Override
                            public void onResourceReady(String pUrl, View pView, Bitmap pBitmap) {
                                ChatBubbleBean bubbleBean = new ChatBubbleBean();

                                if (pBitmap != null && !pBitmap.isRecycled()) {
                                    bubbleBean.setBubble(pBitmap);
                                }

                                bubbleBean.setUserId(decoration.getUserId());
                                bubbleBean.setFontColor(decoration.getBubble().getFontColor());

                                UserDecorationCache.INSTANCE.putBubble(decoration.getUserId(), bubbleBean);
                                rongYunChatList.getRongYunMessageListAdapter().notifyDataSetChanged();
                            }

                            @Override
                            public void onException(String pUrl, View pView, Exception pException) {
                            }
                        });
            }
        }
    }

    /**
     * Keeps this field and the list's own visibility flag in step; the list may not be bound yet.
     */
    private void setPageVisible(boolean pageVisible) {
        this.pageVisible = pageVisible;
        if (rongYunChatList != null) {
            rongYunChatList.setPageVisibility(pageVisible);
        }
    }

    /**
     * The unread count is cleared both when leaving and when returning, so messages that arrive
     * while the screen is shown are not left counted.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ValnezoFeatureFlags.clearUnreadCount(getConversationType(), getTargetId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears unread and cancels the target's notification. The notification id is the hash of
        // the target id as a Long; for example, target "12345" maps to id 12345, since a small
        // non-negative long hashes to itself.
        ValnezoFeatureFlags.clearUnreadCount(getConversationType(), getTargetId());
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                .cancel(Long.valueOf(getTargetId()).hashCode());
        setPageVisible(true);
        if (giftPanel != null) {
            giftPanel.onResume();
        }
    }

    /**
     * Leaving the foreground stops voice playback through audioController.onDestroy and pauses the
     * gift panel.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setPageVisible(false);
        audioController.onDestroy();
        if (giftPanel != null) {
            giftPanel.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        rongYunChatList.release(this);
        if (chatMsgEditorView != null) {
            chatMsgEditorView.releaseValnezoStore(this);
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resets the current target id to 0, so ImSettingsManager no longer holds this
        // conversation as the open one.
        clearCurrentChatTarget();
        audioController.onDestroy();
        if (giftPanel != null) {
            giftPanel.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Camera permission: a denial shows guidance. A grant continues the photo flow from
            // here, since the original click stopped at the permission request.
            case REQUEST_CODE_CAMERA_PERMISSION:
                // Both branches require a non-empty result, so an empty grantResults array does
                // nothing.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.showLong(this, getResources().getString(R.string.qr_code_error_guide));
                } else if (grantResults.length > 0) {
                    pickImage();
                }
                break;
            case REQUEST_CODE_RECORD_PERMISSION:
                // For recording, a denial only shows guidance, and a grant does not start
                // recording.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.showLong(this, getResources().getString(R.string.record_permission_tips));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isShowInternalLivePush() {
        return false;
    }
}
