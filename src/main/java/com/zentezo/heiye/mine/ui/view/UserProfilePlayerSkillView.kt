/*
 * A FrameLayout that inflates a skill-list binding and uses a RecyclerView adapter to show each
 * skill's cover, name and price, with one row highlighted as selected. Tapping a row sets that row
 * as selected, which rebinds the whole list, and then passes the position to the
 * OnSkillListViewClick listener. MyDecoration adds a fixed gap to the right of every item.
 * setListener only reaches an existing adapter.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserViewDialogUserSkillListBinding
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import com.zentezo.zalnera.ZalneRaBusiness.userSkill
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import app.viewholder.ViewHolder
import app.common.ResourceStrings as ResourceUtils
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport

class UserProfilePlayerSkillView constructor(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Inflated and attached to this view as soon as the view is built.
     */
    private var binding: UserViewDialogUserSkillListBinding = UserViewDialogUserSkillListBinding.inflate(LayoutInflater.from(this.context), this, true)
    private var adapter: MyAdapter? = null

    /**
     * While adapter is null, the listener is dropped, not saved for later.
     */
    fun setListener(listener: OnSkillListViewClick) {
        adapter?.setClickListener(listener)
    }

    interface OnSkillListViewClick {
        fun onClick(position: Int)
    }

    class MyDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Each item gets a 12dp right gap and no left gap.
            outRect.right = DensityUtils.dpToPx(12f)
            parent.getChildAdapterPosition(view)
            outRect.left = 0
        }

    }

    class MyAdapter protected constructor() : BaseRecylerAdapter<userSkill>(null) {

        private var listener: OnSkillListViewClick? = null
        /**
         * Starts at 0, so the first row is highlighted before any tap.
         */
        private var selectedPosition: Int = 0

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            // Rebinds every row, which clears the old highlight and draws the new one.
            notifyDataSetChanged()
        }

        fun setClickListener(clickListener: OnSkillListViewClick?) {
            listener = clickListener
        }

        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            return LayoutInflater.from(parent!!.context).inflate(R.layout.user_view_dialog_user_skill_item_layout, parent, false)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        override fun bindItemView(holder: ViewHolder?, position: Int, data: userSkill) {
            val ivCardGameImg: ImageView? = holder?.getView(R.id.ivCardGameImg) as ImageView?
            val tvCardGameName: TextView? = holder?.getView(R.id.tvCardGameName) as TextView?
            val tvGamePrice: TextView? = holder?.getView(R.id.tvGamePrice) as TextView?
            val llGameInfoLayout: CardView? = holder?.getView(R.id.llGameInfoLayout) as CardView?
            val llGameChoose: TextView? = holder?.getView(R.id.llGameChoose) as TextView?

            if (data.hasCover()) {
                // A field is written only when the data has it, so a recycled row keeps its
                // earlier content for any field the data lacks.
                LZImageLoader.getInstance().displayImage(data.cover, ivCardGameImg)
            }
            if (data.hasName()) {
                tvCardGameName?.text = data.name
            }
            // Needs both value and unit; costVal is not checked. For example, value 10, costVal 30
            // and unit "min" give "10" + the coin string + "/30min".
            if (data.hasValue() && data.hasUnit()) {
                tvGamePrice?.text = "${data.value}${ResourceUtils.getString(R.string.user_ordersheet_coin)}/${data.costVal}${data.unit}"
            }

            // The selected row shows the choose label and a tinted card background; every other
            // row hides the label and uses the plain background.
            if (selectedPosition == position) {
                llGameChoose?.visibility = View.VISIBLE
                llGameInfoLayout?.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#1A3DBEFF")));
            } else {
                llGameChoose?.visibility = View.GONE
                llGameInfoLayout?.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#F7F9FA")));
            }
            // The click reads the position from the tag, so it follows the row's latest binding
            // rather than a captured value.
            holder?.getRootView()?.tag = position
            holder?.getRootView()?.setOnClickListener {
                // The trace is started before the selection and the listener call, and reported
                // after them.
                CobraClickReport.startTrace(it)
                // The selection is updated first, then the listener gets the same position.
                setSelectedPosition(it.tag as Int)
                listener?.onClick(it.tag as Int)
                CobraClickReport.reportSafely(0)
            }
        }
    }
}
