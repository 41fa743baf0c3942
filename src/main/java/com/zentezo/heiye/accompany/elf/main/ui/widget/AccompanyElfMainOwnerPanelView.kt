/*
 * Shows the owner list as a vertical list inside the selector popup and reports which elf was
 * picked. At construction it inflates its layout and builds a single-provider adapter fed from the
 * data manager's ownerInfoList. Item clicks turn the tapped row's position into an elf index
 * before itemClickCallback receives it. The host sets the callback after creation, and a click
 * with no callback set is dropped.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainViewOwnerSelectorBinding
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager
import com.zentezo.heiye.accompany.elf.main.ui.adapter.itemProvider.AccompanyElfMainOwnerItemProvider
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * 陪伴精灵，当前关系弹窗view
 *
 */
class AccompanyElfMainOwnerPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Attaching to this frame during inflation makes the binding's views children of this view
     * once the property is initialized, which happens before the init block runs.
     */
    private val binding: AccompanyElfMainViewOwnerSelectorBinding =
        AccompanyElfMainViewOwnerSelectorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Receives the index returned by indexOfElf, which need not equal the row position.
     */
    var itemClickCallback: ((Int) -> Unit)? = null
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    private lateinit var ownerItemProvider: AccompanyElfMainOwnerItemProvider

    init {
        initAdapter()
    }

    private fun initAdapter() {
        MethodTracer.i(34662)
        val dataList = AccompanyElfMainDataManager.get()
            .ownerInfoList
        ownerItemProvider = AccompanyElfMainOwnerItemProvider()
        ownerItemProvider.setOnItemClickListener { context, view, itemBean, position ->
            val index = AccompanyElfMainDataManager.get().indexOfElf(dataList[position])
            itemClickCallback?.invoke(index)
        }

        adapter = LzMultipleItemAdapter(
            binding.ownerContainer,
            *arrayOf<ItemProvider>(ownerItemProvider)
        )
        binding.ownerContainer.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.ownerContainer.adapter = adapter
        adapter?.setNewData(dataList as List<ItemBean>)
        MethodTracer.o(34662)
    }

    companion object {

    }

}
