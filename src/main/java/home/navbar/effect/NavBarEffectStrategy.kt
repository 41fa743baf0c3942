/*
 * Colors a bottom navigation tab's label and picks its icon effect whenever the tab's selection
 * changes. setSelected reads per-tab settings from the view's MainTab and resolves the text color
 * from tab data first, then the view's own color string, then a built-in resource. It also maps
 * the view's mTabIndex to a pair of drawable resources. The icon then goes through
 * playEffectWithFallback or playEffectFromUrl, both ending in playEffect, which either starts an
 * EffectState animation or shows the drawable through setFallbackBackground. setTabIndex must have
 * stored a known tab index beforehand, or the icon is left cleared.
 */
package home.navbar.effect

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.mainPage.navigationBar.delegate.HomeMainPageNavigationBarDelegate
import com.zentezo.heiye.home.mainPage.navigationBar.strategy.contract.HomeMainPageNavigationBarEffectStrategyContract
import zalnera.kotlin.common.widgets.bottomnav.NavBottomBarView
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.utils.TextEmptyUtils
import com.zentezo.hy.effect.ui.widget.HYEffectView

import app.main.tab.MainTab
import effect2.EffectState

import java.io.File

/**
 * 首页主底部导航栏特效策略类
 */
class NavBarEffectStrategy : HomeMainPageNavigationBarEffectStrategyContract {

    /**
     * Applies the selected or unselected look to one tab view; a null mAppTabIndex makes tabData
     * null, so only the client colors and the default drawables are used.
     */
    override fun setSelected(bottomBarView: NavBottomBarView, isSelected: Boolean) {
        val mAppTabIndex: MainTab? = bottomBarView.mAppTabIndex
        val tabData = mAppTabIndex?.preferTabData?.tabData

        val textView = bottomBarView.mTextView
        if (null != textView) {
            if (isSelected) { // 特效选中状态
                // Color.parseColor throws on a malformed string; the catch then keeps whatever
                // color the label already had, and the next color in the chain is not tried.
                try {
                    if (TextEmptyUtils.isNotEmpty(tabData?.selectedFontColor)) { // 服务端配置
                        textView.setTextColor(Color.parseColor(tabData?.selectedFontColor))
                    }else { // 客户端配置
                        if (TextEmptyUtils.isNotEmpty(bottomBarView.selectedColorStr)) {
                            textView.setTextColor(Color.parseColor(bottomBarView.selectedColorStr))
                        } else {
                            textView.setTextColor(getColor(R.color.black))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else { // 特效正常状态
                try {
                    if (TextEmptyUtils.isNotEmpty(tabData?.unSelectedFontColor)) { // 服务端配置
                        textView.setTextColor(Color.parseColor(tabData?.unSelectedFontColor))
                    }else {// 客户端配置
                        if (TextEmptyUtils.isNotEmpty(bottomBarView.textColorStr)) {
                            textView.setTextColor(Color.parseColor(bottomBarView.textColorStr))
                        } else {
                            textView.setTextColor(getColor(R.color.black_30))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Clears the icon before every change, including when the early return below is taken, so
        // an unknown tab index ends with an empty icon.
        bottomBarView.mIconEffectView.clear()

        // Zero is not a valid resource id, so it marks an index that matched none of the tabs.
        var selectedResId = 0
        var normalResId = 0
        when (bottomBarView.mTabIndex) {
            HomeMainPageNavigationBarDelegate.TAB_HOME -> {
                selectedResId = R.drawable.home_main_page_navigation_bar_icon_tab_home_selected
                normalResId = R.drawable.home_main_page_navigation_bar_icon_tab_home_normal
            }
            HomeMainPageNavigationBarDelegate.TAB_MESSAGE -> {
                selectedResId = R.drawable.home_main_page_navigation_bar_icon_tab_news_selected
                normalResId = R.drawable.home_main_page_navigation_bar_icon_tab_news_normal
            }
            HomeMainPageNavigationBarDelegate.TAB_ACCOMPANY -> {
                selectedResId = R.drawable.home_main_page_navigation_bar_icon_tab_accompany_selected
                normalResId = R.drawable.home_main_page_navigation_bar_icon_tab_accompany_normal
            }
            HomeMainPageNavigationBarDelegate.TAB_MY -> {
                selectedResId = R.drawable.home_main_page_navigation_bar_icon_tab_me_selected
                normalResId = R.drawable.home_main_page_navigation_bar_icon_tab_me_normal
            }
            HomeMainPageNavigationBarDelegate.TAB_SOUND_NAV_INDEX -> {
                selectedResId = R.drawable.home_main_page_navigation_bar_icon_tab_find_selected
                normalResId = R.drawable.home_main_page_navigation_bar_icon_tab_find_normal
            }
            HomeMainPageNavigationBarDelegate.TAB_AI -> { // AI
                selectedResId = R.drawable.home_main_page_navigation_bar_icon_tab_ai_selected
                normalResId = R.drawable.home_main_page_navigation_bar_icon_tab_ai_normal
            }
            HomeMainPageNavigationBarDelegate.TAB_SQUARE -> { // 广场
                selectedResId = R.drawable.home_main_page_navigation_bar_icon_tab_square_selected
                normalResId = R.drawable.home_main_page_navigation_bar_icon_tab_square_narmal
            }
        }
        // For example, an mTabIndex set by setTabIndex to a value outside these seven constants
        // leaves both ids at 0 and stops here.
        if (selectedResId == 0 || normalResId == 0) return

        if (isSelected) {
            // Only the selected state looks at the cached file; the unselected state goes straight
            // to its URL.
            playEffectWithFallback(bottomBarView.mIconEffectView, tabData?.cacheSelectedSvgaPath, tabData?.selectedImgUrl, selectedResId)
        } else {
            playEffectFromUrl(bottomBarView.mIconEffectView, tabData?.unSelectedImgUrl, normalResId)
        }
    }

    override fun setTabIndex(bottomBarView: NavBottomBarView, tabIndex: Int) {
        bottomBarView.mTabIndex  = tabIndex
    }

    /**
     * 优先从本地缓存加载，失败则从网络加载
     * 若两者皆失败，展示默认背景图
     */
    fun playEffectWithFallback(
        effectView: HYEffectView,
        cacheFilePath: String?,
        url: String?,
        defaultResId: Int
    ) {
        // Example: a cache path naming a file that is not on disk, together with a non-empty URL,
        // yields the URL; with both empty the result is null and the default drawable is shown.
        val targetPath = when {
            !cacheFilePath.isNullOrEmpty() && File(cacheFilePath).exists() -> cacheFilePath
            !url.isNullOrEmpty() -> url
            else -> null
        }

        playEffect(effectView, targetPath, defaultResId)
    }

    fun playEffect(
        effectView: HYEffectView,
        path: String?,
        defaultResId: Int
    ) {
        if (path.isNullOrBlank()) {
            setFallbackBackground(effectView, defaultResId)
        } else {
            // Drops a drawable left by setFallbackBackground so it does not stay behind the
            // animation.
            effectView.background = null
            val effectState = EffectState(path).apply {
                pending = true
                repeatCount = 1
                enabled = false
            }
            effectView.playAnim(effectState)
        }
    }

    fun playEffectFromUrl(
        effectView: HYEffectView,
        url: String?,
        defaultResId: Int
    ) {
        // Passes the URL unchanged; a null or blank URL shows defaultResId instead.
        playEffect(effectView, url, defaultResId)
    }

    fun setFallbackBackground(effectView: HYEffectView, defaultResId: Int) {
        effectView.background = ContextCompat.getDrawable(effectView.context, defaultResId)
    }

}
