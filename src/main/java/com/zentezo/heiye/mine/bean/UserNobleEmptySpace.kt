/*
 * Field-less ItemBean, a list entry that carries no data of its own.
 */
package com.zentezo.heiye.mine.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class UserNobleEmptySpace : ItemBean
