package com.zentezo.heiye.social.user.main.lanvoTix.contract

/**
 * @desc 用户主页组件埋点模块功能契约类。No report of this module is called yet, so it declares
 * none.
 */
interface SocialUserMainLanvoTixContract
