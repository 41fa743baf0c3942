package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatQuickSayHelloItemView

/**
 * The quick greetings a private chat offers for the first message, in the order shown. Carried
 * as the JSON of a local custom message (type -1).
 */
class ChatCmcQuickSayHelloBean(val list: List<ChatQuickSayHelloItemView.ChatQuickSayHelloItemBean>?)
