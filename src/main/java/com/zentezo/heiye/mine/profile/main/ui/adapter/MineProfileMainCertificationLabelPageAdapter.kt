package com.zentezo.heiye.mine.profile.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.mine.databinding.MineProfileMainViewLabelItemBinding
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo
import effect2.EffectState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 认证标签详情页的 ViewPager2 页面：每页一个认证标签（动效、名称、描述、过期时间）。
 * Tapping a page calls the close listener, like the areas around the pager.
 */
class MineProfileMainCertificationLabelPageAdapter(val userId: Long) :
    RecyclerView.Adapter<MineProfileMainCertificationLabelPageAdapter.LabelViewHolder>() {

    private val labelList = arrayListOf<BasicCertificationLabelInfo>()

    private var onCloseListener: (() -> Unit)? = null

    class LabelViewHolder(val binding: MineProfileMainViewLabelItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the pages with the given labels.
     */
    fun setData(list: List<BasicCertificationLabelInfo>) {
        labelList.clear()
        labelList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    override fun getItemCount(): Int = labelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        // ViewPager2 needs pages that fill the pager, so the item is inflated against its parent.
        val binding = MineProfileMainViewLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val label = labelList[position]
        holder.binding.run {
            nameView.text = label.name
            descView.text = label.describe
            // A label without an expiry time (0) shows neither the clock icon nor a date.
            if (label.expireTime > 0) {
                timeIconView.setVisible()
                expireTimeView.setVisible()
                expireTimeView.text = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date(label.expireTime))
            } else {
                timeIconView.setGone()
                expireTimeView.setGone()
            }
            label.labelURL?.takeIf { it.isNotEmpty() }?.let {
                certificationLabelView.playAnim(EffectState(it))
            } ?: certificationLabelView.clear()
            rootLayout.setOnClickListener {
                onCloseListener?.invoke()
            }
        }
    }
}
