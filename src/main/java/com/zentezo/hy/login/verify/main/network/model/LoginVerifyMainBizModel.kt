/*
 * Empty ItemBean implementation with no state, usable as a list item type.
 */
package com.zentezo.hy.login.verify.main.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class LoginVerifyMainBizModel : ItemBean {
}
