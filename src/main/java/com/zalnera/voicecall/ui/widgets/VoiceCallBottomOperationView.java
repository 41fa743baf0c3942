package com.zalnera.voicecall.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zalnera.voicecall.R;
import com.zalnera.voicecall.biz.VoiceCallManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import platform.shared.base.utils.click.ClickThrottle;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 底部操作下控件
 */
@Metadata(
   d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\t\u0018\u00002\u00020\u0001:\u0001\u0016B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0019\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007B!\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0012\u0010\r\u001a\u00020\u000e2\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\u0002J\b\u0010\u000f\u001a\u00020\u000eH\u0002J\b\u0010\u0010\u001a\u00020\u000eH\u0002J\b\u0010\u0011\u001a\u00020\u000eH\u0002J\u000e\u0010\u0012\u001a\u00020\u000e2\u0006\u0010\u0013\u001a\u00020\fJ\b\u0010\u0014\u001a\u00020\u000eH\u0002J\u0006\u0010\u0015\u001a\u00020\u000eR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017"},
   d2 = {"Lcom/zalnera/voicecall/ui/widgets/VoiceCallBottomOperationView;", "Landroid/widget/FrameLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "mListener", "Lcom/zalnera/voicecall/ui/widgets/VoiceCallBottomOperationView$OnVoiceCallBottomListener;", "init", "", "initView", "setListeners", "setMicState", "setOnVoiceCallBottomBtnsListener", "listener", "setSpeakerState", "updateViewStyle", "OnVoiceCallBottomListener", "voicecall_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class VoiceCallBottomOperationView extends FrameLayout {
   @Nullable
   public OnVoiceCallBottomListener listener;

   // Intentionally empty.
   public void clearViewCache() {
      return;
   }

   public VoiceCallBottomOperationView(@NotNull Context context) {
      super(context);
      this.initView(context);
   }

   private final void initView(Context context) {
      MethodTracer.enter(39899);
      inflate(context, R.layout.voicecall_layout_bottom_operation, this);
      this.setListeners();
      MethodTracer.exit(39899);
   }

   private final void updateViewStyle() {
      MethodTracer.enter(39901);
      if (VoiceCallManager.instance.getCallState() == 1) {
         if (VoiceCallManager.instance.isCallerForMySelf()) {
            ConstraintLayout layout = (ConstraintLayout)this.findViewById(R.id.mCallingBtnsLayout);
            ViewExtKt.visible(layout);
            layout = (ConstraintLayout)this.findViewById(R.id.mIncomingBtnsLayout);
            ViewExtKt.gone(layout);
         } else {
            ConstraintLayout layout = (ConstraintLayout)this.findViewById(R.id.mCallingBtnsLayout);
            ViewExtKt.gone(layout);
            layout = (ConstraintLayout)this.findViewById(R.id.mIncomingBtnsLayout);
            ViewExtKt.visible(layout);
         }
      } else {
         ConstraintLayout layout = (ConstraintLayout)this.findViewById(R.id.mCallingBtnsLayout);
         ViewExtKt.visible(layout);
         layout = (ConstraintLayout)this.findViewById(R.id.mIncomingBtnsLayout);
         ViewExtKt.gone(layout);
      }

      MethodTracer.exit(39901);
   }

   private final void setListeners() {
      MethodTracer.enter(39904);
      ((ShapeTextView)this.findViewById(R.id.mCallingHangUpBtn)).setOnClickListener(v -> onHangupClicked(this, v));
      ((ShapeTextView)this.findViewById(R.id.mCallingMuteBtn)).setOnClickListener(v -> onMuteClicked(this, v));
      ((ShapeTextView)this.findViewById(R.id.mCallingSpeakerBtn)).setOnClickListener(v -> onSpeakerClicked(this, v));
      ((ShapeTextView)this.findViewById(R.id.mIncomingHangupBtn)).setOnClickListener(v -> onRejectClicked(this, v));
      ((ShapeTextView)this.findViewById(R.id.mIncomingAnswerBtn)).setOnClickListener(v -> onAnswerClicked(this, v));
      MethodTracer.exit(39904);
   }

   private final void setMicState() {
      MethodTracer.enter(39902);
      TextView textView;
      if (VoiceCallManager.instance.isMuteMode()) {
         textView = (ShapeTextView)this.findViewById(R.id.mCallingMuteBtn);
         textView.setText(this.getContext().getString(R.string.voice_room_mic_close));
         textView = (ShapeTextView)this.findViewById(R.id.mCallingMuteBtn);
         textView.setTextColor(-1);
         ShapeTextView muteBtn = (ShapeTextView)this.findViewById(R.id.mCallingMuteBtn);
         muteBtn.setNormalBackgroundColor(R.color.white_50);
         textView = (TextView)this.findViewById(R.id.mCallingMuteText);
         textView.setText(this.getContext().getString(R.string.voicecall_close_txt_mic));
      } else {
         textView = (ShapeTextView)this.findViewById(R.id.mCallingMuteBtn);
         textView.setText(this.getContext().getString(R.string.voice_room_mic_close));
         textView = (ShapeTextView)this.findViewById(R.id.mCallingMuteBtn);
         textView.setTextColor(-1);
         ShapeTextView muteBtn = (ShapeTextView)this.findViewById(R.id.mCallingMuteBtn);
         muteBtn.setNormalBackgroundColor(R.color.white_10);
         textView = (TextView)this.findViewById(R.id.mCallingMuteText);
         textView.setText(this.getContext().getString(R.string.voicecall_open_txt_mic));
      }

      MethodTracer.exit(39902);
   }

   private final void setSpeakerState() {
      MethodTracer.enter(39903);
      TextView textView;
      if (VoiceCallManager.instance.isSpeakerMode()) {
         textView = (ShapeTextView)this.findViewById(R.id.mCallingSpeakerBtn);
         textView.setText(this.getContext().getString(R.string.voice_room_speaker_open));
         textView = (ShapeTextView)this.findViewById(R.id.mCallingSpeakerBtn);
         textView.setTextColor(-1);
         ShapeTextView speakerBtn = (ShapeTextView)this.findViewById(R.id.mCallingSpeakerBtn);
         speakerBtn.setNormalBackgroundColor(R.color.white_50);
         textView = (TextView)this.findViewById(R.id.mCallingSpeakerText);
         textView.setText(this.getContext().getString(R.string.voicecall_txt_speaker));
      } else {
         textView = (ShapeTextView)this.findViewById(R.id.mCallingSpeakerBtn);
         textView.setText(this.getContext().getString(R.string.voice_room_speaker_open));
         textView = (ShapeTextView)this.findViewById(R.id.mCallingSpeakerBtn);
         textView.setTextColor(-1);
         ShapeTextView speakerBtn = (ShapeTextView)this.findViewById(R.id.mCallingSpeakerBtn);
         speakerBtn.setNormalBackgroundColor(R.color.white_10);
         textView = (TextView)this.findViewById(R.id.mCallingSpeakerText);
         textView.setText(this.getContext().getString(R.string.voicecall_txt_phone));
      }

      MethodTracer.exit(39903);
   }

   public final void refreshState() {
      MethodTracer.enter(39900);
      this.updateViewStyle();
      this.setMicState();
      this.setSpeakerState();
      MethodTracer.exit(39900);
   }

   public final void setOnVoiceCallBottomBtnsListener(@NotNull OnVoiceCallBottomListener listener) {
      MethodTracer.enter(39905);
      this.listener = listener;
      MethodTracer.exit(39905);
   }

   public VoiceCallBottomOperationView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      this.initView(context);
   }

   public static final void onHangupClicked(VoiceCallBottomOperationView operationView, View view) {
      MethodTracer.enter(39906);
      if (ClickThrottle.canClick("btn_key_1")) {
         OnVoiceCallBottomListener listener = operationView.listener;
         if (listener != null) {
            listener.onHangupBtnClick(view);
         }
      }

      MethodTracer.exit(39906);
   }

   public VoiceCallBottomOperationView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initView(context);
   }

   public static final void onMuteClicked(VoiceCallBottomOperationView operationView, View view) {
      MethodTracer.enter(39907);
      if (ClickThrottle.canClick("btn_key_2", 500L)) {
         OnVoiceCallBottomListener listener = operationView.listener;
         if (listener != null) {
            listener.onMuteBtnClick(view);
         }
      }

      operationView.setMicState();
      MethodTracer.exit(39907);
   }

   public static final void onRejectClicked(VoiceCallBottomOperationView operationView, View view) {
      MethodTracer.enter(39909);
      if (ClickThrottle.canClick("btn_key_1")) {
         OnVoiceCallBottomListener listener = operationView.listener;
         if (listener != null) {
            listener.onRejectBtnClick(view);
         }
      }

      MethodTracer.exit(39909);
   }

   public static final void onSpeakerClicked(VoiceCallBottomOperationView operationView, View view) {
      MethodTracer.enter(39908);
      if (ClickThrottle.canClick("btn_key_3", 500L)) {
         OnVoiceCallBottomListener listener = operationView.listener;
         if (listener != null) {
            listener.onSpeakerBtnClick(view);
         }
      }

      operationView.setSpeakerState();
      MethodTracer.exit(39908);
   }

   public static final void onAnswerClicked(VoiceCallBottomOperationView operationView, View view) {
      MethodTracer.enter(39910);
      if (ClickThrottle.canClick("btn_key_2")) {
         OnVoiceCallBottomListener listener = operationView.listener;
         if (listener != null) {
            listener.onAnswerBtnClick(view);
         }
      }

      MethodTracer.exit(39910);
   }

   @Metadata(
      d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\b\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\t\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\n"},
      d2 = {"Lcom/zalnera/voicecall/ui/widgets/VoiceCallBottomOperationView$OnVoiceCallBottomListener;", "", "onAnswerBtnClick", "", "v", "Landroid/view/View;", "onHangupBtnClick", "onMuteBtnClick", "onRejectBtnClick", "onSpeakerBtnClick", "voicecall_release"},
      k = 1,
      mv = {1, 5, 1},
      xi = 48
   )
   public interface OnVoiceCallBottomListener {
      void onHangupBtnClick(@NotNull View view);

      void onMuteBtnClick(@NotNull View view);

      void onSpeakerBtnClick(@NotNull View view);

      void onRejectBtnClick(@NotNull View view);

      void onAnswerBtnClick(@NotNull View view);
   }
}
