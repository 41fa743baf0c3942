/*
 * A comment input bar that inflates an edit text, send button, emoji button and emoji panel, and
 * switches between the soft keyboard and the emoji panel. emojiShown records the intended panel
 * state. focusSuppressed is raised for 50–100 ms around each switch or focus change, and callers
 * read it through isFocusSuppressed. setActionListeners must be called before the edit text, send
 * and emoji buttons respond. Panel height set through setEmojiLayoutHeight is applied when the
 * panel is visible or next shown.
 */
package com.dorvinia.cylavik.socialbusiness.trends.views;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.utils.ActivityUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiMsgEditor;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiRelativeLayout;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.common.managers.TrendCommentManager;

public class TrendEmojiMsgEditor extends LinearLayout {
    protected View editorLayout;
    protected FixBytesEditText editText;
    protected View sendButton;
    protected TextView emojiButton;
    protected EmojiRelativeLayout emojiLayout;
    /**
     * Gates the bottom player show and hide calls in setPlayViewVisible.
     */
    private boolean hasPlayerView = false;
    /**
     * Set to true as soon as the emoji button is tapped, 50 ms before the panel actually becomes
     * visible.
     */
    private boolean emojiShown;
    /**
     * Target panel height; adjustEmojiLayoutHeight only ever uses it to grow the panel.
     */
    private int emojiLayoutHeight;
    private ValueAnimator marginAnimator;
    private boolean focusSuppressed = false;

    public TrendEmojiMsgEditor(Context context) {
        this(context, null);
    }

    public TrendEmojiMsgEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendEmojiMsgEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(21)
    public TrendEmojiMsgEditor(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private String getEditTextContent() {
        String s = editText.getText().toString();
        // Returns null rather than the text when StringUtils.isEmpty holds for it.
        if (StringUtils.isEmpty(s)) {
            return null;
        }
        return s;
    }

    private void initViews() {
        editorLayout = findViewById(R.id.emoji_msg_editor_layout);
        editText = findViewById(R.id.editor_content);
        sendButton = findViewById(R.id.editor_send_btn);
        emojiButton = findViewById(R.id.editor_emoji_btn);
        emojiLayout = findViewById(R.id.editor_emoji_layout);

        editText.setMarginRight(DensityUtils.dpToPx(getContext(), 10.0f));
        editText.setShowLeftWords(true);
    }

    private void adjustEmojiLayoutHeight() {
        // Only enlarges the panel. If the current height is 600, a target of 800 is applied but a
        // target of 500 is ignored.
        if (emojiLayoutHeight > emojiLayout.getHeight()) {
            ViewGroup.LayoutParams params = emojiLayout.getLayoutParams();
            params.height = emojiLayoutHeight;
            emojiLayout.setLayoutParams(params);
        }
    }

    private void setPlayViewVisible(boolean visible) {
        // Acts only when the flag is set and the hosting context is a BaseActivity.
        if (hasPlayerView && getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getContext();
            if (visible) {
                activity.showBottomPlayerView();
            } else {
                activity.hideBottomPlayerView();
            }
        }
    }

    public void hideLeftWordsHint() {
        editText.setShowLeftWords(false);
    }

    public boolean isFocusSuppressed() {
        return focusSuppressed;
    }

    public boolean isEmojiShown() {
        return emojiShown;
    }

    /**
     * Returns whether it hid the panel, so a caller can tell if the panel was open.
     */
    public boolean tryHideEmojiLayout() {
        if (emojiLayout.getVisibility() == View.VISIBLE) {
            emojiLayout.setVisibility(View.GONE);
            emojiShown = false;
            onEmojiLayoutHidden();
            return true;
        }
        return false;
    }

    /**
     * Empty hook called by tryHideEmojiLayout and collapseInputPanel. It is not called by
     * hideEmojiIfShown or updateSendButtonState.
     */
    public void onEmojiLayoutHidden() {
    }

    public FixBytesEditText getEditText() {
        return editText;
    }

    /**
     * Closes one layer at a time: the emoji panel if it is visible, otherwise the soft keyboard.
     */
    public void collapseInputPanel() {
        if (emojiLayout.getVisibility() == View.VISIBLE) {
            emojiShown = false;
            emojiLayout.setVisibility(View.GONE);
            onEmojiLayoutHidden();
        } else {
            ActivityUtils.hideSoftInput(editText, false);
        }
    }

    /**
     * Besides toggling the send button, this hides an open panel without calling
     * onEmojiLayoutHidden.
     */
    public void updateSendButtonState() {
        boolean enable = !StringUtils.isEmpty(editText.getText().toString());
        setSendButtonEnabled(enable);
        if (emojiShown) {
            emojiShown = false;
            emojiLayout.setVisibility(View.GONE);
        }
    }

    public void setEditFocusChangeListener(final View.OnFocusChangeListener listener) {
        // Wraps the caller's listener, which may be null. Gaining focus closes the emoji panel and
        // raises focusSuppressed for 100 ms.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (listener != null) {
                    listener.onFocusChange(view, hasFocus);
                }
                if (hasFocus) {
                    focusSuppressed = true;
                    hideEmojiIfShown();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusSuppressed = false;
                        }
                    }, 100);
                }
            }
        });
    }

    public void hideEmojiIfShown() {
        if (emojiShown) {
            emojiShown = false;
            emojiLayout.setVisibility(View.GONE);
        }
    }

    public void requestEditFocus() {
        editText.requestFocus();
    }

    /**
     * Applied at once only while the panel is visible; otherwise the emoji button applies it when
     * the panel is next shown.
     */
    public void setEmojiLayoutHeight(int height) {
        emojiLayoutHeight = height;
        if (emojiLayout.getVisibility() == View.VISIBLE) {
            adjustEmojiLayoutHeight();
        }
    }

    public void setHasPlayerView(boolean hasPlayerView) {
        this.hasPlayerView = hasPlayerView;
    }

    public void setHintColor(int resId) {
        editText.setHintTextColor(getResources().getColor(resId));
    }

    public void setHintText(String text) {
        if (text == null) {
            text = "";
        }
        editText.setHint(text);
    }

    /**
     * Adds rather than replaces, so each call stacks another watcher; null is ignored.
     */
    public void setOnEditTextChangeListener(TextWatcher watcher) {
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    public void setShowLeftWordsWhenLessThanZero(boolean show) {
        editText.setShowLeftWordsWhenLessThanZero(show);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the bar clears emojiShown but leaves the panel's own visibility as it was.
        if (visibility != View.VISIBLE) {
            emojiShown = false;
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.inflate(context, R.layout.social_view_trend_emoji_msg_editor, this);
        initViews();
        if (attrs != null) {
            // maxBytes is read from XML with no namespace and defaults to 420. When no attributes
            // are given, it is not set here.
            editText.setMaxBytes(attrs.getAttributeIntValue(null, "maxBytes", 420));
        }
    }

    /**
     * onClickListener is invoked without a null check and must not be null; sendListener may be
     * null.
     */
    public void setActionListeners(final OnClickListener onClickListener, final EmojiMsgEditor.OnSendListener sendListener) {
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                focusSuppressed = true;
                onClickListener.onClick(v);
                hideEmojiIfShown();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        focusSuppressed = false;
                    }
                }, 100);
            }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sendListener != null) {
                    sendListener.onSend(editText.getText(), 0);
                }
                hideEmojiIfShown();
            }
        });

        emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Panel visible: the keyboard opens, the panel is hidden on the next frame, and
                // focusSuppressed is released after 50 ms. Otherwise the keyboard is hidden first
                // and the panel is sized and shown 50 ms later. The size is applied both now and
                // when the panel appears.
                if (emojiLayout.getVisibility() == View.VISIBLE) {
                    emojiShown = false;
                    focusSuppressed = true;
                    ActivityUtils.showSoftInput(editText);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setPlayViewVisible(false);
                            setVisibility(View.VISIBLE);
                            emojiLayout.setVisibility(View.GONE);
                        }
                    });
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPlayViewVisible(false);
                            setVisibility(View.VISIBLE);
                            focusSuppressed = false;
                        }
                    }, 50);
                    setPlayViewVisible(false);
                } else {
                    emojiShown = true;
                    focusSuppressed = true;
                    ActivityUtils.hideSoftInput(editText, false);
                    adjustEmojiLayoutHeight();
                    setPlayViewVisible(false);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPlayViewVisible(false);
                            setVisibility(View.VISIBLE);
                            adjustEmojiLayoutHeight();
                            emojiLayout.setVisibility(View.VISIBLE);
                            focusSuppressed = false;
                        }
                    }, 50);
                }
            }
        });

        // Emoji chosen in the panel are appended to the end of the text, not inserted at the
        // cursor.
        emojiLayout.setChatContentListner(new EmojiRelativeLayout.SendContentListener() {
            @Override
            public void appendEditText(SpannableString spannableString) {
                editText.append(spannableString);
            }

            @Override
            public Editable getEditText() {
                return editText.getText();
            }

            @Override
            public int getSelectionStart() {
                return editText.getSelectionStart();
            }
        });
    }

    public void setContent(String content, boolean setSelectionToEnd) {
        // Null is treated as empty text.
        if (content == null) {
            content = "";
        }
        editText.setText(content);
        if (setSelectionToEnd) {
            // Any exception from moving the cursor is logged rather than passed to the caller.
            try {
                editText.setSelection(content.length());
            } catch (Exception e) {
                Logger2.error("EmojiMsgEditor.setText" + e);
            }
        }
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        // Starting to drag the list collapses the panel or the keyboard. A touch-down hides the
        // keyboard and returns false so the list still handles the touch.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    collapseInputPanel();
                }
            }
        });
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ActivityUtils.hideSoftInput(editText, false);
                }
                return false;
            }
        });
    }

    private void animateRightMargin(final int margin) {
        // A running animation is ended and dropped before a new one starts.
        if (marginAnimator != null && marginAnimator.isRunning()) {
            marginAnimator.end();
            marginAnimator.cancel();
            marginAnimator = null;
        }
        // Posted so that the start margin is read from the layout params when the runnable runs.
        // The params must be RelativeLayout.LayoutParams, or the cast fails.
        post(new Runnable() {
            @Override
            public void run() {
                final int startMargin = ((RelativeLayout.LayoutParams) editorLayout.getLayoutParams()).rightMargin;
                final int endMargin = margin;
                marginAnimator = ValueAnimator.ofInt(1, 100);
                marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    private IntEvaluator evaluator = new IntEvaluator();

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animator counts from 1 to 100 as a percentage. Going from 0 to 200,
                        // a value of 50 gives fraction 0.5 and a margin of 100. The first frame is
                        // already 1% along.
                        float fraction = (int) animation.getAnimatedValue() / 100f;
                        ((RelativeLayout.LayoutParams) editorLayout.getLayoutParams()).rightMargin = evaluator.evaluate(fraction, startMargin, endMargin);
                        editorLayout.requestLayout();
                    }
                });
                marginAnimator.setDuration(300).start();
            }
        });
    }

    public void insertAtUser(String name) {
        // Adds "@name " at the end and moves the cursor after it.
        editText.append("@" + name + " ");
        editText.setSelection(editText.getText().length());
    }

    /**
     * 重置编辑框数据
     */
    public void resetEditor() {
        // Does nothing before the views exist. Otherwise it clears the shared reply user and
        // comment ids, restores the default hint and empties the text.
        if (editText == null) {
            return;
        }
        TrendCommentManager.getInstance().setReplyUserId(0);
        TrendCommentManager.getInstance().setReplyCommentId(0);

        editText.setHint(R.string.trend_editor_hint);
        editText.setText("");
    }

    public void setSendButtonEnabled(boolean enable) {
        // Only the background changes; the button stays clickable either way.
        if (enable) {
            sendButton.setBackground(getResources().getDrawable(R.drawable.social_bg_live_pp_btn));
        } else {
            sendButton.setBackground(getResources().getDrawable(R.drawable.social_bg_live_pp_btn_unable));
        }

    }
}
