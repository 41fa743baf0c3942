/*
 * A chat input bar: a byte-limited text editor, a send button and a single expandable board below
 * them that shows a sticker keyboard, a grid of extra options or a voice-recording panel. A board
 * opens when the expand_board frame is sized to keyboardHeight and the window is switched to
 * ADJUST_PAN. It closes when the frame goes back to 0 and ADJUST_RESIZE is restored.
 * isKeyboardShown reads that height, so the toggles in onClick depend on it. Board and keyboard
 * changes are reported through OnExpandBoardShowListenter and OnMsgViewKeyBoardListener, text and
 * stickers leave through OnSendBtnClickListener, and RecordingButton callbacks drive the record
 * hint and wave animations. Callers pair initValnezoStore with releaseValnezoStore.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnezo.sdk.constant.DTGender;
import com.valnezo.sdk.model.DTImage;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.valnezo.store.widget.DTStoreKeyboard;
import com.valnezo.store.widget.DTStoreSendButton;
import com.google.gson.Gson;
import com.zalnera.common.views.RecordWaveView;
import com.zalnera.common.views.RecordingButton;
import com.zentezo.hy.basic.temp.social.bean.msg.ChatExtendedFunction;
import com.dorvinia.cylavik.common.base.models.image.DefaultPortraitOptions;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.common.utils.voice.ImVoiceRecorder;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.common.models.config.ValnezoFeatureFlags;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZBQMMGif;
import com.dorvinia.cylavik.socialbusiness.message.models.db.ChatExtendedFunctionDao;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 聊天消息发送控件
 */
public class ChatMsgEditorView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener, ImVoiceRecorder.OnVoiceRecordListener, RecordingButton.OnRecordingDragListener {

    private static final String TAG = "ChatMsgEditorView";

    /**
     * Flag value passed to showSoftInput; 2 is the value of InputMethodManager.SHOW_FORCED.
     */
    private static final int FORCE_SHOW_INPUT_FLAG = 2;

    /**
     * Column count of the options grid; initView also sets each column to a quarter of the screen
     * width to match.
     */
    private static final int MORE_OPTIONS_COLUMNS = 4;

    /**
     * States handled by updateRecordState: idle shows the press hint, recording shows the
     * swipe-cancel hint or a countdown, and release shows the release hint in a highlight color.
     */
    private static final int RECORD_STATE_IDLE = 0;
    private static final int RECORD_STATE_RECORDING = 1;
    private static final int RECORD_STATE_RELEASE = 2;
    /**
     * The countdown replaces the swipe hint once this many or fewer units remain, e.g. max 60 and
     * time 56 leaves 4.
     */
    private static final int RECORDING_COUNTDOWN_SECONDS = 5;

    /**
     * Last state applied by updateRecordState; a RECORDING update is dropped while this is
     * RELEASE.
     */
    private int recordState = RECORD_STATE_IDLE;

    private OnSendBtnClickListener sendBtnListener;
    private OnMoreOptionItemClickListener moreOptionListener;
    private OnExpandBoardShowListenter expandBoardListener;
    /**
     * Changes only when expandBoardListener accepts the change, so with no listener it stays
     * false.
     */
    private boolean expandBoardShown;
    private OnMsgViewKeyBoardListener keyBoardListener;

    /**
     * When false, the text watcher stops swapping the send and more buttons.
     */
    private boolean sendBtnEnabled = true;
    private boolean moreBtnRotated = false;

    /**
     * Set while the idle fade-out of both waves runs, so repeated idle updates do not restart it.
     */
    private boolean waveAnimating = false;
    private boolean onlyShowVoiceBtn = false;


    @BindView(R.id.edt_chat_msg_editor_content)
    FixBytesBQMMEditView editorContent;
    @BindView(R.id.edt_chat_msg_editor_content_recommend)
    FixBytesBQMMEditView editorContentRecommend;
    @BindView(R.id.edt_chat_msg_editor_keyboard)
    DTStoreKeyboard editorEmojiKeyboard;
    @BindView(R.id.send_btn)
    DTStoreSendButton editorSendBtn;
    /**
     * Shared frame for the three boards; its height, keyboardHeight or 0, is what isKeyboardShown
     * tests.
     */
    @BindView(R.id.expand_board)
    FrameLayout editorKeyboardLayout;
    @BindView(R.id.iv_editor_emoji_btn)
    View ivEmojiBtn;
    @BindView(R.id.stv_editor_more_btn)
    View stvMoreBtn;
    @BindView(R.id.editor_more_circle_button_layout)
    FrameLayout editorMoreCircleBtnLayout;
    @BindView(R.id.fl_input)
    FrameLayout flInput;

    @BindView(R.id.segment_ptt_more_options)
    GridView moreOptionsView;

    @BindView(R.id.stv_editor_more_btn_newest_count_view)
    TextView editorMoreBtnNewestCountView;

    @BindView(R.id.record_button)
    RecordingButton recordButton;
    @BindView(R.id.record_tips)
    TextView recordingTips;
    @BindView(R.id.record_contaier)
    RelativeLayout recordingContainer;
    @BindView(R.id.record_button_left_wave)
    RecordWaveView leftWave;
    @BindView(R.id.record_button_right_wave)
    RecordWaveView rightWave;

    @BindView(R.id.record)
    View record;
    @BindView(R.id.coveredRecordLayout)
    LinearLayout mCoveredRecordLayout;


    /**
     * Height in pixels of an open board: 250dp from initView until onGlobalLayout measures the
     * real soft keyboard.
     */
    private int keyboardHeight = 0;

    /**
     * Backing list of the options grid, kept unique by function id through addOrUpdateOption.
     */
    private List<MoreOptionItem> moreOptionItems = new ArrayList<MoreOptionItem>();

    private MoreOptionsAdapter moreOptionsAdapter = new MoreOptionsAdapter();

    /**
     * Sends the editor text as a plain message with no codes or type, then clears the editor even
     * when no listener is set.
     */
    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (sendBtnListener != null) {
                sendBtnListener.onSendBtnClick(editorContent.getText().toString(), null, null);
            }
            editorContent.setText("");
        }
    };

    /**
     * Every constructor calls initView, which inflates and binds the child views that all other
     * methods use.
     */
    public ChatMsgEditorView(Context context) {
        super(context);
        initView(context, null);
    }

    public ChatMsgEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    @TargetApi(21)
    public ChatMsgEditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, null);
    }

    public ChatMsgEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    public EditText getEditText() {
        return editorContent;
    }

    public FrameLayout getInputContainer() {
        return flInput;
    }

    /**
     * Once the editor's getLeftWordsCount drops below zero, the text watcher keeps the send button
     * disabled and hidden.
     */
    public void setMaxBytes(int maxBytes) {
        editorContent.setMaxBytes(maxBytes);
    }

    public void setOnSendBtnClick(OnSendBtnClickListener onSendBtnClick) {
        sendBtnListener = onSendBtnClick;
    }

    public void setOnMoreOptionItemClickListener(OnMoreOptionItemClickListener listener) {
        this.moreOptionListener = listener;
    }

    public void setOnExpandBoardShowListenter(OnExpandBoardShowListenter listenter) {
        this.expandBoardListener = listenter;
    }

    public boolean isExpandBoardShown() {
        return expandBoardShown;
    }

    public void setOnMsgViewKeyBoardListener(OnMsgViewKeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    public OnMsgViewKeyBoardListener getOnMsgViewKeyBoardListener() {
        return keyBoardListener;
    }

    /**
     * When visible, this overlay takes taps, and its branch in onClick only opens the recording
     * board.
     */
    public void setOnlyShowVoiceBtn(boolean onlyShowVoiceBtn) {
        this.onlyShowVoiceBtn = onlyShowVoiceBtn;

        if (onlyShowVoiceBtn){
            mCoveredRecordLayout.setVisibility(VISIBLE);
        } else {
            mCoveredRecordLayout.setVisibility(GONE);
        }
    }

    /**
     * The listener's return value decides whether expandBoardShown takes the new value; a false
     * return leaves it unchanged.
     */
    private void notifyExpandBoard(boolean shown) {
        if (expandBoardListener != null) {
            if (expandBoardListener.onExpandBoardShowResult(shown)) {
                expandBoardShown = shown;
            }
        }
    }

    /**
     * The button changes only when the text is sendable (non-blank after trim and within the
     * limit); otherwise it keeps the disabled state the text watcher set.
     */
    public void setSendBtnEnabled(boolean enabled) {
        sendBtnEnabled = enabled;

        if (editorContent.getText().toString().trim().length() > 0 && editorContent.getLeftWordsCount() >= 0) {
            editorSendBtn.setEnabled(enabled);
        }
    }

    public RecordingButton getRecordButton() {
        return recordButton;
    }

    private void sendFaceText(String msgString) {
        Logger2.debug("ChatMsgEditorView sendFaceText msgString = %s", msgString);
        if (sendBtnListener != null) {
            sendBtnListener.onSendBtnClick(msgString, null, null);
        }
    }

    /**
     * Sends the GIF JSON as the input with no codes and the type string "7".
     */
    private void sendGif(String msgString) {
        Logger2.debug("ChatMsgEditorView sendGifMsg msgString = %s", msgString);
        if (sendBtnListener != null) {
            sendBtnListener.onSendBtnClick(msgString, null, String.valueOf(7));
        }
    }

    /**
     * Forwards the sticker text, its code array and its type to the send listener unchanged;
     * nothing is sent when no listener is set.
     */
    private void sendFaceMessage(String msgString, JSONArray faceMsgCodes, String faceMsgType) {
        Logger2.debug("ChatMsgEditorView sendFaceText msgString = %s, msgCodes = %s, msgType = %s", msgString, faceMsgCodes, faceMsgType);
        if (sendBtnListener != null) {
            sendBtnListener.onSendBtnClick(msgString, faceMsgCodes, faceMsgType);
        }
    }

    /**
     * Inflation and ButterKnife.bind must run first, since every later step uses bound fields.
     */
    private void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.view_chat_msg_editor, this);
        ButterKnife.bind(this);

        // Registers the signed-in user id with ValnezoStore before initValneZo wires up the
        // sticker keyboard.
        ValnezoStore.setUserInfo(String.valueOf(SessionManager.getSessionHelper().getUid()), "zalnera", DTGender.MALE,
                "", "", "", null);

        // Default board height until onGlobalLayout measures the soft keyboard, e.g. 250dp is
        // 500px at density 2.
        keyboardHeight = DensityUtils.dipToPx(context, 250);

        editorContent.setRightMargin(DensityUtils.dipToPx(context, 8));
        editorContent.setShowLeftWordsWhenLessThanZero(true);
        editorContent.setUnicodeEmojiSpanSizeRatio(1.5f);

        // Starts disabled because the editor starts empty; the text watcher enables it.
        editorSendBtn.setEnabled(false);
        editorSendBtn.addOnClickListener(sendClickListener);

        editorContent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The 150ms delay lets the soft keyboard start opening before the open board
                // collapses to 0 height; then all three boards are closed.
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        hideEmojiKeyboard();
                        hideRecordingContainer();
                        hideMoreOptions();
                    }
                }, 150);
            }
        });
        editorContent.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // ValnezoStore is pointed at the main editor only on this view's first focus. Later
                // focus changes only report keyboard state.
                if (hasFocus && firstFocus) {
                    firstFocus = false;
                    ValnezoStore.setEditText(editorContent);
                    ValnezoStore.setupSearchPopupAboveView(ChatMsgEditorView.this, editorContent);
                }
                notifyKeyboardState();
            }
        });
        editorContent.addTextChangedListener(new TextWatcher() {

            // Length seen at the previous change, used so that the toast appears only when the
            // text grows past the limit.
            int lastLength = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (sendBtnEnabled) {
                    // Non-blank text within the limit swaps the more button for the send button;
                    // otherwise the more button returns. E.g. "  " trims to empty and keeps send
                    // disabled.
                    if (s.toString().trim().length() > 0 && editorContent.getLeftWordsCount() >= 0) {
                        editorSendBtn.setEnabled(true);
                        editorSendBtn.setVisibility(VISIBLE);
                        editorMoreCircleBtnLayout.setVisibility(INVISIBLE);
                    } else {
                        editorSendBtn.setEnabled(false);
                        editorSendBtn.setVisibility(INVISIBLE);
                        editorMoreCircleBtnLayout.setVisibility(VISIBLE);
                        // The toast fires only on growth while over the limit, so deleting
                        // characters that still leave the count negative shows nothing.
                        if (lastLength < s.length() && editorContent.getLeftWordsCount() < 0) {
                            ToastUtils.showToast(getContext(), getContext().getString(R.string.almost_input_how_much_words, editorContent.getMaxWordsCount()));
                        }
                    }
                }

                // Updated even when sendBtnEnabled is false, so the growth check stays correct
                // after it is enabled again.
                lastLength = s.length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        moreOptionsView.setNumColumns(MORE_OPTIONS_COLUMNS);
        // Each column is a quarter of the screen width, e.g. 1080px gives 270px columns.
        moreOptionsView.setColumnWidth(DensityUtils.getScreenWidth(context) / 4);
        moreOptionsView.setAdapter(moreOptionsAdapter);

        // This view takes drag callbacks to update its hint text and waves; other listeners join
        // through setRecordingDragListener.
        recordButton.addRecordingDragListener(this);
    }


    /**
     * Linear search by function id that returns the first match or -1; both items need a non-null
     * function.
     */
    private int indexOfOption(MoreOptionItem item) {
        for (int i = 0; i < moreOptionItems.size(); i++) {
            if (moreOptionItems.get(i).function.id == item.function.id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 添加/修改/顺序已被更新，显示威特殊图标在更多按钮上
     */
    public void updateNewestCountView() {

        // The more button's badge shows when any option is flagged new; an empty list hides it.
        boolean isShowNewView = false;

        if (moreOptionItems.size() > 0) {
            for (MoreOptionItem moreOptionItem : moreOptionItems) {
                if (moreOptionItem.function.isNewTimestamp) {
                    isShowNewView = true;
                }
            }
        }

        if (isShowNewView) {
            editorMoreBtnNewestCountView.setVisibility(View.VISIBLE);
        } else {
            editorMoreBtnNewestCountView.setVisibility(View.GONE);
        }
    }

    /**
     * A type 0 option needs a non-empty action that parses into an action model, or it is dropped.
     * A known id is replaced in place, keeping its grid position, and a new id is appended. The
     * adapter is not notified here; addOptions notifies once after its loop.
     */
    private void addOrUpdateOption(MoreOptionItem item) {
        if (item != null && item.function != null) {
            if (item.function.type == 0) {
                if (StringUtils.isEmpty(item.function.action) || item.function.getActionModel() == null) {
                    return;
                }
            }
            int index = indexOfOption(item);
            if (index >= 0) {
                moreOptionItems.set(index, item);
            } else {
                moreOptionItems.add(item);
            }
        }
    }

    /**
     * The adapter is notified only when an item with the same id was found and removed.
     */
    public void removeOption(MoreOptionItem item) {
        if (item != null && item.function != null) {
            int index = indexOfOption(item);
            if (index >= 0) {
                moreOptionItems.remove(index);
                moreOptionsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Null items and items without a function are skipped by addOrUpdateOption; the grid refresh
     * and the badge update run once for the whole batch.
     */
    public void addOptions(MoreOptionItem... itemsWillAdd) {
        for (MoreOptionItem item : itemsWillAdd) {
            addOrUpdateOption(item);
        }
        moreOptionsAdapter.notifyDataSetChanged();
        updateNewestCountView();
    }

    /**
     * With false, the grid keeps showing the old rows until the next notifyDataSetChanged, such as
     * the one addOptions makes.
     */
    public void clearMoreOptions(boolean notifyDataSetChanged) {
        if (moreOptionItems.size() > 0) {
            moreOptionItems.clear();
        }
        if (notifyDataSetChanged) {
            moreOptionsAdapter.notifyDataSetChanged();
        }
    }

    private boolean firstFocus = true;
    /**
     * True while a board is open: the show methods set the frame to keyboardHeight, the hide
     * methods set it to 0, and 10px is the cut-off. It says nothing about the soft keyboard
     * itself.
     */
    public boolean isKeyboardShown() {
        return editorKeyboardLayout.getLayoutParams().height > 10;
    }

    /**
     * Uses the given flag in place of editor focus; hideKeyboard passes false while the editor may
     * still hold focus, and focusEditorAndShowInput passes true before focus arrives.
     */
    protected void notifyKeyboardState(boolean show) {
        if (keyBoardListener != null) {
            keyBoardListener
                    .onKeyBoard(show || moreOptionsView.getVisibility() == View.VISIBLE
                            || recordingContainer.getVisibility() == View.VISIBLE || editorEmojiKeyboard.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Reports true when the editor has focus or any of the three boards is visible.
     */
    protected void notifyKeyboardState() {
        if (keyBoardListener != null) {
            keyBoardListener
                    .onKeyBoard(editorContent.hasFocus() || moreOptionsView.getVisibility() == View.VISIBLE
                            || recordingContainer.getVisibility() == View.VISIBLE || editorEmojiKeyboard.getVisibility() == View.VISIBLE);
        }
    }

    private void showInputFor(View v) {
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    /**
     * With rotateBack true the button snaps back to 0 at once; otherwise it animates from 0 to 45
     * degrees over 300ms.
     */
    private void rotateMoreButton(boolean rotateBack) {
        if (rotateBack) {
            moreBtnRotated = false;
            stvMoreBtn.setRotation(0f);
        } else {
            moreBtnRotated = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(stvMoreBtn, "rotation", 0f, 45f);
            animator.setDuration(300);
            animator.start();
        }
    }

    /**
     * 显示表情键盘
     */
    public void showEmojiKeyboard() {

        rotateMoreButton(true);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardHeight);
        editorKeyboardLayout.setLayoutParams(params);

        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        editorEmojiKeyboard.setVisibility(VISIBLE);

        notifyExpandBoard(true);
        notifyKeyboardState();
    }

    /**
     * 隐藏表情键盘
     */
    public void hideEmojiKeyboard() {
        // Closes the board and also reports the change to the expand-board listener.
        hideEmojiKeyboard(true);
    }

    /**
     * 隐藏表情键盘
     */
    public void hideEmojiKeyboard(boolean adjustNothing) {
        if (editorEmojiKeyboard.getVisibility() == VISIBLE) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            editorEmojiKeyboard.setVisibility(INVISIBLE);
            if (adjustNothing) {
                notifyExpandBoard(false);
            }
        }

        rotateMoreButton(true);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        editorKeyboardLayout.setLayoutParams(params);

        notifyKeyboardState();
    }


    /**
     * 显示更多选项键盘
     */
    public void showMoreOptions() {

        // Same steps as showEmojiKeyboard, except that the more button turns to 45 degrees to mark
        // the grid as open.
        rotateMoreButton(false);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardHeight);
        editorKeyboardLayout.setLayoutParams(params);

        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        moreOptionsView.setVisibility(VISIBLE);


        notifyExpandBoard(true);

        notifyKeyboardState();
    }

    /**
     * 隐藏更多选项键盘
     */
    public void hideMoreOptions() {
        hideMoreOptions(true);
    }

    /**
     * 隐藏更多选项键盘
     */
    public void hideMoreOptions(boolean adjustNothing) {
        if (moreOptionsView.getVisibility() == VISIBLE) {
            rotateMoreButton(true);
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            moreOptionsView.setVisibility(INVISIBLE);
            if (adjustNothing) {
                notifyExpandBoard(false);
            }
        }

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        editorKeyboardLayout.setLayoutParams(params);

        notifyKeyboardState();
    }

    /**
     * 显示录音键盘
     */
    public void showRecording() {

        rotateMoreButton(true);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, keyboardHeight);
        editorKeyboardLayout.setLayoutParams(params);

        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        recordingContainer.setVisibility(VISIBLE);

        notifyExpandBoard(true);
        notifyKeyboardState();
    }

    public void hideRecordingContainer() {
        hideRecordingContainer(true);
    }

    /**
     * 隐藏录音键盘
     */
    public void hideRecordingContainer(boolean adjustNothing) {
        if (recordingContainer.getVisibility() == VISIBLE) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            recordingContainer.setVisibility(INVISIBLE);
            if (adjustNothing) {
                notifyExpandBoard(false);
            }
        }
        rotateMoreButton(true);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        editorKeyboardLayout.setLayoutParams(params);

        notifyKeyboardState();
    }

    /**
     * Reports the board state with editor focus ignored, then asks the input method to hide using
     * the editor's window token; open boards stay as they are.
     */
    public void hideKeyboard() {

        notifyKeyboardState(false);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editorContent.getWindowToken(), 0);

    }

    public void removeRecordingDragListener(RecordingButton.OnRecordingDragListener listener) {
        recordButton.removeRecordingDragListener(listener);
    }

    /**
     * Adds another listener next to this view, which stays registered.
     */
    public void setRecordingDragListener(RecordingButton.OnRecordingDragListener listener) {
        recordButton.addRecordingDragListener(listener);
    }

    /**
     * Measures the soft keyboard as the part of the root height below the visible frame that
     * exceeds the gap between the root height and the display height. E.g. root 2000, visible
     * bottom 1200 and display height 1900 give 800 - 100 = 700px. The first positive result is
     * kept, and the sticker and recording boards are then closed.
     */
    @Override
    public void onGlobalLayout() {
        if (getContext() instanceof Activity) {
            Activity activity = ((Activity) getContext());
            Rect r = new Rect();
            activity.getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(r);
            int screenHeight = activity.getWindow().getDecorView()
                    .getRootView().getHeight();
            int heightDifference = screenHeight - r.bottom;
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(point);
            int usefulHeight = screenHeight - point.y;
            if (heightDifference > usefulHeight) {
                int height = heightDifference - usefulHeight;
                keyboardHeight = height;
                // Removing the listener fixes keyboardHeight after the first measurement;
                // initValnezoStore adds it back.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                hideEmojiKeyboard();
                hideRecordingContainer();
            }
        }
    }

    /**
     * On success and on error alike the view returns to idle, and the result is passed to
     * finishRecording.
     */
    @Override
    public void onSuccess(String path, long duration) {
        setRecordState(RECORD_STATE_IDLE);
        recordButton.finishRecording(true);
    }

    @Override
    public void onError(String error) {
        setRecordState(RECORD_STATE_IDLE);
        recordButton.finishRecording(false);
    }

    @Override
    public void onCancel(@NotNull View v) {
        setRecordState(RECORD_STATE_IDLE);
    }

    @Override
    public void onStarted(@NotNull View v) {
        setRecordState(RECORD_STATE_RECORDING);
    }

    /**
     * Entering the cancel zone shows the release hint. Leaving it only resets the state field, so
     * the next onRecording tick, no longer blocked by RELEASE, brings back the swipe hint or the
     * countdown.
     */
    @Override
    public void onReachBottle(@NotNull View v, boolean isReach) {
        if (isReach) {
            setRecordState(RECORD_STATE_RELEASE);
        } else {
            recordState = RECORD_STATE_RECORDING;
        }
    }

    @Override
    public void onRecording(int time, int max) {
        // Progress is the fraction elapsed, e.g. time 30 of max 60 gives 0.5.
        recordButton.setProgress((float) time / (float) max);
        updateRecordState(RECORD_STATE_RECORDING, time, max);
    }

    @Override
    public void onDone(@NotNull View v) {
        setRecordState(RECORD_STATE_IDLE);
    }

    /**
     * Each of the three buttons toggles its own board. With no board open, a tap opens that board
     * and hides the other two and the soft keyboard. With another board showing, it swaps to the
     * tapped board in the same space. Tapping the board already showing brings back the soft
     * keyboard and closes the board 150ms later, so the frame does not collapse before the
     * keyboard rises.
     */
    @Override
    @OnClick({R.id.iv_editor_emoji_btn, R.id.stv_editor_more_btn, R.id.record, R.id.coveredRecordLayout})
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_editor_emoji_btn) {
            if (!isKeyboardShown()) {
                showEmojiKeyboard();
                moreOptionsView.setVisibility(INVISIBLE);
                recordingContainer.setVisibility(INVISIBLE);
                hideKeyboard();
            } else {
                rotateMoreButton(true);
                moreOptionsView.setVisibility(INVISIBLE);
                recordingContainer.setVisibility(INVISIBLE);
                // The frame is already at keyboardHeight, so a swap only changes visibility and
                // does not call notifyExpandBoard.
                if (editorEmojiKeyboard.getVisibility() != VISIBLE) {
                    editorEmojiKeyboard.setVisibility(VISIBLE);
                } else {
                    focusEditorAndShowInput();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideEmojiKeyboard();
                        }
                    }, 150);
                }
            }

            editorContentRecommend.setText("");

        } else if (id == R.id.stv_editor_more_btn) {
            if (!isKeyboardShown()) {
                showMoreOptions();
                editorEmojiKeyboard.setVisibility(INVISIBLE);
                recordingContainer.setVisibility(INVISIBLE);
                hideKeyboard();
            } else {
                editorEmojiKeyboard.setVisibility(INVISIBLE);
                recordingContainer.setVisibility(INVISIBLE);
                if (moreOptionsView.getVisibility() != VISIBLE) {
                    moreOptionsView.setVisibility(VISIBLE);
                    rotateMoreButton(false);
                } else {
                    focusEditorAndShowInput();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideMoreOptions();
                        }
                    }, 150);
                }
            }

            editorContentRecommend.setText("");

        } else if (id == R.id.record) {
            if (!isKeyboardShown()) {
                showRecording();
                editorEmojiKeyboard.setVisibility(INVISIBLE);
                moreOptionsView.setVisibility(INVISIBLE);
                hideKeyboard();
            } else {
                rotateMoreButton(true);
                editorEmojiKeyboard.setVisibility(INVISIBLE);
                moreOptionsView.setVisibility(INVISIBLE);
                if (recordingContainer.getVisibility() != VISIBLE) {
                    recordingContainer.setVisibility(VISIBLE);
                } else {
                    focusEditorAndShowInput();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideRecordingContainer();
                        }
                    }, 150);
                }
            }

            editorContentRecommend.setText("");

        } else if (id == R.id.coveredRecordLayout) {
            if (!isKeyboardShown()) {
                showRecording();
                editorEmojiKeyboard.setVisibility(INVISIBLE);
                moreOptionsView.setVisibility(INVISIBLE);
                hideKeyboard();
            }
        }
    }

    /**
     * Passes time and max of 0, which for the recording state selects the plain swipe-cancel hint.
     */
    public void setRecordState(int state) {
        updateRecordState(state, 0, 0);
    }

    /**
     * Sets the hint text, its color and the wave animations for the state, then stores the state,
     * except when a recording update returns early.
     */
    public void updateRecordState(int state, int time, int max) {
        switch (state) {
            case RECORD_STATE_IDLE:
                // No new fade-out starts while one is running; onAnimationEnd hides both waves and
                // clears the flag.
                if (!waveAnimating) {
                    leftWave.clearAnimation();
                    rightWave.clearAnimation();

                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(300);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            leftWave.setVisibility(GONE);
                            rightWave.setVisibility(GONE);
                            waveAnimating = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    waveAnimating = true;
                    leftWave.startAnimation(animation);
                    rightWave.startAnimation(animation);

                }
                recordButton.setProgress(0);

                recordingTips.setText(getResources().getString(R.string.record_press_hint));
                recordingTips.setTextColor(getResources().getColor(R.color.color_000000_30));
                break;
            case RECORD_STATE_RECORDING:
                // In the cancel zone, progress ticks return here, so the release hint stays and
                // recordState stays RELEASE.
                if (recordState == RECORD_STATE_RELEASE) {
                    return;
                }
                // The waves fade in only from GONE, so repeated ticks do not restart the fade-in.
                if (leftWave.getVisibility() == GONE && rightWave.getVisibility() == GONE) {
                    leftWave.setVisibility(VISIBLE);
                    rightWave.setVisibility(VISIBLE);
                    leftWave.clearAnimation();
                    rightWave.clearAnimation();
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(300);
                    // The flag is cleared so that the next idle update can start its fade-out.
                    waveAnimating = false;
                    leftWave.startAnimation(animation);
                    rightWave.startAnimation(animation);
                }

                if(time == 0 && max == 0) {
                    recordingTips.setTextColor(getResources().getColor(R.color.color_000000_30));
                    recordingTips.setText(getResources().getString(R.string.record_swipe_cancel_hint));
                } else {
                    // E.g. max 60 and time 57 leave 3, shown through the recording_time_left
                    // format; at time 54 the 6 left is above the limit and the swipe hint shows.
                    int timeLeft = max - time;
                    if (timeLeft <= RECORDING_COUNTDOWN_SECONDS) {

                        recordingTips.setTextColor(getResources().getColor(R.color.color_000000_30));
                        recordingTips.setText(String.format(getResources().getString(R.string.recording_time_left), timeLeft));
                    } else {

                        recordingTips.setTextColor(getResources().getColor(R.color.color_000000_30));
                        recordingTips.setText(getResources().getString(R.string.record_swipe_cancel_hint));
                    }
                }

                break;
            case RECORD_STATE_RELEASE:
                recordingTips.setText(getResources().getString(R.string.record_release_hint));
                recordingTips.setTextColor(getResources().getColor(R.color.color_B3FF7357));
                break;
        }
        recordState = state;
    }

    /**
     * 增加自定义表情接口
     */
    private void initValneZo(Activity activity) {
        if (ValnezoFeatureFlags.valnezoEnabled) {
            ValnezoStore.setKeyboard(editorEmojiKeyboard);
            ValnezoStore.setEditText(editorContentRecommend);
            ValnezoStore.setupSearchPopupAboveView(this, editorContentRecommend);

            ValnezoStore
                    .setSendMessageListener(new DTStoreSendMessageListener() {
                        @Override
                        public void onSendSticker(DTStoreSticker sticker) {
                            // A sticker goes out as its text in brackets with a one-entry code
                            // array and the type "facetype", e.g. the text "smile" sends
                            // "[smile]".
                            JSONArray msgCodes = buildFaceCodes(sticker.code, sticker.text);

                            sendFaceMessage(wrapInBrackets(sticker.text), msgCodes, "facetype");
                        }

                        @Override
                        public void onSendDTImage(DTImage image) {
                            // An image is converted to LZBQMMGif and sent as its Gson JSON. Then
                            // the board and the soft keyboard close, with adjustNothing false, so
                            // the expand-board listener is not told.
                            LZBQMMGif gif = LZBQMMGif.copyFrom(image);

                            String giftToSend = new Gson().toJson(gif);
                            Logger2.info("ChatMsgEditorView onSendBQMMGif, gifMessage:%s", giftToSend);

                            sendGif(giftToSend);

                            hideEmojiKeyboard(false);
                            hideKeyboard();
                        }
                    });
            ivEmojiBtn.setVisibility(View.VISIBLE);
        } else {
            ivEmojiBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart to initValnezoStore. It removes the layout listener, detaches the send handler,
     * clears the send listener and destroys the ValnezoStore. After this, the send button no longer
     * sends.
     */
    public void releaseValnezoStore(Activity activity) {
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (editorSendBtn != null) {
            if (sendClickListener != null) {
                editorSendBtn.removeOnClickListener(sendClickListener);
            }
        }
        ValnezoStore.setSendMessageListener(null);
        ValnezoStore.destroy();
    }

    /**
     * Registers the layout listener that measures keyboardHeight, then sets up the sticker store;
     * releaseValnezoStore undoes both.
     */
    public void initValnezoStore(Activity activity) {
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        initValneZo(activity);

    }

    /**
     * Returns an array holding one inner array of the code and the string "2", e.g. code "a1"
     * gives [["a1","2"]].
     */
    public JSONArray buildFaceCodes(String faceCode, String faceText) {
        List<JSONArray> msgCodes = new ArrayList<JSONArray>();
        JSONArray msgCode = new JSONArray();
        msgCode.put(faceCode);
        msgCode.put("2");
        msgCodes.add(msgCode);
        JSONArray msgCodesArray = new JSONArray(msgCodes);
        return msgCodesArray;
    }

    /**
     * Null becomes "[]"; "hi" becomes "[hi]".
     */
    public static String wrapInBrackets(String text) {
        return "[" + (text == null ? "" : text) + "]";
    }

    /**
     * Text set here goes to the recommendation editor, which ValnezoStore watches when enabled.
     */
    public void setEmojiWords(String emojiswords) {
        Logz.tag(TAG).i("emojiWords=" + emojiswords);
        editorContentRecommend.setText(emojiswords);
    }

    /**
     * Reports the keyboard as shown before focus moves, then focuses the editor and forces the
     * soft input.
     */
    public void focusEditorAndShowInput() {
        notifyKeyboardState(true);
        editorContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editorContent, FORCE_SHOW_INPUT_FLAG);
    }

    /**
     * Reads moreOptionItems directly, so a list change shows in the grid only after
     * notifyDataSetChanged. Item ids are function ids.
     */
    class MoreOptionsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return moreOptionItems.size();
        }

        @Override
        public MoreOptionItem getItem(int position) {
            return moreOptionItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).function.id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row carries its holder in the tag that the ViewHolder constructor set.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {

                convertView = inflate(getContext(), R.layout.view_chat_editor_more_option, null);
                holder = new ViewHolder(convertView);
                // Half the board height per row, e.g. 500px gives 250px. It is set only when a row
                // is created, so each row keeps the value in force at that time.
                convertView.setMinimumHeight(keyboardHeight / 2);
            }

            holder.bindItem(getItem(position));
            // The listener is set on every bind because the holder's item changes as rows are
            // recycled.
            convertView.setOnClickListener(holder);
            return convertView;
        }

        class ViewHolder implements OnClickListener {

            @BindView(R.id.option_img)
            ImageView optionImg;
            @BindView(R.id.option_img_local)
            TextView optionImgLocal;
            @BindView(R.id.option_title)
            TextView optionTitle;
            @BindView(R.id.option_newest_count_view)
            TextView optionNewestCountView;

            MoreOptionItem item;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                view.setTag(this);
            }

            /**
             * Stores the item and a back-reference from the item to this holder, then fills the
             * row. When both an icon URL and font text are set, the font text wins because it is
             * applied second. With a null function the row keeps what it last showed.
             */
            void bindItem(MoreOptionItem item) {
                this.item = item;
                item.holder = this;
                if (item.function == null) return;

                if (!StringUtils.isEmpty(item.function.iconUrl)) {
                    optionImg.setVisibility(View.VISIBLE);
                    optionImgLocal.setVisibility(View.GONE);
                    LZImageLoader.getInstance().displayImage(item.function.iconUrl,
                            optionImg, DefaultPortraitOptions.iconOptions);
                }

                if (!StringUtils.isEmpty(item.function.desFontText)) {
                    optionImgLocal.setVisibility(View.VISIBLE);
                    optionImg.setVisibility(View.GONE);
                    optionImgLocal.setText(item.function.desFontText);
                }


                optionTitle.setText(item.function.title);

                if (item.function.isNewTimestamp) {
                    optionNewestCountView.setVisibility(View.VISIBLE);
                } else {
                    optionNewestCountView.setVisibility(View.GONE);
                }
            }

            /**
             * Runs only when a listener is set. After it is notified, a new-flagged option loses
             * its flag, is saved through ChatExtendedFunctionDao and hides its row badge, and the
             * more-button badge is then recomputed over all options.
             */
            @Override
            public void onClick(View v) {
                if (moreOptionListener != null && item != null) {
                    Logger2.debug("ChatMsgEditorView click MoreOptionItem [%d, %s]", item.function.id, item.function.title);
                    moreOptionListener.onMoreOptionItemClick(item);

                    if (item.function.isNewTimestamp) {

                        item.function.isNewTimestamp = false;

                        ChatExtendedFunctionDao.getInstance().update(item.function);

                        optionNewestCountView.setVisibility(View.GONE);

                        updateNewestCountView();
                    }
                }
            }
        }
    }

    /**
     * holder is set by bindItem to the last row that showed this item; it stays null until the
     * item is first bound.
     */
    public static class MoreOptionItem {
        public ChatExtendedFunction function;
        public MoreOptionsAdapter.ViewHolder holder;

        public MoreOptionItem(ChatExtendedFunction function) {
            this.function = function;
        }
    }

    /**
     * msgCodes and msgType are null for plain text; stickers and GIFs fill in one or both.
     */
    public interface OnSendBtnClickListener {
        public void onSendBtnClick(String input, JSONArray msgCodes, String msgType);
    }


    public interface OnMoreOptionItemClickListener {
        public void onMoreOptionItemClick(MoreOptionItem item);
    }


    /**
     * Return true to accept the change so that expandBoardShown follows it.
     */
    public interface OnExpandBoardShowListenter {
        public boolean onExpandBoardShowResult(boolean show);
    }

    /**
     * Receives true while the editor has focus or any board is visible, except where a caller
     * passes an explicit flag.
     */
    public interface OnMsgViewKeyBoardListener {
        public void onKeyBoard(boolean keyBoardShown);
    }
}
