package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 *小游戏的主配置信息
 */
public data class FenvaNiaMainConfigInfo(
  @JvmField
  public var gameType: Int?,
  @JvmField
  public var channel: String?,
  @JvmField
  public var gameMaxPlayNum: Int?,
  @JvmField
  public var gameMiniPlayNum: Int?,
  @JvmField
  public var gameUIInitConfig: String?,
  @JvmField
  public var gameUICustomConfig: String?
) : Struct
