/*
 * Holds typed references to the seven views of the live_view_mylive_editor layout: a
 * FixBytesEditText, an IconFontTextView emoji button, an EmojiRelativeLayout, a RelativeLayout
 * send button with its own icon and TextViewButton text, and a second RelativeLayout. inflate adds
 * the layout's content into a required parent and binds against that parent, so the parent is the
 * root that getRoot returns. bind resolves the seven views one by one in a fixed order and
 * constructs the binding only once all are present; the first missing one ends the lookup with a
 * NullPointerException naming it. Traced methods pair MethodTracer.enter and exit with one number,
 * exiting before each return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiRelativeLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.widget.TextViewButton;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewMyliveEditorBinding implements ViewBinding {
    /**
     * Is the parent passed to inflate or the view passed to bind; the layout's own views sit
     * beneath it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FixBytesEditText editorContent;

    @NonNull
    public final IconFontTextView editorEmojiBtn;

    @NonNull
    public final EmojiRelativeLayout editorEmojiLayout;

    /**
     * editorSendBtn, editorSendBtnIcon and editorSendBtnText are looked up by separate IDs;
     * nothing in this class ties them together, so their nesting is set only by the layout.
     */
    @NonNull
    public final RelativeLayout editorSendBtn;

    @NonNull
    public final IconFontTextView editorSendBtnIcon;

    @NonNull
    public final TextViewButton editorSendBtnText;

    @NonNull
    public final RelativeLayout emojiMsgEditorLayout;

    public LiveViewMyliveEditorBinding(@NonNull View rootView, @NonNull FixBytesEditText editorContent,
                                        @NonNull IconFontTextView editorEmojiBtn,
                                        @NonNull EmojiRelativeLayout editorEmojiLayout,
                                        @NonNull RelativeLayout editorSendBtn,
                                        @NonNull IconFontTextView editorSendBtnIcon,
                                        @NonNull TextViewButton editorSendBtnText,
                                        @NonNull RelativeLayout emojiMsgEditorLayout) {
        this.rootView = rootView;
        this.editorContent = editorContent;
        this.editorEmojiBtn = editorEmojiBtn;
        this.editorEmojiLayout = editorEmojiLayout;
        this.editorSendBtn = editorSendBtn;
        this.editorSendBtnIcon = editorSendBtnIcon;
        this.editorSendBtnText = editorSendBtnText;
        this.emojiMsgEditorLayout = emojiMsgEditorLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveViewMyliveEditorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(39834);
        // A null parent fails here with the message parent before the layout is touched, despite
        // the @NonNull annotation.
        if (parent != null) {
            // The two-argument form attaches the content to parent and returns parent; bind
            // therefore runs on parent, and its ID lookups cover the parent's other children as
            // well.
            inflater.inflate(R.layout.live_view_mylive_editor, parent);
            LiveViewMyliveEditorBinding bind = bind(parent);
            MethodTracer.exit(39834);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(39834);
        throw nullPointerException;
    }

    @NonNull
    public static LiveViewMyliveEditorBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(39835);
        // Each lookup runs only if the previous one succeeded, so the order sets which name is
        // reported: if editorSendBtn and emojiMsgEditorLayout are both absent, the exception names
        // editorSendBtn. Each cast assumes the view under that ID has the declared type; a view of
        // another type throws ClassCastException rather than the missing-view error.
        FixBytesEditText editorContent = (FixBytesEditText) rootView.findViewById(R.id.editor_content);
        if (editorContent != null) {
            IconFontTextView editorEmojiBtn = (IconFontTextView) rootView.findViewById(R.id.editor_emoji_btn);
            if (editorEmojiBtn != null) {
                EmojiRelativeLayout editorEmojiLayout = (EmojiRelativeLayout) rootView.findViewById(R.id.editor_emoji_layout);
                if (editorEmojiLayout != null) {
                    RelativeLayout editorSendBtn = (RelativeLayout) rootView.findViewById(R.id.editor_send_btn);
                    if (editorSendBtn != null) {
                        IconFontTextView editorSendBtnIcon = (IconFontTextView) rootView.findViewById(R.id.editor_send_btn_icon);
                        if (editorSendBtnIcon != null) {
                            TextViewButton editorSendBtnText = (TextViewButton) rootView.findViewById(R.id.editor_send_btn_text);
                            if (editorSendBtnText != null) {
                                RelativeLayout emojiMsgEditorLayout = (RelativeLayout) rootView.findViewById(R.id.emoji_msg_editor_layout);
                                if (emojiMsgEditorLayout != null) {
                                    // Reached only after all seven lookups returned non-null, so
                                    // every field of the binding is set.
                                    LiveViewMyliveEditorBinding liveViewMyliveEditorBinding = new LiveViewMyliveEditorBinding(rootView, editorContent, editorEmojiBtn, editorEmojiLayout, editorSendBtn, editorSendBtnIcon, editorSendBtnText, emojiMsgEditorLayout);
                                    MethodTracer.exit(39835);
                                    return liveViewMyliveEditorBinding;
                                }
                                missingId = "emojiMsgEditorLayout";
                            } else {
                                missingId = "editorSendBtnText";
                            }
                        } else {
                            missingId = "editorSendBtnIcon";
                        }
                    } else {
                        missingId = "editorSendBtn";
                    }
                } else {
                    missingId = "editorEmojiLayout";
                }
            } else {
                missingId = "editorEmojiBtn";
            }
        } else {
            missingId = "editorContent";
        }
        // The text is a fixed prefix joined to the field name, for example Missing required view
        // with ID: editorContent; exit is called before the throw so that every enter has its exit
        // on this path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(39835);
        throw nullPointerException;
    }
}
