/*
 * Converts a gift-wall protocol response into an app-side bean. parse copies the scalar fields,
 * sets the caller's userId and rebuilds each gift as a bean that keeps only its id and cover.
 */
package com.zentezo.hy.common.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.asset.protocol.service.ResponseGiftWallInfo

data class CommonUserGiftWallEntrance(
  var userId: Long = 0,
  var level: Int = 0,
  var lightenCount: Int = 0,
  var medalUrl: String? = null,
  var name: String? = null,
  var h5Action: String? = null,
  var giftInfoList: ArrayList<CommonUserGiftWallGiftInfo>? = null
) {
  companion object {

    /**
     * Returns null for a null response; otherwise a new instance, with userId defaulting to 0 when
     * the caller passes none.
     */
    fun parse(responseGiftWallInfo: ResponseGiftWallInfo?, userId: Long = 0): CommonUserGiftWallEntrance? {
      MethodTracer.enter(50738)
      if (responseGiftWallInfo == null) {
        MethodTracer.exit(50738)
        return null
      }
      return CommonUserGiftWallEntrance().apply {
        this.name = responseGiftWallInfo.name
        this.medalUrl = responseGiftWallInfo.medalUrl
        this.level = responseGiftWallInfo.level
        this.lightenCount = responseGiftWallInfo.lightenCount
        this.h5Action = responseGiftWallInfo.h5Action
        this.userId = userId
        // A fresh list is always set, so a response with no gifts yields an empty list, not null.
        this.giftInfoList = ArrayList()
        responseGiftWallInfo.giftInfoList.forEach {
          giftInfoList?.add(CommonUserGiftWallGiftInfo().apply {
            this.giftId = it.giftId
            this.cover = it.cover
          })
        }
        // The tracer exits inside apply so it runs before the built object is returned.
        MethodTracer.exit(50738)
      }
    }
  }
}
