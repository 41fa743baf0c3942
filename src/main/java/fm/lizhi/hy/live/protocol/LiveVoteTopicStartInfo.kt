/*
 * Carries a topic title, option strings, and duration and condition ids; every field is nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveVoteTopicStartInfo(
 @JvmField var topicTitle : String? ,
 @JvmField var optionList : List<String>? ,
 @JvmField var durationId : Long? ,
 @JvmField var conditionId : Long? 
) : Struct
