/*
 * Shows a date play message's skills as a horizontal row that snaps one page at a time, with a row
 * of dots under it, and passes the chosen skill's id to a listener when the order button is
 * tapped. setData fills both adapters from the message and puts the choice back on index 0. A tap
 * on a column goes through select, which keeps the two adapters' selected indexes equal and
 * redraws both. The only state is the two adapters and the listener.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.DatePlayInteractMsg
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewDatePlayInteractMsgLayoutBinding

/**
 * The skill picker card of a dating play message: the anchor's skills side by side (cover, name,
 * price per unit), one dot per skill under them, and a button that orders the chosen skill. The
 * first skill is chosen until the user taps another.
 */
class DatePlayInteractMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told the id of the chosen skill when the order button is tapped. */
    fun interface OnDatePlayInteractSkillClickListener {
        fun onSkillClick(skillId: Long)
    }

    /**
     * Inflated with attach set to true, so the layout becomes this FrameLayout's only child.
     */
    private val binding = SocialViewDatePlayInteractMsgLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both adapters hold their own selected index, and select() and setData() always set them
     * together so that dot i matches column i.
     */
    private val skillAdapter = SkillAdapter()
    private val pointAdapter = PointAdapter()
    private var onSkillClickListener: OnDatePlayInteractSkillClickListener? = null

    init {
        binding.playInteractItemView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.playInteractItemView.adapter = skillAdapter
        // Snapping only moves the row; the choice changes on a tap alone, so a swipe leaves the
        // earlier skill chosen.
        PagerSnapHelper().attachToRecyclerView(binding.playInteractItemView)
        binding.playInteractPointView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.playInteractPointView.adapter = pointAdapter
        binding.playTvGetHerView.setOnClickListener {
            // getOrNull makes a tap do nothing when the list is empty (selected 0 has no item) or
            // the index is past the end; with no listener set the tap is dropped as well.
            skillAdapter.skills.getOrNull(skillAdapter.selected)?.let { onSkillClickListener?.onSkillClick(it.id) }
        }
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnDatePlayInteractSkillClick(listener: OnDatePlayInteractSkillClickListener?) {
        onSkillClickListener = listener
    }

    /** The skills are parsed from the content on first display. */
    fun setData(msg: DatePlayInteractMsg) {
        // An empty list is the cue to call onDisplayMessage, so a message whose content yields no
        // skills is asked again on every setData.
        if (msg.dateInteractSkillList.isEmpty()) {
            msg.onDisplayMessage()
        }
        // toList gives the adapter its own list, so later changes to the message's list do not
        // reach the adapter unnoticed.
        skillAdapter.skills = msg.dateInteractSkillList.toList()
        // A recycled card may still hold another message's index, which could be past the end of
        // this list.
        skillAdapter.selected = 0
        skillAdapter.notifyDataSetChanged()
        // One dot per skill: three skills give dots 0 to 2.
        pointAdapter.count = skillAdapter.skills.size
        pointAdapter.selected = 0
        pointAdapter.notifyDataSetChanged()
    }

    /**
     * Called with the tapped holder's current adapter position, and whole-list redraws move the
     * highlight.
     */
    private fun select(position: Int) {
        skillAdapter.selected = position
        skillAdapter.notifyDataSetChanged()
        pointAdapter.selected = position
        pointAdapter.notifyDataSetChanged()
    }

    /**
     * A bare holder; both adapters reach child views by index instead of keeping references.
     */
    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    /** One column per skill: cover, name and "price/unit"; the chosen one is fully opaque. */
    private inner class SkillAdapter : RecyclerView.Adapter<Holder>() {
        var skills: List<DatePlayInteractMsg.DateInteractSkill> = emptyList()
        var selected = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val column = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                // Fixed 80dp columns with an 8dp gap after each.
                layoutParams = ViewGroup.MarginLayoutParams(80f.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = 8f.getDp()
                }
                addView(ImageView(parent.context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    layoutParams = LinearLayout.LayoutParams(80f.getDp(), 80f.getDp())
                })
                addView(TextView(parent.context).apply { maxLines = 1 })
                addView(TextView(parent.context).apply { maxLines = 1 })
            }
            return Holder(column)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val skill = skills[position]
            // Children are read by index in the order onCreateViewHolder adds them: 0 cover, 1
            // name, 2 price text, where a null price or unit becomes empty, so price 50 with no
            // unit shows "50/".
            val column = holder.itemView as LinearLayout
            GlideImageLoader.loadImage(column.context, skill.cover, column.getChildAt(0) as ImageView)
            (column.getChildAt(1) as TextView).text = skill.name
            (column.getChildAt(2) as TextView).text = "${skill.price ?: ""}/${skill.unit ?: ""}"
            // With selected 1, column 1 is drawn at full opacity and every other column at half.
            column.alpha = if (position == selected) 1f else 0.5f
            // The position is read when the tap happens rather than captured at bind, so it
            // follows the holder if items shift.
            column.setOnClickListener { select(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = skills.size
    }

    /** One dot per skill; the chosen skill's dot is opaque. */
    private class PointAdapter : RecyclerView.Adapter<Holder>() {
        /**
         * Set by setData to the skill count; nothing else is stored per dot.
         */
        var count = 0
        var selected = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val dot = android.view.View(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(6f.getDp(), 6f.getDp()).apply { marginEnd = 4f.getDp() }
                // A 6dp white square; only its alpha changes on bind.
                setBackgroundColor(0xFFFFFFFF.toInt())
            }
            return Holder(dot)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The chosen dot is opaque and the rest drop to 0.4.
            holder.itemView.alpha = if (position == selected) 1f else 0.4f
        }

        override fun getItemCount(): Int = count
    }
}
