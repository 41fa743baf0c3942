/*
 * Empty ItemBean with no data; only its class sets it apart from other items.
 */
package com.zentezo.heiye.accompany.buddy.main.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class BuddyFooter : ItemBean
