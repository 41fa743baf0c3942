/*
 * Combines a text field, an emoji toggle button, a send button and an EmojiRelativeLayout panel
 * into one chat input bar. The constructor inflates the layout, binds the children, and registers
 * this view as the click handler for all three controls. It also registers this view as the
 * panel's SendContentListener, so the panel reads the field's text and cursor and appends emoji
 * spans through this class. A send click validates the text and hands the trimmed content to the
 * OnSendListener, then clears the panel's insertion history and can hide the panel and keyboard.
 * Callers set behaviour through the public flags and the setters before the user interacts.
 */
package com.zentezo.hy.basic.ui.widget.emoji.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.common.R;

import app.common.Logger2;
import common.StringUtils;

public class EmojiMsgEditor extends RelativeLayout implements View.OnClickListener,
        EmojiRelativeLayout.SendContentListener {

    /**
     * Bound by findViews from the inflated layout and null until then, so every method that
     * touches these views needs the constructor to have finished.
     */
    public FixBytesEditText editText;
    public TextView        sendButton;
    public TextView        emojiButton;
    public EmojiRelativeLayout emojiLayout;
    /**
     * Set true as soon as showEmojiLayout runs, although the panel only becomes visible 100 ms
     * later; the toggle in onClick reads the panel's visibility rather than this flag.
     */
    public boolean emojiEditorShown      = false;
    /**
     * When true, a successful send empties the field and its hint before the send listener is
     * called.
     */
    public boolean clearContentImmediately = true;
    public OnSendListener          sendListener;
    public OnSendButtonClickListener sendButtonClickListener;
    public EmojiEditorClickListener  emojiEditorClickListener;
    public View.OnClickListener editClickListener;
    /**
     * When true, a successful send hides both the emoji panel and the soft keyboard.
     */
    public boolean hideKeyboardOnSend = true;

    public EmojiMsgEditor(Context context) {
        this(context, null);
    }

    public EmojiMsgEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundResource(R.color.color_ffffff);
        initView(context, attrs);
    }

    /**
     * 隐藏表情面板
     */
    public void hideEmojiLayout() {
        MethodTracer.i(49917);
        emojiEditorShown = false;
        emojiLayout.setVisibility(View.GONE);
        MethodTracer.o(49917);
    }

    /**
     * 隐藏键盘和表情面板
     */
    public void hideEmojiAndKeyboard() {
        MethodTracer.i(49918);
        hideEmojiLayout();
        KeyboardUtils2.hideKeyboard(editText);
        MethodTracer.o(49918);
    }

    /**
     * 获取编辑区域
     */
    public FixBytesEditText getEditTextView() {
        return editText;
    }

    public boolean getEmojiEditorIsShow() {
        return emojiEditorShown;
    }

    public void initView(Context context, AttributeSet attrs) {
        MethodTracer.i(49909);
        // Inflating into this view must come before findViews, which looks the children up by id.
        inflate(context, R.layout.base_view_emoji_msg_editor, this);
        findViews();
        // maxBytes is read without a namespace and defaults to 300; with the one-argument
        // constructor attrs is null, so no byte limit is set here.
        if (attrs != null) {
            editText.setMaxBytes(attrs.getAttributeIntValue(null, "maxBytes", 300));
        }
        MethodTracer.o(49909);
    }

    public final void findViews() {
        MethodTracer.i(49911);
        emojiButton = (TextView) this.findViewById(R.id.editor_emoji_btn);
        editText = (FixBytesEditText) this.findViewById(R.id.editor_content);
        sendButton = (TextView) this.findViewById(R.id.editor_send_btn);
        emojiLayout = (EmojiRelativeLayout) this.findViewById(R.id.editor_emoji_layout);

        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        editText.setOnClickListener(this);

        // Lets the panel read the field's text and cursor and append emoji spans through this
        // editor.
        emojiLayout.setChatContentListner(this);
        MethodTracer.o(49911);
    }

    @Override
    public void onClick(View v) {
        MethodTracer.i(49912);
        CobraClickReport.startTrace(v);
        // A registered EmojiEditorClickListener that returns false vetoes every click on the three
        // controls; the early exit still closes the click report and the tracer pair, as every
        // return path here does.
        if (null != emojiEditorClickListener
                && !emojiEditorClickListener.OnEmojiEditorClick()) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(49912);
            return;
        }
        int id = v.getId();
        if (id == R.id.editor_emoji_btn) {
            // Toggles by the panel's actual visibility, so a second tap inside the 100 ms delay of
            // showEmojiLayout still sees it hidden and shows it again.
            if (emojiLayout.getVisibility() != View.VISIBLE) {
                showEmojiLayout();
            } else {
                hideEmojiAndKeyboard();
            }
        } else if (id == R.id.editor_send_btn) {
            // The button listener runs before validation, so it fires even when the send is then
            // rejected.
            if (null != sendButtonClickListener) {
                sendButtonClickListener.onSendButtonClick();
            }
            // A negative remaining count means the text is over the byte limit; the send is
            // refused with a toast and the text is kept.
            if (editText.getLeftWordsCount() < 0) {
                SpiderToastManagerKt.toastLong(R.string.input_content_to_long);
                CobraClickReport.reportSafely(0);
                MethodTracer.o(49912);
                return;
            }
            CharSequence mainContent = editText.getText();
            // Whitespace-only input counts as empty: "   " trims to length 0 and is refused.
            if (mainContent == null || mainContent.toString().trim().length() <= 0) {
                SpiderToastManagerKt.toastLong(R.string.input_content_empty);
                CobraClickReport.reportSafely(0);
                MethodTracer.o(49912);
                return;
            }

            if (clearContentImmediately) {
                editText.setText("");
                editText.setHint("");
            }

            if (sendListener != null) {
                // The content is trimmed and the source argument from this button is always 0; the
                // listener's boolean result is ignored.
                sendListener.onSend(mainContent.toString().trim(), 0);
            }
            // The panel's insertion history is reset after every accepted send, so its delete key
            // no longer matches emojis from the previous message.
            emojiLayout.clearInsertedEmojis();
            if (hideKeyboardOnSend) {
                hideEmojiLayout();
                KeyboardUtils2.hideSoftInput(editText, false);
            }
        } else if (id == R.id.editor_content) {
            if (null != editClickListener) {
                editClickListener.onClick(v);
            }
            // Tapping the field always hides the emoji panel, after the caller's own listener has
            // run.
            hideEmojiLayout();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(49912);
    }

    public void showEmojiLayout() {
        MethodTracer.i(49916);
        emojiEditorShown = true;
        // The keyboard hide request goes out first and the panel is made visible by a delayed post
        // 100 ms later.
        KeyboardUtils2.hideSoftInput(editText, false);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(49907);
                emojiLayout.setVisibility(View.VISIBLE);
                MethodTracer.o(49907);
            }
        }, 100L);
        MethodTracer.o(49916);
    }


    /**
     * These three overrides are the SendContentListener calls the emoji panel uses; appendEditText
     * adds at the end of the text, not at the cursor.
     */
    @Override
    public Editable getEditText() {
        MethodTracer.i(49914);
        Editable text = editText.getText();
        MethodTracer.o(49914);
        return text;
    }

    @Override
    public void appendEditText(SpannableString spannString) {
        MethodTracer.i(49913);
        editText.append(spannString);
        MethodTracer.o(49913);
    }

    @Override
    public int getSelectionStart() {
        MethodTracer.i(49915);
        int selectionStart = editText.getSelectionStart();
        MethodTracer.o(49915);
        return selectionStart;
    }

    /**
     * 设置EditText的Text
     */
    public void setContent(String text, boolean moveCursor2end) {
        MethodTracer.i(49923);
        editText.setText(text);
        // An empty text skips cursor placement; otherwise the cursor can be moved to the end, and
        // a failure from setSelection is logged instead of thrown.
        if (StringUtils.isEmpty(text)) {
            MethodTracer.o(49923);
            return;
        }
        if (moveCursor2end) {
            try {
                editText.setSelection(text.length());
            } catch (Exception ex) {
                Logger2.error("EmojiMsgEditor.setText" + ex);
            }
        }
        MethodTracer.o(49923);
    }

    /**
     * 设置发送时是否立即清空EditText
     *
     * @param property true为立即清空，false不清空
     */
    public void setClearContentImmediateProperty(boolean property) {
        clearContentImmediately = property;
    }

    /**
     * 设置发送监听器
     */
    public void setOnSendListener(OnSendListener l) {
        sendListener = l;
    }

    /**
     * 设置发送按钮响应监听器
     */
    public void setOnSendButtonClickListener(OnSendButtonClickListener l) {
        sendButtonClickListener = l;
    }

    /**
     * 设置表情栏按钮响应监听器
     */
    public void setEmojiEditorClickListener(EmojiEditorClickListener l) {
        emojiEditorClickListener = l;
    }

    /**
     * 设置EditText的OnClick监听
     */
    public void setEditClickListener(View.OnClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public void setEditFocusChangeListener(View.OnFocusChangeListener listener) {
        MethodTracer.i(49920);
        editText.setOnFocusChangeListener(listener);
        MethodTracer.o(49920);
    }

    /***
     * 设置监听输入情况
     */
    public void setOnEditTextChangeListener(TextWatcher watcher) {
        MethodTracer.i(49919);
        // Watchers are added, not replaced: each call registers one more, and null is ignored.
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
        MethodTracer.o(49919);
    }

    /**
     * 每次发送消息之后隐藏键盘
     *
     * @param hideKeyboardOnSend true==消息发送之后隐藏键盘，false===消息发送之后不隐藏键盘
     */
    public void setHideKeyboaryWhenMsgSend(boolean hideKeyboardOnSend) {
        this.hideKeyboardOnSend = hideKeyboardOnSend;
    }

    public void setHint(String hint) {
        MethodTracer.i(49921);
        editText.setHint(hint);
        MethodTracer.o(49921);
    }

    public void setHintColor(int color) {
        MethodTracer.i(49922);
        editText.setHintTextColor(color);
        MethodTracer.o(49922);
    }

    /**
     * Receives the trimmed text of an accepted send; the from argument is 0 for sends from the
     * button.
     */
    public interface OnSendListener {
        boolean onSend(CharSequence content, int from);
    }

    public interface OnSendButtonClickListener {
        void onSendButtonClick();
    }

    /**
     * Returning false swallows a click on the emoji button, the send button or the text field.
     */
    public interface EmojiEditorClickListener {
        boolean OnEmojiEditorClick();
    }
}
