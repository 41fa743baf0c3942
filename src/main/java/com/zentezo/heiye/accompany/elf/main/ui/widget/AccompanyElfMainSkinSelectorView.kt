/*
 * Shows three skin choices, each as a pair of normal and selected views, and keeps at most one
 * pair in its selected state. Tapping a normal view switches the display and reports 0, 1 or 2
 * through the callback. Tapping a view that is already selected does nothing, so it never reports
 * twice. selectSkin only changes the display and reports nothing.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainViewSkinSelectorBinding
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible

/**
 * 精灵换装皮肤选择器
 */
class AccompanyElfMainSkinSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {}

    private var binding: AccompanyElfMainViewSkinSelectorBinding
    /**
     * Receives 0 for blue, 1 for purple and 2 for yellow, from user taps only.
     */
    private var onSelectedCallback: ((Int) -> Unit)? = null

    init {
        binding = AccompanyElfMainViewSkinSelectorBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    fun setOnSelectedCallback(callback: ((Int) -> Unit)?) {
        onSelectedCallback = callback
    }
    
    /**
     * 初始化View
     */
    private fun initView() {
        // 执行皮肤选中
        selectSkin()
        // 初始化精灵蓝色状态的皮肤
        binding.viewBlueNormal.click {
            // Everything is reset to normal first, which clears the previous choice before this
            // one is marked.
            showAllNormal()
            binding.viewBlueNormal.setInVisible()
            binding.viewBlueSelected.setVisible()
            onSelectedCallback?.invoke(0)
        }
        binding.viewBlueSelected.click {
            // do nothing
        }
        // 初始化精灵紫色状态的皮肤
        binding.viewPurpleNormal.click {
            showAllNormal()
            binding.viewPurpleNormal.setInVisible()
            binding.viewPurpleSelected.setVisible()
            onSelectedCallback?.invoke(1)
        }
        binding.viewPurpleSelected.click {
            // do nothing
        }
        // 初始化精灵黄色状态的皮肤
        binding.viewYellowNormal.click {
            showAllNormal()
            binding.viewYellowNormal.setInVisible()
            binding.viewYellowSelected.setVisible()
            onSelectedCallback?.invoke(2)
        }
        binding.viewYellowSelected.click {
            // do nothing
        }
        // 默认状态蓝色
        showAllNormal()
        // This overrides what the selectSkin() call at the start of initView showed, so blue is
        // displayed after construction whatever the stored value is.
        binding.viewBlueNormal.setInVisible()
        binding.viewBlueSelected.setVisible()
        // 默认回调执行
        onSelectedCallback?.invoke(0)
    }

    /**
     * 设置全部都是普通状态
     */
    private fun showAllNormal() {
        binding.viewBlueNormal.setVisible()
        binding.viewPurpleNormal.setVisible()
        binding.viewYellowNormal.setVisible()
        binding.viewBlueSelected.setInVisible()
        binding.viewPurpleSelected.setInVisible()
        binding.viewYellowSelected.setInVisible()
    }

    /**
     * 选择皮肤数据
     * @param skinIndex 皮肤的下标，0【蓝色】、1【紫色】、2【黄色】
     */
    fun selectSkin(skinIndex: Int = AccompanyElfMainDataManager.get().getValueByKey()) {
        // The default index is read from the data manager at call time. An index outside 0..2
        // leaves all three choices in the normal state.
        showAllNormal()
        when (skinIndex) {
            0 -> {
                // 蓝色选中
                binding.viewBlueNormal.setInVisible()
                binding.viewBlueSelected.setVisible()
            }
            1 -> {
                // 紫色选中
                binding.viewPurpleNormal.setInVisible()
                binding.viewPurpleSelected.setVisible()

            }
            2 -> {
                // 黄色选中
                binding.viewYellowNormal.setInVisible()
                binding.viewYellowSelected.setVisible()
            }
        }
    }
}
