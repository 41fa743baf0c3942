/*
 * Connects ChatMsgEditorView's fields to views in its layout and sends clicks on four of them to
 * the target's single onClick: the emoji button, the more button, the record button and the
 * covered record layout. Each of these click views is also kept in a field of this binding, so
 * unbind can detach its listener. unbind nulls every target field first and then clears those
 * listeners. Required lookups fail at bind time if an id is missing or the view has the wrong
 * type.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnezo.store.widget.DTStoreKeyboard;
import com.valnezo.store.widget.DTStoreSendButton;
import com.zalnera.common.views.RecordWaveView;
import com.zalnera.common.views.RecordingButton;
import com.dorvinia.cylavik.socialbusiness.R;

public class ChatMsgEditorView_ViewBinding implements Unbinder {
  private ChatMsgEditorView target;

  /**
   * References kept only so unbind can remove the click listeners; they mirror target fields that
   * unbind nulls first.
   */
  private View ivEmojiBtnView;

  private View stvMoreBtnView;

  private View recordBtnView;

  private View coveredRecordLayoutView;

  @UiThread
  public ChatMsgEditorView_ViewBinding(ChatMsgEditorView target) {
    // Searches the target itself as the source tree.
    this(target, target);
  }

  @UiThread
  public ChatMsgEditorView_ViewBinding(final ChatMsgEditorView target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found untyped and assigned straight to a View
    // field, unlike the typed lookups around it.
    View view;
    target.editorContent = Utils.findRequiredViewAsType(source, R.id.editor_content, "field 'editorContent'", FixBytesBQMMEditView.class);
    target.editorContentRecommend = Utils.findRequiredViewAsType(source, R.id.editor_content_recommend, "field 'editorContentRecommend'", FixBytesBQMMEditView.class);
    target.editorSendBtn = Utils.findRequiredViewAsType(source, R.id.editor_send_btn, "field 'editorSendBtn'", DTStoreSendButton.class);
    target.editorEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.editor_emoji_keyboard, "field 'editorEmojiKeyboard'", DTStoreKeyboard.class);
    target.editorKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.editor_keyboard_layout, "field 'editorKeyboardLayout'", FrameLayout.class);
    target.editorMoreCircleBtnLayout = Utils.findRequiredViewAsType(source, R.id.editor_more_circle_btn_layout, "field 'editorMoreCircleBtnLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_editor_emoji_btn, "field 'ivEmojiBtn' and method 'onClick'");
    target.ivEmojiBtn = view;
    ivEmojiBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // triggers onClick once. All four listeners call the same target.onClick, which receives the
    // clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editorMoreBtnNewestCountView = Utils.findRequiredViewAsType(source, R.id.eidtor_more_btn_newest_count_view, "field 'editorMoreBtnNewestCountView'", TextView.class);
    target.moreOptionsView = Utils.findRequiredViewAsType(source, R.id.more_options_view, "field 'moreOptionsView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.stv_editor_more_btn, "field 'stvMoreBtn' and method 'onClick'");
    target.stvMoreBtn = view;
    stvMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onClick'");
    target.record = view;
    recordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recordingContainer = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recordingContainer'", RelativeLayout.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.recording, "field 'recordButton'", RecordingButton.class);
    target.recordingTips = Utils.findRequiredViewAsType(source, R.id.recording_tips, "field 'recordingTips'", TextView.class);
    target.leftWave = Utils.findRequiredViewAsType(source, R.id.left_wave, "field 'leftWave'", RecordWaveView.class);
    target.rightWave = Utils.findRequiredViewAsType(source, R.id.right_wave, "field 'rightWave'", RecordWaveView.class);
    target.flInput = Utils.findRequiredViewAsType(source, R.id.fl_input, "field 'flInput'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.coveredRecordLayout, "field 'mCoveredRecordLayout' and method 'onClick'");
    // The view is found untyped first so the raw view can be kept for listener removal, then cast
    // to LinearLayout for the target field. A wrong type fails with a message naming the field.
    target.mCoveredRecordLayout = Utils.castView(view, R.id.coveredRecordLayout, "field 'mCoveredRecordLayout'", LinearLayout.class);
    coveredRecordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMsgEditorView target = this.target;
    // Calling unbind twice throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editorContent = null;
    target.editorContentRecommend = null;
    target.editorSendBtn = null;
    target.editorEmojiKeyboard = null;
    target.editorKeyboardLayout = null;
    target.editorMoreCircleBtnLayout = null;
    target.ivEmojiBtn = null;
    target.editorMoreBtnNewestCountView = null;
    target.moreOptionsView = null;
    target.stvMoreBtn = null;
    target.record = null;
    target.recordingContainer = null;
    target.recordButton = null;
    target.recordingTips = null;
    target.leftWave = null;
    target.rightWave = null;
    target.flInput = null;
    target.mCoveredRecordLayout = null;

    // Listener removal uses this binding's own references because the target fields were nulled
    // above; this also releases the anonymous listeners' hold on target.
    ivEmojiBtnView.setOnClickListener(null);
    ivEmojiBtnView = null;
    stvMoreBtnView.setOnClickListener(null);
    stvMoreBtnView = null;
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    coveredRecordLayoutView.setOnClickListener(null);
    coveredRecordLayoutView = null;
  }
}
