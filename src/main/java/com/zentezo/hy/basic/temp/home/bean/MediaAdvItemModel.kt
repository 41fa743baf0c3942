/*
 * Builds adapter items for media ads, either by copying an existing MediaAdv or by reading a
 * structPPMediaAdv message. The nested banner is converted through MediaBanner.from.
 */
package com.zentezo.hy.basic.temp.home.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness.structPPMediaAdv

class MediaAdvItemModel : MediaAdv(), ItemBean {

     companion object {
         /**
          * Copies index, type and banner into a new model. The banner is assigned by reference, so
          * both models share one MediaBanner.
          */
         fun toMediaAdvItemModel(adv : MediaAdv) : MediaAdvItemModel {
              val mediaAdvItemModel = MediaAdvItemModel()
              mediaAdvItemModel.index = adv.index
              mediaAdvItemModel.type = adv.type
              try {
                  mediaAdvItemModel.banner = adv.banner
              } catch (e : UninitializedPropertyAccessException) {
                  // The source has no banner, so it stays unset here too.
              }
              return mediaAdvItemModel
         }
         /**
          * A null message gives a model with nothing assigned. Each field is set only when its
          * has-flag is true, so absent fields keep MediaAdv's starting values and banner is never
          * assigned.
          */
         fun from(data : structPPMediaAdv?) : MediaAdvItemModel {
              val mediaAdvItemModel = MediaAdvItemModel()
              data?.let {
                  if (data.hasIndex()) {
                  mediaAdvItemModel.index = data.index
                  }
                  if (data.hasType()) {
                  mediaAdvItemModel.type = data.type
                  }
                  if (data.hasBanner()) {
                   mediaAdvItemModel.banner = MediaBanner.from(data.banner)
                  }
              }
              return mediaAdvItemModel
         }
     }
}
