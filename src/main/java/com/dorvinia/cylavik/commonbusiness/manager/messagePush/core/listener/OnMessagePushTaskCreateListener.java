package com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.listener;

import com.zentezo.hy.common.push.core.MessagePushTask;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 5, 1},
   k = 1,
   d1 = {"\0\u0018\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\bf\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u0003J\u0015\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00028\0H&\u00a2\u0006\u0002\u0010\u0007\u00a8\u0006\b"},
   d2 = {"Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/core/listener/OnMessagePushTaskCreateListener;", "T", "Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/core/MessagePushTask;", "", "onMessagePushTaskCreated", "", "messagePushTask", "(Lcom/dorvinia/cylavik/commonbusiness/manager/messagePush/core/MessagePushTask;)V", "common_release"},
   xi = 48
)
public interface OnMessagePushTaskCreateListener<T extends MessagePushTask> {
   void onMessagePushTaskCreated(@NotNull T messagePushTask);
}
