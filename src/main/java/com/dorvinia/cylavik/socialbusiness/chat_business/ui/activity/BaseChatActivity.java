/*
 * Abstract base for a chat screen. onCreate wires the message list, the inflated editor, the voice
 * recorder and the view model in a fixed order, while subclasses supply the conversation type,
 * target id, chat type and editor container. Text, emoji, image, captured-photo, voice and resend
 * sends all go through RYMessageUtil with the shared sendMediaCallback, which reports success and,
 * on failure, shows a toast unless the subclass intercepts it. The needBindPhone flag is set
 * asynchronously from the view model and gates the send button, the more-options panel, recording
 * and captured photos. While recording, a placeholder voice message with id -1 sits in the list
 * until the recorder finishes, cancels or fails. The nested ChatAudioController plays audio and
 * forwards its playback events to one registered listener while tracking the playing URL and
 * scene.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.heiye.social.chat.privacyChat.event.SocialPrivateChatQuickReplyEmotionDismissEvent;
import com.zentezo.heiye.social.chat.privacyChat.manager.SocialChatPrivacyChatLanvoTixCacheManager;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.social.bean.ChatLinkCard;
import com.zentezo.hy.basic.temp.social.bean.UserAvatarWeight;
import com.zentezo.hy.basic.temp.social.bean.UserBadge;
import com.zentezo.hy.basic.temp.social.bean.msg.ChatExtendedFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.utils.CameraController;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager;
import com.zentezo.hy.common.common.user.utils.UserAuthHelper;
import com.zentezo.hy.common.effect.listScene.manager.CommonEffectListSceneInterceptStrategyManager;
import com.zentezo.hy.common.utils.StoragePathManager;
import com.zentezo.hy.common.utils.voice.ImVoiceRecorder;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.renrerel.devkit.media.MediaListener;
import com.renrerel.devkit.media.core.AudioController;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.ChatBubbleBean;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.LinkCardMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OneVsMatchedMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.PrivateChatViewModel;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.RongYunMessageListAdapter;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters.MessageOptionsCallback;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters.UserBadgesGetter;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialRecordingButton;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatMsgEditorView;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.PrivateQuickReplyView;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ImEventTracker;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialLanvoTixTracker;

import app.session.SessionUserChecker;
import app.dialog.DialogHolder;
import ui.util.NetworkErrorUtils;
import app.subscribe.SafeSubscriber;
import app.chat.db.ChatExtendedFunctionStorage;
import app.chat.db.ConversationStorage;
import analytics.CobubTracker;
import events.ImConnectionEvent;
import chat.ChatMessageManager;
import common.StringUtils;
import app.chat.render.RongYunMessageViewGetter;
import app.chatcache.ChatBubbleCache;
import ui.util.ScreenUtils;
import app.ui.widget.ImagePickerHelper;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callbacks of the editor, the message list, the adapter, the recording button and
 * the voice recorder, so those widgets receive this activity as their listener in initComponents
 * and initEditor.
 */
public abstract class BaseChatActivity extends BaseActivity implements ChatMsgEditorView.OnSendBtnClickListener,
        RongYunMessageListView.OnHistoryNewMsgCountChangedListener, MessageOptionsCallback, UserBadgesGetter,
        RongYunMessageListAdapter.OnMessageSenderIdsAddedListener, ChatMsgEditorView.OnMoreOptionItemClickListener,
        ChatMsgEditorView.OnExpandBoardShowListener, SocialRecordingButton.OnRecordingDragListener,
        ImVoiceRecorder.OnVoiceRecordListener,
        RongYunMessageListView.OnMsgAddListenter {

    /**
     * Set in initView from the layout that setupContentViewSimple installs.
     */
    public RongYunMessageListView messageListView;
    public LinearLayout          historyNewMsgLayout;
    public TextView              historyNewMsgText;

    public ViewStub             viewStubEditor;
    /**
     * Passed to RongYunMessageViewGetter so message rows play through the same controller; its
     * onDestroy is called on pause, when recording starts, and on destroy.
     */
    public ChatAudioController  audioController;
    public ChatMsgEditorView    chatMsgEditorView;
    public PrivateChatViewModel viewModel;

    /**
     * Non-null once the editor ViewStub has been inflated; initEditor checks it because a ViewStub
     * can only be inflated once and a second inflate would throw.
     */
    public View  editorView;
    public Vibrator vibrator;
    public PrivateQuickReplyView quickReplyView;
    /**
     * Set by onSendPlaySayHi and consumed by getBySayHi, which reads and clears it.
     */
    public boolean sayHiPending;
    /**
     * Passed to the user profile screen when a portrait is tapped; it stays "others" until
     * setFromSource is called.
     */
    public String fromSource = "others";
    public ImVoiceRecorder voiceRecorder;

    /**
     * True while a voice recording is in progress; dispatchTouchEvent then routes every touch to
     * the record button.
     */
    public boolean recording        = false;
    public boolean enableVoice      = true;
    /**
     * Set from the view model reply in checkBindPhoneAndRemark; while true, sending, extended
     * options, recording and captured photos open the bind-phone screen instead.
     */
    public boolean needBindPhone    = false;
    /**
     * Attached to every outgoing message; it is replaced only by a non-empty remark from the view
     * model.
     */
    public String  remarkName       = "";

    /**
     * Byte limit handed to the editor through setMaxBytes.
     */
    public static final int    MSG_MAX_BYTES             = 420;
    /**
     * 1000 ms × 120 = 120000 ms, so recall is refused once a message is older than two minutes.
     */
    public static final long   CAN_RECALL_MESSAGE_TIME   = 1000L * 120L;
    /**
     * The new-message banner shows only when the count is above this value: 11 shows it, 10 hides
     * it.
     */
    public static final int    HISTORY_MSG_UNREAD_SHOW_COUNT = 10;
    /**
     * Only results carrying this request code are handled in onActivityResult.
     */
    public static final int    REQUEST_CODE_CAMERA       = 32002;
    public static final int    TYPE_STRANGER_CHAT        = 0;
    public static final int    TYPE_FRIEND_CHAT          = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initView needs the content view, initComponents creates the viewModel and
        // voiceRecorder that initEditor, requestUserBubbles and checkBindPhoneAndRemark use, and
        // bindClickListeners needs the views found in initView.
        super.onCreate(savedInstanceState);
        configTranslucentStatusBar();
        setupContentViewSimple(getEditorContainer(), enableVoice);
        initView();
        initComponents();
        bindClickListeners();
        initEditor();
        requestUserBubbles();
        clearMessageUnread();
        checkBindPhoneAndRemark();
    }

    // Lays the content out behind a transparent status bar
    private void configTranslucentStatusBar() {
        Window window = this.getWindow();
        // Clearing the translucent flags and setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what
        // lets setStatusBarColor take effect, while LAYOUT_FULLSCREEN lets the content extend
        // under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void initView() {
        messageListView = findViewById(R.id.rongYunChatList);
        historyNewMsgLayout = findViewById(R.id.llHistoryNewMsg);
        historyNewMsgText = findViewById(R.id.tvHistoryNewMsg);
        viewStubEditor = findViewById(R.id.vsChatMsgEditor);
        quickReplyView = findViewById(R.id.quickReplyView);
    }

    private void initComponents() {
        // The view model is scoped to this activity, so it keeps its LiveData across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(PrivateChatViewModel.class);

        audioController = new ChatAudioController(this);

        // The list is bound to the conversation before its listeners are set, and the view getter
        // receives the subclass's item handler, this activity and the shared audioController.
        messageListView.initConversation(getConversationType(), getTargetId(), isGroupChat());
        messageListView.setListeners(this, this, this, this,
                new RongYunMessageViewGetter(getItemClickListener(), this, this, audioController));
        // Recordings are written under the voice temp path from StoragePathManager, and the file
        // path comes back in onSuccess.
        voiceRecorder = new ImVoiceRecorder(this, StoragePathManager.getInstance().getVoiceTempPath());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The polymerize id is reported only when the page source is "polymerize"; here
        // getPageFromSource returns "others" and getPolymerizeId returns 0 unless a subclass
        // overrides them.
        if ("polymerize".equals(getPageFromSource())) {
            ImEventTracker.reportImExposureWithPolymerize(getPageFromSource(), getTargetId(), getPolymerizeId());
        } else {
            ImEventTracker.reportImExposure(getPageFromSource(), getTargetId());
        }
    }

    private void bindClickListeners() {
        historyNewMsgLayout.setOnClickListener(v -> onNewMsgBannerClick(v));
        historyNewMsgText.setOnClickListener(v -> onNewMsgTextClick(v));
    }

    public final void initEditor() {
        if (editorView == null) {
            editorView = viewStubEditor.inflate();
        }
        // The editor is looked up from the whole activity content after the stub is inflated, so
        // it is found whether or not inflation happened on this call.
        chatMsgEditorView = findViewById(R.id.chat_msg_editor_view);
        chatMsgEditorView.registerLayoutListener();
        chatMsgEditorView.setMaxBytes(MSG_MAX_BYTES);
        chatMsgEditorView.setOnSendBtnClick(this);
        chatMsgEditorView.setOnMoreOptionItemClickListener(this);
        chatMsgEditorView.setOnExpandBoardShowListener(this);
        // Must run after the editor is found, because it clears and refills the editor's
        // more-options panel.
        loadExtendedFunctions();
        chatMsgEditorView.setSendBtnEnabled(true);
        chatMsgEditorView.setTargetId(getTargetId());
        chatMsgEditorView.addRecordingDragListener(this);
        // The interceptor returns true to block recording while a phone bind is required, and
        // interceptRecord also opens the bind screen.
        chatMsgEditorView.getRecordButton().setRecordInterceptor(() -> interceptRecord());
        chatMsgEditorView.setOnEmotionEntranceClickListener(() -> onEmotionEntranceClick());
        // The editor and this activity listen to the same recorder, so both react to each recorder
        // event.
        voiceRecorder.addListener(chatMsgEditorView);
        voiceRecorder.addListener(this);
        // If the IM connection is not CONNECTED when the editor is set up, an ImConnectionEvent is
        // posted on the default EventBus for its subscribers.
        if (!RongYunManager.getInstance().getConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            EventBus.getDefault().post(new ImConnectionEvent());
        }
    }

    public final void checkBindPhoneAndRemark() {
        viewModel.requestOperationNeedBindPhone(new SafeSubscriber() {
            @Override
            public void onNext(Object response) {
                onNeedBindPhone((ZalneRaBusiness.ResponsePPOperationNeedBindPhone) response);
            }

            public void onNeedBindPhone(ZalneRaBusiness.ResponsePPOperationNeedBindPhone response) {
                // A bind is required only when the response has the field, the field is true and
                // the user's auth session is not valid; any other combination leaves needBindPhone
                // false.
                needBindPhone = response.hasNeedBind() && response.getNeedBind() && !UserAuthHelper.Companion.get().isSessionValid();
            }
        });
        // The observer is registered first, then parseLong reads the target id; a non-numeric id
        // throws, which is only logged, and remarkName keeps its current value.
        try {
            viewModel.getUserRemarkInfoLiveData().observe(this,
                    remark -> applyRemarkName(remark));
            viewModel.getUserRemarkInfo(Long.parseLong(getTargetId()), SessionUserChecker.INSTANCE.currentUserId());
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    public final void requestUserBubbles() {
        if (viewModel != null) {
            viewModel.getUserDecorationLiveData()
                    .observe(this,
                            list -> onUserDecorationChanged(list));
            // Decorations are requested for the logged-in user when a session exists and always
            // for the target, e.g. [selfUid, targetId], or just [targetId] when logged out.
            List<Long> userIds = new ArrayList();
            if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
                userIds.add(SessionManager.getSessionHelper().getUid());
            }
            userIds.add(Long.parseLong(getTargetId()));
            viewModel.requestPrivateChatBubble(userIds);
        }
    }

    public final void onUserDecorationChanged(List<ZalneRaBusiness.structPPUserDecoration> list) {
        // Avatar widgets are cached before bubbles, and only the bubble step redraws the list.
        applyAvatarWidgets(list);
        applyUserDecorations(list);
    }

    public final void applyAvatarWidgets(List<ZalneRaBusiness.structPPUserDecoration> list) {
        // A decoration with an avatar widget stores it for its user, and one without clears any
        // widget cached earlier for that user.
        if (list != null && !list.isEmpty()) {
            Iterator<ZalneRaBusiness.structPPUserDecoration> iterator = list.iterator();
            while (iterator.hasNext()) {
                ZalneRaBusiness.structPPUserDecoration decoration = iterator.next();
                if (decoration.hasAvatarWidget()) {
                    UserAvatarWeight avatarWeight = UserAvatarWeight.copyFrom(decoration.getAvatarWidget());
                    ChatBubbleCache.putAvatarWeight(decoration.getUserId(), avatarWeight);
                } else {
                    ChatBubbleCache.removeAvatarWeight(decoration.getUserId());
                }
            }
        }
    }

    public final void applyUserDecorations(List<ZalneRaBusiness.structPPUserDecoration> list) {
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); ++i) {
                ZalneRaBusiness.structPPUserDecoration decoration = list.get(i);
                // A bubble counts only with a non-empty image URL and a tail effect only with a
                // non-empty URL; when there is neither, the user's cached bubble is removed.
                boolean hasBubble = decoration.hasBubble() && !StringUtils.isEmpty(decoration.getBubble().getImageUrl());
                boolean hasTail = decoration.hasTailEffect() && !StringUtils.isEmpty(decoration.getTailEffect().getUrl());
                if (!hasBubble && !hasTail) {
                    ChatBubbleCache.INSTANCE.removeBubble(decoration.getUserId());
                    // The adapter is notified once per decoration, so rows are redrawn after each
                    // change to ChatBubbleCache.
                    messageListView.getRongYunMessageListAdapter().notifyDataSetChanged();
                } else {
                    // Example: bubble and tail both present gives a bean with bubble URL, user id,
                    // font color and tail URL; a tail alone gives a bean with only the tail URL
                    // and no user id set.
                    ChatBubbleBean bubbleBean = new ChatBubbleBean();
                    if (hasBubble) {
                        bubbleBean.setBubbleUrl(decoration.getBubble().getImageUrl());
                        bubbleBean.setUserId(decoration.getUserId());
                        bubbleBean.setFontColor(decoration.getBubble().getFontColor());
                        if (hasTail) {
                            bubbleBean.setTailLampEffectUrl(decoration.getTailEffect().getUrl());
                        }
                    } else    // only the tail lamp effect is set
                    {
                        bubbleBean.setTailLampEffectUrl(decoration.getTailEffect().getUrl());
                    }
                    ChatBubbleCache.INSTANCE.putBubble(decoration.getUserId(), bubbleBean);
                    messageListView.getRongYunMessageListAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Subclass hook called from sendMediaCallback.onError; returning true skips the default log,
     * toast and reconnect event.
     */
    public abstract boolean interceptSendFailure(Message message, RongIMClient.ErrorCode errorCode);

    /**
     * Called before the send-result tracking in sendMediaCallback.onSuccess.
     */
    public void onSendSuccess(Message message) {
    }

    /**
     * Reported with every successful send in sendMediaCallback.
     */
    public abstract long getMatchSceneId();

    /**
     * Called only after an emoji send, that is when emotionId is non-empty and is neither "7" nor
     * "29".
     */
    public void onSendExtra(String content, JSONArray players, String emotionId) {
    }

    /**
     * Called after each image send is issued, whatever the result of that send.
     */
    public void onFileSent(File file) {
    }

    /**
     * Called only after a plain text send in onSendBtnClick; the voice send in onSuccess does not
     * call it.
     */
    public void onVoiceSent(String content) {
    }

    public final void setListPageVisible(boolean visible) {
        if (messageListView != null) {
            messageListView.setPageVisibility(visible);
        }
    }

    public final void showReportDialog(Message message) {
        // The confirm button runs reportMessage and the cancel button returns Unit, because the
        // Kotlin dialog helper takes functions that return Unit.
        DialogExtKt.showDoubleButtonDialog(this, getString(R.string.social_chat_report), getString(R.string.social_chat_report_dialog_tip), () -> this.reportMessage(message), () -> getUnit());
    }

    public static Unit getUnit() {
        return Unit.INSTANCE;
    }

    /**
     * Subclasses override this to change exposure and send-result tracking.
     */
    public String getPageFromSource() {
        return "others";
    }

    public abstract MessageListItem.ItemProperties getItemClickListener();

    public abstract boolean isGroupChat();

    public abstract String getTargetId();

    public abstract String getSourceId();

    public abstract io.rong.imlib.model.Conversation.ConversationType getConversationType();

    public abstract int getChatType();

    public abstract View getEditorContainer();

    public boolean getBySayHi() {
        // Read-and-clear: a second call returns false until onSendPlaySayHi sets the flag again.
        boolean result = sayHiPending;
        sayHiPending = false;
        return result;
    }

    public long getPolymerizeId() {
        return 0L;
    }

    public boolean getHasSaiHiMessage() {
        // False before the list view exists.
        return messageListView != null && messageListView.hasSpecialMessage();
    }

    @Override
    public boolean isShowInternalLivePush() {
        return false;
    }

    public void setFromSource(String source) {
        this.fromSource = source;
    }

    @Override
    public List<? extends UserBadge> getUserBadges(long userId) {
        return null;
    }

    private void openCamera() {
        // The result list goes to sendCapturedPhoto, which sends only its first file.
        CameraController.pickImages(this, 640,
                files -> sendCapturedPhoto(files));
    }

    @Override
    public void onSendMessageClick(String content) {
    }

    @Override
    public void onMessageSenderIdsAdded(List<Long> ids) {
    }

    @Override
    public void requestUser(long userId) {
    }

    @Override
    public void onSendPlaySayHi(String quickReply) {
        // Only marks the say-hi flag for the next send-result report; nothing is sent here.
        sayHiPending = true;
    }

    @Override
    public void onSendSayHelloMsg(String content, Message message) {
        // Sent as plain text because emotionId is null; the message argument is not used.
        onSendBtnClick(content, null, null, null);
    }

    @Override
    public void onSendBtnClick(String content, JSONArray players, String emotionId, String jsonStr) {
        // Gate order: an unbound phone opens the bind screen, then a user below the configured
        // auth level is dropped silently; neither path sends anything.
        if (needBindPhone) {
            ModuleServiceUtil.LoginService.loginService.startBindPhone(this, 2);
            return;
        }

        if (!ModuleServiceUtil.HostService.userLevelService.isUserLevelAboveAuthLevel(this, AppConfig.getInstance().getAuthLevel())) {
            return;
        }

        // Posted before every send from this method so the quick-reply emotion UI is dismissed.
        SocialPrivateChatQuickReplyEmotionDismissEvent.post();
        // Routing by emotionId: an empty id sends text, "7" a GIF, "29" a dynamic image, and any
        // other id an emoji with players; e.g. emotionId "12" goes to sendEmojiMessage and then
        // onSendExtra.
        if (StringUtils.isEmpty(emotionId)) {
            RYMessageUtil.sendTextMessage(getConversationType(), getTargetId(), content, getSourceId(), remarkName, sendMediaCallback);
            onVoiceSent(content);
        } else if (TextUtils.equals(emotionId, "7")) {
            RYMessageUtil.sendGifMessage(getConversationType(), getTargetId(), content, getSourceId(), remarkName, sendMediaCallback);
        } else if (TextUtils.equals(emotionId, String.valueOf(29))) {
            RYMessageUtil.sendDynamicImageMessage(getConversationType(), getTargetId(), content, getSourceId(), remarkName, sendMediaCallback);
        } else {
            RYMessageUtil.sendEmojiMessage(getConversationType(), getTargetId(), content, players, emotionId, getSourceId(), remarkName, sendMediaCallback);
            onSendExtra(content, players, emotionId);
        }
        // Posted to the list's queue so the scroll runs after the current callback has returned
        // rather than inside it.
        messageListView.post(() -> scrollToBottom());
    }

    @Override
    public void onMoreOptionItemClick(ChatMsgEditorView.MoreOptionItem itemClicked) {
        if (needBindPhone) {
            ModuleServiceUtil.LoginService.loginService.startBindPhone(this, 2);
            return;
        }

        // Built-in items carry ids -1 and -2 and are never tracked; a stored function is tracked
        // only when its id is positive.
        if (itemClicked.extendedFunction.id > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", itemClicked.extendedFunction.id);
                jsonObject.put("type", getChatType());
            } catch (JSONException e) {
                Logz.e(e);
            }
            CobubTracker.trackEventWithLabel(this, "EVENT_CHAT_EXTENDED_BUTTON_CLICK", jsonObject.toString());
        }
        ChatExtendedFunction function = itemClicked.extendedFunction;
        int type = function.type;
        // Type 0 runs the function's action, type 1 opens the picker for up to 9 items with video
        // enabled and no camera tile, type 2 opens the camera behind a permission check, and
        // unknown types show the low-version tip.
        switch (type) {
            case 0:
                Action action = function.getActionModel();
                if (action != null) {
                    // An action type that the action service does not recognise shows the
                    // low-version tip instead of running.
                    if (ModuleServiceUtil.HostService.actionService.isValid(action.type)) {
                        ModuleServiceUtil.HostService.actionService.action(action, this, "");
                    } else {
                        NetworkErrorUtils.showLongToastMessage(this, getString(R.string.low_version_tips));
                    }
                }
                break;
            case 1:
                FunctionConfig config = new FunctionConfig.Builder().setMaxSelectNum(9).setShowCamera(false).setEnablePreview(true).setEnableVideo(true).build();
                ImagePickerHelper.getInstance().openCamera(this, config, baseMedias -> sendPickedMedia(baseMedias));
                break;
            case 2:
                // When requestPermission returns true the camera opens at once; otherwise
                // onRequestPermissionsResult handles request 10001 and opens the camera if the
                // permission is granted.
                if (PermissionUtil.requestPermission(this, 10001, PermissionUtil.PermissionEnum.CAMERA)) {
                    openCamera();
                }
                break;
            default:
                NetworkErrorUtils.showLongToastMessage(this, getString(R.string.low_version_tips));
                break;

        }
    }

    public final void sendPickedMedia(List<BaseMedia> medias) {
        for (int i = 0; i < medias.size(); i++) {
            BaseMedia media = medias.get(i);
            if (media != null && media.getPath() != null) {
                final File file = new File(media.getPath());
                if (file.exists()) {
                    SocialPrivateChatQuickReplyEmotionDismissEvent.post();
                    // Sends are staggered 330 ms apart by list index on the list view's handler,
                    // e.g. three files go out at 0, 330 and 660 ms; skipped entries still keep
                    // their slot, so gaps can appear.
                    int delay = i;
                    messageListView.postDelayed(() -> sendImageFile(file), delay * 330L);
                }
            }
        }
    }

    public final void sendImageFile(File file) {
        // onFileSent follows so subclasses see every picked image that was sent.
        RYMessageUtil.sendImageWithThumbnail(getConversationType(), getTargetId(), file, true, getSourceId(), remarkName, sendMediaCallback);
        onFileSent(file);
    }

    public ChatMsgEditorView getChatMsgEditorView() {
        return chatMsgEditorView;
    }

    @Override
    public void onActivityMessageFunClick(final Message message) {
        if (message == null) {
            return;
        }

        // Only OneVsMatchedMessage is handled. On success its row is removed, and errors are
        // ignored.
        if (message.getContent() instanceof OneVsMatchedMessage) {
            RYMessageUtil.deleteMessage(message, new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleResult((Boolean) result);
                }

                public void handleResult(Boolean flag) {
                    if (messageListView != null) {
                        messageListView.removeMessage(message);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    @Override
    public void onMessageContentClick(Message message) {
        if (message == null) {
            return;
        }

        int messageType = RYMessageUtil.resolveMessageType(message);
        switch (messageType) {
            // Type 4 is read as an ImageMessage: its remote URI becomes both the thumb and origin
            // path of a single-item preview, and a message without a remote URI is ignored.
            case 4:
                List<BaseMedia> mediaList = new ArrayList();
                ImageMessage imageContent = (ImageMessage) message.getContent();
                if (imageContent.getRemoteUri() != null) {
                    BaseMedia media = new BaseMedia();
                    media.thumbPath = imageContent.getRemoteUri().toString();
                    media.originPath = imageContent.getRemoteUri().toString();
                    mediaList.add(media);
                    mediaList.size();
                    FunctionConfig config = new FunctionConfig.Builder().setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL).setColumnCount(0).build();
                    ImagePickerHelper.getInstance().pickImagesFromList(this, config, mediaList);
                }
                break;
            // Type 5 is read as a LinkCardMessage; its action runs with pageSource 99 only if the
            // parsed card, the inner card and the action all exist.
            case 5:
                LinkCardMessage linkCard = (LinkCardMessage) message.getContent();
                ChatLinkCard card = ChatLinkCard.parseJson(linkCard.getLinkCard());
                if (card != null && card.card != null && card.card.action != null) {
                    Action action = card.card.action;
                    action.pageSource = 99;
                    ModuleServiceUtil.HostService.actionService.action(card.card.action, this, "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMessageContentLongClick(Message message) {
        if (message == null) {
            return false;
        }

        List<String> menuItems = new ArrayList<>();
        boolean canReport = ChatMessageManager.getInstance().isReportEnabled();
        int messageType = RYMessageUtil.resolveMessageType(message);
        // For types 0, 2, 4, 5, 7 and 13, type 0 adds Copy and the user's own messages add Recall;
        // other types get neither item.
        switch (messageType) {
            case 0:
            case 2:
            case 4:
            case 5:
            case 7:
            case 13:
                if (messageType == 0) {
                    menuItems.add(getString(R.string.msg_copy));
                }
                if (message.getSenderUserId() != null && message.getSenderUserId().equals(String.valueOf(SessionManager.getSessionHelper().getUid()))) {
                    menuItems.add(getString(R.string.msg_recall));
                }
                break;
        }

        // Report is offered only for other users' messages, when reporting is enabled and the type
        // is reportable; e.g. another user's type-0 message can show Copy and Report, while one's
        // own shows Copy and Recall.
        if (canReport && message.getSenderUserId() != null && !message.getSenderUserId().equals(String.valueOf(SessionManager.getSessionHelper().getUid()))) {
            if (ChatMessageManager.getInstance().isReportableType(RYMessageUtil.resolveMessageType(message))) {
                menuItems.add(getString(R.string.social_chat_report));
            }
        }

        // With no items, false is returned so the long click is not consumed.
        if (menuItems.size() <= 0) {
            return false;
        }

        String[] items = menuItems.toArray(new String[0]);
        // The labels themselves are passed on, and onMessageMenuSelected matches the chosen label
        // against the string resources to decide the action.
        Dialog dialog = CommonDialog.buildListDialog(this, null, null, items, false, -1, (dialog1, which) -> onMessageMenuSelected(items, message, dialog1, which), null);
        new DialogHolder(this, dialog).showDialog();
        return true;
    }

    public final void onMessageMenuSelected(String[] items, Message message, DialogInterface dialog, int which) {
        if (items[which].equals(getString(R.string.msg_copy))) {
            RYMessageUtil.copyTextMessage(this, message);
        } else if (items[which].equals(getString(R.string.msg_recall))) {
            // A message sent 130000 ms ago exceeds 120000 and shows the failure dialog, while one
            // sent 60000 ms ago is recalled.
            if (System.currentTimeMillis() - message.getSentTime() > CAN_RECALL_MESSAGE_TIME) {
                DialogExtKt.showConfirmDialog(this, getString(R.string.recall_msg_failed_title), getString(R.string.recall_msg_failed_msg));
                return;
            }
            RYMessageUtil.recallMessage(message);
        } else if (items[which].equals(getString(R.string.social_chat_report))) {
            showReportDialog(message);
        }
    }

    @Override
    public void onMessageUserPortraitClick(Message message) {
        if (message == null || message.getSenderUserId() == null) {
            return;
        }

        // No profile opens while the multi-call manager does not allow sending or receiving
        // messages.
        if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
            return;
        }

        long userId = Long.parseLong(message.getSenderUserId());
        // fromSource is forwarded so the profile screen receives this chat's entry source.
        ModuleServiceUtil.UserService.userService.startUserPlusActivity(userId, fromSource);
    }

    @Override
    public void onMessageFailedViewClick(Message message) {
        // The resend runs only after the user confirms the dialog.
        CommonDialog.showActivityConfirmDialog(this, getString(R.string.tips), getString(R.string.be_sure_resend_failed_msg),
                () -> resendFailedMessage(message)).show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
    }

    public final void resendFailedMessage(Message message) {
        // Only messages still in FAILED state are resent, so a confirmation that arrives after a
        // successful retry does nothing.
        if (message != null && message.getSentStatus().equals(Message.SentStatus.FAILED)) {
            RYMessageUtil.sendMessage(message, RYMessageUtil.resolveMessageType(message), sendMediaCallback);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While recording, every touch goes straight to the record button, so a drag that leaves
        // the button still drives it and the rest of the window receives nothing.
        if (recording) {
            return chatMsgEditorView.getRecordButton().onTouchEvent(ev);
        }

        // A press outside both the editor and the quick-reply view closes the emoji, more-options
        // and recording panels and the keyboard; the event is then still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN &&
                !ScreenUtils.isPointInView(chatMsgEditorView, (int) ev.getRawX(), (int) ev.getRawY()) &&
                !ScreenUtils.isPointInView(quickReplyView, (int) ev.getRawX(), (int) ev.getRawY())) {
            onTouchOutside();
            if (chatMsgEditorView != null) {
                Logz.tag("BaseChatActivity").d("dispatchTouchEvent()");
                chatMsgEditorView.hideEmojiLayout(false);
                chatMsgEditorView.hideMoreOptionsPanel(false);
                chatMsgEditorView.hideRecordingPanelSafely(false);
                chatMsgEditorView.hideSoftInput();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void onTouchOutside() {
    }

    public final void onNewMsgBannerClick(View view) {
        // The banner and its text share this behaviour: the scroll to the bottom is wrapped in a
        // click trace and skipped if a scroll to the bottom is already running.
        CobraClickReport.startTrace(view);
        if (!messageListView.isScrollingToBottom()) {
            messageListView.scrollToBottom();
        }
        CobraClickReport.reportSafely(0);
    }

    public final void onNewMsgTextClick(View view) {
        CobraClickReport.startTrace(view);
        if (!messageListView.isScrollingToBottom()) {
            messageListView.scrollToBottom();
        }
        CobraClickReport.reportSafely(0);
    }

    @Override
    public void onHistoryNewMsgCountChanged(int count) {
        // The text is updated on every change, but the layout appears only when count is above
        // HISTORY_MSG_UNREAD_SHOW_COUNT.
        historyNewMsgText.setText(getString(R.string.new_msg_count, count));
        historyNewMsgLayout.setVisibility(count > HISTORY_MSG_UNREAD_SHOW_COUNT ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMsgAdded(Message message) {
    }

    @Override
    public void onHistoryAdded(boolean isFirstLoad, List<Message> messages) {
        // Only logs a first non-empty load; subclasses override this for other behaviour.
        if (isFirstLoad && messages != null && !messages.isEmpty()) {
            Logz.tag("BaseChatActivity").i("onHistoryAdded-first=" + isFirstLoad + "-messages.size=" + messages.size());
        }
    }

    public final void applyRemarkName(String name) {
        // An empty remark is ignored, so an earlier remark is kept rather than cleared.
        if (!StringUtils.isEmpty(name)) {
            remarkName = name;
        }
    }

    public final void clearMessageUnread() {
        try {
            // Registers the numeric target id with ChatMessageManager as the current chat, and
            // clearUnreadCount sets it back to 0 on destroy; a non-numeric id is only logged.
            long targetId = Long.parseLong(getTargetId());
            ChatMessageManager.getInstance().setChatTargetId(targetId);
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    public final void clearUnreadCount() {
        try {
            ChatMessageManager.getInstance().setChatTargetId(0L);
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    public final void loadExtendedFunctions() {
        // Existing options are cleared first, so calling initEditor again does not duplicate them.
        chatMsgEditorView.clearMoreOptions(false);
        List<ChatExtendedFunction> functions = ChatExtendedFunctionStorage.getInstance().listByChatType(getChatType());
        // Stored functions for this chat type replace the defaults entirely, and the picture and
        // camera items appear only when none are stored.
        if (functions.size() > 0) {
            ChatMsgEditorView.MoreOptionItem[] items = new ChatMsgEditorView.MoreOptionItem[functions.size()];
            for (int i = 0; i < functions.size(); i++) {
                items[i] = new ChatMsgEditorView.MoreOptionItem(functions.get(i));
            }
            chatMsgEditorView.addOptionItems(items);
        } else {
            addDefaultExtendedFunctions();
        }
    }

    private void addDefaultExtendedFunctions() {
        // The built-in items use types 1 and 2 so onMoreOptionItemClick routes them to the picker
        // and the camera, and negative ids so their clicks are not tracked.
        ChatExtendedFunction photoFunction = new ChatExtendedFunction();
        photoFunction.desFontText = getString(R.string.picture_font_code);
        photoFunction.chatType = getChatType();
        photoFunction.title = getString(R.string.picture);
        photoFunction.type = 1;
        photoFunction.order = 1;
        photoFunction.id = -1;

        ChatExtendedFunction cameraFunction = new ChatExtendedFunction();
        cameraFunction.desFontText = getString(R.string.camera_font_code);
        cameraFunction.chatType = getChatType();
        cameraFunction.title = getString(R.string.camera);
        cameraFunction.type = 2;
        cameraFunction.order = 2;
        cameraFunction.id = -2;

        chatMsgEditorView.addOptionItems(
                new ChatMsgEditorView.MoreOptionItem(photoFunction),
                new ChatMsgEditorView.MoreOptionItem(cameraFunction)
        );
    }

    public final Unit reportMessage(Message message) {
        try {
            // Returns Unit because the report dialog calls it as a Kotlin function; failures such
            // as a non-numeric target id are logged.
            long targetId = Long.parseLong(getTargetId());
            ChatMessageManager.getInstance().reportMessage(targetId, message, 0L, 1);
        } catch (Exception e) {
            Logz.e(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open editor panel and the keyboard, and the activity handles back
        // normally only when no panel is visible.
        if (chatMsgEditorView != null && chatMsgEditorView.isEditorPanelVisible()) {
            Logz.tag("BaseChatActivity").d("onBackPressed()");
            chatMsgEditorView.hideEmojiLayout(false);
            chatMsgEditorView.hideSoftInput();
            chatMsgEditorView.hideMoreOptionsPanel(false);
            chatMsgEditorView.hideRecordingPanelSafely(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RYMessageUtil.clearConversationUnread(getConversationType(), getTargetId());
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the Long hash of the target id, e.g. target "42" gives 42, since
        // Long.hashCode equals the value for non-negative ids that fit in an int.
        manager.cancel(Long.valueOf(getTargetId()).hashCode());
        setListPageVisible(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unread is cleared on both resume and stop, so messages received while the screen was
        // shown are cleared as well.
        RYMessageUtil.clearConversationUnread(getConversationType(), getTargetId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The list is marked invisible and audioController.onDestroy is called on every pause, not
        // only when the activity is destroyed.
        setListPageVisible(false);
        if (audioController != null) {
            audioController.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        // Listeners and the editor's layout listener are released before super.onDestroy, and the
        // shared effect and cache managers are cleared after it.
        if (messageListView != null) {
            messageListView.release(this);
        }
        if (chatMsgEditorView != null) {
            chatMsgEditorView.removeRecordingDragListener(this);
            chatMsgEditorView.unregisterLayoutListener();
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        clearUnreadCount();
        if (audioController != null) {
            audioController.onDestroy();
        }
        super.onDestroy();

        CommonEffectListSceneInterceptStrategyManager.getShared().releaseAll();
        SocialChatPrivacyChatLanvoTixCacheManager.Companion.get().getCachedKeys().clear();
        SocialChatPrivacyChatLanvoTixCacheManager.Companion.get().resetIfCurrent(System.identityHashCode(BaseChatActivity.this));
    }

    public final void runConversationTask(List<Conversation> conversations) {
        // The list is copied into an array for AsyncTask.execute; the task shows a progress
        // dialog, deletes messages in the background, then dismisses the dialog.
        Conversation[] array = conversations.toArray(new Conversation[0]);
        ConversationUpdateTask updateTask = new ConversationUpdateTask(this);
        updateTask.execute(array);
    }

    public void syncConversationTypes(Conversation... conversations) {
        // Runs on the AsyncTask background thread when called from ConversationUpdateTask.
        if (conversations.length > 0) {
            for (Conversation conversation : conversations) {
                long conversationId = conversation.id;
                io.rong.imlib.model.Conversation.ConversationType resolvedType = io.rong.imlib.model.Conversation.ConversationType.NONE;
                int type = conversation.messageType;
                // Type 5 maps to GROUP and types 6 or 7 to PRIVATE; any other type stays NONE and
                // is skipped, e.g. conversation 88 with type 6 has its PRIVATE messages under "88"
                // deleted.
                switch (type) {
                    case 5:
                        resolvedType = io.rong.imlib.model.Conversation.ConversationType.GROUP;
                        break;
                    case 6:
                    case 7:
                        resolvedType = io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
                        break;
                }
                if (resolvedType != io.rong.imlib.model.Conversation.ConversationType.NONE) {
                    RYMessageUtil.deleteConversationMessages(resolvedType, String.valueOf(conversationId));
                }
            }
        }
    }

    public void loadConversationsByType(int... types) {
        // Conversations of the given types are loaded asynchronously, then passed to
        // runConversationTask for deletion.
        ConversationStorage.getInstance().getConversationsByTypeAsync(
                conversations -> runConversationTask(conversations),
                types);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onStarted() {
        // recording is taken from the permission check, so without RECORD permission no recording
        // starts and touches are not redirected; the request result arrives under 10002.
        recording = PermissionUtil.requestPermission(this, 10002, PermissionUtil.PermissionEnum.RECORD);
        // Once the recorder starts, playback stops, the device vibrates for 200 ms if it has a
        // vibrator, and a placeholder outgoing voice message is appended and scrolled into view.
        if (recording && voiceRecorder.start()) {
            if (audioController != null) {
                audioController.onDestroy();
            }

            if (vibrator.hasVibrator()) {
                vibrator.vibrate(200L);
            }

            HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(null, -1);
            RYMessageUtil.attachUserInfo(voiceMessage, "");

            Message message = Message.obtain(getTargetId(), getConversationType(), voiceMessage);
            // Id -1 marks the placeholder, so the cancel, done, error and success handlers can
            // remove it with removeMessageById(-1).
            message.setMessageId(-1);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setSentTime(System.currentTimeMillis());
            message.setSenderUserId(String.valueOf(SessionManager.getSessionHelper().getUid()));

            LZMessage lzMessage = new LZMessage(message, LZMessage.LZMessageType.RY_MESSAGE);
            messageListView.appendMessage(lzMessage);
            messageListView.smoothScrollToPosition(messageListView.getAdapter().getCount() - 1);
        }
    }

    @Override
    public void onCancel() {
        // Cancel and done both clear recording and drop the placeholder; the voice message itself
        // is sent in onSuccess once the recorder delivers a file.
        recording = false;
        voiceRecorder.stopRecording(true);
        messageListView.removeMessageById(-1);
    }

    @Override
    public void onDone() {
        recording = false;
        voiceRecorder.stop();
        messageListView.removeMessageById(-1);
    }

    @Override
    public void onError(String message) {
        // Shows the recorder's error text and removes the placeholder.
        SpiderToastManagerKt.toastLong(message);
        messageListView.removeMessageById(-1);
    }

    @Override
    public void onRecording(int seconds, int duration) {
    }

    public final Boolean interceptRecord() {
        if (needBindPhone) {
            ModuleServiceUtil.LoginService.loginService.startBindPhone(this, 2);
            return true;
        }
        return false;
    }

    public final void onEmotionEntranceClick() {
        SocialLanvoTixTracker.INSTANCE.trackEmojiEntry(String.valueOf(getTargetId()));
    }

    @Override
    public void onReachBottle(boolean progress) {
    }

    @Override
    public void onExpandBoardShowResult(boolean show) {
    }

    public final void sendCapturedPhoto(List<BaseMedia> files) {
        // Only the first item is sent; a null or empty list shows the photo-failure toast, while a
        // blank path or a missing file returns silently.
        if (files != null && files.size() > 0) {
            BaseMedia media = files.get(0);
            if (media != null && !StringUtils.isBlank(media.getPath())) {
                File file = new File(media.getPath());
                if (file.exists()) {
                    // The bind check comes after the file check, so an unbound user with a valid
                    // photo is sent to the bind screen and the photo is not sent.
                    if (needBindPhone) {
                        ModuleServiceUtil.LoginService.loginService.startBindPhone(this, 2);
                        return;
                    }
                    RYMessageUtil.sendImage(getConversationType(), getTargetId(), file, getSourceId(), remarkName, sendMediaCallback);
                    onFileSent(file);
                }
            }
        } else {
            toastError(getString(R.string.take_photo_fail_promt));
        }
    }

    @Override
    public void onSuccess(String filePath, long duration) {
        Logz.d("file path = " + filePath);
        recording = false;
        File file = new File(filePath);
        if (file.exists()) {
            SocialPrivateChatQuickReplyEmotionDismissEvent.post();
            // Duration is divided by 1000 and rounded, e.g. 2400 gives 2 and 2500 gives 3.
            RYMessageUtil.sendVoiceMessage(getConversationType(), getTargetId(), file,
                    Math.round(duration / 1000f), getSourceId(), remarkName, sendMediaCallback);
        } else {
            Logz.i("im voice record file miss");
        }
        // The placeholder is removed whether or not the recorded file exists.
        messageListView.removeMessageById(-1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE_CAMERA is handled; a file is sent as an image,
        // and a null file shows the photo-failure toast.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            CameraController.handlePickResult(this, CameraController.ActionType.PHOTO_FROM_CAMERA,
                    resultCode, data, new CameraController.CameraResultCallback() {
                @Override
                public void onFileResult(File file) {
                    if (file != null) {
                        RYMessageUtil.sendImage(getConversationType(), getTargetId(), file, getSourceId(), remarkName, sendMediaCallback);
                        onFileSent(file);
                    } else {
                        toastError(getString(R.string.take_photo_fail_promt));
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 10001 is the camera request from onMoreOptionItemClick: granting opens the camera
            // and denying shows a guide toast. 10002 is the record request from onStarted: only a
            // denial shows a toast, and a grant does not start recording by itself.
            case 10001:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        NetworkErrorUtils.showShortToastMessage(this, getResources().getString(R.string.qr_code_error_guide));
                    }
                }
                break;
            case 10002:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    NetworkErrorUtils.showShortToastMessage(this, getResources().getString(R.string.common_record_permission_tips));
                }
                break;
        }
    }

    public final void scrollToBottom() {
        // Selects the adapter's last row directly instead of smooth-scrolling to it.
        messageListView.setSelection(messageListView.getRongYunMessageListAdapter().getCount() - 1);
    }

    /**
     * Shared by every send call in this class: on success it runs the subclass hook and then
     * tracking, and on failure interceptSendFailure decides before the default handling runs.
     */
    public IRongCallback.ISendMediaMessageCallback sendMediaCallback = new IRongCallback.ISendMediaMessageCallback() {
        @Override
        public void onProgress(Message message, int progress) {
        }

        @Override
        public void onAttached(Message message) {
        }

        @Override
        public void onSuccess(Message message) {
            BaseChatActivity.this.onSendSuccess(message);
            // getBySayHi clears its flag here, so only one successful send per say-hi click is
            // tracked as a say-hi send.
            ImEventTracker.reportSendMessageResult(getMatchSceneId(), getBySayHi(), getHasSaiHiMessage(), getPageFromSource(), message.getTargetId(), message);
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            if (BaseChatActivity.this.interceptSendFailure(message, errorCode)) {
                return;
            }
            Logz.e("IM消息发送失败 message:" + errorCode.getMessage() + " code:" + errorCode.getValue());
            // The toast is chosen by RYMessageUtil.debugEnabled rather than by errorCode, and a
            // reconnect event is posted only when RYMessageUtil reports the connection as invalid.
            SpiderToastManagerKt.toastLong(RYMessageUtil.debugEnabled ? R.string.rong_yun_banned : R.string.rong_yun_server_disconnected);
            if (RYMessageUtil.isConnectionInvalid()) {
                EventBus.getDefault().post(new ImConnectionEvent());
            }
        }

        @Override
        public void onCanceled(Message message) {
        }
    };

    /**
     * Acts as its own MediaListener and forwards each playback event to at most one external
     * listener, while playingUrl and sceneType record what is currently set up.
     */
    public static class ChatAudioController extends AudioController implements MediaListener {

        public MediaListener listener;
        public String        playingUrl = "";
        /**
         * Null unless setUpWithScene was used, because a plain setUp clears it.
         */
        public Integer       sceneType;

        public ChatAudioController(Context context) {
            super(context);
            // Registers itself with the base class, so every playback event passes through the
            // forwarding methods below.
            mMediaListener = this;
            setAudioFocusListener(audioFocus -> onAudioFocusChanged(audioFocus));
        }

        public final void onAudioFocusChanged(int audioFocus) {
            // Any focus loss resets playback if it is playing; regaining focus restarts only when
            // media is loaded and mState is 5.
            switch (audioFocus) {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (isPlaying()) {
                        reset();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    if (isLoadMedia() && mState == 5) {
                        start();
                    }
                    break;
            }
        }

        public boolean isPlayingUrl(String url) {
            // An empty url never matches, so the cleared value "" can never look like a playing
            // URL.
            return !TextUtils.isEmpty(url) && playingUrl.equals(url);
        }

        public boolean isPlayingScene(String url, int scene) {
            // Both the scene and the url must match, so after a plain setUp this is always false.
            return (sceneType != null && sceneType == scene) && isPlayingUrl(url);
        }

        public void removeMediaListener(MediaListener listener) {
            // Only the current listener is removed, and it receives onReset before being dropped;
            // any other listener passed in is ignored.
            if (this.listener != null && this.listener == listener) {
                this.listener.onReset();
                this.listener = null;
            }
        }

        public void setMediaListener(MediaListener listener) {
            // Replaces any earlier listener without notifying it.
            this.listener = listener;
        }

        @Override
        public void setUp(String url) {
            super.setUp(url);
            playingUrl = url;
            sceneType = null;
        }

        public void setUpWithScene(String url, int scene) {
            // setUp clears sceneType, so the scene has to be assigned after it.
            setUp(url);
            sceneType = scene;
        }

        @Override
        public void onAutoCompletion() {
            // Completion and reset both notify the listener, then clear the url, the scene and the
            // listener, so the next playback starts with no owner.
            if (listener != null) {
                listener.onAutoCompletion();
            }
            playingUrl = "";
            sceneType = null;
            listener = null;
        }

        @Override
        public void onBufferProgress(int progress) {
            if (listener != null) {
                listener.onBufferProgress(progress);
            }
        }

        @Override
        public void onInfo(int what, int type) {
            if (listener != null) {
                listener.onInfo(what, type);
            }
        }

        @Override
        public void onPrepared() {
            if (listener != null) {
                listener.onPrepared();
            }
        }

        @Override
        public void onProgress(int progress, long progressInSeconds, long maxProgressInSeconds) {
            if (listener != null) {
                listener.onProgress(progress, progressInSeconds, maxProgressInSeconds);
            }
        }

        @Override
        public void onReset() {
            if (listener != null) {
                listener.onReset();
            }
            playingUrl = "";
            sceneType = null;
            listener = null;
        }

        @Override
        public void onSeekComplete() {
            if (listener != null) {
                listener.onSeekComplete();
            }
        }

        @Override
        public void onStart() {
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public void onStateError(int percent, int seconds) {
            if (listener != null) {
                listener.onStateError(percent, seconds);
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

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (listener != null) {
                listener.onVideoSizeChanged(width, height);
            }
        }
    }
}
