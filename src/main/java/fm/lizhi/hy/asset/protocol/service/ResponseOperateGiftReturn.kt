/*
 * Pairs a nullable Prompt with a nullable UserGiftWallGiftState in one mutable Struct.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.asset.protocol.UserGiftWallGiftState
import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

data class ResponseOperateGiftReturn(@JvmField var prompt: Prompt?,
                                     @JvmField var userGiftWallState: UserGiftWallGiftState?) : Struct
