/*
 * Binds a UserInfoMenuGroup to a list row whose root view should be a MyMenuGroupView. A group
 * with null or empty menus hides the row; any other group is shown and handed to the view with its
 * menuStyle. Clicks on items inside the group go to the listener given at construction.
 */
package zalnera.kotlin.my.holder

import android.content.Context
import android.view.View
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import zalnera.kotlin.my.bean.MenuItem
import zalnera.kotlin.my.bean.UserInfoMenuGroup
import zalnera.kotlin.my.weiget.MyMenuGroupView

class MyMenuGroupGridHolder(view: View,itemClickListener:((MenuItem, Int) -> Unit)?) : LzViewHolder<UserInfoMenuGroup>(view) {
    private var itemMenuClickListener:((MenuItem, Int) -> Unit)? = itemClickListener
    override fun convert(context: Context, provider: ItemProvider<UserInfoMenuGroup, DevViewHolder<ItemBean>>, data: UserInfoMenuGroup, position: Int) {
        super.convert(context, provider, data, position)

        // The safe cast yields null when the root view is not a MyMenuGroupView, so nothing is
        // bound and no click listener is set.
        var groupView = (itemView as? MyMenuGroupView)?.apply {
            data.let { item->
                if (item.menus.isNullOrEmpty()) {
                    visibility = View.GONE
                }else {
                    visibility = View.VISIBLE
                    setMenuGroup(item,item.menuStyle)
                }
            }
        }
        // The lambda's position shadows the adapter position, so the Int forwarded comes from the
        // group view.
        groupView?.setOnItemClickListener { menuItem, position -> itemMenuClickListener?.invoke(menuItem,position)}
    }

}
