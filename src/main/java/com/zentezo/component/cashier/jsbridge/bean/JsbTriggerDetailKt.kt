/*
 * Declares the message type string that marks trigger messages.
 */
@file:JvmName("JsbTriggerDetailKt")

package com.zentezo.component.cashier.jsbridge.bean

internal const val MSG_TYPE_TRIGGER = "trigger"
