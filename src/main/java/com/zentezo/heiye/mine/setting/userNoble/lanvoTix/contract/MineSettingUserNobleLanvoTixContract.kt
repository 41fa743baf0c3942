/*
 * Declares four reporting hooks for the noble exclusive settings screen. One is a setting click
 * that carries a business id, an Int permission flag and a nullable title. The other three are
 * parameterless view and open events.
 */
package com.zentezo.heiye.mine.setting.userNoble.lanvoTix.contract

interface MineSettingUserNobleLanvoTixContract {
    /**
     * 用户贵族身份-专属设置-点击设置项-应用内
     */
    fun reportUserNobleSettingAppClick(
        businessId: Int,
        hasPermission: Int,
        settingConfigTitle: String?,
    )

    /**
     * 用户贵族身份-专属设置-查看页面-应用内
     */
    fun reportUserNobleExclusiveSettingAppViewScreen()

    /**
     * 用户贵族身份-专属设置-打开弹窗-应用内
     */
    fun reportOpenNobleExclusiveDialogViewScreen()

    /**
     * 用户贵族身份-专属设置-打开应用
     */
    fun reportOpenUserNobleAppClick()
}
