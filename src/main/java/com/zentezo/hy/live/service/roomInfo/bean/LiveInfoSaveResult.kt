package com.zentezo.hy.live.service.roomInfo.bean

/**
 * The room info a save was sent with, handed back beside the save response so the caller can
 * patch its local copies with the values that were saved.
 */
class LiveInfoSaveResult(@JvmField val roomInfo: LiveSaveRoomInfoBean)
