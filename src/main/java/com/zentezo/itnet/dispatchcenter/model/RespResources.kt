package com.zentezo.itnet.dispatchcenter.model

/**
 * 调度中心 /v2/getResource 的结果：code 0 为成功，data 为下发的 req-resp 与 push 地址。
 * code 与 msg 的初始值未在代码中给出，取类型默认值。
 */
class RespResources {
    var code: Int = 0
    var msg: String = ""
    var data: Data = Data()

    override fun toString(): String = "RespResources(code=$code, msg=$msg, data=$data)"
}
