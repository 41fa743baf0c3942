/*
 * Shows one gift-group tab. bindData writes the group title, sets padding and the new-gift icon
 * from the bean, then styles the title bold white when the bean is selected or with the white_30
 * colour otherwise. The red point is hidden for selected tabs and for groups whose groupType is
 * not 2; for type 2, setShowRedPoint only updates the local cache's performance id. Selecting a
 * tab also clears isShowRed on the bean itself, so the flag stays off on later binds.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftTab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftLocalCacheManager
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelGiftPageTabItemViewBinding
import live.style.TextStyle2

class LiveRoomGiftGiftPanelGiftPageTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LiveRoomGiftGiftPanelGiftPageTabItemViewBinding
    private var groupBean: LiveRoomGiftGiftPanelGiftGroupBean? = null

    private var textStyle = TextStyle2()

    companion object {
        // Left padding in dp when isPreNew is true; otherwise the left padding is 13 dp.
        private const val DEFAULT_VALUE = 8
    }

    init {
        // Inflating with this view as the parent puts the layout's views directly under this
        // ConstraintLayout.
        binding = LiveRoomGiftGiftPanelGiftPageTabItemViewBinding.inflate(LayoutInflater.from(context), this)
        initView()
    }

    private fun initView() {
        MethodTracer.i(1947)
        // Marks the whole tab as clickable so it takes touch events on itself.
        isClickable = true
        MethodTracer.o(1947)
    }

    private fun setTextStyle(textStyle: TextStyle2) {
        MethodTracer.i(1946)
        this.textStyle = textStyle
        // The size is applied in sp, so it follows the user's font scale.
        binding.groupName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.textSize.toFloat())
        binding.groupName.setTextColor(textStyle.color)
        binding.groupName.typeface = textStyle.typeface
        MethodTracer.o(1946)
    }

    fun setShowRedPoint(isShow: Boolean) {
        MethodTracer.i(1944)
        // Does not touch the red point view; it resets the cached performance id when the point
        // should show and saves it when it should not.
        if (isShow) {
            LiveRoomGiftGiftLocalCacheManager.get().resetPerformanceId()
        } else {
            LiveRoomGiftGiftLocalCacheManager.get().savePerformanceId()
        }
        MethodTracer.o(1944)
    }

    fun hideIcon() {
        MethodTracer.i(1945)
        binding.redPoint.setInVisible()
        MethodTracer.o(1945)
    }

    fun bindData(data: LiveRoomGiftGiftPanelGiftGroupBean, isPreNew: Boolean) {
        MethodTracer.i(1942)
        groupBean = data
        binding.groupName.text = data.groupTitle
        // The cast requires the view to be a RecyclerView item that already has layout params;
        // assigning the same params again requests a new layout after the padding change.
        val layoutParams = layoutParams as RecyclerView.LayoutParams
        // Example: isPreNew true and newGiftIcon true give a left padding of 8 dp and a right
        // padding of 0; both false give 13 dp on each side.
        setPadding(if (isPreNew) DEFAULT_VALUE.dp else 13.dp, 0, if (data.newGiftIcon) 0.dp else 13.dp, 0)
        setLayoutParams(layoutParams)
        binding.groupNameHolder.text = data.groupTitle
        binding.giftIconNew.visibility = if (data.newGiftIcon) View.VISIBLE else View.GONE
        if (data.isSelected) {
            LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().log(
                "LiveRoomGiftGiftPanelGiftPageTabItemView",
                "renderData",
                "select tab item groupId = ${data.groupId}, hide red point"
            )
            setTextStyle(
                TextStyle2(
                    R.color.white.getColor(),
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                )
            )
            // Clears the flag on the shared bean, so a later unselected bind of this group passes
            // false to setShowRedPoint.
            data.isShowRed = false
            hideIcon()
        } else {
            setTextStyle(
                TextStyle2(
                    R.color.white_30.getColor()
                )
            )
            // Only groupType 2 reads isShowRed; every other type hides the point.
            if (data.groupType == 2) {
                setShowRedPoint(data.isShowRed)
            } else {
                binding.redPoint.setInVisible()
            }
        }
        MethodTracer.o(1942)
    }
}
