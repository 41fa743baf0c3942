/*
 * A chat input bar that combines a text field and send button with three bottom panels: emoji, a
 * "more options" grid, and voice recording. All three panels share keyboardLayout, and that
 * container's height is the single signal of whether any panel is open. Each entry button either
 * opens its panel from the collapsed state or switches within the already-open area. Tapping the
 * button of the panel already showing brings the soft keyboard back and collapses the panel 150 ms
 * later. Visibility changes are pushed to the host through the panel, keyboard and expand-board
 * listeners. Recorder callbacks drive the hint text and wave animations through
 * updateRecordingState, and the grid is fed from moreOptionItems, which is kept unique by
 * extended-function id.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.chat.privacyChat.lanvoTix.SocialChatPrivacyChatLanvoTixService;
import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.temp.social.bean.msg.ChatExtendedFunction;
import com.zentezo.hy.basic.ui.widget.IFixBytesEditText;
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager;
import com.zentezo.hy.common.ui.widget.RecordWaveView;
import com.zentezo.hy.common.utils.voice.ImVoiceRecorder;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiGroupInfo;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.zentezo.spider.ui.emoji.delegate.DynamicEmojiFetchDelegateImpl;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiLayout;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialRecordingButton;

import app.common.ResourceStrings;
import common.StringUtils;
import app.chat.db.ChatExtendedFunctionStorage;
import app.emoticon.tracking.EmoticonPanelTracker;
import ui.util.NetworkErrorUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私聊页聊天消息编辑输入框 UI
 */
public class ChatMsgEditorView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener, ImVoiceRecorder.OnVoiceRecordListener, SocialRecordingButton.OnRecordingDragListener {
  /**
   * The text watcher casts this field to IFixBytesEditText without checking, so the inflated
   * layout must supply a view of that type.
   */
  public EditText editText;
  public Button sendButton;
  public RelativeLayout recordingContainer;
  public SpiderDynamicEmojiLayout emojiLayout; // 动态表情页
  public FrameLayout moreCircleLayout; // 更多操作按钮父容器 layout
  public FrameLayout inputLayout; // 输入框 layout
  public LinearLayout coveredRecordLayout; // 遮罩层录音布局
  public View recordButtonView; // 录音按钮
  public View emojiKeyboardView; // 由文字输入框切换到表情 emoji 键盘 icon button
  public View emojiButton; // 表情按钮 view
  public View moreButton; // 由 文字编辑切换到更多操作的 icon button
  public TextView moreNewestCountView; // 更多面板有新消息 红点提醒
  public GridView moreOptionsGrid; // 更多操作面板内容 GridView
  /**
   * Shared container for all three panels. isEditorPanelVisible treats a layout height above 10 px
   * as open, and every hide path sets the height to 0.
   */
  public FrameLayout keyboardLayout;

  public SocialRecordingButton recordingButton;
  public TextView recordingTips;
  public RecordWaveView leftWave;
  public RecordWaveView rightWave;
  public OnSendBtnClickListener sendBtnClickListener;
  public OnMsgViewPanelListener panelListener;
  public OnMsgViewKeyBoardListener keyBoardListener;
  public OnExpandBoardShowListener expandBoardListener;
  /**
   * Set to 348 dp in setupMoreOptionGrid. onGlobalLayout can only raise it, to the measured soft
   * keyboard height. The emoji and recording panels open at this height.
   */
  public int editorPanelHeight = 0;
  /**
   * Last state passed to updateRecordingState: 0 shows the press hint, 1 the recording hints, 2
   * the release hint. onReachBottle(false) writes 1 directly.
   */
  public int recordState = 0;
  /**
   * True until the text field first gains focus. Only that first gain notifies the host that the
   * panel is shown.
   */
  public boolean editorFocusPending = true;
  // 输入框旁发送btn状态
  public boolean sendBtnEnabled = true;
  /**
   * True while the fade-out of both waves runs. It stops a second fade-out from restarting, and is
   * cleared when the fade ends or a fade-in starts.
   */
  public boolean waveFadingOut = false;
  // 更多面板 Items
  public final List<MoreOptionItem> moreOptionItems = new ArrayList<>();
  /**
   * Reads moreOptionItems directly, so the list must be changed before notifyDataSetChanged is
   * called.
   */
  public final MoreOptionAdapter moreOptionAdapter = new MoreOptionAdapter();
  public OnMoreOptionItemClickListener moreOptionItemClickListener;
  // 表情入口点击监听
  public OnEmotionEntranceClickListener emotionEntranceListener;
  /**
   * Sent with emoji panel and emoji send reports. Defaults to an empty string until setTargetId is
   * called.
   */
  public String targetId = "";
  /**
   * Reported as 2 for a group chat and 1 otherwise in both emoji reports.
   */
  public boolean isGroupChat = false;

  // 发送按钮监听
  public final View.OnClickListener sendClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      MethodTracer.i(23112);
      CobraClickReport.startTrace(view);
      if (sendBtnClickListener != null) {
        // The text is sent with null mentions and null custom notice fields. The listener is the
        // only place the message leaves this view.
        sendBtnClickListener.onSendBtnClick(editText.getText().toString(), null, null, null);
      }
      // Cleared even when no listener is set. Clearing fires the text watcher, which disables and
      // hides the send button and shows the more button again.
      editText.setText("");
      CobraClickReport.reportSafely(0);
      MethodTracer.o(23112);
    }
  };

  public ChatMsgEditorView(Context context) {
    super(context);
    init(context);
  }

  public ChatMsgEditorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ChatMsgEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public ChatMsgEditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  /**
   * Every constructor ends here. The layout must be inflated before findViews, and findViews must
   * run before setupMoreOptionGrid and bindListeners, since both dereference the found views.
   */
  private void init(Context context) {
    MethodTracer.i(23125);
    setOrientation(LinearLayout.VERTICAL);
    inflate(context, R.layout.social_view_chat_msg_editor, this);
    findViews();
    setupMoreOptionGrid(context);
    bindListeners();
    // The emoji layout gets a fetch delegate and the text field, so it can load emoji groups and
    // insert picked emoji as text.
    emojiLayout.bindDynamicEmojiFetchDelegate(new DynamicEmojiFetchDelegateImpl());
    emojiLayout.bindEditText(editText);
    MethodTracer.o(23125);
  }

  /**
   * Wires all user interaction: send, emoji picks, text field taps and focus, text length checks,
   * and the emoji, more, record and covered-record buttons.
   */
  private void bindListeners() {
    MethodTracer.i(23128);
    sendButton.setOnClickListener(sendClickListener);
    emojiLayout.setEmojiStateListener(new SpiderDynamicEmojiLayout.EmojiStateListener() {
      @Override
      public void selectEmojiGroup(DynamicEmojiGroupInfo dynamicEmojiGroupInfo) {
        MethodTracer.i(23114);
        EmoticonPanelTracker.INSTANCE.reportEmoticonPanel(isGroupChat ? 2 : 1, targetId, String.valueOf(dynamicEmojiGroupInfo.getGroupId()));
        MethodTracer.o(23114);
      }

      @Override
      public void selectEmoji(DynamicEmojiInfo dynamicEmojiInfo, long l, boolean isUseSubscribe) {
        MethodTracer.i(23113);
        // An emoji is only sent as a message when the layout reports isUseSubscribe. The click
        // report below is sent in both cases.
        if (isUseSubscribe) {
          sendEmojiMessage(dynamicEmojiInfo);
        }
        SocialChatPrivacyChatLanvoTixService.get().reportInteractEmotionSendAppClick(isGroupChat ? 2 : 1,
                String.valueOf(dynamicEmojiInfo.getId()), targetId, String.valueOf(l), isUseSubscribe);
        MethodTracer.o(23113);
      }
    });

    emojiLayout.setBubbleClickAction(() -> {
      MethodTracer.i(23179);
      // Collapses the emoji panel 150 ms after a bubble tap, giving the bubble action time to run
      // first.
      postDelayed(ChatMsgEditorView.this::hideEmojiKeyboard2, 150);
      MethodTracer.o(23179);
      return null;
    });

    editText.setOnClickListener(v -> {
      MethodTracer.i(23178);
      CobraClickReport.startTrace(v);
      // Delayed by 150 ms, which matches the delay the panel toggles use after raising the
      // keyboard.
      postDelayed(new DelayedEditorShow(ChatMsgEditorView.this), 150);
      CobraClickReport.reportSafely(0);
      MethodTracer.o(23178);
    });
    editText.setOnFocusChangeListener((v, hasFocus) -> {
      MethodTracer.i(23177);
      // 编辑框首次获得焦点时，通知面板展示
      if (editorFocusPending && hasFocus) {
        // Cleared so later focus gains only refresh the keyboard state below.
        editorFocusPending = false;
        notifyPanelShow(true);
        notifyExpandBoardShow(false);
      }
      // Runs on every focus gain and loss, so the host sees focus changes even when no panel
      // changes.
      notifyKeyBoardState();
      MethodTracer.o(23177);
    });
    editText.addTextChangedListener(new TextWatcher() {
      // Length of the text after the previous change. It tells growth apart from deletion for the
      // limit toast.
      public int lastLength = 0;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        MethodTracer.i(23116);
        // While the send button is disabled from outside, typing leaves the send and more buttons
        // as they are.
        if (sendBtnEnabled) {
          IFixBytesEditText fixBytesEditText = (IFixBytesEditText) editText;
          // Send is offered only for non-blank text still within the limit. A left-words count of
          // 0 still counts as within the limit.
          if (s.toString().trim().length() > 0 && fixBytesEditText.getLeftWordsCount() >= 0) {
            sendButton.setEnabled(true);
            sendButton.setVisibility(VISIBLE);
            moreCircleLayout.setVisibility(INVISIBLE);
          } else {
            sendButton.setEnabled(false);
            sendButton.setVisibility(INVISIBLE);
            moreCircleLayout.setVisibility(VISIBLE);
            // Example: 11 characters are typed after 10, and the left-words count is now -1, so
            // the limit toast shows. Deleting while still over the limit shows no toast.
            if (lastLength < s.length() && fixBytesEditText.getLeftWordsCount() < 0) {
              NetworkErrorUtils.showLongToastMessage(getContext(), getContext().getString(R.string.almost_input_how_much_words, fixBytesEditText.getMaxWordsCount()));
            }
          }
        }
        // Recorded even while sending is disabled, so the growth check stays correct once it is
        // re-enabled.
        this.lastLength = s.length();
        MethodTracer.o(23116);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    recordingButton.addRecordingDragListener(this);
    emojiButton.setOnClickListener(view -> {
      MethodTracer.i(23175);
      CobraClickReport.startTrace(view);
      // Collapsed case: open the emoji panel at full height, hide the other two panels and dismiss
      // the soft keyboard.
      if (!isEditorPanelVisible()) {
        showEmojiKeyboard();
        // Focus is requested before the keyboard is hidden, so the focus listener's first-focus
        // notification can run here.
        editText.requestFocus();
        moreOptionsGrid.setVisibility(INVISIBLE);
        recordingContainer.setVisibility(INVISIBLE);
        hideSoftInput();
      } else {
        // Open case: the area may hold the 120 dp more-options grid, so the height is reset to the
        // emoji/recording height first.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, editorPanelHeight);
        keyboardLayout.setLayoutParams(layoutParams);
        animateMoreButtonRotation(true);
        moreOptionsGrid.setVisibility(INVISIBLE);
        recordingContainer.setVisibility(INVISIBLE);
        // emoji 面板未展示时展示它，否则切回系统键盘
        if (emojiLayout.getVisibility() != VISIBLE) {
          emojiLayout.setVisibility(VISIBLE);
        } else {
          // The emoji panel is already showing, so this tap toggles back to the keyboard. The
          // panel is collapsed 150 ms later, not at once.
          showSoftInput2();
          // 先展开键盘，再延迟隐藏面板
          postDelayed(this::hideEmojiOnClick, 150);
        }
      }
      // Fired on every emoji button tap, whether the panel opened, switched or toggled back to the
      // keyboard.
      if (emotionEntranceListener != null) {
        emotionEntranceListener.onEntranceClick();
      }
      CobraClickReport.reportSafely(0);
      MethodTracer.o(23175);
    });
    moreButton.setOnClickListener(view -> {
      MethodTracer.i(23174);
      CobraClickReport.startTrace(view);
      // The more and record buttons do nothing when CommonMultiCallBizManager reports that
      // messages cannot be sent or received. The trace opened above is closed before returning.
      if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23174);
        return;
      }
      // 更多 Tab 点击选中
      if (!isEditorPanelVisible()) {
        // Opens the grid at 120 dp and starts the 45° rotation of the more button.
        showMoreOptions();
        emojiLayout.setVisibility(View.INVISIBLE);
        Logz.tag("ChatMsgEditorView").d("hideEmojiKeyboard, onClick(View view) hide 1");
        recordingContainer.setVisibility(INVISIBLE);
        hideSoftInput();
      } else {
        // 切换到+面板时隐藏录音面板
        emojiLayout.setVisibility(View.INVISIBLE);
        Logz.tag("ChatMsgEditorView").d("hideEmojiKeyboard, onClick(View view) hide 2");
        recordingContainer.setVisibility(INVISIBLE);
        // The more-options grid uses a fixed 120 dp area instead of editorPanelHeight.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, ViewExtKt.dp2px(getContext(),120));
        keyboardLayout.setLayoutParams(layoutParams);
        // The grid opens if hidden; a second tap while it shows toggles to the keyboard and
        // collapses the grid 150 ms later.
        if (moreOptionsGrid.getVisibility() != VISIBLE) {
          moreOptionsGrid.setVisibility(VISIBLE);
          animateMoreButtonRotation(false);
        } else {
          showSoftInput2();
          // 先展开键盘，再延迟隐藏面板
          postDelayed(this::hideMoreOptions, 150);
        }
      }
      CobraClickReport.reportSafely(0);
      MethodTracer.o(23174);
    });

    // 录音按钮
    recordButtonView.setOnClickListener(v -> {
      MethodTracer.i(23173);
      CobraClickReport.startTrace(v);
      if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23173);
        return;
      }
      // Same open/switch/toggle pattern as the emoji button, applied to the recording panel.
      if (!isEditorPanelVisible()) {
        // 编辑框面板没有展开，直接从录音面板打开
        showRecordingPanel();
        emojiLayout.setVisibility(View.INVISIBLE);
        Logz.tag("ChatMsgEditorView").d("hideEmojiKeyboard, onClick(View view) hide 3");
        moreOptionsGrid.setVisibility(INVISIBLE);
        hideSoftInput();
      } else {
        // Restores the full panel height and the unrotated more button in case the grid was the
        // open panel.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, editorPanelHeight);
        keyboardLayout.setLayoutParams(layoutParams);
        animateMoreButtonRotation(true);
        // 切换到录音面板时隐藏更多操作面板
        emojiLayout.setVisibility(View.INVISIBLE);
        Logz.tag("ChatMsgEditorView").d("hideEmojiKeyboard, onClick(View view) hide 4");
        moreOptionsGrid.setVisibility(INVISIBLE);
        // When the recording panel opens, the keyboard is hidden as well.
        if (recordingContainer.getVisibility() != VISIBLE) {
          recordingContainer.setVisibility(VISIBLE);
          hideSoftInput();
        } else {
          showSoftInput2();
          // 先展开键盘，再延迟隐藏面板
          postDelayed(this::hideRecordingPanel, 150);
        }
      }
      CobraClickReport.reportSafely(0);
      MethodTracer.o(23173);
    });

    // 遮罩层录音布局
    coveredRecordLayout.setOnClickListener((v) -> {
      MethodTracer.i(23172);
      CobraClickReport.startTrace(v);
      // Only acts when no panel is open; when a panel is open, tapping the overlay does nothing.
      if (!isEditorPanelVisible()) {
        // 编辑框面板没有展开，直接从录音面板打开
        showRecordingPanel();
        emojiLayout.setVisibility(View.INVISIBLE);
        Logz.tag("ChatMsgEditorView").d("hideEmojiKeyboard, onClick(View view) hide 5");
        moreOptionsGrid.setVisibility(INVISIBLE);
        hideSoftInput();
      }
      CobraClickReport.reportSafely(0);
      MethodTracer.o(23172);
    });
    MethodTracer.o(23128);
  }

  private void findViews() {
    MethodTracer.i(23126);
    editText = findViewById(R.id.editor_content);
    sendButton = findViewById(R.id.editor_send_btn);
    emojiKeyboardView = findViewById(R.id.editor_emoji_keyboard);
    keyboardLayout = findViewById(R.id.editor_keyboard_layout);
    moreCircleLayout = findViewById(R.id.editor_more_circle_btn_layout);
    emojiButton = findViewById(R.id.iv_editor_emoji_btn);
    moreNewestCountView = findViewById(R.id.eidtor_more_btn_newest_count_view);
    moreOptionsGrid = findViewById(R.id.more_options_view);
    moreButton = findViewById(R.id.stv_editor_more_btn);
    recordButtonView = findViewById(R.id.record);
    recordingContainer = findViewById(R.id.recording_container);
    recordingButton = findViewById(R.id.recording);
    recordingTips = findViewById(R.id.recording_tips);
    leftWave = findViewById(R.id.left_wave);
    rightWave = findViewById(R.id.right_wave);
    inputLayout = findViewById(R.id.fl_input);
    coveredRecordLayout = findViewById(R.id.coveredRecordLayout);
    emojiLayout = findViewById(R.id.emoji_layout);
    MethodTracer.o(23126);
  }

  /**
   * Used as a delayed action after the emoji toggle. It collapses the emoji panel through
   * hideEmojiKeyboard2, which also notifies the expand-board listener.
   */
  public final void hideEmojiOnClick() {
    MethodTracer.i(23176);
    Logz.tag("ChatMsgEditorView").d("onClick(View view) \uff0cisEditorFrameVisible()=true");
    hideEmojiKeyboard2();
    MethodTracer.o(23176);
  }

  /**
   * The view listens to its own layout passes. onGlobalLayout removes this listener after the
   * first keyboard measurement, so it must be registered again to measure again.
   */
  public void registerLayoutListener() {
    MethodTracer.i(23129);
    getViewTreeObserver().addOnGlobalLayoutListener(this);
    MethodTracer.o(23129);
  }

  /**
   * Removes the global layout listener. Use it when the view is torn down before a keyboard was
   * ever measured.
   */
  public void unregisterLayoutListener() {
    MethodTracer.i(23130);
    getViewTreeObserver().removeOnGlobalLayoutListener(this);
    MethodTracer.o(23130);
  }

  /**
   * Adds an outside listener next to this view, which bindListeners already registered on the
   * recording button.
   */
  public void addRecordingDragListener(SocialRecordingButton.OnRecordingDragListener onRecordingDragListener) {
    MethodTracer.i(23135);
    recordingButton.addRecordingDragListener(onRecordingDragListener);
    MethodTracer.o(23135);
  }

  public void removeRecordingDragListener(SocialRecordingButton.OnRecordingDragListener onRecordingDragListener) {
    MethodTracer.i(23136);
    recordingButton.removeRecordingDragListener(onRecordingDragListener);
    MethodTracer.o(23136);
  }

  /**
   * Measures the soft keyboard as the gap between the root view bottom and the visible frame,
   * minus the system navigation area.
   */
  @Override
  public void onGlobalLayout() {
    MethodTracer.i(23137);
    if (getContext() instanceof Activity) {
      Activity activity = (Activity) getContext();
      Rect r = new Rect();
      activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
      int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
      // Height hidden below the visible frame: the soft keyboard plus any navigation bar.
      int heightDifference = screenHeight - (r.bottom);

      Point screenSize = new Point();
      activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
      // Root height minus the display's usable height. This approximates the navigation bar that
      // is always present.
      int virtualKeyHeight = screenHeight - screenSize.y;
      // Example: root 2400 px, visible bottom 1500, display height 2280. The difference is 900,
      // the virtual key height 120, and the keyboard 780 px. With a current value of 1044 px (348
      // dp at 3x), editorPanelHeight stays 1044.
      if (heightDifference > virtualKeyHeight) {
        editorPanelHeight = Math.max(heightDifference - virtualKeyHeight, editorPanelHeight);
        // One-shot: once a keyboard is seen, the listener stops, so later keyboard sizes are
        // ignored.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);

        Logz.tag("ChatMsgEditorView").d("onGlobalLayout()");
        // A measured keyboard means the text field is in use, so the emoji and recording panels
        // are collapsed.
        hideEmojiKeyboard2();
        hideRecordingPanel();
      }
    }
    MethodTracer.o(23137);
  }

  @Override
  public void onStarted() {
    MethodTracer.i(23140);
    // Recording start switches the UI to state 1: the waves fade in and the swipe-to-cancel hint
    // shows.
    setRecordingState(1);
    MethodTracer.o(23140);
  }

  @Override
  public void onRecording(int currentProgress, int maxProgress) {
    MethodTracer.i(23145);
    // Example: progress 15 of 60 sets the button to 0.25. updateRecordingState then shows the
    // remaining count when 5 or fewer are left.
    recordingButton.setProgress(currentProgress / (float) maxProgress);
    updateRecordingState(1, currentProgress, maxProgress);
    MethodTracer.o(23145);
  }

  @Override
  public void onReachBottle(boolean reachedBottle) {
    MethodTracer.i(23143);
    // True switches to the release hint. False only resets recordState to 1 without redrawing, so
    // the next onRecording call restores the recording hint.
    if (reachedBottle) {
      setRecordingState(2);
    } else {
      recordState = 1;
    }
    MethodTracer.o(23143);
  }

  @Override
  public void onSuccess(String file, long milliSecond) {
    MethodTracer.i(23144);
    // Back to idle state first, then the button is told the recording finished. The flag is true
    // here and false in onError.
    setRecordingState(0);
    recordingButton.notifyRecordingEnd(true);
    MethodTracer.o(23144);
  }

  @Override
  public void onCancel() {
    MethodTracer.i(23141);
    // Cancel and done only reset the UI to idle and do not notify the button.
    setRecordingState(0);
    MethodTracer.o(23141);
  }

  @Override
  public void onDone() {
    MethodTracer.i(23142);
    setRecordingState(0);
    MethodTracer.o(23142);
  }

  @Override
  public void onError(String message) {
    MethodTracer.i(23146);
    // Resets to idle and reports a failed end to the recording button.
    setRecordingState(0);
    recordingButton.notifyRecordingEnd(false);
    MethodTracer.o(23146);
  }

  /**
   * 加载更多操作按钮和更多面板内的 GridView
   *
   * @param context Context
   */
  public final void setupMoreOptionGrid(Context context) {
    MethodTracer.i(23127);
    // Default panel height before any keyboard is measured. onGlobalLayout may later raise it but
    // never lower it.
    editorPanelHeight = DensityUtils.dipToPx(context, 348);
    if (editText instanceof IFixBytesEditText) {
      IFixBytesEditText fixBytesEditText = (IFixBytesEditText) editText;
      // The text-field tweaks apply only when the field implements IFixBytesEditText; otherwise
      // they are skipped.
      fixBytesEditText.setMarginRight(DensityUtils.dipToPx(context, 8));
      fixBytesEditText.setShowLeftWordsWhenLessThanZero(true);
      fixBytesEditText.setUnicodeEmojiSpanSizeRatio(1.5f);
    }
    // Send starts disabled. The text watcher enables it once non-blank text within the limit is
    // typed.
    sendButton.setEnabled(false);
    moreOptionsGrid.setNumColumns(4);
    // Four equal columns. Example: a 1080 px screen gives 270 px per column.
    moreOptionsGrid.setColumnWidth(DensityUtils.getScreenWidth(context) / 4);
    moreOptionsGrid.setAdapter(moreOptionAdapter);
    MethodTracer.o(23127);
  }

  /**
   * 设置是否是群聊天
   *
   * @param groupChat
   */
  public void setIsGroupChat(boolean groupChat) {
    isGroupChat = groupChat;
  }

  /**
   * 设置 EditText 最多输入多少个字节 bytes
   *
   * @param maxBytes 最大字节数
   */
  public void setMaxBytes(int maxBytes) {
    // Has no effect when the text field does not implement IFixBytesEditText.
    MethodTracer.i(23162);
    if (editText instanceof IFixBytesEditText) {
      IFixBytesEditText fixBytesEditText = (IFixBytesEditText) editText;
      fixBytesEditText.setMaxBytes(maxBytes);
    }
    MethodTracer.o(23162);
  }

  /**
   * @return true 面板展开中，false隐藏
   */
  public boolean isEditorPanelVisible() {
    MethodTracer.i(23147);
    // A 10 px threshold instead of zero, so any height above it, including the 120 dp grid, counts
    // as open.
    boolean r = keyboardLayout.getLayoutParams().height > 10;
    MethodTracer.o(23147);
    return r;
  }

  /**
   * Opens the emoji panel at editorPanelHeight. Pan mode keeps the window from resizing while the
   * panel stands in for the keyboard.
   */
  public void showEmojiKeyboard() {
    MethodTracer.i(23150);
    animateMoreButtonRotation(true);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, editorPanelHeight);
    keyboardLayout.setLayoutParams(layoutParams);
    if (getContext() instanceof Activity) {
      Activity activity = (Activity) getContext();
      activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    // Visibility is set before the notifications, so notifyKeyBoardState already sees the emoji
    // panel as shown.
    emojiLayout.setVisibility(View.VISIBLE);
    notifyKeyBoardState();
    notifyExpandBoardShow(true);
    MethodTracer.o(23150);
  }

  /**
   * Collapses the emoji panel and always notifies the expand-board listener when the panel was
   * visible.
   */
  public void hideEmojiKeyboard2() {
    MethodTracer.i(23148);
    Logz.tag("ChatMsgEditorView").d("hideEmojiKeyboard()");
    hideEmojiLayout(true);
    MethodTracer.o(23148);
  }

  /**
   * Resize mode is restored and the listener told only if the emoji panel was visible. The
   * container still collapses to 0 in every case.
   */
  public void hideEmojiLayout(boolean notifyExpandBoard) {
    MethodTracer.i(23149);
    if (emojiLayout.getVisibility() == View.VISIBLE) {
      if (getContext() instanceof Activity) {
        Activity activity = (Activity) getContext();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }
      emojiLayout.setVisibility(INVISIBLE);
      Logz.tag("ChatMsgEditorView").d("hideEmojiKeyboard, spiderDynamicEmojiLayout hide ，passExpandBoard=" + notifyExpandBoard);
      if (notifyExpandBoard) {
        notifyExpandBoardShow(false);
      }
    }
    // Unlike hideMoreOptionsPanel, the rotation reset and the collapse run even when the emoji
    // panel was already hidden.
    animateMoreButtonRotation(true);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, 0);
    keyboardLayout.setLayoutParams(layoutParams);
    notifyKeyBoardState();
    MethodTracer.o(23149);
  }

  /**
   * Tells the host the panel is shown before raising the keyboard, so the input area stays open
   * during the switch from a panel.
   */
  public void showSoftInput2() {
    MethodTracer.i(23158);
    notifyPanelShow(true);
    // 重新唤起键盘
    editText.requestFocus();
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_FORCED asks the input method to show even without an explicit user request.
    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    MethodTracer.o(23158);
  }

  public void hideSoftInput() {
    MethodTracer.i(23157);
    // Still reports shown when any panel is visible, because notifyPanelShow ORs the argument with
    // the panel states.
    notifyPanelShow(false);
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    //隐藏键盘
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    MethodTracer.o(23157);
  }

  /**
   * Opens the grid at a fixed 120 dp, animates the more button to 45°, and switches the window to
   * pan mode.
   */
  public void showMoreOptions() {
    MethodTracer.i(23156);
    animateMoreButtonRotation(false);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, ViewExtKt.dp2px(getContext(), 120));
    keyboardLayout.setLayoutParams(layoutParams);
    if (getContext() instanceof Activity) {
      Activity activity = (Activity) getContext();
      activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    moreOptionsGrid.setVisibility(VISIBLE);
    notifyExpandBoardShow(true);
    notifyKeyBoardState();
    MethodTracer.o(23156);
  }

  /**
   * Collapses the grid and notifies the expand-board listener when the grid was visible.
   */
  public void hideMoreOptions() {
    MethodTracer.i(23154);
    hideMoreOptionsPanel(true);
    MethodTracer.o(23154);
  }

  /**
   * Rotation reset, resize mode and the listener call run only when the grid was visible. The
   * container collapse and keyboard-state refresh always run.
   */
  public void hideMoreOptionsPanel(boolean notifyExpandBoard) {
    MethodTracer.i(23155);
    if (moreOptionsGrid.getVisibility() == VISIBLE) {
      animateMoreButtonRotation(true);
      if (getContext() instanceof Activity) {
        Activity activity = (Activity) getContext();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }
      moreOptionsGrid.setVisibility(INVISIBLE);
      if (notifyExpandBoard) {
        notifyExpandBoardShow(false);
      }
    }
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, 0);
    keyboardLayout.setLayoutParams(layoutParams);
    notifyKeyBoardState();
    MethodTracer.o(23155);
  }

  /**
   * Opens the recording panel at editorPanelHeight in pan mode, with the more button unrotated.
   */
  public void showRecordingPanel() {
    MethodTracer.i(23151);
    animateMoreButtonRotation(true);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, editorPanelHeight);
    keyboardLayout.setLayoutParams(layoutParams);
    if (getContext() instanceof Activity) {
      Activity activity = (Activity) getContext();
      activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    recordingContainer.setVisibility(VISIBLE);
    notifyExpandBoardShow(true);
    notifyKeyBoardState();
    MethodTracer.o(23151);
  }

  public SocialRecordingButton getRecordButton() {
    return recordingButton;
  }

  /**
   * Collapses the recording panel and notifies the expand-board listener when the panel was
   * visible.
   */
  public void hideRecordingPanel() {
    MethodTracer.i(23153);
    hideRecordingPanelSafely(true);
    MethodTracer.o(23153);
  }

  /**
   * Resize mode and the expand-board call happen only if the recording panel was visible. The
   * rotation reset and height 0 always apply.
   */
  public void hideRecordingPanelSafely(boolean notifyExpandBoard) {
    MethodTracer.i(23152);
    if (recordingContainer.getVisibility() == VISIBLE) {
      if (getContext() instanceof Activity) {
        Activity activity = (Activity) getContext();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }
      recordingContainer.setVisibility(INVISIBLE);
      if (notifyExpandBoard) {
        notifyExpandBoardShow(false);
      }
    }
    animateMoreButtonRotation(true);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, 0);
    keyboardLayout.setLayoutParams(layoutParams);
    notifyKeyBoardState();
    MethodTracer.o(23152);
  }

  /**
   * Reports the input area as active when the field has focus or any of the three panels is
   * visible. It is skipped when no listener is set.
   */
  public void notifyKeyBoardState() {
    MethodTracer.i(23159);
    if (keyBoardListener != null) {
      boolean isPanelShow = editText.hasFocus() || moreOptionsGrid.getVisibility() == VISIBLE || recordingContainer.getVisibility() == VISIBLE || emojiLayout.getVisibility() == VISIBLE;
      keyBoardListener.onKeyBoard(isPanelShow);
    }
    MethodTracer.o(23159);
  }

  /**
   * Like notifyKeyBoardState, but the argument replaces the focus check, so a caller can force
   * true while the keyboard is rising.
   */
  public void notifyPanelShow(boolean isShow) {
    MethodTracer.i(23160);

    if (panelListener != null) {
      boolean panelShow = isShow || moreOptionsGrid.getVisibility() == VISIBLE || recordingContainer.getVisibility() == VISIBLE || emojiLayout.getVisibility() == VISIBLE;
      panelListener.onPanelShow(panelShow);
    }
    MethodTracer.o(23160);
  }

  /**
   * Gives the input a 16 dp left margin and removes the record button. The margin is applied only
   * when the params are LinearLayout params.
   */
  public void resetInputLayout() {
    MethodTracer.i(23171);

    // 调整输入框左边距并隐藏录音按钮
    if (inputLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();
      params.leftMargin = (DensityUtils.dpToPx(16f));
      inputLayout.setLayoutParams(params);
    }
    recordButtonView.setVisibility(View.GONE);

    MethodTracer.o(23171);
  }

  public void setOnExpandBoardShowListener(OnExpandBoardShowListener listener) {
    this.expandBoardListener = listener;
  }

  /**
   * Called with true when a panel opens and false when one closes. It is a no-op without a
   * listener.
   */
  public final void notifyExpandBoardShow(boolean show) {
    MethodTracer.i(23168);
    if (this.expandBoardListener != null) {
      expandBoardListener.onExpandBoardShowResult(show);
    }
    MethodTracer.o(23168);
  }

  public void setOnMsgPanelBoardListener(OnMsgViewPanelListener panelListener) {
    this.panelListener = panelListener;
  }

  public void setOnMsgViewKeyBoardListener(OnMsgViewKeyBoardListener keyBoardListener) {
    this.keyBoardListener = keyBoardListener;
  }

  /**
   * Collapsing snaps the button back to 0° with no animation. Expanding always animates from 0° to
   * 45° over 300 ms.
   */
  public final void animateMoreButtonRotation(boolean isExpand) {
    MethodTracer.i(23161);
    if (isExpand) {
      moreButton.setRotation(0);
    } else {
      ObjectAnimator oa = ObjectAnimator.ofFloat(moreButton, "rotation", 0, 45);
      oa.setDuration(300);
      oa.start();
    }
    MethodTracer.o(23161);
  }

  /**
   * Shortcut for state changes that carry no progress. Zero progress selects the plain
   * swipe-to-cancel hint in state 1.
   */
  public void setRecordingState(int state) {
    MethodTracer.i(23138);
    updateRecordingState(state, 0, 0);
    MethodTracer.o(23138);
  }

  public void setOnSendBtnClick(OnSendBtnClickListener listener) {
    this.sendBtnClickListener = listener;
  }

  public void setOnEmotionEntranceClickListener(OnEmotionEntranceClickListener listener) {
    this.emotionEntranceListener = listener;
  }

  /**
   * Stores the flag for the text watcher. The button itself changes only when the current text is
   * non-blank and within limits, so blank text leaves it disabled.
   */
  public void setSendBtnEnabled(boolean enabled) {
    MethodTracer.i(23163);
    this.sendBtnEnabled = enabled;
    if (editText.getText().toString().trim().length() > 0 && editText instanceof IFixBytesEditText
            && (((IFixBytesEditText) editText).getLeftWordsCount() >= 0)) {
      sendButton.setEnabled(enabled);
    }
    MethodTracer.o(23163);
  }

  /**
   * Turns a recorder state into wave animations and hint text, and stores it in recordState.
   */
  public void updateRecordingState(int state, int currentProgress, int maxProgress) {
    MethodTracer.i(23139);
    switch (state) {
      case 0:
        // Starts the fade-out only if one is not already running. Once it ends, both waves are
        // GONE, which state 1 checks before fading them back in.
        if (!waveFadingOut) {
          leftWave.clearAnimation();
          rightWave.clearAnimation();
          AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
          alphaAnimation.setDuration(300);
          alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
              MethodTracer.i(23117);
              leftWave.setVisibility(GONE);
              rightWave.setVisibility(GONE);
              waveFadingOut = false;
              MethodTracer.o(23117);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
          });
          // Set before the animation starts and cleared in onAnimationEnd, so repeated idle calls
          // during the 300 ms do not restart the fade.
          waveFadingOut = true;
          leftWave.startAnimation(alphaAnimation);
          rightWave.startAnimation(alphaAnimation);
        }
        recordingButton.setProgress(0f);
        recordingTips.setText(getResources().getString(R.string.common_record_press_hint));
        recordingTips.setTextColor(getResources().getColor(R.color.color_000000_30));
        break;
      case 1:
        // While the release hint is showing, progress updates return early, so they neither
        // overwrite the hint nor change recordState.
        if (recordState == 2) {
          MethodTracer.o(23139);
          return;
        } else if (leftWave.getVisibility() == GONE && rightWave.getVisibility() == GONE) {
          leftWave.setVisibility(VISIBLE);
          rightWave.setVisibility(VISIBLE);
          leftWave.clearAnimation();
          rightWave.clearAnimation();
          AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
          alphaAnimation.setDuration(300);
          waveFadingOut = false;
          leftWave.startAnimation(alphaAnimation);
          rightWave.startAnimation(alphaAnimation);
        }

        // 0/0 means no progress data, as from setRecordingState, so the plain swipe-to-cancel hint
        // shows.
        if (currentProgress == 0 && maxProgress == 0) {
          recordingTips.setTextColor(getResources().getColor(R.color.color_000000_30));
          recordingTips.setText(getResources().getString(R.string.common_record_swipe_cancel_hint));
        } else {
          int remain = maxProgress - currentProgress;
          // Example: max 60, current 56, remain 4, so the remaining count 4 is formatted into the
          // time-left hint. At remain 6 the swipe hint shows.
          if (remain <= 5) {
            recordingTips.setTextColor(getResources().getColor(R.color.color_000000_30));
            recordingTips.setText(String.format(getResources().getString(R.string.common_recording_time_left), remain));
          } else {
            recordingTips.setTextColor(getResources().getColor(R.color.color_000000_30));
            recordingTips.setText(getResources().getString(R.string.common_record_swipe_cancel_hint));
          }
        }
        break;
      // The release hint uses its own warning color instead of the grey used by the other states.
      case 2:
        recordingTips.setText(getResources().getString(R.string.common_record_release_hint));
        recordingTips.setTextColor(getResources().getColor(R.color.common_color_B3FF7357));
        break;
    }
    // Reached for states 0 and 2, and for 1 unless the early return above was taken.
    recordState = state;
    MethodTracer.o(23139);
  }

  public void setTargetId(String targetId) {
    this.targetId = targetId;
  }

  public interface OnMsgViewPanelListener {
    void onPanelShow(boolean show);
  }

  public interface OnMsgViewKeyBoardListener {
    void onKeyBoard(boolean show);
  }

  public interface OnSendBtnClickListener {
    void onSendBtnClick(String message, JSONArray mentionIds, String customNoticeType, String customNoticeData);
  }

  /**
   * 更多面板上添加操作按钮
   *
   * @param items List<MoreOptionItem> item list
   */
  public void addOptionItems(MoreOptionItem... items) {
    // Adds or replaces each item, then refreshes the grid and the red dot once for the whole
    // batch.
    MethodTracer.i(23165);
    for (MoreOptionItem item : items) {
      addOptionItem(item);
    }
    moreOptionAdapter.notifyDataSetChanged();
    updateMoreNewestCount();
    MethodTracer.o(23165);
  }

  /**
   * 清空更多面板内的 Options
   */
  public void clearMoreOptions(boolean notifyChange) {
    // Empties the list. The grid refreshes only when notifyChange is true, and the red dot is not
    // updated here.
    MethodTracer.i(23167);
    if (!moreOptionItems.isEmpty()) {
      moreOptionItems.clear();
    }
    if (notifyChange) {
      moreOptionAdapter.notifyDataSetChanged();
    }
    MethodTracer.o(23167);
  }

  /**
   * Linear search by extendedFunction.id. Returns -1 when absent. The caller must ensure
   * item.extendedFunction is non-null.
   */
  public final int indexOfOption(MoreOptionItem item) {
    MethodTracer.i(23164);
    for (int i = 0; i < moreOptionItems.size(); i++) {
      MoreOptionItem itemExist = moreOptionItems.get(i);
      if (itemExist.extendedFunction.id == item.extendedFunction.id) {
        MethodTracer.o(23164);
        return i;
      }
    }
    MethodTracer.o(23164);
    return -1;
  }

  public final void addOptionItem(MoreOptionItem item) {
    MethodTracer.i(23166);
    // Items without an extended function are dropped, which lets indexOfOption and the adapter
    // read it without null checks.
    if (item == null || item.extendedFunction == null) {
      MethodTracer.o(23166);
      return;
    }
    // A type 0 item also needs a non-empty action that yields an action model; otherwise it is
    // dropped.
    if (item.extendedFunction.type == 0
            && (StringUtils.isNullOrEmpty(item.extendedFunction.action)
            || item.extendedFunction.getActionModel() == null)) {
      MethodTracer.o(23166);
      return;
    }

    // An item with an existing id replaces the old entry at the same position, so grid order stays
    // as first added.
    int position = indexOfOption(item);
    if (position >= 0) {
      moreOptionItems.set(position, item);
    } else {
      moreOptionItems.add(item);
    }
    MethodTracer.o(23166);
  }

  /**
   * 根据是否有新增的操作项，更新更多按钮的红点提醒
   */
  public void updateMoreNewestCount() {
    // Shows the red dot on the more button only when at least one item has isNewTimestamp set. An
    // empty list hides it.
    MethodTracer.i(23134);
    if (moreOptionItems.size() > 0) {
      boolean isThereNewItem = false;
      for (MoreOptionItem item : moreOptionItems) {
        if (item.extendedFunction.isNewTimestamp) {
          isThereNewItem = true;
          break;
        }
      }
      if (isThereNewItem) {
        moreNewestCountView.setVisibility(VISIBLE);
      } else {
        moreNewestCountView.setVisibility(GONE);
      }
    } else {
      moreNewestCountView.setVisibility(GONE);
    }
    MethodTracer.o(23134);
  }

  /**
   * 发送表情消息
   *
   * @param dynamicEmojiInfo DynamicEmojiInfo
   */
  public final void sendEmojiMessage(DynamicEmojiInfo dynamicEmojiInfo) {
    // Builds the emoji message as JSON and hands it to the send listener as the message text.
    MethodTracer.i(23132);
    if (dynamicEmojiInfo == null) {
      MethodTracer.o(23132);
      return;
    }

    JSONObject emojiJsonObject = new JSONObject();
    try {
      int type;
      // Type 3 only when the emoji is static and not dynamic; every other combination is sent as
      // type 1.
      if (!dynamicEmojiInfo.isDynamicEmoji() && dynamicEmojiInfo.isStaticEmoji()) {
        // 静态表情
        type = 3;
      } else {
        // 动态表情
        type = 1;
      }
      emojiJsonObject.put("displayName", ResourceStrings.getString(R.string.social_chat_dynamic_emoji_message));
      emojiJsonObject.put("thumbnailUrl", dynamicEmojiInfo.getPreviewIcon());
      emojiJsonObject.put("type", type);
      // Width and height are always written as 100, whatever the emoji's real size.
      emojiJsonObject.put("width", 100);
      emojiJsonObject.put("height", 100);
      emojiJsonObject.put("remoteUrl", dynamicEmojiInfo.getResourceIcon());
      emojiJsonObject.put("name", dynamicEmojiInfo.getName());
      emojiJsonObject.put("extra", "");
    } catch (JSONException e) {
      // If a put fails, the object keeps whatever fields were written before the failure and is
      // still sent.
      e.printStackTrace();
    }

    String emojiInfo = emojiJsonObject.toString();

    if (sendBtnClickListener != null && !StringUtils.isNullOrEmpty(emojiInfo)) {
      // The custom notice type is the fixed string "29", and the notice data is the emoji id.
      sendBtnClickListener.onSendBtnClick(emojiInfo, null,
              String.valueOf(29), String.valueOf(dynamicEmojiInfo.getId()));
    }
    MethodTracer.o(23132);
  }

  /**
   * 添加更多操作按钮点击监听
   *
   * @param listener OnMoreOptionItemClickListener 点击监听
   */
  public void setOnMoreOptionItemClickListener(OnMoreOptionItemClickListener listener) {
    moreOptionItemClickListener = listener;
  }

  public interface OnMoreOptionItemClickListener {
    void onMoreOptionItemClick(MoreOptionItem item);
  }

  public interface OnEmotionEntranceClickListener {
    void onEntranceClick();
  }

  public interface OnExpandBoardShowListener {
    void onExpandBoardShowResult(boolean isShow);
  }


  /**
   * Wraps one extended function for the grid. Its id is the identity used for replacement and as
   * the adapter's item id.
   */
  public static class MoreOptionItem {
    public ChatExtendedFunction extendedFunction;

    public MoreOptionItem(ChatExtendedFunction extendedFunction) {
      this.extendedFunction = extendedFunction;
    }
  }

  /**
   * Grid adapter over moreOptionItems. Because it is an inner class, it reads the outer list and
   * the click listener directly.
   */
  public class MoreOptionAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      MethodTracer.i(23120);
      int r = moreOptionItems.size();
      MethodTracer.o(23120);
      return r;
    }

    @Override
    public long getItemId(int position) {
      MethodTracer.i(23122);
      // Uses the extended-function id as the stable item id.
      long r = getOptionItem(position).extendedFunction.id;
      MethodTracer.o(23122);
      return r;
    }

    public MoreOptionItem getOptionItem(int position) {
      MethodTracer.i(23121);
      MoreOptionItem r = moreOptionItems.get(position);
      MethodTracer.o(23121);
      return r;
    }

    @Override
    public Object getItem(int position) {
      MethodTracer.i(23124);
      MoreOptionItem r = getOptionItem(position);
      MethodTracer.o(23124);
      return r;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      MethodTracer.i(23123);
      MoreOptionViewHolder holder;
      // Recycled rows carry their holder as the tag, set in the holder's constructor.
      if (convertView != null) {
        holder = (MoreOptionViewHolder) convertView.getTag();
      } else {
        convertView = View.inflate(getContext(), R.layout.social_view_chat_editor_more_option, null);
        holder = new MoreOptionViewHolder(convertView);
        // Each new row is at least 120 dp tall, the same as the grid's panel height.
        convertView.setMinimumHeight(AnyExtKt.getDp(120));
      }
      holder.bindOption(getOptionItem(position));
      // The holder is the click handler, and bindOption has already pointed it at the current
      // item, so recycled rows act on the right option.
      convertView.setOnClickListener(holder);
      MethodTracer.o(23123);
      return convertView;
    }

    /**
     * Caches one row's views and, as the row's click listener, handles taps on the bound option.
     */
    public class MoreOptionViewHolder implements View.OnClickListener {
      public ImageView iconView;
      public TextView localIconView;
      public TextView titleView;
      public TextView newestCountView;
      public ChatMsgEditorView.MoreOptionItem optionItem;

      public MoreOptionViewHolder(View view) {
        iconView = view.findViewById(R.id.option_img);
        localIconView = view.findViewById(R.id.option_img_local);
        titleView = view.findViewById(R.id.option_title);
        newestCountView = view.findViewById(R.id.option_newest_count_view);
        // Stored as the view tag so getView can reuse the holder when the row is recycled.
        view.setTag(this);
      }

      public void bindOption(ChatMsgEditorView.MoreOptionItem item) {
        MethodTracer.i(23118);
        // Stored before the null check, so a click on an item without a function still reaches the
        // click handler's own null check.
        optionItem = item;
        if (item.extendedFunction == null) {
          MethodTracer.o(23118);
          return;
        }
        // A remote icon shows the image view. If font text is also set, the next block runs later
        // and shows the text icon instead.
        if (!StringUtils.isNullOrEmpty(item.extendedFunction.iconUrl)) {
          iconView.setVisibility(View.VISIBLE);
          localIconView.setVisibility(View.GONE);
          LZImageLoader.getInstance().displayImage(item.extendedFunction.iconUrl, iconView, ImageOptionsModel.LiveLevelImageOptions);
        }
        if (!StringUtils.isNullOrEmpty(item.extendedFunction.desFontText)) {
          localIconView.setVisibility(View.VISIBLE);
          iconView.setVisibility(View.GONE);
          localIconView.setText(item.extendedFunction.desFontText);
        }
        titleView.setText(item.extendedFunction.title);
        // The row's own dot mirrors the item flag. updateMoreNewestCount handles the dot on the
        // more button.
        if (item.extendedFunction.isNewTimestamp) {
          newestCountView.setVisibility(VISIBLE);
        } else {
          newestCountView.setVisibility(View.GONE);
        }
        MethodTracer.o(23118);
      }

      @Override
      public void onClick(View view) {
        MethodTracer.i(23119);
        CobraClickReport.startTrace(view);
        // Nothing happens on a tap until a click listener is set.
        if (moreOptionItemClickListener != null && optionItem != null) {
          Logz.i("ChatMsgEditorView click MoreOptionItem [%d, %s]", optionItem.extendedFunction.id, optionItem.extendedFunction.title);
          moreOptionItemClickListener.onMoreOptionItemClick(optionItem);
          // The first tap on a new option clears the flag, saves the function, hides the row dot
          // and re-checks the more button's dot.
          if (optionItem.extendedFunction.isNewTimestamp) {
            optionItem.extendedFunction.isNewTimestamp = false;
            ChatExtendedFunctionStorage.getInstance().save(optionItem.extendedFunction);
            newestCountView.setVisibility(View.GONE);
            // 更新更多面板是否展示新拓展功能的新增点提醒
            ChatMsgEditorView.this.updateMoreNewestCount();
          }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23119);
      }
    }
  }
}
