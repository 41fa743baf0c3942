package com.zalnera.common.mvvm.event

/**
 * A message from a view model to its view: type is one of EventType's codes, message the text
 * to show with it.
 */
class ModelMessageEvent(val type: Int, val message: String?)
