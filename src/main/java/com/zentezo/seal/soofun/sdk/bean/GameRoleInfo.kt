package com.zentezo.seal.soofun.sdk.bean

import com.zentezo.seal.assistant.ISealStruct

class GameRoleInfo : ISealStruct {
    /** 角色：2 玩家，0 其他 */
    var role: Int = 0

    /** 用户ID */
    var userId: String = ""
}
