/*
 * Contract for a page indicator driven by pager scroll, selection and refresh.
 */
package com.zentezo.heiye.mine.ui.view.component

interface IStickyPointView {
  fun onPageScrolled(position: Int, positionOffset: Float)

  fun onPageSelected(position: Int)

  fun onRefresh(position: Int, total: Int)
}
