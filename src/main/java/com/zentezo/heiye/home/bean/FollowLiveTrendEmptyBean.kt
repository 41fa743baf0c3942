package com.zentezo.heiye.home.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 关注的人都不在播时，列表首位的占位项
 */
class FollowLiveTrendEmptyBean : ItemBean
