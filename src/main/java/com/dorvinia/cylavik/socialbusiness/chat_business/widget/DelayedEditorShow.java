/*
 * Runnable posted after a tap on the editor's text field. It tells the host the expanded board
 * closed, collapses all three panels, then reports the input panel as shown.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * 点击输入框后延迟收起各面板，并通知面板展示
 */
public class DelayedEditorShow implements Runnable {
  private final ChatMsgEditorView editorView;

  public DelayedEditorShow(ChatMsgEditorView editorView) {
    this.editorView = editorView;
  }

  @Override
  public void run() {
    MethodTracer.i(23115);
    editorView.notifyExpandBoardShow(false);
    Logz.tag("ChatMsgEditorView").d("editorContent.setOnClickListener");

    editorView.hideEmojiKeyboard2();
    editorView.hideRecordingPanel();
    editorView.hideMoreOptions();
    // The argument is true, so the host always gets "shown" here.
    editorView.notifyPanelShow(true);
    MethodTracer.o(23115);
  }
}
