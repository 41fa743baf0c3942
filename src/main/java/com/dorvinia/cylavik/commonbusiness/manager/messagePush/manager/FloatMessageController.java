package com.dorvinia.cylavik.commonbusiness.manager.messagePush.manager;

import com.analytics.FloatMessageReporter;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.MessagePushController;
import com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.MessagePushHandler;
import com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.MessagePushResultDispose;
import com.zentezo.hy.common.push.core.MessagePushTask;
import com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.MessagePushTaskCreator;
import com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.MessageTaskExecutor;
import com.dorvinia.cylavik.commonbusiness.model.BroadcastComment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Queue;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   mv = {1, 5, 1},
   k = 1,
   d1 = {"\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0016\u0018\0 #2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002#$B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0003J\u000e\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u0002J\u0010\u0010\u000f\u001a\u00020\r2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0006J\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00020\u0012J\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00020\u0014J$\u0010\u0015\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u00022\b\b\u0002\u0010\u0016\u001a\u00020\u00172\b\b\u0002\u0010\u0018\u001a\u00020\u0019J\u0010\u0010\u001a\u001a\u00020\r2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0006J\b\u0010\u001b\u001a\u00020\rH\u0002J<\u0010\u001c\u001a\b\u0012\u0004\u0012\u0002H\u001d0\t\"\b\b\0\u0010\u001d*\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u00192\f\u0010 \u001a\b\u0012\u0004\u0012\u0002H\u001d0\u00012\f\u0010!\u001a\b\u0012\u0004\u0012\u0002H\u001d0\"H\u0002R\u001e\u0010\u0004\u001a\u0012\u0012\u0004\u0012\u00020\u00060\u0005j\b\u0012\u0004\u0012\u00020\u0006`\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006%"},
   d2 = {"Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/manager/FloatMessageController;", "Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/core/MessagePushTaskCreator;", "Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/manager/FloatMessageTask;", "()V", "mFloatMessagePushListenerList", "Ljava/util/ArrayList;", "Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/manager/FloatMessageController$FloatMessagePushListener;", "Lkotlin/collections/ArrayList;", "mMessagePushResultDispose", "Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/core/MessagePushResultDispose;", "mPushHandler", "Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/core/MessagePushHandler;", "addFloatMessageTask", "", "messageTask", "addOnFloatMessagePushListener", "listener", "getFloatTaskQueue", "Ljava/util/Queue;", "getMessageController", "Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/core/MessagePushController;", "pushFloatMessageResult", "success", "", "message", "", "removeFloatMessagePushListener", "setUpFloatMessagePush", "setupMessagePush", "T", "Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/core/MessagePushTask;", "messageType", "creator", "executor", "Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/core/MessageTaskExecutor;", "Companion", "FloatMessagePushListener", "common_release"},
   xi = 48
)
public class FloatMessageController extends MessagePushTaskCreator<FloatMessageTask> {
   @NotNull
   public static final FloatMessageController.Companion companion = new FloatMessageController.Companion((DefaultConstructorMarker)null);
   @NotNull
   public static FloatMessageController instance = new FloatMessageController();
   @NotNull
   public MessagePushHandler mPushHandler = new MessagePushHandler();
   public MessagePushResultDispose<FloatMessageTask> mMessagePushResultDispose;
   @NotNull
   public ArrayList<FloatMessageController.FloatMessagePushListener> mFloatMessagePushListenerList = new ArrayList();

   public FloatMessageController() {
      this.mPushHandler.init();
      this.setUpFloatMessagePush();
   }

   private final void setUpFloatMessagePush() {
      MethodTracer.enter(93010);
      this.mMessagePushResultDispose = this.setupMessagePush("float_message_push", (MessagePushTaskCreator)this, (MessageTaskExecutor)(new MessageTaskExecutor<FloatMessageTask>() {
         @Override
         public void executeMessagePushTask(@NotNull FloatMessageTask messagePushTask) {
            MethodTracer.enter(77283);
            Intrinsics.checkNotNullParameter(messagePushTask, "messagePushTask");
            if (messagePushTask instanceof BroadcastComment) {
               FloatMessageReporter.reportExecuted(((BroadcastComment)messagePushTask).content, ((BroadcastComment)messagePushTask).action, ((BroadcastComment)messagePushTask).backgroundUrl, ((BroadcastComment)messagePushTask).type, ((BroadcastComment)messagePushTask).svgaUrl, ((BroadcastComment)messagePushTask).svgaDecoration, ((BroadcastComment)messagePushTask).returnBtnDuration, ((BroadcastComment)messagePushTask).getBizType());
            }

            Iterator iterator = FloatMessageController.this.mFloatMessagePushListenerList.iterator();

            while(iterator.hasNext()) {
               ((FloatMessageController.FloatMessagePushListener)iterator.next()).executeMessageTask(messagePushTask);
            }

            MethodTracer.exit(77283);
         }
      }));
      MethodTracer.exit(93010);
   }

   public final void removeFloatMessagePushListener(@Nullable FloatMessageController.FloatMessagePushListener listener) {
      MethodTracer.enter(93008);
      if (listener != null) {
         this.mFloatMessagePushListenerList.remove(listener);
      }

      MethodTracer.exit(93008);
   }

   public final void addOnFloatMessagePushListener(@Nullable FloatMessageController.FloatMessagePushListener listener) {
      MethodTracer.enter(93007);
      if (listener != null) {
         this.mFloatMessagePushListenerList.add(listener);
      }

      MethodTracer.exit(93007);
   }

   @NotNull
   public final MessagePushController<FloatMessageTask> getMessageController() {
      MethodTracer.enter(93012);
      MessagePushResultDispose resultDispose = this.mMessagePushResultDispose;
      if (resultDispose == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mMessagePushResultDispose");
         resultDispose = null;
      }

      MessagePushController controller = resultDispose.getMessageController();
      MethodTracer.exit(93012);
      return controller;
   }

   private final <T extends MessagePushTask> MessagePushResultDispose<T> setupMessagePush(String messageType, MessagePushTaskCreator<T> creator, MessageTaskExecutor<T> executor) {
      MethodTracer.enter(93009);
      MessagePushController messageController = new MessagePushController(messageType, this.mPushHandler);
      messageController.setMessagePushTaskCreator((MessagePushTaskCreator)creator);
      messageController.setMessageTaskExecutor((MessageTaskExecutor)executor);
      MessagePushResultDispose resultDispose = new MessagePushResultDispose(messageController);
      MethodTracer.exit(93009);
      return resultDispose;
   }

   @NotNull
   public final Queue<FloatMessageTask> getFloatTaskQueue() {
      MethodTracer.enter(93011);
      Queue queue = this.getMessageController().getQueuedTasks();
      MethodTracer.exit(93011);
      return queue;
   }

   public final void addFloatMessageTask(@NotNull FloatMessageTask messageTask) {
      MethodTracer.enter(93013);
      Intrinsics.checkNotNullParameter(messageTask, "messageTask");
      // hands the task to the inherited creator logic
      this.addMessagePushTask(messageTask);
      if (messageTask instanceof BroadcastComment) {
         FloatMessageReporter.reportAdded(((BroadcastComment)messageTask).content, ((BroadcastComment)messageTask).action, ((BroadcastComment)messageTask).backgroundUrl, ((BroadcastComment)messageTask).type, ((BroadcastComment)messageTask).svgaUrl, ((BroadcastComment)messageTask).svgaDecoration, ((BroadcastComment)messageTask).returnBtnDuration, ((BroadcastComment)messageTask).getBizType());
      }

      MethodTracer.exit(93013);
   }

   public static void pushFloatMessageResult$default(FloatMessageController controller, FloatMessageTask messageTask, boolean success, String message, int mask, Object handler) {
      MethodTracer.enter(93015);
      if (handler != null) {
         UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pushFloatMessageResult");
         MethodTracer.exit(93015);
         throw exception;
      } else {
         if ((mask & 2) != 0) {
            success = true;
         }

         if ((mask & 4) != 0) {
            message = "";
         }

         controller.pushFloatMessageResult(messageTask, success, message);
         MethodTracer.exit(93015);
      }
   }

   public final void pushFloatMessageResult(@Nullable FloatMessageTask messageTask, boolean success, @NotNull String message) {
      MethodTracer.enter(93014);
      Intrinsics.checkNotNullParameter(message, "message");
      if (messageTask != null) {
         MessagePushResultDispose resultDispose = this.mMessagePushResultDispose;
         if (resultDispose == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMessagePushResultDispose");
            resultDispose = null;
         }

         resultDispose.setMessagePushTaskResult(messageTask, success, message);
      }

      if (messageTask instanceof BroadcastComment && success) {
         FloatMessageReporter.reportPushed(((BroadcastComment)messageTask).content, ((BroadcastComment)messageTask).action, ((BroadcastComment)messageTask).backgroundUrl, ((BroadcastComment)messageTask).type, ((BroadcastComment)messageTask).svgaUrl, ((BroadcastComment)messageTask).svgaDecoration, ((BroadcastComment)messageTask).returnBtnDuration, ((BroadcastComment)messageTask).getBizType());
      }

      MethodTracer.exit(93014);
   }

   public static final FloatMessageController access$getInstance$cp() {
      return instance;
   }

   public static final ArrayList access$getMFloatMessagePushListenerList$p(FloatMessageController controller) {
      return controller.mFloatMessagePushListenerList;
   }

   @JvmStatic
   @NotNull
   public static final FloatMessageController getFloatMessageController() {
      MethodTracer.enter(93016);
      FloatMessageController controller = FloatMessageController.companion.getInstance();
      MethodTracer.exit(93016);
      return controller;
   }

   @Metadata(
      mv = {1, 5, 1},
      k = 1,
      d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"},
      d2 = {"Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/manager/FloatMessageController$FloatMessagePushListener;", "", "executeMessageTask", "", "messagePushTask", "Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/manager/FloatMessageTask;", "common_release"},
      xi = 48
   )
   public interface FloatMessagePushListener {
      void executeMessageTask(@NotNull FloatMessageTask messagePushTask);
   }

   public static final class Companion {
      public Companion() {
      }

      @JvmStatic
      @NotNull
      public final FloatMessageController getInstance() {
         MethodTracer.enter(64230);
         FloatMessageController controller = FloatMessageController.access$getInstance$cp();
         MethodTracer.exit(64230);
         return controller;
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
