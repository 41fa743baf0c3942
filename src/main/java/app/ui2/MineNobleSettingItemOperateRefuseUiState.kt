package app.ui2

// 操作拒绝结果
data class MineNobleSettingItemOperateRefuseUiState (
    val data: NobleSettingOptionUiState? = null,
    val action: String? = "",
    val msg: String? = "",
)
