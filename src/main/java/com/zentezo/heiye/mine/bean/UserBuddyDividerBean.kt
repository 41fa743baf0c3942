/*
 * List item with no data; only its type tells it apart.
 */
package com.zentezo.heiye.mine.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class UserBuddyDividerBean : ItemBean
