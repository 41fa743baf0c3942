package com.zentezo.zalnera.livebusiness.kotlin.livehome.fragments

import com.google.gson.reflect.TypeToken
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard

/**
 * # 直播媒体卡片列表类型令牌
 *
 * ## 功能说明
 * 使用 TypeToken 机制保留 List<LiveMediaCard> 的泛型类型信息，
 * 用于 Gson 反序列化时正确解析直播媒体卡片列表数据。
 *
 * ## 使用方式
 * ```
 * val listType = LiveMediaCardListToken().type
 * val cardList = Gson().fromJson<List<LiveMediaCard>>(jsonString, listType)
 * ```
 *
 * @see LiveMediaCard
 * @see TypeToken
 */
internal class LiveMediaCardListToken : TypeToken<List<LiveMediaCard>>()
