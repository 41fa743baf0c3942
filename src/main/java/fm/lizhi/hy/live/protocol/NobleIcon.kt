/*
 * Holds a nullable url and aspect, both kept as strings.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class NobleIcon(
 @JvmField var url : String? ,
 @JvmField var aspect : String? 
) : Struct
