/*
 * Binds the message editor's views to final fields: a text field, an emoji toggle, an emoji panel,
 * a send button and their container. inflate adds the layout's views straight into a required
 * parent and then binds that parent, so the parent is the root the binding returns. bind looks the
 * children up by ID in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiRelativeLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewTrendEmojiMsgEditorBinding implements ViewBinding {
  /**
   * When built through inflate, this is the parent that received the layout's views, not a view
   * the inflater created.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FixBytesEditText editorContent;

  @NonNull
  public final IconFontTextView emojiBtn;

  @NonNull
  public final EmojiRelativeLayout emojiLayout;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final RelativeLayout msgEditorLayout;

  public SocialViewTrendEmojiMsgEditorBinding(@NonNull View rootView,
      @NonNull FixBytesEditText editorContent, @NonNull IconFontTextView emojiBtn,
      @NonNull EmojiRelativeLayout emojiLayout, @NonNull Button sendBtn,
      @NonNull RelativeLayout msgEditorLayout) {
    this.rootView = rootView;
    this.editorContent = editorContent;
    this.emojiBtn = emojiBtn;
    this.emojiLayout = emojiLayout;
    this.sendBtn = sendBtn;
    this.msgEditorLayout = msgEditorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link SocialViewTrendEmojiMsgEditorBinding} from the given {@code parent}.
   */
  @NonNull
  public static SocialViewTrendEmojiMsgEditorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.enter(60974);
    // A null parent is rejected before inflating, because the views must go into an existing
    // parent for bind to find them.
    if (parent == null) {
      RuntimeException exception = new NullPointerException("parent");
      MethodTracer.exit(60974);
      throw exception;
    }
    // With a non-null parent and no attach flag, this overload attaches the inflated views to the
    // parent and returns the parent. The result is ignored and bind searches the parent.
    inflater.inflate(R.layout.social_view_trend_emoji_msg_editor, parent);
    SocialViewTrendEmojiMsgEditorBinding binding = bind(parent);
    MethodTracer.exit(60974);
    return binding;
  }

  /**
   * Binds the provided {@code rootView} subviews to a new instance of {@link SocialViewTrendEmojiMsgEditorBinding}.
   */
  @NonNull
  public static SocialViewTrendEmojiMsgEditorBinding bind(@NonNull View rootView) {
    MethodTracer.enter(60975);
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks to the throw below the block. The binding is
    // returned from inside the block only when all five views are found. For example, if
    // editor_content is found but editor_emoji_btn is not, the exception reads 'Missing required
    // view with ID: editorEmojiBtn' and the remaining IDs are never searched.
    missingId: {
      id = R.id.editor_content;
      FixBytesEditText editorContent = rootView.findViewById(id);
      if (editorContent == null) {
        missingId = "editorContent";
        break missingId;
      }

      id = R.id.editor_emoji_btn;
      IconFontTextView emojiBtn = rootView.findViewById(id);
      if (emojiBtn == null) {
        missingId = "editorEmojiBtn";
        break missingId;
      }

      id = R.id.editor_emoji_layout;
      EmojiRelativeLayout emojiLayout = rootView.findViewById(id);
      if (emojiLayout == null) {
        missingId = "editorEmojiLayout";
        break missingId;
      }

      id = R.id.editor_send_btn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        missingId = "editorSendBtn";
        break missingId;
      }

      id = R.id.emoji_msg_editor_layout;
      RelativeLayout msgEditorLayout = rootView.findViewById(id);
      if (msgEditorLayout == null) {
        missingId = "emojiMsgEditorLayout";
        break missingId;
      }

      SocialViewTrendEmojiMsgEditorBinding binding = new SocialViewTrendEmojiMsgEditorBinding(rootView, editorContent, emojiBtn, emojiLayout, sendBtn, msgEditorLayout);
      MethodTracer.exit(60975);
      return binding;
    }
    RuntimeException nullPointerException=  new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(60975);
    throw nullPointerException;
  }
}
