/*
 * Groups user ids, total charm, an SvgaEffect, effect level and type code; all fields nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class MatchSuccessEffect(
 @JvmField var userIdList : List<Long>? ,
 @JvmField var totalCharm : Long? ,
 @JvmField var svgaEffect : SvgaEffect? ,
 @JvmField var effectLevel : Int? ,
 @JvmField var type : Int? 
) : Struct
