package zalnera.kotlin.my.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * One group of the "my" page menu as the menu list request returns it: its title, icon, layout
 * style and the menu items shown in it.
 */
class UserInfoMenuGroup(var title: String?, var icon: String?, var menuStyle: Int) : ItemBean {
    var items: List<MenuItem>? = null

    /** The group's items, under the name the grid holder reads. */
    val menus: List<MenuItem>?
        get() = items
}
