/*
 * Holds one AiVoiceCallOrderNotValidData in a read-only data property.
 */
package common.value

import com.zentezo.hy.ai.bean.AiVoiceCallOrderNotValidData

class CallOrderHolder(val data: AiVoiceCallOrderNotValidData)
