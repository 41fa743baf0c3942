/*
 * Carries a vote topic's title, vote total, options and voted option id, each nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveVoteTopicInfo(
 @JvmField var topicTitle : String? ,
 @JvmField var totalVotes : Long? ,
 @JvmField var optionList : List<LiveVoteTopicOption>? ,
 @JvmField var votedOptionId : Long? 
) : Struct
