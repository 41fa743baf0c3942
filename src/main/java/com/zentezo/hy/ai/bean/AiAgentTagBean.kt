/*
 * Icon-and-text tag; as a data class it compares and hashes by both fields.
 */
package com.zentezo.hy.ai.bean

data class AiAgentTagBean(var icon: String? = "", var content: String? = "")
