/*
 * Implements the bottom input bar of a live room, which switches between a collapsed row of
 * entries (chat, mic or seat, gift, more menu, mini-game icon) and an expanded text input with
 * send button, emoji panel and quick-emotion list. Construction inflates the layout, binds views,
 * registers with EventBus and wires the internal clicks, but send, gift and line clicks are only
 * attached once the host calls setupListeners or bindEmojiListeners. Expanding goes through
 * onSoftKeyboardOpen, and collapsing goes through hideInputPanel, which posts onSoftKeyboardClose
 * after 200 ms. The shared flags isShowKeyboard, keyboardWaiting and morePanelShowing decide which
 * entries each refresh may show. Seat-manager state and the room mode drive the mic and seat entry
 * through initLiveChatModeUi, setLineIconText and updateWaitMicEntrance, and EventBus events
 * re-run these on role, seat and queue changes.
 */
package com.zentezo.hy.live.component.roomOperation.inputField.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProviders;

import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiMsgEditor;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.basic.utils.MessageUtils;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkFunModeObserver;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.dialog.LiveNobleOpenDialog;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveChatBulletScreenSwitchView;
import com.zentezo.hy.live.component.roomOperation.inputField.useCase.LiveRoomOperationInputFieldUseCase;
import com.zentezo.hy.live.component.roomOperation.moreMenu.ui.widget.LiveControlMoreContainer;
import com.zentezo.hy.live.component.roomOperation.quickEmotion.lanvoTix.LiveRoomOperationQuickEmotionLanvoTixService;
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean.LiveRoomOperationQuickEmotionMainContentItemBean;
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.widget.LiveRoomOperationQuickEmotionMainView;
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.widget.LiveRoomOperationQuickEmotionPlayFunView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.activity.LiveRoomOperationFenvaNiaGameListActivity;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.util.LiveRoomOperationFenvaNiaLocalStorageManager;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableTypeListView;
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.bean.LiveChatBulletScreenInfo;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.hy.live.service.roomChat.cache.LongLruCache;
import com.zentezo.hy.live.service.roomChat.mvvm.vm.LiveChatViewModel;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomCp.helper.LiveCpHelper;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper;
import com.zentezo.hy.live.service.roomOperation.moreMenu.mvvm.vm.LiveControlMoreMenuViewModel;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiGroupInfo;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.zentezo.spider.ui.emoji.delegate.DynamicEmojiFetchDelegateImpl;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiLayout;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import analytics.CobubTracker;

import app.ui.widget.DebouncedClickListener;

import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.Logger2;
import app.common.ResourceStrings;

import ui.util.ScreenUtils;

import edittext.EditTextHelper;

import effect2.EffectState;

import emotion.LiveNoEmotionEvent;

import app.ui.FontManager;

import app.frequency.CallFrequencyLimiter;

import event.GiftRedFlagEvent;

import java.util.List;

import kotlin.Unit;

import navigation.HomeNavigator;
import navigation.LoginNavigator;
import navigation.SocialNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import panel.LivePanelOpener;

import role.LiveRoomRoleChecker;

import roleevent.RoleFirstUpdateMessage;
import live.room.message.RoleMessage;

import app.live.roomchat.RoomChatPlatformServiceFactory;

import roomtool.LiveRoomToolHideEvent;

import live.seating.LiveFunDefault;
import live.seating.LiveFunState;
import live.seating.LiveFunWaitingUsersWrapper;
import live.seating.LiveLanmeBexWaitEntranceRefreshEvent;

import app.user2.StatusManager;

import app.user.LoginGuard;

/**
 * 输入框/弹幕/发言
 */
public class LiveEmojiMsgEditor extends LinearLayout implements ICustomLayout, LiveRoomFrameworkFunModeObserver, LifecycleOwner {

  /**
   * Used both as the Logz tag and as the first format argument in several log lines.
   */
  public final String logTag = "LiveEmojiMsgEditor";
  public View rootView;
  //发送弹幕按钮
  public View sendButton;
  //发送弹幕按钮 文字样式
  public TextView sendButtonText;
  //输入文本框
  public FixBytesEditText contentEditText;
  //礼物按钮
  public FrameLayout giftContainer;
  //弹幕开关
  public LiveChatBulletScreenSwitchView bulletScreenSwitch;
  //切麦按钮
  public LinearLayout lineIconLayout;
  //切麦按钮 文字样式
  public TextView lineLayoutText;
  //切麦按钮 icon 样式
  public IconFontTextView lineLayoutIcon;
  /// 未读 消息
  public TextView unreadMsgText;
  /// 点击发图
  public IconFontTextView sendImageIcon;

  /**
   * Activity-scoped view model, so every component on the same activity sees the same
   * bullet-screen info that the switch, the hint text and onSendClick read.
   */
  public LiveChatViewModel chatViewModel;
  /**
   * Host callbacks. Every call site checks for null, so an unset listener makes those steps
   * silently do nothing.
   */
  public LiveInputListener inputListener;
  public RelativeLayout emojiMsgEditorLayout;

  // 底部按钮区
  public View itemsLayout;

  //底部输入框动画
  public ValueAnimator editorAnimator;

  public LiveRoomOperationQuickEmotionMainView quickEmotionMainView; // 首页快速表情列表
  /**
   * Stays a stub until ensureTurntableTypeList inflates it. A ViewStub can inflate only once, so
   * the inflated view is kept in turntableTypeListView.
   */
  public ViewStub turntableTypeListStub;
  public LiveRoomOperationTurntableTypeListView turntableTypeListView;
  /**
   * Runnable posted by showTemporarily to reveal the more panel later. It is kept so
   * cancelDelayedHide can remove it before a new post or on release.
   */
  public Runnable delayedHideTask;

  /**
   * This view's own lifecycle. It is marked STARTED in init so LiveData observers bound to this
   * view receive values, and DESTROYED in releaseResources, which removes those observers.
   */
  public LifecycleRegistry mLifecycleRegistry;

  /**
   * Set to true before morePanel is actually visible, during a delayed show or while the keyboard
   * replaces the panel, so isMorePanelVisible already reports the panel as showing in that gap.
   */
  public boolean morePanelShowing = false;
  /**
   * Set when the keyboard is requested. While it is true, onSoftKeyboardClose keeps the bar
   * expanded instead of collapsing it.
   */
  public boolean keyboardWaiting = false;

  /**
   * Set in onSoftKeyboardOpen and cleared in onSoftKeyboardClose. Entry refreshes check it so chat
   * and waiting entries are not shown over an open keyboard.
   */
  public boolean isShowKeyboard = false; //键盘是否可见
  public ViewStub quickEmotionPlayFunStub;
  /**
   * Lazily inflated from quickEmotionPlayFunStub by ensureQuickEmotionPlayFun, and null until
   * then.
   */
  public LiveRoomOperationQuickEmotionPlayFunView quickEmotionPlayFunView;

  /**
   * Created lazily by fetchEmotionList, and only when the context is a FragmentActivity.
   */
  public LiveIRoomChatPlatformService chatPlatformService;
  /**
   * In-memory copy of the persisted red-dot flag, read again from storage on every
   * updateFenvaNiaIcon.
   */
  public boolean fenvaNiaRedDotDismissed;
  public View fenvaNiaRedDot;
  public HYEffectView fenvaNiaEffectView;
  /**
   * Built once from the first non-empty interactiveMenu. Later calls replay the same instance even
   * when a different string is passed.
   */
  public EffectState fenvaNiaBubble = null;
  /**
   * One-shot flag set by the emotion button. It makes the expand block of onSoftKeyboardOpen skip
   * showing the send text once, and is reset there.
   */
  public boolean sendTextHidden = false;
  /**
   * Chooses the icon-and-gradient look, instead of the text look, for the chat jockey button only.
   */
  public boolean newPeopleStyle = false;

  /**
   * Built on the first openControlMoreMenu and reused afterwards.
   */
  public PopupWindow morePopupWindow;
  public LiveControlMoreContainer controlMoreContainer;
  public RelativeLayout controlMoreLayout;
  public FontTextView controlMoreButton;
  public TextView emojiButton;
  public SpiderDynamicEmojiLayout dynamicEmojiLayout;
  public LiveControlMoreMenuViewModel controlMoreMenuViewModel;
  public ConstraintLayout morePanel;
  public View giftRedPoint;
  public LinearLayout lineChatButton;
  public LinearLayout chatJockeyButton;
  public View applyTipPoint;
  public IconFontTextView myLiveMicButton;
  public IconFontTextView chatEmotionButton;
  public IconFontTextView privateChatButton;
  public ConstraintLayout fenvaNiaIcon;
  public FontTextView chatJockeyFontText;
  public TextView chatJockeyText;
  public ImageView chatJockeyIcon;
  public TextView chatAudienceText;
  public ImageView chatAudienceIcon;
  public LinearLayout anonymousChatButton;
  public View anonymousRedPoint;
  public LiveRoomOperationInputFieldWaitMicView waitMicView;

  /**
   * When set and its onChange returns true, both keyboard handlers skip their default layout
   * changes.
   */
  public OnKeyboardStateChange keyboardStateChangeListener;

  /**
   * Holds the menu items parsed from the send-public-screen LiveData. It answers hasItemFlag for
   * the picture icon and isMicOrSeatMode for the entry layout.
   */
  public final LiveRoomOperationInputFieldUseCase inputFieldUseCase = new LiveRoomOperationInputFieldUseCase();

  /**
   * Last non-zero line-icon string resource, with 0 meaning none. Only updateWaitMicEntrance
   * stores it, and only while the special mode is active. refreshLineIcon replays it.
   */
  public int lineIconTextRes = 0;

  public LiveEmojiMsgEditor(Context context) {
    this(context, null);
  }

  public LiveEmojiMsgEditor(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * All constructors chain here. init runs after super, so every bound field is set before any
   * public method can be called.
   */
  public LiveEmojiMsgEditor(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  public void setShowLeftWordsWhenLessThanZero(boolean show) {
    // Only valid after init has bound contentEditText.
    contentEditText.setShowLeftWordsWhenLessThanZero(show);
  }

  public void setLivePresenterListener(LiveInputListener listener) {
    this.inputListener = listener;
  }

  @Override
  public void init(Context context, AttributeSet attrs, int defStyleAttr) {
    // Start time for the inflate-and-bind duration logged below.
    long startMills = System.currentTimeMillis();
    mLifecycleRegistry = new LifecycleRegistry(this);
    // The view must be STARTED before bindViews, because initControlMoreMenu observes LiveData
    // with this view as owner and an inactive owner would receive nothing.
    mLifecycleRegistry.markState(Lifecycle.State.STARTED);
    // The context must be a FragmentActivity; other contexts fail at this cast.
    chatViewModel = ViewModelProviders.of(((FragmentActivity) getContext())).get(LiveChatViewModel.class);
    setOrientation(VERTICAL);
    setClickable(true);
    // Inflating with this as root attaches the layout's views as children of this LinearLayout.
    View view = View.inflate(context, getLayoutId(), this);
    // The check prevents EventBus from throwing on a second registration of the same subscriber.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    bindViews(view);

    if (attrs != null) {
      // maxBytes is read from the XML attributes without a namespace, defaulting to 300. Without
      // attrs the editor keeps its own limit.
      int maxBytes = attrs.getAttributeIntValue(null, "maxBytes", 300);
      contentEditText.setMaxBytes(maxBytes);
    }
    contentEditText.setMarginRight(ScreenUtils.dpToPx(20.0f));

    Logger2.logInfo("LiveStudioActivity Task: onCreate,setContentView LiveEmojiMsgEditor 耗时：%s", System.currentTimeMillis() - startMills);
    // Listeners and observers are attached only after bindViews, because they dereference the
    // bound views.
    bindClickListeners();
    observeUnreadCount();
    bindQuickEmotionListener();
  }

  /**
   * Wires the internal entry clicks, applies the current bullet-screen info once, then keeps the
   * switch in sync. The observer uses the activity as owner, so updates follow the activity rather
   * than this view's lifecycle.
   */
  private void bindClickListeners() {
    lineChatButton.setOnClickListener(this::onBulletScreenClick);
    chatJockeyButton.setOnClickListener(this::onChatEntryClick);
    anonymousChatButton.setOnClickListener(this::onSendEntryClick);
    sendImageIcon.setOnClickListener(this::onSendPictureClick);
    bulletScreenSwitch.setStateChangeActionListener(this::handleBulletScreenSwitch);
    chatEmotionButton.setOnClickListener(this::onEmotionButtonClick);
    // limitClick wraps the private-message entry with its own click throttling and takes a Kotlin
    // function, hence the Unit-returning adapter below.
    ViewExtKt.limitClick(privateChatButton, this::onMessageEntranceClick);
    controlMoreButton.setOnClickListener(this::onControlMoreClick);

    updateBulletScreenSwitch(chatViewModel.getLiveChatBulletScreenInfoLiveData().getValue());
    chatViewModel.getLiveChatBulletScreenInfoLiveData().observe(((FragmentActivity) getContext()), this::updateBulletScreenSwitch);
    bindFenvaNiaClick();
  }

  /**
   * Adapter matching the Kotlin function type expected by limitClick.
   */
  public final Unit onMessageEntranceClick() {
    openMessageEntrance();
    return null;
  }

  /**
   * Binds every view by id. initControlMoreMenu and initLiveChatModeUi run last because they touch
   * many of these fields.
   */
  private void bindViews(View view) {
    rootView = view.findViewById(R.id.llRootView);
    sendButtonText = view.findViewById(R.id.editor_send_btn_text);
    contentEditText = view.findViewById(R.id.editor_content);
    emojiMsgEditorLayout = view.findViewById(R.id.emoji_msg_editor_layout);
    sendButton = view.findViewById(R.id.editor_send_btn);
    bulletScreenSwitch = view.findViewById(R.id.liveChatBulletScreenSwitch);
    itemsLayout = view.findViewById(R.id.editor_items_layout);
    controlMoreLayout = view.findViewById(R.id.rl_root_control_more);
    controlMoreButton = view.findViewById(R.id.live_control_more);
    emojiButton = view.findViewById(R.id.editor_emoji_btn);
    dynamicEmojiLayout = view.findViewById(R.id.dynamicEmojiLayout);
    morePanel = view.findViewById(R.id.clMorePanel);
    giftRedPoint = view.findViewById(R.id.v_redpoint);
    lineChatButton = view.findViewById(R.id.live_line_chat_btn);
    chatJockeyButton = view.findViewById(R.id.llChatBtnJockey);
    lineIconLayout = view.findViewById(R.id.live_line_icon);
    lineLayoutText = view.findViewById(R.id.editor_line_layout_text);
    applyTipPoint = view.findViewById(R.id.v_apply_tip_point);
    myLiveMicButton = view.findViewById(R.id.live_line_mylive_mic_btn);
    lineLayoutIcon = view.findViewById(R.id.editor_line_layout_icon);
    unreadMsgText = view.findViewById(R.id.tv_unread_msg);
    sendImageIcon = view.findViewById(R.id.icSendImage);
    chatJockeyFontText = view.findViewById(R.id.fontTvChatJockey);
    chatJockeyText = view.findViewById(R.id.tvChatJockey);
    chatJockeyIcon = view.findViewById(R.id.ivChatJockey);
    chatAudienceText = view.findViewById(R.id.tvChatAudience);
    chatAudienceIcon = view.findViewById(R.id.ivChatAudience);
    giftContainer = view.findViewById(R.id.flGift);
    chatEmotionButton = view.findViewById(R.id.ifChatEmotion);
    quickEmotionMainView = view.findViewById(R.id.quickEmotionMainView);
    turntableTypeListStub = view.findViewById(R.id.viewStubTurntableTypeList);
    quickEmotionPlayFunStub = view.findViewById(R.id.viewStubQuickEmotionPlayFun);
    privateChatButton = view.findViewById(R.id.live_line_private_chat_btn);
    fenvaNiaIcon = view.findViewById(R.id.clFenvaNiaIcon);
    waitMicView = view.findViewById(R.id.waitAnonymousMic);
    anonymousRedPoint = view.findViewById(R.id.viewAnonymousRedPoint);
    anonymousChatButton = view.findViewById(R.id.llChatBtnAnonymous);
    // The gift entry is hidden when the seat manager reports mode eight at bind time;
    // updateFunModeLayout re-evaluates this later.
    giftContainer.setVisibility(LiveRoomSeatManager.getInstance().isModeEight() ? GONE : VISIBLE);
    contentEditText.setShowLeftWords(false);
    initControlMoreMenu();
    initLiveChatModeUi();
  }

  @Override
  public int getLayoutId() {
    return R.layout.live_view_emoji_msg_editor;
  }

  /**
   * 输入框区域是否显示
   */
  private boolean isInputShowing() {
    if (sendButtonText.getVisibility() == VISIBLE ||
      isMorePanelVisible()) {
      return true;
    }
    return false;
  }

  /**
   * When the login guard reports it intercepted the click, nothing else runs. Otherwise
   * bullet-screen info is refreshed and the input is opened.
   */
  private void onBulletScreenClick(View view) {
    if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
      return;
    }
    chatViewModel.fetchBulletScreen();
    tryShowInputPanel();
  }

  /**
   * No login guard here, but tryShowInputPanel itself sends a logged-out user to the login screen.
   */
  public final void onChatEntryClick(View view) {
    chatViewModel.fetchBulletScreen();
    tryShowInputPanel();
  }

  public final void onSendEntryClick(View view) {
    if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
      return;
    }
    chatViewModel.fetchBulletScreen();
    tryShowInputPanel();
  }

  /**
   * A banned user gets a toast from checkSendPermission and nothing else happens. Otherwise the
   * picture panel opens, the click is reported and the input collapses.
   */
  private void onSendPictureClick(View view) {
    if (!checkSendPermission()) {
      return;
    }
    LivePanelOpener.openPanel();
    LiveLanvoTixServiceManager.get().getRoomChatService().sendPictureAppClick(LivePlayerHelper.getInstance().getLiveId());
    hideInputPanel();
  }

  /**
   * Called by the bullet-screen switch with the requested state, and the boolean goes back to the
   * switch. For state 0, missing info or permission 2 returns false. Permission 2 also collapses
   * the input and opens the noble dialog after the same 200 ms delay hideInputPanel uses.
   * Otherwise the click is reported with 1 and the hint from the info is shown. Any other state
   * restores the default hint and returns true.
   */
  public final Boolean handleBulletScreenSwitch(Integer state) {
    if (state == 0) {
      LiveChatBulletScreenInfo chatBulletScreenInfo = chatViewModel.getLiveChatBulletScreenInfoLiveData().getValue();
      if (chatBulletScreenInfo == null) return false;
      if (chatBulletScreenInfo.getBulletScreenPermission() == 2) {
        hideInputPanel();
        TaskExecutor.INSTANCE.postDelayedToMain(() -> openNobleDialog(chatBulletScreenInfo), 200L);
        return false;
      } else {
        LiveLanvoTixServiceManager.get().getRoomOperationService().liveBulletScreenOpenAppClick(LivePlayerHelper.getInstance().getLiveId(), 1);
        contentEditText.setHint(chatBulletScreenInfo.getHintText());
      }
    } else {
      contentEditText.setHint(ResourceStrings.getString(R.string.live_chat_hint_text));
    }
    return true;
  }

  /**
   * Opens the noble dialog for the given info and reports the click with 2, the other value of the
   * same report call.
   */
  public final void openNobleDialog(LiveChatBulletScreenInfo info) {
    new LiveNobleOpenDialog(((FragmentActivity) getContext()), info).show();
    LiveLanvoTixServiceManager.get().getRoomOperationService().liveBulletScreenOpenAppClick(LivePlayerHelper.getInstance().getLiveId(), 2);
  }

  public final void onControlMoreClick(View view) {
    openControlMoreMenu();
  }

  /**
   * Opens the input with the emoji panel instead of the keyboard. sendTextHidden asks
   * onSoftKeyboardOpen to skip showing the send text in its expand block.
   */
  private void onEmotionButtonClick(View view) {
    chatViewModel.fetchBulletScreen();
    contentEditText.setVisibility(VISIBLE);
    sendTextHidden = true;
    sendButtonText.setVisibility(GONE);
    showEmojiPanel();
    onSoftKeyboardOpen();
  }

  /**
   * 输入框区域显示
   */
  public void showInputPanel() {
    setVisibility(View.VISIBLE);
    contentEditText.setVisibility(View.VISIBLE);
    updateLineIconVisibility(GONE, true);
    chatJockeyButton.setVisibility(View.GONE);
    hideAudienceEntries();
    keyboardWaiting = true;
    if (isMorePanelVisible()) {
      hideMorePanel();
    }
    KeyboardUtils2.requestKeyboard(contentEditText);
    onSoftKeyboardOpen();
  }

  /**
   * 已登录时按冷却时间触发发公屏权限请求并显示输入框，未登录时跳转登录
   */
  public final void tryShowInputPanel() {
    if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
      // The cooldown is kept per channel-and-live key. Example: last request at t=0 and a tap at
      // t=4000 gives elapsed 4000 ≤ 10000, so only a log is written. A tap at t=12000 sends the
      // request and stores 12000. The input panel opens in both cases.
      LongLruCache cache = LongLruCache.INSTANCE;
      String key = cache.buildKey(LivePlayerHelper.getInstance().getChannelId(), LivePlayerHelper.getInstance().getLiveId());
      if (cache.containsKey(key)) {
        long elapsed = System.currentTimeMillis() - cache.getCachedValue(key);
        if (elapsed <= 10000L) {
          Logz.tag(logTag).i("发公屏 ：冷却时间为 10000毫秒，当前仅过去 " + elapsed + "毫秒，liveId = "
            + LivePlayerHelper.getInstance().getLiveId() + ", userId = " + LivePlayerHelper.getInstance().getChannelId());
        } else {
          Logz.tag(logTag).i("发公屏 ：触发服务端请求，liveId = "
            + LivePlayerHelper.getInstance().getLiveId() + ", userId = " + LivePlayerHelper.getInstance().getChannelId());
          cache.put(key, System.currentTimeMillis());
          getSendRequestPublicScreenMenu();
        }
      } else {
        Logz.tag(logTag).i("发公屏 ：首次触发服务端请求，liveId = "
          + LivePlayerHelper.getInstance().getLiveId() + ", userId = " + LivePlayerHelper.getInstance().getChannelId());
        cache.put(key, System.currentTimeMillis());
        getSendRequestPublicScreenMenu();
      }
      showInputPanel();
    } else {
      LoginNavigator.openLogin(getContext());
    }
  }

  /**
   * 输入框区域隐藏
   */
  public void hideInputPanel() {
    // keyboardWaiting is cleared so the close posted 200 ms later actually collapses the bar
    // instead of being blocked.
    if (isInputShowing()) {
      hideMorePanel();
      KeyboardUtils2.showKeyboard(contentEditText, true);
      keyboardWaiting = false;
      TaskExecutor.INSTANCE.postDelayedToMain(this::onSoftKeyboardClose, 200L);
    }
  }

  /**
   * 在输入框末尾追加 @用户名
   */
  public void appendMention(String name) {
    // The trailing space separates the mention from what the user types next.
    contentEditText.append("@" + name + " ");
    EditTextHelper.refresh(contentEditText);
    if (lineChatButton != null) {
      // lineChatButton's click runs onBulletScreenClick, so appending a mention also goes through
      // the login guard and opens the input.
      lineChatButton.performClick();
    }
  }

  public void requestInputFocus() {
    contentEditText.requestFocus();
  }

  /**
   * 获取操作菜单数据
   */
  private void getOperationMenuData() {
    //获取发送公屏权限
    if (controlMoreMenuViewModel != null) {
      // Old observers are removed first so repeated keyboard opens do not stack observers. Because
      // this view's lifecycle is already STARTED, LiveData delivers its latest value during
      // observe, so hasItemFlag read right afterwards in onSoftKeyboardOpen already reflects it.
      controlMoreMenuViewModel.getMSendPublicScreenLiveData().removeObservers(this);
      controlMoreMenuViewModel.getMSendPublicScreenLiveData().observe(this, inputFieldUseCase::parseMenuItems);
    }
  }

  /**
   * 获取功能列表-触发发公屏权限
   */
  private void getSendRequestPublicScreenMenu() {
    if (controlMoreMenuViewModel != null) {
      // Requests menu type 4. Nothing happens once releaseResources has nulled the view model.
      controlMoreMenuViewModel.requestLiveControlMoreMenu(4, LivePlayerHelper.getInstance().getLiveId());
    }
  }

  /**
   * 键盘打开事件
   */
  public void onSoftKeyboardOpen() {
    Logz.d("%s onSoftKeyboardOpen, mSendBtn.getVisibility(): %b, isBottomLayoutShow(): %b, isShowKeyboradWaiting: %b",
      logTag, sendButton.getVisibility(), isMorePanelVisible(), keyboardWaiting);
    // Marked first, so the entry refreshes below and any listener see the keyboard as open.
    isShowKeyboard = true;
    //自定义键盘打开处理
    if (keyboardStateChangeListener != null && keyboardStateChangeListener.onChange(true)) {
      return;
    }

    // A hidden send button means the bar is still collapsed. This block performs the
    // collapse-to-input switch once, and later opens skip it while the send button stays visible.
    if (sendButton.getVisibility() != View.VISIBLE) {

      getOperationMenuData();

      boolean hasItem = inputFieldUseCase.hasItemFlag();
      // The picture icon is shown only when the parsed menu items include the flagged item.
      ViewExtKt.quickVisible(sendImageIcon, hasItem);

      rootView.setBackgroundResource(R.drawable.live_shape_rect_12dp_stroke_1dp_19ffffff_solid_201433);
      updateLineIconVisibility(View.GONE, true);
      SpiderViewCoreExtKt.setInvisible(fenvaNiaIcon);
      giftContainer.setVisibility(View.INVISIBLE);
      sendButton.setVisibility(View.VISIBLE);
      // sendTextHidden is consumed here either way, so it affects only this one open.
      if (!sendTextHidden)
        sendButtonText.setVisibility(View.VISIBLE);
      sendTextHidden = false;
      contentEditText.setMarginRight(ScreenUtils.dpToPxWithContext(getContext(), 20.0f));
      emojiButton.setVisibility(View.VISIBLE);
      // A negative right margin equal to the item row's width is set on the entries row, for
      // example -300 px for a 300 px row; onSoftKeyboardClose sets it back to 0.
      animateEditorMargin(-itemsLayout.getWidth(), true);
      String content = contentEditText.getText() != null ? contentEditText.getText().toString() : "";
      // Send is enabled only for non-blank text, so "   " keeps it disabled.
      setSendButtonEnabled(!TextUtils.isEmpty(content.trim()));
      if (inputListener != null) {
        inputListener.onGetLiveUserInfor();
      }
    }
    // Whenever the more panel view is not visible, the send text is shown regardless of
    // sendTextHidden.
    if (morePanel.getVisibility() != View.VISIBLE) {
      sendButtonText.setVisibility(View.VISIBLE);
    }
    ViewExtKt.setGone(chatJockeyButton);
    ViewExtKt.setGone(lineChatButton);
    hideAudienceEntries();
    // While the more panel is visible or pending, keyboardWaiting stays set, so a following
    // keyboard close does not collapse the bar.
    if (!isMorePanelVisible()) {
      keyboardWaiting = false;
    }
    if (quickEmotionMainView != null) {
      updateQuickEmotionView(true);
    }

    if (inputListener != null) {
      inputListener.dismissTurnTableGuideBubble();
    }
  }

  /**
   * Rebuilds the mic, seat and chat entries for the current mode. The special mode is handled
   * entirely by updateWaitMicEntrance. Chat entries are shown only while the bar is collapsed.
   */
  public final void initLiveChatModeUi() {
    if (updateWaitMicEntrance(0)) {
      return;
    }
    if (inputFieldUseCase.isMicOrSeatMode()) {
      ViewExtKt.setGone(lineChatButton);
      lineLayoutIcon.setVisibility(GONE);
      // Tag "1" marks the mic/seat layout, and getLiveFunWaitingUsers refreshes the queue count
      // only under this tag. renderNormalStyle sets "0".
      lineIconLayout.setTag("1");
      updateMyLiveMicButton(LiveRoomRoleChecker.isManagerOrJockey() ? VISIBLE : GONE);
      lineIconLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
      lineLayoutText.setVisibility(View.VISIBLE);
      if (!isMorePanelVisible() && !isShowKeyboard) {
        chatJockeyButton.setVisibility(VISIBLE);
        // 控制聊天菜单 UI
        setChatViewStyleByNewPeople(true);
      }
      setLinkTxt(getResources().getString(R.string.live_ediotr_opreation_apply));
      refreshApplyMicState();
    } else {
      if (!isMorePanelVisible() && !isShowKeyboard) {
        ViewExtKt.setVisible(lineChatButton);
        // 控制聊天菜单 UI
        setChatViewStyleByNewPeople(false);
      } else {
        ViewExtKt.setGone(lineChatButton);
      }
      chatJockeyButton.setVisibility(GONE);
      lineLayoutIcon.setVisibility(VISIBLE);
      updateMyLiveMicButton(GONE);
      // Outside mic/seat mode the line entry falls back to the normal audience style.
      renderNormalStyle();
    }
  }

  /**
   * The argument picks which chat button is styled: true styles the jockey button using
   * newPeopleStyle, false styles the audience chat button with its text look.
   */
  private void setChatViewStyleByNewPeople(boolean newPeople) {
    if (newPeople) {
      if (newPeopleStyle) {
        chatJockeyFontText.setVisibility(GONE);
        chatJockeyText.setVisibility(GONE);
        chatJockeyIcon.setVisibility(VISIBLE);
        // 设置渐变背景
        chatJockeyButton.setBackgroundResource(R.drawable.live_shape_50dp_gradient_linear_a567ff_6a3eff);
      } else {
        chatJockeyFontText.setVisibility(VISIBLE);
        chatJockeyText.setVisibility(VISIBLE);
        chatJockeyIcon.setVisibility(GONE);
        chatJockeyButton.setBackgroundResource(R.drawable.live_shape_20dp_solid_1affffff);
      }
    } else {
      chatAudienceText.setVisibility(VISIBLE);
      chatAudienceIcon.setVisibility(GONE);
      lineChatButton.setBackgroundResource(R.drawable.live_shape_20dp_solid_1affffff);
    }
  }

  /**
   * 设置连麦入口图标
   */
  public void setLineIconText(@StringRes int lineIconTextRes) {
    // In the special mode the entrance is handled there and nothing below runs.
    if (updateWaitMicEntrance(lineIconTextRes)) {
      return;
    }
    lineLayoutIcon.setVisibility(View.VISIBLE);
    lineLayoutIcon.setText(lineIconTextRes);
    if (lineIconTextRes == R.string.ic_seat_slim) {
      initLiveChatModeUi();
    } else if (lineIconTextRes == R.string.ic_live_talk_chat_icon) {
      // 无需处理
    } else if (lineIconTextRes == R.string.ic_mic) {
      if (!LiveRoomSeatManager.getInstance().isModeFive()) {
        refreshPresentationEntrance();
        // In mic/seat mode the mic text is moved onto myLiveMicButton, which only managers or
        // jockeys see, and the method returns early with the line icon hidden.
        if (inputFieldUseCase.isMicOrSeatMode()) {
          lineLayoutIcon.setVisibility(GONE);
          myLiveMicButton.setText(lineIconTextRes);
          updateMyLiveMicButton(LiveRoomRoleChecker.isManagerOrJockey()
            ? VISIBLE : GONE);
          lineIconLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
          return;
        }
        lineLayoutIcon.setVisibility(View.VISIBLE);
        updateMyLiveMicButton(GONE);
      }
      // Reached for mode five and for the non-mic/seat path. Both end with the icon shown and the
      // text cleared.
      lineLayoutIcon.setVisibility(View.VISIBLE);
      lineLayoutIcon.setText(lineIconTextRes);
      lineLayoutText.setVisibility(View.GONE);
      setLinkTxt("");
      lineIconLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
    } else if (lineIconTextRes == R.string.ic_live_control_silence) {
      if (!LiveRoomSeatManager.getInstance().isModeFive()) {
        refreshPresentationEntrance();
        if (inputFieldUseCase.isMicOrSeatMode()) {
          // Unlike the ic_mic branch, this path keeps going after the mic/seat case so the
          // background below is still applied.
          refreshApplyMicState();
          lineLayoutIcon.setVisibility(GONE);
          myLiveMicButton.setText(lineIconTextRes);
          updateMyLiveMicButton(LiveRoomRoleChecker.isManagerOrJockey()
            ? VISIBLE : GONE);
        } else {
          lineLayoutText.setVisibility(View.VISIBLE);
          lineLayoutIcon.setVisibility(View.VISIBLE);
          updateMyLiveMicButton(GONE);
          setLinkTxt("");
        }
      }
      lineLayoutIcon.setText(lineIconTextRes);
      lineIconLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
    } else if (lineIconTextRes == R.string.ic_seat_online_wating) {
      lineLayoutIcon.setVisibility(GONE);
      lineLayoutText.setVisibility(View.VISIBLE);
      setLinkTxt(getResources().getString(R.string.live_online_waiting2));
      lineIconLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
    }
  }

  /**
   * 更新排麦入口：
   * 非特殊模式时隐藏排麦展示区并恢复聊天入口
   *
   * @return 返回true，表示处于特殊模式，入口已在此处理
   */
  public final boolean updateWaitMicEntrance(@StringRes int lineIconTextRes) {
    // Outside the special mode, waiting entries are hidden and the normal chat entry is restored,
    // and false lets the caller continue.
    if (!isSpecialFunMode()) {
      hideAudienceEntries();
      showTurntableAndPlayFunEntrance();
      return false;
    }

    // Passing 0 keeps the previously stored resource, which is why event handlers pass 0.
    if (lineIconTextRes != 0) {
      this.lineIconTextRes = lineIconTextRes;
    }
    hideLineEntries();
    boolean micOrSeatMode = inputFieldUseCase.isMicOrSeatMode();
    if (micOrSeatMode) {
      if (lineIconTextRes != 0) {
        myLiveMicButton.setText(lineIconTextRes);
      }
      updateMyLiveMicButton(LiveRoomRoleChecker.isManagerOrJockey() ? VISIBLE : GONE);
    } else {
      updateMyLiveMicButton(GONE);
    }

    if (!isMorePanelVisible() && !isShowKeyboard) {
      int waitCount = LiveRoomSeatManager.getInstance().getWaitingUserCount(LivePlayerHelper.getInstance().getLiveId());
      // The user counts as waiting when the stored resource is the waiting icon or the seat
      // manager lists them in the queue.
      boolean isWaiting = (this.lineIconTextRes == R.string.ic_seat_online_wating || LiveRoomSeatManager.getInstance().isSelfInWaitingList(LivePlayerHelper.getInstance().getLiveId()));

      ViewExtKt.quickVisible(waitMicView, true);
      waitMicView.updateWaitState(!micOrSeatMode, waitCount, isWaiting, this.lineIconTextRes);
      // Example: mic/seat mode with 3 waiting users while collapsed shows the wait view with a
      // count of 3 and the red dot. With 0 waiting users the dot stays hidden.
      ViewExtKt.quickVisible(anonymousRedPoint, micOrSeatMode && waitCount > 0);
      ViewExtKt.quickVisible(anonymousChatButton, true);
      return true;
    }
    // With a panel or keyboard open the waiting entries stay hidden, but true is still returned so
    // callers do not draw the normal entries.
    hideAudienceEntries();
    return true;
  }

  /**
   * Hides the three entries used only in the special mode.
   */
  public final void hideAudienceEntries() {
    ViewExtKt.quickVisible(waitMicView, false);
    ViewExtKt.quickVisible(anonymousRedPoint, false);
    ViewExtKt.quickVisible(anonymousChatButton, false);
  }

  /**
   * Hides the normal line and chat entries and the apply tip dot that the special mode replaces.
   */
  public final void hideLineEntries() {
    ViewExtKt.quickVisible(lineLayoutIcon, false);
    ViewExtKt.quickVisible(lineIconLayout, false);
    ViewExtKt.quickVisible(lineChatButton, false);
    ViewExtKt.quickVisible(chatJockeyButton, false);
    if (applyTipPoint != null) {
      applyTipPoint.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the line icon and exactly one chat entry only while the bar is collapsed (no panel, no
   * keyboard, send button hidden). Otherwise both chat entries are hidden.
   */
  public final void showTurntableAndPlayFunEntrance() {
    if (!isMorePanelVisible() && !isShowKeyboard && !ViewExtKt.isVisible(sendButton)) {
      lineIconLayout.setVisibility(View.VISIBLE);
      if (inputFieldUseCase.isMicOrSeatMode()) {
        ViewExtKt.setGone(lineChatButton);
        ViewExtKt.setVisible(chatJockeyButton);
        setChatViewStyleByNewPeople(true);
      } else {
        ViewExtKt.setVisible(lineChatButton);
        ViewExtKt.setGone(chatJockeyButton);
        setChatViewStyleByNewPeople(false);
      }
      return;
    }
    ViewExtKt.setGone(lineChatButton);
    ViewExtKt.setGone(chatJockeyButton);
  }

  public void showLineIcon() {
    // The special mode never shows this icon.
    if (isSpecialFunMode()) {
      lineIconLayout.setVisibility(View.GONE);
      return;
    }
    lineIconLayout.setVisibility(View.VISIBLE);
  }

  public void hideLineIcon() {
    lineIconLayout.setVisibility(View.GONE);
  }

  /**
   * 房间模式变化后更新底部布局
   */
  public final void updateFunModeLayout() {
    // A gone editor means the bar is collapsed, so the line icon may be shown.
    if (contentEditText.getVisibility() == View.GONE) {
      updateLineIconVisibility(View.VISIBLE, false);
    }

    if (LiveRoomSeatManager.getInstance().isModeEight()) {
      giftContainer.setVisibility(View.GONE);
      if (LiveRoomSeatManager.getInstance().tryClearSelfSeat(LivePlayerHelper.getInstance().getLiveId())) {
        updateLineIconVisibility(View.VISIBLE, false);
      } else {
        updateLineIconVisibility(View.GONE, false);
      }
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) controlMoreLayout.getLayoutParams();
      // Mode eight uses a 10 dp right margin for the more-menu entry and other modes use 6 dp,
      // alongside the gift entry being hidden or shown.
      layoutParams.rightMargin = ScreenUtils.dpToPx(10.0f);
      controlMoreLayout.setLayoutParams(layoutParams);
    } else {
      giftContainer.setVisibility(View.VISIBLE);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) controlMoreLayout.getLayoutParams();
      layoutParams.rightMargin = ScreenUtils.dpToPx(6.0f);
      controlMoreLayout.setLayoutParams(layoutParams);
    }
    // Entry styling is rebuilt after every mode change.
    initLiveChatModeUi();
  }

  /**
   * 刷新申请排麦人数展示
   */
  public final void refreshApplyMicState() {
    // Example: 2 waiting in mic/seat mode gives the formatted count text, hides the icon and shows
    // the tip dot. A count of 0 shows the text without the dot. A negative count falls through to
    // the default apply text.
    int applyNUm = LiveRoomSeatManager.getInstance().getWaitingUserCount(LivePlayerHelper.getInstance().getLiveId());
    Logz.d("申请排麦人数: %d", applyNUm);
    if (applyNUm >= 0 && inputFieldUseCase.isMicOrSeatMode()) {
      //申请排麦
      setLinkTxt(String.format(getResources().getString(R.string.live_ediotr_opreation_apply_num), applyNUm));
      lineLayoutIcon.setVisibility(View.GONE);
      applyTipPoint.setVisibility(applyNUm > 0 ? View.VISIBLE : View.GONE);
      return;
    }
    setLinkTxt(ResourceStrings.getString(R.string.live_ediotr_opreation_apply));
    applyTipPoint.setVisibility(View.GONE);
    // The icon or the text is chosen from the boolean tryClearSelfSeat returns for the seat
    // manager's live id.
    if (LiveRoomSeatManager.getInstance().tryClearSelfSeat(LiveRoomSeatManager.getInstance().getLiveId())) {
      lineLayoutIcon.setVisibility(View.VISIBLE);
      lineLayoutText.setVisibility(View.GONE);
    } else {
      lineLayoutIcon.setVisibility(View.GONE);
      lineLayoutText.setVisibility(View.VISIBLE);
    }
  }

  //设置线上链接文案
  private void setLinkTxt(String linkTxt) {
    lineLayoutText.setVisibility(View.VISIBLE);
    if (LiveRoomSeatManager.getInstance().getSubMode() == 2) {

      if (LiveRoomRoleChecker.isManager() || LiveRoomRoleChecker.isManagerOrJockey()) {
        lineLayoutIcon.setVisibility(View.GONE);
        lineLayoutText.setText(ResourceStrings.getString(R.string.live_str_fun_call_mode_free));
      } else {
        lineLayoutText.setText(linkTxt);
      }

    } else {
      // Only the waiting string is replaced, and only in mic/seat mode with a non-negative count,
      // by the same count text refreshApplyMicState uses.
      if (getResources().getString(R.string.live_online_waiting2).equals(linkTxt)) {
        int applyNUm = LiveRoomSeatManager.getInstance().getWaitingUserCount(LivePlayerHelper.getInstance().getLiveId());
        Logz.d("申请排麦人数: %d", applyNUm);
        if (applyNUm >= 0 && inputFieldUseCase.isMicOrSeatMode()) {
          //申请排麦
          linkTxt = String.format(getResources().getString(R.string.live_ediotr_opreation_apply_num), applyNUm);
          lineLayoutIcon.setVisibility(View.GONE);
          applyTipPoint.setVisibility(applyNUm > 0 ? View.VISIBLE : View.GONE);
        }
      }
      lineLayoutText.setText(linkTxt);
    }

  }

  public boolean isApplyTipVisible() {
    // The view can be absent, in which case there is no tip.
    if (applyTipPoint == null) {
      return false;
    }
    return applyTipPoint.getVisibility() == View.VISIBLE;
  }

  public void hideSeatTip() {
    if (applyTipPoint != null) {
      applyTipPoint.setVisibility(View.GONE);
    }
  }

  /**
   * 更新自己是否被静音
   */
  public void updateMyLiveMicVisibility(boolean mute) {
    // A muted user's button is hidden. Unmuted still goes through the dating-host and solo-mode
    // checks in updateMyLiveMicButton.
    updateMyLiveMicButton(mute ? GONE : VISIBLE);
  }

  //更新排麦入口样式
  public void setPresentationEntranceViewStyle(boolean chatStyle) {
    // In the special mode the wait entrance owns this area and the style is left alone.
    if (updateWaitMicEntrance(0)) {
      return;
    }
    if (chatStyle) {
      ViewExtKt.setGone(lineChatButton);
      ViewExtKt.setVisible(chatJockeyButton);
    } else {
      ViewExtKt.setVisible(lineChatButton);
      ViewExtKt.setGone(chatJockeyButton);
    }

    // 控制聊天菜单 UI
    setChatViewStyleByNewPeople(chatStyle);

    // 发送按钮显示时隐藏聊天入口
    if (ViewExtKt.isVisible(sendButton)) {
      ViewExtKt.setGone(lineChatButton);
      ViewExtKt.setGone(chatJockeyButton);
    }
  }

  public EditText getEditText() {
    return contentEditText;
  }

  public HYEffectView getHyEffectViewFenvaNia() {
    // Looked up lazily by id and cached. Both updateFenvaNiaIcon and bindFenvaNiaClick go through
    // here.
    if (fenvaNiaEffectView == null) {
      fenvaNiaEffectView = findViewById(R.id.hyEffectViewFenvaNia);
    }
    return fenvaNiaEffectView;
  }

  /**
   * 更新小游戏展示信息
   *
   * @param interactiveMenu 展示入口
   */
  public void updateFenvaNiaIcon(String interactiveMenu) {
    // An empty or null menu hides the red dot, stops a running effect and hides the effect view.
    boolean isFenvaNiaIconEmpty = TextUtils.isEmpty(interactiveMenu);
    if (fenvaNiaRedDot == null) {
      fenvaNiaRedDot = findViewById(R.id.viewFenvaNiaRedDot);
    }
    fenvaNiaRedDotDismissed = LiveRoomOperationFenvaNiaLocalStorageManager.Companion.get().isRedDotShown();
    // The red dot needs a non-empty menu and a stored flag saying it was not yet dismissed.
    SpiderViewCoreExtKt.quickVisible(fenvaNiaRedDot, !isFenvaNiaIconEmpty && !fenvaNiaRedDotDismissed);

    getHyEffectViewFenvaNia();
    if (!isFenvaNiaIconEmpty) {
      // 曝光上报
      long liveId = LivePlayerHelper.getInstance().getLiveId();
      long hostUserId = LivePlayerHelper.getInstance().getChannelId();
      // Exposure is reported on every call with a non-empty menu, not once.
      LiveRoomOperationFenvaNiaLanvoTixService.Companion.get().reportFenvaNiaIconElementExposure(liveId, hostUserId);

      if (fenvaNiaBubble == null) {
        fenvaNiaBubble = new EffectState(interactiveMenu);
        fenvaNiaBubble.setEnabled(false);
        fenvaNiaBubble.setLooping(true);
      }
      fenvaNiaEffectView.playAnim(fenvaNiaBubble);
    } else {
      if (fenvaNiaEffectView.isRunning()) {
        fenvaNiaEffectView.stopAnim();
      }
      SpiderViewCoreExtKt.setGone(fenvaNiaEffectView);
    }
  }

  /**
   * Creates the more-menu container and view model and requests menu types 3 and 4 up front. The
   * menu LiveData is observed with this view as owner, which init has already STARTED. It also
   * starts an emotion-list fetch.
   */
  public final void initControlMoreMenu() {
    controlMoreContainer = new LiveControlMoreContainer(this.getContext());
    controlMoreContainer.setVisibility(View.GONE);
    //创建ViewModel
    controlMoreMenuViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(LiveControlMoreMenuViewModel.class);
    controlMoreMenuViewModel.requestLiveControlMoreMenu(3, LivePlayerHelper.getInstance().getLiveId());
    controlMoreMenuViewModel.requestLiveControlMoreMenu(4, LivePlayerHelper.getInstance().getLiveId());
    //更新菜单展示
    controlMoreMenuViewModel.getMenuGroupLiveData().observe(this, this::updateMoreMenuData);
    controlMoreContainer.setListener(new LiveControlMoreContainer.OnControlMoreListener() {
      @Override
      public void clickLiveEmotion(LiveEmotion emotion) {
        // A null emotion is ignored, so it is neither forwarded nor tracked.
        if (emotion == null) {
          return;
        }
        if (inputListener != null) {
          inputListener.onEmotionClick(emotion);
        }
        LiveEventLanvoTix.trackEmotionEvent(LiveEmojiMsgEditor.this.getContext(),
          "EVENT_LIVE_MORE_EXPRESSION", emotion.emotionId);
      }

      @Override
      public void hidePupWindow() {
        if (morePopupWindow != null) {
          // The container asks this view to close the popup, which triggers onPopupDismissed.
          morePopupWindow.dismiss();
        }
      }
    });
    fetchEmotionList(0L, 0);
  }

  public final void onEmojiButtonTap(View view) {
    showEmojiPanel();
  }

  /**
   * Debug-only long press on the gift entry. Returning false leaves the long press unconsumed.
   */
  public final boolean onEmojiLongClick(View view) {
    HomeNavigator.openHomeSecondary(getContext());
    return false;
  }

  public final Unit onLiveEmojiBack() {
    handleBackPress();
    return null;
  }

  /**
   * Sending is blocked while the frequency limiter is active. An open bullet switch sends with
   * type 88, otherwise type 0. Example: switch open and remaining count 0 gives a toast, nothing
   * is sent and no call is recorded. Only a send the listener accepts is recorded, so refused
   * sends do not count toward the limit.
   */
  public final void onSendClick(EmojiMsgEditor.OnSendListener listener, View view) {
    if (listener != null) {
      CallFrequencyLimiter limiter = CallFrequencyLimiter.INSTANCE;
      if (!limiter.isLimited()) {
        int bulletType = 0;
        // 弹幕开关打开时按弹幕类型发送
        if (bulletScreenSwitch.isOpen()) {
          bulletType = 88;
        }
        LiveChatBulletScreenInfo chatBulletScreenInfo = chatViewModel.getLiveChatBulletScreenInfoLiveData().getValue();
        if (bulletType == 88 && chatBulletScreenInfo != null && chatBulletScreenInfo.getCount() <= 0) {
          SpiderToastManagerKt.toastShort(ResourceStrings.getString(R.string.live_bullet_screen_use_up));
          return;
        }
        boolean ret = listener.onSend(contentEditText.getText(), bulletType);
        if (ret) {
          long now = System.currentTimeMillis();
          limiter.recordCall(now);
        }
      } else {
        SpiderToastManagerKt.toastShort("您发言太快啦");
      }
    }
  }

  /**
   * Runs when the delayed task fires. The panel becomes visible, and the flag is cleared because
   * visibility is now read from the view itself.
   */
  public final void onDelayedHide() {
    showMorePanel();
    morePanelShowing = false;
  }

  /**
   * Called when the more-menu popup closes, making the bar visible again.
   */
  public final void onPopupDismissed() {
    setVisibility(VISIBLE);
  }

  /**
   * Only ACTION_UP is handled, and false is always returned so the EditText still processes the
   * touch. A logged-out user is sent to login.
   */
  public final boolean onInputTouch(View view, MotionEvent motionEvent) {
    if (motionEvent != null && motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
      //点击的时候，判断当前有没有登录
      if (!SessionManager.getSessionHelper().isLoggedIn()) {
        LoginNavigator.openLogin(getContext());
        return false;
      }
      keyboardWaiting = true;
      if (isMorePanelVisible()) {
        hideMorePanel();
        // Setting the flag after hideMorePanel keeps isMorePanelVisible true while the keyboard
        // opens, so onSoftKeyboardOpen leaves keyboardWaiting set.
        morePanelShowing = true;
      }
      KeyboardUtils2.requestKeyboard(contentEditText);
      onSoftKeyboardOpen();
    }
    return false;
  }

  public final Unit onPlayFunSuccess() {
    // A successful play-fun action collapses the whole input.
    hideInputPanel();
    return Unit.INSTANCE;
  }

  /**
   * Quick-emotion id 5 opens the turntable list and id 6 the play-fun view, each opening the panel
   * first if needed. Ids 1 to 4 are sent as type-2 emotions through dispatchEmotion. Any other id
   * is only reported.
   */
  public final Unit onQuickEmotionItemClick(LiveRoomOperationQuickEmotionMainContentItemBean item, Integer index) {
    if (item != null) {
      long targetUserId = LivePlayerHelper.getInstance().getChannelId();
      LiveRoomOperationQuickEmotionLanvoTixService.get()
        .reportQuickEmotionItemAppClick(item.getEmotionId(), targetUserId);
      if (5L == item.getEmotionId()) {
        if (!ViewExtKt.isVisible(morePanel)) {
          showEmojiPanel();
        }
        showTurntableView();
      } else if (6L == item.getEmotionId()) {
        if (!ViewExtKt.isVisible(morePanel)) {
          showEmojiPanel();
        }
        showQuickEmotionPlayFun();
      } else if (1L == item.getEmotionId() ||
        2L == item.getEmotionId() ||
        3L == item.getEmotionId() ||
        4L == item.getEmotionId()) {
        DynamicEmojiInfo bean = new DynamicEmojiInfo();
        bean.setId(item.getEmotionId());
        bean.setName(item.getTitle());
        bean.setPreviewIcon(item.getIconURL());
        bean.setType(2);
        dispatchEmotion(bean);
      }
    }
    return Unit.INSTANCE;
  }

  public void setOnKeyboardStateChange(OnKeyboardStateChange listener) {
    this.keyboardStateChangeListener = listener;
  }

  /**
   * Returning true from onChange means the listener handled the change and the default layout
   * switch is skipped.
   */
  public interface OnKeyboardStateChange {
    boolean onChange(boolean open);
  }

  public interface LiveInputListener {
    void dismissFenvaNiaGuideBubble();

    void dismissTurnTableGuideBubble();

    void onDynamicEmojiClick(DynamicEmojiInfo info);

    void onEmotionClick(LiveEmotion emotion);

    void onGetLiveUserInfor();
  }

  /**
   * Returns true when the listener handled the close or the bar was collapsed. It returns false
   * when a visible or pending panel or a waiting keyboard keeps the bar expanded.
   */
  public boolean onSoftKeyboardClose() {
    //自定义键盘关闭处理
    isShowKeyboard = false;
    if (keyboardStateChangeListener != null && keyboardStateChangeListener.onChange(false)) {
      return true;
    }
    // The bullet switch is reset on every close, even when the bar stays expanded.
    bulletScreenSwitch.resetSwitch();
    if (!isMorePanelVisible() && !keyboardWaiting) {
      rootView.setBackground(null);
      updateLineIconVisibility(View.VISIBLE, true);
      SpiderViewCoreExtKt.setVisible(fenvaNiaIcon);
      giftContainer.setVisibility(View.VISIBLE);
      sendButtonText.setVisibility(GONE);
      emojiButton.setVisibility(GONE);
      sendButton.setVisibility(GONE);
      // Entries are restored in this order: the chat entry style first, then the line icon, which
      // may replay the stored resource.
      refreshPresentationEntrance();
      refreshLineIcon();
      ViewExtKt.setGone(quickEmotionMainView);
      bulletScreenSwitch.setVisibility(GONE);
      contentEditText.setVisibility(GONE);
      contentEditText.setMarginRight(ScreenUtils.dpToPxWithContext(getContext(), 20.0f));
      // Restores the 0 margin that onSoftKeyboardOpen replaced with the negative row width.
      animateEditorMargin(ScreenUtils.dpToPxWithContext(getContext(), 0.0f), false);
      return true;
    }

    return false;
  }

  /**
   * Replays the last stored line resource, or rebuilds from scratch when none is stored. It does
   * nothing in the special mode.
   */
  public final void refreshLineIcon() {
    if (isSpecialFunMode()) {
      return;
    }
    if (lineIconTextRes != 0) {
      setLineIconText(lineIconTextRes);
    } else {
      initLiveChatModeUi();
    }
  }

  /**
   * 刷新排麦入口样式
   */
  public final void refreshPresentationEntrance() {
    // Mic/seat mode selects the jockey chat style, and other modes the audience style.
    setPresentationEntranceViewStyle(inputFieldUseCase.isMicOrSeatMode());
  }

  /**
   * 设置菜单栏右边距
   */
  public final void animateEditorMargin(int marginRight, boolean isOpen) {
    Logger2.logInfo("%s performEditorAnimator, marginRight: %d, isOpen: %b", logTag, marginRight, isOpen);

    // A running animator is ended, cancelled and dropped before the new margin is applied.
    if (editorAnimator != null && editorAnimator.isRunning()) {
      editorAnimator.end();
      editorAnimator.cancel();
      editorAnimator = null;
    }

    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemsLayout.getLayoutParams();
    // The margin is written into the row's current layout params object and applies on its next
    // layout pass.
    layoutParams.rightMargin = marginRight;
  }

  //更新线上--我的直播麦位连接按钮
  public final void updateMyLiveMicButton(int visibility) {

    // GONE and INVISIBLE both hide the button. Any other value shows it unless the user is a
    // dating host or solo mode is available.
    if (visibility == View.GONE || visibility == View.INVISIBLE) {
      myLiveMicButton.setVisibility(View.GONE);
    } else {
      if (MiteViaHelper.Companion.get().isDatingHost() || LiveLanmeBexMusicPersonalDataManager.Companion.get().isSoloModeAvailable()) {
        myLiveMicButton.setVisibility(View.GONE);
      } else {
        myLiveMicButton.setVisibility(View.VISIBLE);
      }

    }
  }

  public void setMyLiveMicClickListener(View.OnClickListener clickListener) {
    if (myLiveMicButton != null) {
      myLiveMicButton.setOnClickListener(clickListener);
    }
  }

  public void setMyLiveMicStatus(boolean isUnMute) {
    if (myLiveMicButton != null) {
      // Mode ten always re-evaluates visibility. In other modes a hidden button stays hidden and
      // only its text changes.
      if (LiveRoomSeatManager.getInstance().isModeTen()) {
        updateMyLiveMicButton(VISIBLE);
      } else if (GONE != myLiveMicButton.getVisibility()) {
        updateMyLiveMicButton(VISIBLE);
      }

      if (!isUnMute) {
        myLiveMicButton.setText(getResources().getString(R.string.ic_live_control_silence));
      } else {
        myLiveMicButton.setText(getResources().getString(R.string.ic_mic));
      }
    }
  }

  public final void updateMoreMenuData(List controlMoreMenuData) {
    // The more button is hidden when the menu list is empty.
    controlMoreContainer.setData(controlMoreMenuData);
    ViewExtKt.quickVisible(controlMoreButton, !controlMoreMenuData.isEmpty());
  }

  public void setLiveId(long liveId) {
    if (controlMoreContainer != null) {
      controlMoreContainer.setLiveId(liveId);
    }
    if (chatPlatformService != null) {
      // A new live id resets the emotion-fetch performance id, when the service exists.
      chatPlatformService.resetGetEmotionsPerformanceId();
    }
  }

  /**
   * Closes the innermost layer first: the turntable list, then play fun, then the more panel,
   * which also collapses the bar. True means the back press was consumed.
   */
  public boolean handleBackPress() {
    if (turntableTypeListView != null && turntableTypeListView.getVisibility() == VISIBLE) {
      hideTurntableView();
      return true;
    }
    if (isQuickEmotionShowing()) {
      hideQuickEmotionPlayFun();
      return true;
    }
    if (isMorePanelVisible()) {
      hideMorePanel();
      onSoftKeyboardClose();
      return true;
    }

    return false;
  }

  public boolean isSendButtonVisible() {
    return sendButton != null ? SpiderViewCoreExtKt.isVisible(sendButton) : false;
  }

  public final void bindFenvaNiaClick() {
    getHyEffectViewFenvaNia();
    // Clicks within 800 ms of each other are debounced.
    fenvaNiaEffectView.setOnClickListener(new DebouncedClickListener(800L) {
      @Override
      public void onNoDoubleClick(View v) {
        // 埋点
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        long hostId = LivePlayerHelper.getInstance().getChannelId();
        LiveRoomOperationFenvaNiaLanvoTixService.Companion.get().reportFenvaNiaIconAppClick(liveId, hostId);

        // The red dot is dismissed once and the choice is persisted, so updateFenvaNiaIcon keeps
        // it hidden.
        if (!fenvaNiaRedDotDismissed) {
          fenvaNiaRedDotDismissed = true;
          SpiderViewCoreExtKt.setGone(fenvaNiaRedDot);
          LiveRoomOperationFenvaNiaLocalStorageManager.Companion.get().markRedDotShown();
        }

        if (inputListener != null) {
          inputListener.dismissFenvaNiaGuideBubble();
        }

        LiveRoomOperationFenvaNiaGameListActivity.Companion.startActivity(LiveEmojiMsgEditor.this.getContext());
      }
    });
  }

  /**
   * 监听未读消息数
   */
  public void observeUnreadCount() {
    // MessageUtils calls updateUnreadBadge with the unread count.
    MessageUtils.renderMsgInfo(this::updateUnreadBadge, false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiveUserRoleUpdateEvent(RoleMessage message) {
    // Role changes rebuild the entries and re-request the menus, since manager and jockey status
    // changes what is shown.
    Logz.d("--用户权限变更--isManager=" + LiveRoomRoleChecker.isManager());
    initLiveChatModeUi();
    refreshControlMoreMenu();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiveUserRoleFirstUpdateEvent(RoleFirstUpdateMessage message) {
    Logz.d("--拉取用户权限--isManager=" + LiveRoomRoleChecker.isManager());
    initLiveChatModeUi();
    refreshControlMoreMenu();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void LiveGiftUpdateEventonLiveGiftUpdateEvent(GiftRedFlagEvent event) {
    Logger2.logInfo("收到礼物更新事件(新增)");
    // A true flag shows the gift red dot and a false one hides it.
    if (event.value) {
      if (giftRedPoint.getVisibility() != View.VISIBLE) {
        giftRedPoint.setVisibility(View.VISIBLE);
      }
    } else {
      giftRedPoint.setVisibility(View.GONE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiveNoEmotionEventEvent(LiveNoEmotionEvent event) {
    // openControlMoreMenu posts this event, so opening the menu also refetches emotions here on
    // the main thread.
    fetchEmotionList(event.userId, event.liveId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiveLanmeBexWaitEntranceRefreshEvent(LiveLanmeBexWaitEntranceRefreshEvent event) {
    // Events for other lives are ignored.
    if (event.getLiveId() == LivePlayerHelper.getInstance().getLiveId()) {
      initLiveChatModeUi();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getLiveFunWaitingUsers(LiveFunWaitingUsersWrapper event) {
    if (event == null) {
      return;
    }
    Object data = event.data;
    if (data == null) {
      return;
    }
    // data is cast to LiveFunWaitingUsersBean without a type check. Only events for the current
    // live are handled.
    if (((LiveFunWaitingUsersBean) data).liveId == LivePlayerHelper.getInstance().getLiveId()) {
      Logz.i("收到申请排麦");
      if (updateWaitMicEntrance(0)) {
        return;
      }
      if (lineIconLayout == null) {
        return;
      }
      // Reached only outside the special mode. The count is refreshed only when initLiveChatModeUi
      // marked the mic/seat layout with tag "1".
      if (lineIconLayout.getTag() == "1") {
        refreshApplyMicState();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiveFunSeatSitChangeEvent(LiveFunState event) {
    long coHostUserId = event.timestamp;
    // The event's timestamp field is compared with the logged-in user id. Non-positive values are
    // ignored.
    if (coHostUserId > 0 && coHostUserId == SessionManager.getSessionHelper().getUserId()) {
      refreshControlMoreMenu();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiveFunSeatSitChangeEvent(LiveFunDefault event) {
    // All seat data is cleared before the entries are rebuilt, so the rebuild sees an empty seat
    // state.
    LiveRoomSeatManager.getInstance().clearAllData();
    initLiveChatModeUi();
  }

  /**
   * 刷新底部菜单接口数据
   */
  public final void refreshControlMoreMenu() {
    // Type 3 is refetched only while the menu container is shown; type 4 is always refetched.
    if (controlMoreMenuViewModel != null && controlMoreContainer.getVisibility() == View.VISIBLE) {
      controlMoreMenuViewModel.requestLiveControlMoreMenu(3, LivePlayerHelper.getInstance().getLiveId());
    }

    if (controlMoreMenuViewModel != null) {
      controlMoreMenuViewModel.requestLiveControlMoreMenu(4, LivePlayerHelper.getInstance().getLiveId());
    }
  }

  public void releaseResources() {
    if (mLifecycleRegistry != null) {
      // DESTROYED removes every LiveData observer bound to this view.
      mLifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    // Stops a pending delayed panel show from running after release.
    cancelDelayedHide();
    if (giftContainer != null) {   //礼物点击事件
      giftContainer.setOnClickListener(null);
    }
    if (lineIconLayout != null) {   //线上链接按钮事件
      lineIconLayout.setOnClickListener(null);
    }
    if (waitMicView != null) {
      waitMicView.setOnClickListener(null);
    }

    LiveRoomOperationQuickEmotionLanvoTixService.Companion.get().resetLastExposureId();

    // Nulling the view model turns later menu requests and observations into no-ops.
    controlMoreMenuViewModel = null;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // EventBus registration happens only in init, so a view detached and attached again no longer
    // receives events.
    releaseResources();
  }

  /**
   * 检查当前用户是否有权限发送消息
   *
   * @return true if can send, false otherwise
   */
  public final boolean checkSendPermission() {
    // A user who cannot talk in the current room gets a toast and false.
    if (!StatusManager.getInstance().getLiveStatus().canTalk(LivePlayerHelper.getInstance().getRoomId())) {
      SpiderToastManagerKt.toastShort(getResources().getString(R.string.live_permission_u_r_banned_talk_now));
      return false;
    }
    return true;
  }

  public final boolean isSpecialFunMode() {
    // Live mode 9 is treated as the special mode that uses the wait-mic entrance.
    return LiveRoomSeatManager.getInstance().getLiveMode() == 9;
  }

  public final boolean isMorePanelVisible() {
    // True while a show is pending, or after onInputTouch re-set the flag, even if the panel view
    // is not visible yet.
    if (morePanelShowing) return true;
    return ViewExtKt.isVisible(morePanel);
  }

  public final void cancelDelayedHide() {
    if (delayedHideTask != null) {
      removeCallbacks(delayedHideTask);
    }
  }

  /**
   * The mode argument is not used; the layout re-reads the mode from the seat manager.
   */
  @Override
  public void onFunModeChange(int mode) {
    updateFunModeLayout();
  }

  public final void setSendButtonEnabled(boolean enabled) {
    // A disabled button keeps its text at 30% opacity.
    sendButton.setEnabled(enabled);
    if (enabled) {
      sendButtonText.setAlpha(1.0f);
    } else {
      sendButtonText.setAlpha(0.3f);
    }
  }

  public final void updateUnreadBadge(int count) {
    if (count > 0) {
      // Example: 5 shows "5" with a 14 dp width and a -5 dp right margin. 42 shows "42" with 25 dp
      // and -10 dp. 99 or more shows "+99".
      unreadMsgText.setText(String.format("%s", count >= 99 ? "+99" : count));

      if (unreadMsgText.getLayoutParams() != null) {
        RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) unreadMsgText.getLayoutParams();
        layoutParams.width = ScreenUtils.dpToPx(count >= 10 ? 25.0f : 14.0f);
        layoutParams.height = ScreenUtils.dpToPx(14.0f);
        layoutParams.rightMargin = -ScreenUtils.dpToPx(count >= 10 ? 10.0f : 5.0f);
        unreadMsgText.setLayoutParams(layoutParams);
      }

      unreadMsgText.setVisibility(View.VISIBLE);
    } else {
      unreadMsgText.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the given panel content now. A delay of 0 or less reveals the more panel at once.
   * Otherwise the flag marks it pending and it appears after the delay. Example: showEmojiPanel
   * passes 100, so the emoji layout is visible at once and the panel 100 ms later.
   */
  public final void showTemporarily(View panelToShow, long delayHide) {
    keyboardWaiting = false;
    panelToShow.setVisibility(View.VISIBLE);
    if (delayHide <= 0) {
      showMorePanel();
      morePanelShowing = false;
    } else {
      morePanelShowing = true;
      // Any earlier pending show is removed first, so only the latest delay applies.
      cancelDelayedHide();
      delayedHideTask = this::onDelayedHide;
      postDelayed(delayedHideTask, delayHide);
    }
  }

  public final void showMorePanel() {
    morePanelShowing = true;
    ViewExtKt.setVisible(morePanel);
  }

  /**
   * Hiding the panel also closes both sub-views and clears their selected state.
   */
  public final void hideMorePanel() {
    morePanelShowing = false;
    ViewExtKt.setGone(morePanel);
    hideTurntableView();
    hideQuickEmotionPlayFun();
  }

  public final void hideTurntableView() {
    // The stub is inflated even just to hide, because the list view is called directly below.
    ensureTurntableTypeList();
    turntableTypeListView.hide();
    quickEmotionMainView.updateItemSelectedState(5L, false);
    // Restores the emoji popup opacity that showing a sub-view set to 0.
    dynamicEmojiLayout.setPopupWindowAlpha(1.0f);
  }

  /**
   * The turntable list and play fun never show together. Showing play fun marks item 6 selected,
   * clears its red dot and makes the emoji popup transparent.
   */
  public final void showQuickEmotionPlayFun() {
    if (turntableTypeListView != null && turntableTypeListView.getVisibility() == VISIBLE) {
      hideTurntableView();
    }
    ensureQuickEmotionPlayFun();
    quickEmotionPlayFunView.showForLive(LivePlayerHelper.getInstance().getLiveId());
    quickEmotionMainView.updateItemSelectedState(6L, true);
    quickEmotionMainView.updateRedDotShowState(6L, false);
    dynamicEmojiLayout.setPopupWindowAlpha(0.0f);
  }

  public final void hideQuickEmotionPlayFun() {
    // Nothing to hide before the stub has been inflated.
    if (quickEmotionPlayFunView == null) {
      return;
    }
    quickEmotionPlayFunView.hide();
    quickEmotionMainView.updateItemSelectedState(6L, false);
    dynamicEmojiLayout.setPopupWindowAlpha(1.0f);
  }

  public final boolean isQuickEmotionShowing() {
    return quickEmotionPlayFunView != null && quickEmotionPlayFunView.getVisibility() == VISIBLE;
  }

  public final void ensureQuickEmotionPlayFun() {
    if (quickEmotionPlayFunView == null) {
      quickEmotionPlayFunView = (LiveRoomOperationQuickEmotionPlayFunView) quickEmotionPlayFunStub.inflate();
      // A successful play-fun action collapses the input through onPlayFunSuccess.
      quickEmotionPlayFunView.setOnGotoFunPlaySuccessListener(this::onPlayFunSuccess);
    }
  }

  public final void updateQuickEmotionView(boolean isFousedInput) {
    if (quickEmotionMainView == null) {
      return;
    }
    // Passes whether the input is focused, along with the send button, to the quick-emotion list.
    quickEmotionMainView.loadQuickEmotionList(LivePlayerHelper.getInstance().getLiveId(), isFousedInput, sendButton);
  }

  public final void bindQuickEmotionListener() {
    // Called from init, so the list loads in the unfocused state before any keyboard open.
    quickEmotionMainView.setOnItemClickListener(this::onQuickEmotionItemClick);
    updateQuickEmotionView(false);
  }

  /**
   * Counterpart of showQuickEmotionPlayFun for item 5.
   */
  public final void showTurntableView() {
    if (isQuickEmotionShowing()) {
      hideQuickEmotionPlayFun();
    }
    ensureTurntableTypeList();
    turntableTypeListView.showForLive(LivePlayerHelper.getInstance().getLiveId());
    quickEmotionMainView.updateItemSelectedState(5L, true);
    quickEmotionMainView.updateRedDotShowState(5L, false);
    dynamicEmojiLayout.setPopupWindowAlpha(0.0f);
  }

  public final void ensureTurntableTypeList() {
    if (turntableTypeListView == null) {
      turntableTypeListView = (LiveRoomOperationTurntableTypeListView) turntableTypeListStub.inflate();
    }
  }

  public final void openMessageEntrance() {
    if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
      return;
    }
    // The social list opens only when the social service exists, but the click is tracked either
    // way.
    if (ModuleServiceUtil.SocialService.service != null) {
      SocialNavigator.openSocialList(getContext());
    }
    CobubTracker.trackEvent(getContext(), "EVENT_LIVE_LIVEHOME_MESSAGE_ENTRANCE_CLICK");
  }

  /**
   * After the guards it posts the emotion-fetch and tool-hide events, refreshes menu type 3 and
   * shows the popup at the bottom. The popup is built once with a transparent background and is
   * outside-touchable, so tapping outside closes it, and closing makes the bar visible again.
   */
  public void openControlMoreMenu() {
    if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
      return;
    }
    if (controlMoreContainer == null) {
      return;
    }

    //判断当前是否已经登录
    if (!SessionManager.getSessionHelper().isLoggedIn()) {
      LoginNavigator.openLogin(getContext());
      return;
    }

    EventBus.getDefault().post(new LiveNoEmotionEvent(0L, 1));

    EventBus.getDefault().post(new LiveRoomToolHideEvent());

    if (controlMoreMenuViewModel != null) {
      controlMoreMenuViewModel.requestLiveControlMoreMenu(3, LivePlayerHelper.getInstance().getLiveId());
    }

    // The container's visibility is only switched on here, which refreshControlMoreMenu checks
    // before refetching type 3.
    if (morePopupWindow == null) {
      controlMoreContainer.setVisibility(View.VISIBLE);
      morePopupWindow = new PopupWindow(controlMoreContainer, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
      morePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
      morePopupWindow.setOutsideTouchable(true);
      morePopupWindow.setTouchable(true);
      morePopupWindow.setFocusable(true);
      morePopupWindow.setAnimationStyle(R.style.mypopwindow_dialog_anim_style);
      morePopupWindow.setOnDismissListener(this::onPopupDismissed);
    }
    if (!morePopupWindow.isShowing()) {
      morePopupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }
    CobubTracker.trackEvent(getContext(), "EVENT_LIVE_MORE");
    //点击更多 触发获取个人信息
    if (inputListener != null) {
      inputListener.onGetLiveUserInfor();
    }
  }

  public void setEditText(String text, boolean select) {
    setContentText(text, select);
  }

  /**
   * Null text becomes empty. Moving the cursor to the end is wrapped so a failure is only logged.
   */
  public void setContentText(String text, boolean select) {
    if (text == null) {
      text = "";
    }
    contentEditText.setText(text);
    if (select) {
      try {
        contentEditText.setSelection(text.length());//将光标移至文字末尾
      } catch (Exception e) {
        Logger2.logError("EmojiMsgEditor.setText" + e);
      }
    }
  }

  public void setNewPeopleStyle(boolean newPeopleStyle) {
    this.newPeopleStyle = newPeopleStyle;
    // Reapplies the entry style at once so the new look shows without waiting for another refresh.
    refreshPresentationEntrance();
  }

  @Override
  @NonNull
  public Lifecycle getLifecycle() {
    return mLifecycleRegistry;
  }

  public final void updateBulletScreenSwitch(LiveChatBulletScreenInfo chatBulletScreenInfo) {
    // Null info leaves the switch unchanged. Permission 2 hides the switch and any other value
    // shows it.
    if (chatBulletScreenInfo != null) {
      if (chatBulletScreenInfo.getBulletScreenPermission() == 2) {
        bulletScreenSwitch.setVisibility(GONE);
      } else {
        bulletScreenSwitch.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * If the panel is already visible, only the turntable or play-fun view is closed to return to
   * the emoji list. Otherwise the send text is hidden, the emoji layout shown at once and the
   * panel after 100 ms. Both paths report whether the user holds a seat (self seat index not -1).
   */
  public final void showEmojiPanel() {
    chatJockeyButton.setVisibility(View.GONE);
    hideAudienceEntries();
    if (morePanel.getVisibility() == View.VISIBLE) {
      if (turntableTypeListView != null && turntableTypeListView.getVisibility() == VISIBLE) {
        hideTurntableView();
      }
      if (isQuickEmotionShowing()) {
        hideQuickEmotionPlayFun();
      }
    } else {
      //切换布局时不显示发送按钮
      sendButtonText.setVisibility(View.GONE);
      KeyboardUtils2.showKeyboard(contentEditText, true);
      showTemporarily(dynamicEmojiLayout, 100L);
    }
    LiveLanvoTixServiceManager.get().getRoomOperationService().reportInteractEmotionEntranceAppClick(String.valueOf(LivePlayerHelper.getInstance().getLiveId()), LiveRoomSeatManager.getInstance().getSelfSeatIndex() != -1);
    CobubTracker.trackEvent(getContext(), "EVENT_LIVE_INPUT_EMOJI");
  }

  public final void fetchEmotionList(long userId, int liveId) {
    // The service is created once and only for a FragmentActivity context; otherwise the fetch is
    // skipped.
    if (chatPlatformService == null && getContext() instanceof FragmentActivity) {
      chatPlatformService = ((LiveIRoomChatPlatformService) RoomChatPlatformServiceFactory.INSTANCE.with((FragmentActivity) getContext()));
    }
    if (chatPlatformService != null) {
      chatPlatformService.getEmotionList(userId, liveId, null);
    }
  }

  /**
   * A banned user gets a toast and the input stays open. A logged-out user is sent to the host
   * login, and the input collapses in both remaining cases.
   */
  public final void dispatchDynamicEmoji(DynamicEmojiInfo info) {
    if (!checkSendPermission()) {
      return;
    }
    if (SessionManager.getSessionHelper().isLoggedIn()) {
      if (inputListener != null) {
        inputListener.onDynamicEmojiClick(info);
      }
    } else {
      ModuleServiceUtil.HostService.service.loginEntranceUtilStartActivity(getContext());
    }
    hideInputPanel();
  }

  /**
   * Same flow as dispatchDynamicEmoji, but the id is wrapped in a LiveEmotion and sent through
   * onEmotionClick.
   */
  public final void dispatchEmotion(DynamicEmojiInfo info) {
    if (!checkSendPermission()) {
      return;
    }
    if (SessionManager.getSessionHelper().isLoggedIn()) {
      LiveEmotion emotion = new LiveEmotion();
      emotion.emotionId = info.getId();
      if (inputListener != null) {
        inputListener.onEmotionClick(emotion);
      }
    } else {
      ModuleServiceUtil.HostService.service.loginEntranceUtilStartActivity(getContext());
    }
    hideInputPanel();
  }

  public void bindEmojiListeners(EmojiMsgEditor.OnSendListener sendListener, View.OnClickListener giftClickListener,
                                 View.OnClickListener lineClickListener) {
    setupListeners(sendListener, giftClickListener, lineClickListener);
  }

  /**
   * 绑定发送、礼物、连麦等点击事件及表情面板回调
   */
  public void setupListeners(EmojiMsgEditor.OnSendListener sendListener, View.OnClickListener giftClickListener,
                             View.OnClickListener lineClickListener) {
    contentEditText.setOnTouchListener(this::onInputTouch);
    // Sets the initial send state from existing text, for example text restored by setContentText.
    setSendButtonEnabled(!TextUtils.isEmpty(contentEditText.getText().toString().trim()));
    sendButton.setOnClickListener(view -> onSendClick(sendListener, view));
    contentEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logz.tag("LiveChange").i("content:" + s);
        setSendButtonEnabled(!TextUtils.isEmpty(s.toString().trim()));
      }
    });
    giftContainer.setOnClickListener(giftClickListener);
    if (DebugConfig.enabled) {
      giftContainer.setOnLongClickListener(this::onEmojiLongClick);
    }
    lineIconLayout.setOnClickListener(lineClickListener);
    // The wait-mic view shares the line click listener, so the special-mode entrance behaves like
    // the normal line entry.
    waitMicView.setOnClickListener(lineClickListener);
    emojiButton.setOnClickListener(this::onEmojiButtonTap);
    dynamicEmojiLayout.bindDynamicEmojiFetchDelegate(new DynamicEmojiFetchDelegateImpl());
    dynamicEmojiLayout.setEmojiStateListener(new SpiderDynamicEmojiLayout.EmojiStateListener() {
      @Override
      public void selectEmoji(DynamicEmojiInfo info, long groupId, boolean selected) {
        // Emoji type 1 goes to dispatchDynamicEmoji, type 2 to dispatchEmotion and type 3 opens
        // the turntable list. The report below runs for both selection and deselection.
        if (selected) {
          if (info.getType() == 1) {
            dispatchDynamicEmoji(info);
          } else if (info.getType() == 2) {
            dispatchEmotion(info);
          } else if (info.getType() == 3) {
            showTurntableView();
          }
        }
        long userId = LivePlayerHelper.getInstance().getChannelId();
        LiveLanvoTixServiceManager.get().getRoomOperationService()
          .reportInteractEmotionSendAppClick(LivePlayerHelper.getInstance().getLiveId(),
            LiveRoomSeatManager.getInstance().getSelfSeatIndex() != -1, info.getId(), groupId, userId, selected);
      }

      @Override
      public void selectEmojiGroup(DynamicEmojiGroupInfo info) {
        LiveLanvoTixServiceManager.get().getRoomOperationService()
          .reportEmotionPanelViewScreen(0, String.valueOf(LivePlayerHelper.getInstance().getLiveId()), String.valueOf(info.getGroupId()));
      }
    });
    dynamicEmojiLayout.setOnBackPressedListener(this::onLiveEmojiBack);
  }

  /**
   * Sets tag "0" and the default style. If tryClearSelfSeat returns false, the white audience mic
   * icon on the translucent background replaces the text. Otherwise the icon is shown with the
   * text hidden.
   */
  public final void renderNormalStyle() {
    Logz.d("renderNormalStyle 开始渲染...");
    lineIconLayout.setTag("0");
    lineIconLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_100dp_a567ff_6a3eff));
    applyTipPoint.setVisibility(View.GONE);
    lineLayoutText.setVisibility(View.VISIBLE);
    LiveRoomSeatManager.getInstance().isSelfInWaitingList(0L);
    LiveRoomSeatManager.getInstance().getSubMode();
    if (!LiveRoomSeatManager.getInstance().tryClearSelfSeat(LiveRoomSeatManager.getInstance().getLiveId())) {
      lineLayoutIcon.setVisibility(View.VISIBLE);
      FontManager.applyIconFontTypeface(lineLayoutIcon);
      lineLayoutIcon.setText(R.string.ic_live_mic_audience);
      lineLayoutIcon.setTextColor(AnyExtKt.getColor(R.color.white));
      lineLayoutText.setVisibility(View.GONE);
      lineIconLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_radius_100dp_solid_19ffffff));
    } else {
      lineLayoutIcon.setVisibility(View.VISIBLE);
      lineLayoutText.setVisibility(View.GONE);
    }
  }

  /**
   * 根据模式显示线上 图标状态
   */
  public void updateLineIconVisibility(int visibility, boolean is8Mode) {
    // The special mode always hides the icon. Outside mode eight the requested visibility applies.
    // In mode eight it applies only when is8Mode is true and the CP room is enabled, and with
    // is8Mode false the icon is left unchanged.
    if (isSpecialFunMode()) {
      lineIconLayout.setVisibility(View.GONE);
      return;
    }
    if (!LiveRoomSeatManager.getInstance().isModeEight()) {
      lineIconLayout.setVisibility(visibility);
    } else if (is8Mode) {
      if (LiveCpHelper.Companion.get().isCpRoomEnabled()) {
        lineIconLayout.setVisibility(visibility);
      } else {
        lineIconLayout.setVisibility(View.GONE);
      }
    }
  }
}
