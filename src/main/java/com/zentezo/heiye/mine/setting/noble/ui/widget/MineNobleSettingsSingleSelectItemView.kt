/*
 * Shows one noble setting option as its title, its subtitle and the text of its currently selected
 * choice, inflating its binding layout directly into this ConstraintLayout.
 */
package com.zentezo.heiye.mine.setting.noble.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.databinding.MineNobleSettingsSingleSelectItemViewBinding
import com.zentezo.heiye.mine.setting.noble.network.bizModel.MineNobleSettingOptionsConfigItemBizModel
import app.ui2.NobleSettingOptionUiState

class MineNobleSettingsSingleSelectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this with attachToParent true makes the inflated views children of this layout.
     */
    private val binding = MineNobleSettingsSingleSelectItemViewBinding.inflate(LayoutInflater.from(context),this, true)

    fun bindData(data: NobleSettingOptionUiState){
        binding.apply {
            titleView.text = data.title
            descView.text = data.subtitle
            selectTitleView.text = findSelectedItem(data)?.text
        }
    }

    /**
     * Returns the first itemList entry whose itemId equals currentSelectItemId, so on duplicate
     * ids the earliest wins; a null config, an empty list or no match gives null, which leaves
     * selectTitleView without text.
     */
    private fun findSelectedItem(data: NobleSettingOptionUiState): MineNobleSettingOptionsConfigItemBizModel? {
        data.config?.run {
            itemList.forEach {
                 if(it.itemId == currentSelectItemId){
                     return it
                 }
            }
        }
        return null
    }

    companion object
}
