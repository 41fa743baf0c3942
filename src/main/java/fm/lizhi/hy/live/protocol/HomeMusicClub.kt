package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Description: 用户加入的音乐团信息
 * Properties:
 * @param musicClubId  音乐团id
 * @param musicClubAvatar  音乐团头像
 */
data class HomeMusicClub(
@JvmField var musicClubId: Long?,
@JvmField var musicClubAvatar: String?
): Struct
