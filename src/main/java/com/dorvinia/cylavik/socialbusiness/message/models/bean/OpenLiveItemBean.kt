/*
 * A list item type for the multi-type adapter that declares no members of its own.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class OpenLiveItemBean : ItemBean {
}
