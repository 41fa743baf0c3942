/*
 * Declares what a dynamic emoji panel exposes: its background, the icon and text shown when empty
 * and while loading, the EditText it works with, the delegate it fetches through and the groups it
 * shows. Most appearance setters come in pairs, one taking a drawable or string resource id and
 * one taking a Bitmap or String, so callers can pass either form.
 */
package com.zentezo.spider.ui.emoji.ui

import android.graphics.Bitmap
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiGroupInfo
import com.zentezo.spider.ui.emoji.delegate.DynamicEmojiFetchDelegate

interface SpiderIDynamicEmojiLayoutContract {

    fun setEmojiPanelBgRes(@DrawableRes bgRes: Int)

    fun setEmojiPanelBg(bitmap: Bitmap)

    fun setEmojiEmptyIconRes(@DrawableRes iconRes: Int)

    fun setEmojiEmptyIcon(bitmap: Bitmap)

    fun setEmojiEmptyTxt(content: String)

    fun setEmojiEmptyTxt(@StringRes contentRes: Int)

    fun setEmojiLoadingIconRes(@DrawableRes iconRes: Int)

    fun setEmojiLoadingIcon(bitmap: Bitmap)

    fun setEmojiLoadingTxt(content: String)

    fun setEmojiLoadingTxt(@StringRes contentRes: Int)

    fun bindEditText(editText: EditText)

    fun bindDynamicEmojiFetchDelegate(delegate: DynamicEmojiFetchDelegate)

    fun setDynamicEmojiGroupInfo(groupInfo: List<DynamicEmojiGroupInfo>)
}
