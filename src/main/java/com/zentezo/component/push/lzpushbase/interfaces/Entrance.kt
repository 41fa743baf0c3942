package com.zentezo.component.push.lzpushbase.interfaces

/**
 *
 *推送通用接口
 */
interface Entrance
