package com.zentezo.component.share.lzsharebase.bean

/**
 *
 *key分享
 */
interface LzBaseKeyShare
