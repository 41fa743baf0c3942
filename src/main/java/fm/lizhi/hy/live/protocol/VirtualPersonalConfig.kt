/*
 * Groups five nullable TelroToLayerSpec fields and a nullable background string into one mutable
 * Struct data record.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * Nothing here requires any layer to be set, so readers should check each field for null.
 */
data class VirtualPersonalConfig (
  @JvmField var virtualAvatar:  TelroToLayerSpec?,
  @JvmField var virtualAvatarEyes: TelroToLayerSpec?,
  @JvmField var virtualAvatarMouths: TelroToLayerSpec?,
  @JvmField var virtualAvatarSingList: TelroToLayerSpec?,
  @JvmField var virtualAvatarIdleList: TelroToLayerSpec?,
  @JvmField var virtualAvatarBg:  String?
) : Struct
