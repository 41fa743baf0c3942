package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 小游戏皮肤配置
 */
public data class ResponseGetFenvaNiaSkinInfo(
        public @JvmField
        var gameUICustomConfig: String?
) : Struct
