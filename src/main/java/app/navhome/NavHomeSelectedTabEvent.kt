package app.navhome

/**
 * 导航首页选中 Tab 事件
 */
data class NavHomeSelectedTabEvent(
    val parentTabId: String,
    val tabItemIndex: String,
    val comeSource: Int,
)
