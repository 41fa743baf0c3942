/*
 * Supplies the body of the action-sheet dialog: a vertical RecyclerView of strings where tapping a
 * row asks the dialog to dismiss and then reports the tapped text and its position. The nested
 * Builder fills one lazily created instance, and build returns that same instance. getDialog
 * stores the host dialog and has to run before getView, because getView hands the stored value to
 * the new adapter once. An adapter created while it is still null dismisses nothing. With six or
 * more items the list is given screen width and a 300 dp height, so it scrolls instead of growing.
 */
package com.zentezo.spider.dialog.actionSheetDialog.provider

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.common.util.setTextStyle

class SpiderDialogActionSheetContent private constructor() : SpiderDialogIContent {

    private var items: ArrayList<String> = arrayListOf()

    /**
     * Item count at which adjustListSize fixes the list size: 5 items keep the layout's own size,
     * while 6 or more get the fixed 300 dp height.
     */
    private val itemCountThreshold = 6

    /**
     * Default row style. setTitleStyle may replace it, even with null, which reaches each row's
     * setTextStyle unchanged.
     */
    private var titleStyle: SpiderDialogTextStyleBean? =
        SpiderDialogTextStyleBeanBuilder().apply {
            withColor(SpiderDialogUtil.getColor(R.color.standard_black))
            withSize(16F)
            withGravity(Gravity.CENTER)
        }.build()

    private var decoration: RecyclerView.ItemDecoration? = null

    private var itemClickListener: ((text: String, position: Int) -> Unit)? = null

    private var dialog: SpiderDialog? = null

    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
        this.dialog = dialog
    }

    override fun getView(context: Context, parentView: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.spider_dialog_action_sheet_dialog_content,
            parentView,
            false
        )

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        // The adapter takes the items list, style and listener held at this moment. A later
        // Builder call that swaps a field does not reach an adapter already created.
        recyclerView.adapter =
            ActionSheetDialogAdapter(
                this.items,
                this.titleStyle,
                this.itemClickListener
            ).apply {
                setDialog(this@SpiderDialogActionSheetContent.dialog)
            }
        this.decoration?.let {
            recyclerView.addItemDecoration(it)
        }
        adjustListSize(this.items, recyclerView)
        return view
    }

    //条目数达到阈值时固定列表的宽高
    private fun adjustListSize(list: ArrayList<String>, recyclerView: RecyclerView) {
        // Below the threshold the layout params from the inflated XML are left untouched.
        if (list.size >= itemCountThreshold) {
            // If the view has no layout params, new ones are created. In either case width and
            // height are then overwritten.
            recyclerView.layoutParams = recyclerView.layoutParams.let {
                (it ?: ViewGroup.LayoutParams(
                    SpiderDialogUtil.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )).apply {
                    width = SpiderDialogUtil.getScreenWidth()
                    height = SpiderDialogUtil.intDpToPx(300)
                }
            }
        }
    }

    class Builder {
        /**
         * Every setter and build act on this one object, so calling build twice returns the same
         * shared instance, not a copy.
         */
        private val target: SpiderDialogActionSheetContent by lazy {
            SpiderDialogActionSheetContent()
        }

        fun setItems(items: ArrayList<String>) : Builder {
            target.items = items
            return this
        }

        fun setItemDecoration(decoration: RecyclerView.ItemDecoration?) : Builder {
            target.decoration = decoration
            return this
        }

        fun setItemClickListener(itemClickListener: ((text: String, position: Int) -> Unit)?) : Builder {
            target.itemClickListener = itemClickListener
            return this
        }

        fun setTitleStyle(titleStyle: SpiderDialogTextStyleBean?) : Builder {
            target.titleStyle = titleStyle
            return this
        }

        fun build(): SpiderDialogActionSheetContent = target
    }

    /*
    ActionSheet内容区域的Adapter
     */
    class ActionSheetDialogAdapter(
        private val container: ArrayList<String>,
        private val titleStyle: SpiderDialogTextStyleBean?,
        private val mOnItemClick: ((text: String, position: Int) -> Unit)?
    ) :
        RecyclerView.Adapter<ActionSheetDialogAdapter.ViewHolder>() {

        private var dialog: SpiderDialog? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.spider_dialog_bottom_list_single_line_view,
                    parent,
                    false
                )
            return ViewHolder(view, titleStyle)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.titleView.text = container[position]
            // The listener is reset on each bind. It captures the position bound at that moment.
            holder.itemView.setOnClickListener {
                //点击item关闭该弹窗
                dialog?.dismiss()
                // The dismiss request comes before the callback. The text passed is read back from
                // the row view, which holds container[position] from this bind.
                mOnItemClick?.invoke(holder.titleView.text.toString(), position)
            }
        }

        /**
         * Without this call, or when given null, a row tap only runs the item listener and leaves
         * the dialog open.
         */
        fun setDialog(dialog: SpiderDialog?) {
            this.dialog = dialog
        }

        class ViewHolder(itemView: View, titleStyle: SpiderDialogTextStyleBean?) :
            RecyclerView.ViewHolder(itemView) {

            val titleView: TextView = itemView.findViewById(R.id.tv_bottom_dialog_item_title)

            init {
                // The style is applied once per holder when it is created, not again on each bind.
                titleView.setTextStyle(titleStyle)
            }
        }

        override fun getItemCount() = container.size
    }
}
