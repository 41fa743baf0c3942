/*
 * Holds one menu entry's name, icon, click tracking parameter, action, background and label type.
 * It is built from a structPPMenuItem through the companion factory. The type is a data class, but
 * equals and hashCode are written out by hand over the same six properties.
 */
package com.zentezo.hy.live.service.roomOperation.moreMenu.bean

import com.google.gson.annotations.SerializedName
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness.structPPMenuItem

data class LiveMenuItemBean(
        //菜单名称
        @SerializedName("name")
        var name: String,
        //菜单图标
        @SerializedName("icon")
        var icon: String,
        //点击事件对应的cobub参数
        @SerializedName("clickCobub")
        var clickCobub: String,
        //菜单对应的动作
        @SerializedName("action")
        var action: String,
        //菜单背景
        @SerializedName("background")
        var background: String,
        //菜单标签类型：0、不显示较标签；1、显示new标签
        @SerializedName("labelType")
        var labelType: Int = 0
) : ItemBean {
    companion object {
        /**
         * Each null string field of the struct becomes an empty string, so the non-null properties
         * always get a value. labelType is copied unchanged.
         */
        fun from(struct: structPPMenuItem): LiveMenuItemBean {
            return LiveMenuItemBean(
                    name = struct.name ?: "",
                    icon = struct.icon ?: "",
                    clickCobub = struct.clickCobub ?: "",
                    action = struct.action ?: "",
                    background = struct.background ?: "",
                    labelType = struct.labelType
            )
        }
    }

    /**
     * Two beans with equal content count as equal even when they are separate objects. Any object
     * that is not a LiveMenuItemBean gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveMenuItemBean) return false

        if (name != other.name) return false
        if (icon != other.icon) return false
        if (clickCobub != other.clickCobub) return false
        if (action != other.action) return false
        if (background != other.background) return false
        if (labelType != other.labelType) return false
        return true
    }

    /**
     * Only labelType 1 returns true. 0, or any other value such as 2, returns false.
     */
    fun hasNewLabel(): Boolean {
        return 1 == labelType
    }

    /**
     * Combines the same six properties that equals compares, so equal beans get equal hashes.
     * Overflow of the multiply-by-31 chain simply wraps around in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + clickCobub.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + labelType
        return result
    }
}
