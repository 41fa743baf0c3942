package com.zentezo.heiye.mine.setting.privacy.lanvoTix.contract

/**
 * Click tracking for the privacy and account security pages; obtain the implementation through
 * MineSettingPrivacyLanvoTixService.get().
 */
interface MineSettingPrivacyLanvoTixContract {
    /**
     * 点击不展示注册天数开关
     * isOpen 开关开还是关
     */
    fun reportDisableShowRegisterDaysSwitchAppClick(isOpen: Boolean)

    /**
     * 点击绑定或者更换手机号选项
     * isChange 是否是更换
     */
    fun reportBindOrChangePhoneAppClick(isChange: Boolean)

    /**
     * 点击第三方账号选项
     */
    fun reportThirdAccountItemAppClick()

    /**
     * 点击第三方账号菜单选项
     * authAccountType 第三方账号类型
     */
    fun reportThirdAccountMenuAppClick(authAccountType: Int)
}
