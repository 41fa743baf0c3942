/*
 * Binds PPSceneCard items into view_match_item rows, each holding a user list, a title, an online
 * count, an "or" label and a heart icon inside a team layout. onCreateViewLayoutID inflates the
 * row. onBindViewHolder then chooses between two looks: an empty one with a flat tinted background
 * and the label and icon hidden, and a filled one that restores the drawable background and fills
 * in the text and the user list.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.PPSceneCard
import com.zentezo.zalnera.livebusiness.kotlin.common.widgets.MatchUserListView
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.livebusiness.R

class MatchItemAdapter(list: ArrayList<PPSceneCard>)
    : BaseRecylerAdapter<PPSceneCard>(list) {
    override fun onCreateViewLayoutID(parent: ViewGroup?, viewType: Int): View {
        // parent?.context!! throws when parent is null, and the view is not attached to parent
        // here.
        return LayoutInflater.from(parent?.context!!).inflate(R.layout.view_match_item, parent, false)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int, data: PPSceneCard?) {
        val matchLoveIcon = holder?.getView(R.id.matchLoveIcon) as ImageView? //匹配心型图标
        val matchUserListView = holder?.getView(R.id.matchUserListView) as MatchUserListView?  //匹配用户列表
        val matchTitle = holder?.getView(R.id.matchTitle) as TextView? //匹配标题
        val matchPeople = holder?.getView(R.id.matchPeople) as TextView?  //匹配人数
        val matchAloneLayout = holder?.getView(R.id.matchAloneLayout) as ConstraintLayout? //匹配组队布局
        val matchOr = holder?.getView(R.id.matchOr) as TextView? //匹配或
        if (data !== null) {
            if (data.isEmptyCard){
                matchAloneLayout?.setBackgroundColor(ContextCompat.getColor(matchAloneLayout.context, R.color.color_0c000000))
                // INVISIBLE rather than GONE keeps the space of the label and icon, so empty rows
                // keep the same layout as filled ones.
                matchOr?.visibility =View.INVISIBLE
                matchLoveIcon?.visibility =View.INVISIBLE
            } else {
                // Setting the drawable replaces the flat color that the empty branch applies, so
                // the two looks do not mix.
                matchAloneLayout?.setBackgroundResource(R.drawable.bg_match_item)
                matchUserListView?.setMatchUserList(data.matchUserList)
                matchTitle?.text = data.title
                matchPeople?.text = String.format("%s%s", data.onlineCount, matchPeople.context.getString(R.string.match_live_online_tip))
                matchOr?.visibility = View.VISIBLE
                matchLoveIcon?.visibility = View.VISIBLE
            }
        }
    }
}
