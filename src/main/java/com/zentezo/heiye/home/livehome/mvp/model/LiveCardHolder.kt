package com.zentezo.heiye.home.livehome.mvp.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * A placeholder card of the home live card list, shown (as the holder item layout) while the
 * real cards load; it carries no data.
 */
class LiveCardHolder : ItemBean
