package model

/**
 * CP房列表为空时展示的提示（tip 中的换行以 "\n" 转义传来）
 */
class CPRoomEmptyInfo(
    val tip: String?,
)
