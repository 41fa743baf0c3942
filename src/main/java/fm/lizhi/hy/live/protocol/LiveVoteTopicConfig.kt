/*
 * Holds a vote's duration and condition entries and its minimum and maximum option counts, all
 * nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveVoteTopicConfig(
 @JvmField var durationList : List<LiveVoteConfigDuration>? ,
 @JvmField var conditionList : List<LiveVoteConfigCondition>? ,
 @JvmField var optionCountMaxLimit : Int? ,
 @JvmField var optionCountMinLimit : Int? 
) : Struct
