package com.dorvinia.cylavik.authentication.beans

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class LZAuthenticationUIConfig(
    /**
     * 完整文案
     */
    var fullContent: String? = "",

    /**
     * 需要加粗的内容值列表
     * Key: 原始字符串中需要替换的唯一标识符，例如 "{bold1}"
     * Value: 要显示的、需要加粗的实际文本，例如 "我已阅读并同意《用户协议》"
     */
    var boldContentValues: Map<String, String> = emptyMap(),

    /**
     * 字体颜色
     */
    var textColor: String? = "",

    /**
     * 点击文案颜色
     */
    var clickColor: String? = "",

    /**
     * 需要点击的内容值列表
     * Key: 原始字符串中需要替换的唯一标识符，例如 "{protocol}"
     * Value: 当前标识符代表的具体内容，例如webUrl
     */
    var clickContentValues: Map<String, String> = emptyMap(),

    /**
     * 下一步按钮背景色
     */
    var nextBtnBgColor: String? = "",
) : Parcelable
