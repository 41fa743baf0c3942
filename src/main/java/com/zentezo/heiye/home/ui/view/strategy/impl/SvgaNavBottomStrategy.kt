/*
 * Styles one bottom navigation tab for a NavBottomBarView by reading that view's tab index, flags
 * and optional server tab data. setTabIndex stores the index and shows a default unselected
 * drawable, and isSelected later switches on that stored index. So setTabIndex has to run before
 * isSelected. For the label, isSelected picks a color from tab data, then from the view's color
 * strings, then from a color resource. For the icon, it prefers a cached SVGA file, then a remote
 * image through Glide, then a bundled drawable. The home tab can instead show an arrow icon while
 * its hasChangeTab flag is set, and clicking it again plays a bundled SVGA.
 */
package com.zentezo.heiye.home.ui.view.strategy.impl

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.mainPage.navigationBar.delegate.HomeMainPageNavigationBarDelegate as NavBottomBarDelegate
import zalnera.kotlin.common.widgets.bottomnav.NavBottomBarView
import com.zentezo.heiye.home.ui.view.strategy.INavBottomStrategy
import com.zentezo.hy.basic.ext.getResColor
import com.zentezo.hy.basic.resx.PPResxManager
import common.StringUtils
import com.zentezo.hy.common.glide.GlideUtils
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils as ResDrawableHelper
import java.io.File
import svgautil.SvgaPlayHelper
import homeevent.HomePageChildTabEvent
import homeevent.HomeTabChangeEvent

class SvgaNavBottomStrategy : INavBottomStrategy {

    /**
     * Fallback drawables for each tab's selected state, handed to loadSelectedIcon as resId; the
     * unselected drawables are passed inline instead.
     */
    companion object {
        val homeSelectedImgRes = R.drawable.home_ic_tab_home_sel
        val soundSelectedImgRes = R.drawable.home_ic_tab_find_sel
        val messageSelectedImgRes = R.drawable.home_ic_tab_news_sel
        val accompanySelectedImgRes = R.drawable.home_ic_tab_accompany_sel
        val mySelectedImgRes = R.drawable.home_ic_tab_me_sel
        val aiSelectedImgRes = R.drawable.home_ic_tab_ai_sel
        val squareSelectedImgRes = R.drawable.home_ic_tab_square_sel
    }

    /**
     * Acts only when all three hold: the tab is home, the arrow is enabled and hasChangeTab is
     * set.
     */
    override fun bottomTabBarClickNotify(view: NavBottomBarView) {
        if (view.mTabIndex == NavBottomBarDelegate.TAB_HOME && !view.isArrowDisabled() && view.hasChangeTab) {
            // 点击首页tab且hasChangeTab为true时，将其重置为false
            view.hasChangeTab = false
            // Plays the bundled home animation and puts the unselected home drawable behind it as
            // background.
            SvgaPlayHelper.playAssetSvga(view.mSvgaView, "svga/home.svga", false)
            view.mSvgaView.background = ResDrawableHelper.getDrawable(R.drawable.home_ic_tab_home_nor)
        }
    }

    override fun homeTabChange(view: NavBottomBarView, event: HomeTabChangeEvent) {
        if (view.mTabIndex == NavBottomBarDelegate.TAB_HOME) {
            if (view.mSvgaView.isAnimating) {
                view.mSvgaView.stopAnimation()
            }
            throw NullPointerException()
        }
    }

    override fun homePageChildTabChange(view: NavBottomBarView, event: HomePageChildTabEvent) {
        if (view.mTabIndex == NavBottomBarDelegate.TAB_HOME) {
            if (view.mSvgaView.isAnimating) {
                view.mSvgaView.stopAnimation()
            }
            throw NullPointerException()
        }
    }

    /**
     * Label color when selected falls through selectedFontColor, then view.selectedColorStr, then
     * R.color.black, and when unselected through unSelectedFontColor, then view.textColorStr, then
     * R.color.black_30. For example, a selected tab whose tab data has an empty selectedFontColor
     * and whose selectedColorStr is "#FF0000" gets red text. A malformed string makes
     * Color.parseColor throw, and the catch then leaves the previous text color in place.
     */
    override fun isSelected(view: NavBottomBarView, selected: Boolean) {
        val tabData = view.mAppTabIndex?.preferTabData?.tabData
        view.mTextView?.run {
            if (selected) {
                try {
                    if (StringUtils.isNotEmpty(tabData?.selectedFontColor)) {
                        setTextColor(Color.parseColor(tabData?.selectedFontColor))
                    } else if (StringUtils.isNotEmpty(view.selectedColorStr)) {
                        setTextColor(Color.parseColor(view.selectedColorStr))
                    } else {
                        setTextColor(getResColor(R.color.black))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                try {
                    if (StringUtils.isNotEmpty(tabData?.unSelectedFontColor)) {
                        setTextColor(Color.parseColor(tabData?.unSelectedFontColor))
                    } else if (StringUtils.isNotEmpty(view.textColorStr)) {
                        setTextColor(Color.parseColor(view.textColorStr))
                    } else {
                        setTextColor(getResColor(R.color.black_30))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Clears any loaded animation and background first, so the previous icon does not remain
        // under the new one. A tab index that matches no branch below ends up with an empty icon.
        view.mSvgaView.clear()
        view.mSvgaView.background = null
        when (view.mTabIndex) {
            // Three cases for the home tab when selected. With the arrow disabled, it always gets
            // the normal selected icon. With the arrow enabled and hasChangeTab false, it gets the
            // same icon. With hasChangeTab true, it gets the arrow drawable through
            // loadUnselectedIcon, so a non-empty unSelectedImgUrl is loaded instead of the arrow.
            NavBottomBarDelegate.TAB_HOME -> {
                if (view.mSvgaView.isAnimating) {
                    view.mSvgaView.stopAnimation()
                }
                if (selected) {
                    if (view.isArrowDisabled()) {
                        loadSelectedIcon(view.mSvgaView, tabData?.cacheSelectedSvgaPath, tabData?.selectedImgUrl, homeSelectedImgRes)
                    }else {
                        if (!view.hasChangeTab) {
                            loadSelectedIcon(view.mSvgaView, tabData?.cacheSelectedSvgaPath, tabData?.selectedImgUrl, homeSelectedImgRes)
                        } else {
                            loadUnselectedIcon(view.mSvgaView, R.drawable.home_navbar_arrow_select, tabData?.unSelectedImgUrl)
                        }
                    }
                } else {
                    loadUnselectedIcon(view.mSvgaView, R.drawable.home_ic_tab_home_nor, tabData?.unSelectedImgUrl)
                }
            }

            // Every remaining branch follows one pattern: stop animation, then selected icon or
            // that tab's unselected drawable.
            NavBottomBarDelegate.TAB_MESSAGE -> {
                if (view.mSvgaView.isAnimating) {
                    view.mSvgaView.stopAnimation()
                }
                if (selected) {
                    loadSelectedIcon(view.mSvgaView, tabData?.cacheSelectedSvgaPath, tabData?.selectedImgUrl, messageSelectedImgRes)
                } else {
                    loadUnselectedIcon(view.mSvgaView, R.drawable.home_ic_tab_news_nor, tabData?.unSelectedImgUrl)
                }
            }

            NavBottomBarDelegate.TAB_ACCOMPANY -> {
                if (view.mSvgaView.isAnimating) {
                    view.mSvgaView.stopAnimation()
                }
                if (selected) {
                    loadSelectedIcon(view.mSvgaView, tabData?.cacheSelectedSvgaPath, tabData?.selectedImgUrl, accompanySelectedImgRes)
                } else {
                    loadUnselectedIcon(view.mSvgaView, R.drawable.home_ic_tab_accompany_nor, tabData?.unSelectedImgUrl)
                }
            }

            NavBottomBarDelegate.TAB_MY -> {
                if (view.mSvgaView.isAnimating) {
                    view.mSvgaView.stopAnimation()
                }
                if (selected) {
                    loadSelectedIcon(view.mSvgaView, tabData?.cacheSelectedSvgaPath, tabData?.selectedImgUrl, mySelectedImgRes)
                } else {
                    loadUnselectedIcon(view.mSvgaView, R.drawable.home_ic_tab_me_nor, tabData?.unSelectedImgUrl)
                }
            }

            NavBottomBarDelegate.TAB_SOUND_NAV_INDEX -> {
                if (view.mSvgaView.isAnimating) {
                    view.mSvgaView.stopAnimation()
                }
                if (selected) {
                    loadSelectedIcon(view.mSvgaView, tabData?.cacheSelectedSvgaPath, tabData?.selectedImgUrl, soundSelectedImgRes)
                } else {
                    loadUnselectedIcon(view.mSvgaView, R.drawable.home_ic_tab_find_nor, tabData?.unSelectedImgUrl)
                }
            }

            NavBottomBarDelegate.TAB_AI -> {
                if (view.mSvgaView.isAnimating) {
                    view.mSvgaView.stopAnimation()
                }
                if (selected) {
                    loadSelectedIcon(view.mSvgaView, tabData?.cacheSelectedSvgaPath, tabData?.selectedImgUrl, aiSelectedImgRes)
                } else {
                    loadUnselectedIcon(view.mSvgaView, R.drawable.home_ic_tab_ai_nor, tabData?.unSelectedImgUrl)
                }
            }


            NavBottomBarDelegate.TAB_SQUARE -> {
                if (view.mSvgaView.isAnimating) {
                    view.mSvgaView.stopAnimation()
                }
                if (selected) {
                    loadSelectedIcon(view.mSvgaView, tabData?.cacheSelectedSvgaPath, tabData?.selectedImgUrl, squareSelectedImgRes)
                } else {
                    loadUnselectedIcon(view.mSvgaView, R.drawable.home_ic_tab_square_nar, tabData?.unSelectedImgUrl)
                }
            }

        }

    }

    /**
     * Source priority is a cached SVGA file that exists on disk, then imageUrl through Glide with
     * resId, then the bundled resId drawable. A path that is set but missing from disk falls
     * through to the URL.
     */
    fun loadSelectedIcon(view: SVGAImageView, svgaPath: String?, imageUrl: String?, resId: Int) {
        if (!svgaPath.isNullOrEmpty() && File(svgaPath).exists()) {
            // The tag records the last source applied, so selecting again with the same cached
            // file skips a full reload; the replay branch runs only while it is not animating.
            if (svgaPath != view.getTag(R.id.base_img_to_load)?.toString()) {
                // Limits each fresh load to a single play.
                view.loops = 1
                view.setTag(R.id.base_img_to_load, svgaPath)
                PPResxManager.loadSvga(view, svgaPath, true)
            } else if (!view.isAnimating) {
                PPResxManager.replaySvga(view, svgaPath)
            }
        } else if (!imageUrl.isNullOrEmpty()) {
            // Only this branch leaves the base_img_to_load tag untouched; the SVGA and drawable
            // branches both overwrite it.
            GlideUtils.loadWithTarget(view.context, imageUrl, view, resId)
        } else {
            // Stores the resource id as a string so that a later cached SVGA path never equals the
            // tag and always triggers a full load.
            view.setTag(R.id.base_img_to_load, resId.toString())
            view.background = ContextCompat.getDrawable(view.context, resId)
        }
    }

    /**
     * Unselected icons never use SVGA: a non-empty imageUrl goes through Glide with resId,
     * otherwise resId is set directly as background.
     */
    fun loadUnselectedIcon(view: SVGAImageView, resId: Int, imageUrl: String?){
        if (!imageUrl.isNullOrEmpty()) {
            GlideUtils.loadWithTarget(view.context, imageUrl, view, resId)
        } else {
            view.setTag(R.id.base_img_to_load, resId.toString())
            view.background = ContextCompat.getDrawable(view.context, resId)
        }
    }

    /**
     * Stores the index and shows that tab's unselected drawable as background until isSelected
     * runs. An index outside the seven known tabs keeps whatever background the view already had.
     */
    override fun setTabIndex(view: NavBottomBarView, tabIndex: Int) {
        view.mTabIndex = tabIndex
        if (view.mTabIndex == NavBottomBarDelegate.TAB_AI) {
            view.mSvgaView.background = ResDrawableHelper.getDrawable(R.drawable.home_ic_tab_ai_nor)
        } else if (view.mTabIndex == NavBottomBarDelegate.TAB_HOME) {
            view.mSvgaView.background = ResDrawableHelper.getDrawable(R.drawable.home_ic_tab_home_nor)
        } else if (view.mTabIndex == NavBottomBarDelegate.TAB_MESSAGE) {
            view.mSvgaView.background = ResDrawableHelper.getDrawable(R.drawable.home_ic_tab_news_nor)
        } else if (view.mTabIndex == NavBottomBarDelegate.TAB_SOUND_NAV_INDEX) {
            view.mSvgaView.background = ResDrawableHelper.getDrawable(R.drawable.home_ic_tab_find_nor)
        } else if (view.mTabIndex == NavBottomBarDelegate.TAB_MY) {
            view.mSvgaView.background = ResDrawableHelper.getDrawable(R.drawable.home_ic_tab_me_nor)
        } else if (view.mTabIndex == NavBottomBarDelegate.TAB_ACCOMPANY) {
            view.mSvgaView.background = ResDrawableHelper.getDrawable(R.drawable.home_ic_tab_accompany_nor)
        } else if (view.mTabIndex == NavBottomBarDelegate.TAB_SQUARE) {
            view.mSvgaView.background = ResDrawableHelper.getDrawable(R.drawable.home_ic_tab_square_nar)
        }
    }
}
