/*
 * Two-tab selector bar whose tabs, currentChat and fans, are inflated through view binding and
 * styled by setSelectBackGround: the chosen tab gets a rounded white background and darker text,
 * the other is cleared and dimmed. Clicks report through CobraClickReport, update the highlight
 * and move an optional ViewPager. When a pager is attached, its page changes feed back into the
 * same highlight, so swiping and tapping stay in step.
 */
package com.zentezo.hy.basic.ui.widget.tablayout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.ext.getDp
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.common.databinding.BaseViewShareTabbarBinding
import shape.ShapeUtils

/**
 * 分享卡片/好友列表选择条 View  - 带滑动
 * - 列表项固定为（当前聊天/粉丝，列表项内容可调整）
 * - 列表项不参与任何逻辑，纯展示性质
 * - 点击切换，切换时响应更新对应页面，支持滑动切换
 */
class HYTabsFansBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null
    private lateinit var binding: BaseViewShareTabbarBinding
    /**
     * Mirrors the highlighted tab; written on clicks and on page selection.
     */
    private var selectedIndex = 0
    private var selectedBackground: Drawable? = null
    
    /**
     * initBackground must run before setSelectBackGround(0), or the first tab would get a null
     * background.
     */
    init {
        // 使用 ViewBinding 加载布局
        binding = BaseViewShareTabbarBinding.inflate(LayoutInflater.from(context), this, true)
        initBackground()
        bindClickListeners()
        setSelectBackGround(0)
    }

    private fun bindClickListeners() {
        // 直接使用 binding 访问组件
        binding.currentChat.setOnClickListener {
            onLeftTabClick(it)
        }
        
        binding.fans.setOnClickListener {
            onRightTabClick(it)
        }
    }

    private fun onLeftTabClick(view: View) {
        CobraClickReport.startTrace(view)
        selectedIndex = 0
        setSelectBackGround(0)
        viewPager?.currentItem = selectedIndex
        CobraClickReport.reportSafely(0)
    }

    private fun onRightTabClick(view: View) {
        CobraClickReport.startTrace(view)
        selectedIndex = 1
        setSelectBackGround(1)
        // Changing the pager's current item fires onPageSelected when the page differs, which
        // reapplies the same highlight.
        viewPager?.currentItem = selectedIndex
        CobraClickReport.reportSafely(0)
    }

    private fun initBackground() {
        selectedBackground =
            ShapeUtils.getShape(0).setCornerRadius(getDp(15).toFloat()).solidColorRes(R.color.white).build()
    }

    // 可选：设置tab文本
    fun setLeftTabText(text: String) {
        binding.currentChat.text = text
    }

    fun setRightTabText(text: String) {
        binding.fans.text = text
    }

    /**
     * Any index other than 0 highlights the fans tab; both tabs are reset first so only one keeps
     * the background.
     */
    fun setSelectBackGround(index: Int) {
        val tabs = arrayOf(binding.currentChat, binding.fans)
        tabs.forEach { tab ->
            tab.background = null
            tab.setTextColor(ContextCompat.getColor(context, R.color.black_40))
        }
        val selectedTab = if (index == 0) binding.currentChat else binding.fans
        selectedTab.background = selectedBackground
        selectedTab.setTextColor(ContextCompat.getColor(selectedTab.context, R.color.black_90))
    }

    /**
     * 绑定ViewPager，点击时切换页面
     */
    fun setViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
        // Removes every page-change listener already on the pager, not only ones added here, so
        // repeated calls leave a single listener from this view.
        this.viewPager?.clearOnPageChangeListeners()
        this.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                setSelectBackGround(selectedIndex)
            }
        })
    }
}
