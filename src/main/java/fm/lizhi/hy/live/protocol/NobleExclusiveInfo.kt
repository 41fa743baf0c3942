/*
 * Pairs nullable lists of NobleExclusiveSetItem entries and ExclusiveSetGroups.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class NobleExclusiveInfo(
 @JvmField var exclusiveSetItems : List<NobleExclusiveSetItem>? ,
 @JvmField var exclusiveSetIGroups : List<ExclusiveSetGroups>? 
) : Struct
