/*
 * Pairs a nullable long and a nullable string in a mutable Struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RechargeOrder(
	@JvmField var rechargeTime: Long?,
	@JvmField var rechargeOrderNo: String?
): Struct
