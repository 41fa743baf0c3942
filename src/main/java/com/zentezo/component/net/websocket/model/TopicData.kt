/*
 * Nullable list of topic names, null by default, carried by both subscribe and unsubscribe
 * requests.
 */
package com.zentezo.component.net.websocket.model

data class TopicData(var topic: List<String>? = null)
