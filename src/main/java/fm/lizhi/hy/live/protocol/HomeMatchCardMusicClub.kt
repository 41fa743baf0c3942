package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Description: 首页赛事卡音乐团信息
 *
 * Properties:
 * @param musicClubList  用户加入的音乐团列表
 * @param titleImageURL  标题icon
 * @param action  动作
 * @param fanLevelURL  粉丝等级icon
 * @param musicClubLabelURL  音乐团标签icon
 * @param musicClubRole  音乐团角色
 */
data class HomeMatchCardMusicClub(
    @JvmField var musicClubList: MutableList<HomeMusicClub>?,
    @JvmField var titleImageURL: String?,
    @JvmField var action: String?,
    @JvmField var fanLevelURL: String?,
    @JvmField var musicClubLabelURL: String?,
    @JvmField var musicClubRole: Int?
): Struct
