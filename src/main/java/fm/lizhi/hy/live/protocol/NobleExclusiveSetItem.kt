package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 开关设置
 */
data class NobleExclusiveSetItem(
 @JvmField var type : Int? ,
 @JvmField var name : String? ,
 @JvmField var remark : String? ,
 @JvmField var switchState : Int? ,
 @JvmField var styleType : Int? ,
 @JvmField var optionsConfig : NobleOptionsConfig? 
) : Struct
