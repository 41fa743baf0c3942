package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.FontManager
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.ViewAnimationUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelViewGiftItemBinding
import effect2.EffectState
import effect2.LoadConfig
import live.util.LiveUtils
import ui.util.ScreenUtils

/**
 * 礼物面板礼物包商品ItemView
 */
class LiveRoomGiftGiftPanelGiftPageParcelGiftItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access and attached to this layout. The first access happens in init
     * through initView.
     */
    private val mBinding by lazy {
        // 使用ViewBinding
        LiveRoomGiftGiftPanelViewGiftItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var product: LiveRoomGiftGiftPanelParcelProductBizModel? = null
    private var customClickListener: ICustomClickListener? = null


    /**
     * Rows fill the list width at a fixed 92dp height. These must be RecyclerView params because
     * the view is placed in a RecyclerView.
     */
    init {
        // 设置布局参数
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            ScreenUtils.dpToPxWithContext(context, 92f)
        )
        initView()
    }

    // 初始化视图
    fun initView(){
        // 设置字体
        FontManager.applyProductSansBoldTypeface(mBinding.parcelCountText)
        // 重置商品view状态
        resetItemState()

        // 添加点击监听逻辑
        setOnClickListener {
            // A user tap always reports isAuto = false.
            it?.let { view -> customClickListener?.onClick(view, false) }
        }
    }

    /**
     * 绑定商品数据的方法
     *
     * @param parcelProduct 要绑定的礼物商品数据
     */
    fun bind(parcelProduct: LiveRoomGiftGiftPanelParcelProductBizModel) {
        product = parcelProduct
        // The product keeps a reference back to this view, so callers holding the model can reach
        // the bound view.
        parcelProduct.itemView = this
        updateProductInfo(parcelProduct)
    }

    /**
     * 更新商品Tag信息
     *
     * @param giftProduct 商品信息对象
     */
    fun updateTag(giftProduct: LiveRoomGiftGiftPanelParcelProductBizModel) {

        // A null or empty tag hides the tag view.
        giftProduct.tag?.takeIf { item -> item.isNotEmpty() }?.let { tag ->
            mBinding.tvGiftTag.setVisible()
            mBinding.tvGiftTag.text = tag
        } ?: mBinding.tvGiftTag.setGone()
    }


    /**
     * 更新商品信息
     *
     * @param parcelProduct 商品信息类
     */
    fun updateProductInfo(parcelProduct: LiveRoomGiftGiftPanelParcelProductBizModel) {

        mBinding.nameText.text = parcelProduct.name

        // 处理道具类型
        // 判断道具是否具有过期时间
        if (parcelProduct.expireTime > 0) {
            // 当过期时间大于0时，显示时间TextView和图标
            mBinding.priceText.setVisible()
            mBinding.coinIcon.setVisible()

            // 格式化并设置过期时间
            mBinding.priceText.text = LiveUtils.formatDuration(parcelProduct.expireTime)
            // 设置过期时间图标
            mBinding.coinIcon.setImageResource(R.drawable.live_icon_parcel_expire_time)
        } else {
            // 判断道具是否具有价格
            if (parcelProduct.value > 0) {
                // 当价格大于0时，显示价格TextView和金币图标
                mBinding.priceText.setVisible()
                mBinding.coinIcon.setVisible()

                // 设置价格
                mBinding.priceText.text = parcelProduct.value.toString()
                // 设置金币图标
                mBinding.coinIcon.setImageResource(R.drawable.live_icon_gold_coin)
            } else {
                // 当过期时间和价格都不大于0，隐藏价格TextView和金币图标
                mBinding.priceText.setInVisible()
                mBinding.coinIcon.setInVisible()
            }
        }

        // Hide the tag first so a stale tag from a previously bound product never shows. updateTag
        // shows it again only when the new tag is non-empty.
        mBinding.tvGiftTag.setGone()
        updateTag(parcelProduct)
        // 商品选中处理
        if (parcelProduct.isSelected) {
            // Jump straight to the selected scale without animating. This makes a rebound selected
            // item appear already enlarged, instead of growing again on every bind.
            mBinding.hyEffectViewGiftItem.scaleX = 1.2f
            mBinding.hyEffectViewGiftItem.scaleY = 1.2f
        }
        // 设置礼物包数量
        mBinding.parcelCountText.setVisible()
        mBinding.parcelCountText.text = parcelProduct.count.toString()

        // 塞入动效
        parcelProduct.cover?.let {
            val effectState = EffectState(it)
            // 命中灰度实验后，添加图片压缩
            if(ModuleServiceUtil.LiveService.module.isHitGray4ImagePerformanceOpt()){
                // With the gray flag on, decode the cover at a 50dp square instead of full size,
                // to cut memory per item.
                val width = 50.getDp()
                val loadConfig = LoadConfig()
                loadConfig.setSize(width, width)
                effectState.setOwner(loadConfig)
            }
            // The cover animation loops for as long as it is shown.
            effectState.clearRepeatCount()
            effectState.setLooping(true)
            mBinding.hyEffectViewGiftItem.playAnim(effectState)
        } ?: run {
            mBinding.hyEffectViewGiftItem.setGone()
        }

        // 默认选中时执行回调并重置默认选中字段
        if(parcelProduct.isDefaultSelected){
            // Clear the flag before firing the callback so that a later rebind of the same product
            // does not auto-select it again. The listener gets isAuto = true to tell this apart
            // from a user tap, and the selection visuals are left to the listener in this branch.
            parcelProduct.isDefaultSelected = false // 重置回来
            customClickListener?.onClick(this,true)
        }else{
            // 更新Item选中状态
            updateSelectionState(parcelProduct,true)
        }
    }


    /**
     * 重置商品view状态
     */
    fun resetItemState() {
        // 组件显隐重置
        mBinding.llGiftNaming.setGone()
        mBinding.tvGiftOffline.setGone()
        mBinding.ivGiftLabel.setGone()
        mBinding.tvGiftTag.setGone()
        mBinding.coinIcon.setGone()
        mBinding.priceText.setGone()
        mBinding.subNameText.setGone()

        // 字体恢复默认颜色
        mBinding.nameText.setGradientColors(
            arrayListOf(
                getColor(R.color.white_90),
                getColor(R.color.white_90)
            )
        )


        // UI恢复非选中状态
        arrayOf(
            mBinding.tvGiftTag,
            mBinding.ivGiftLabel,
            mBinding.llGiftNaming,
            mBinding.tvGiftOffline,
            mBinding.ivGiftSelectBackground
        ).forEach {
            // 透明度恢复 1
            it.alpha = 1.0f
        }

        // ScaleX 和 ScaleY 恢复 1
        mBinding.hyEffectViewGiftItem.scaleX = 1.0f
        mBinding.hyEffectViewGiftItem.scaleY = 1.0f
    }


    /**
     * 更新选中逻辑
     *
     * 此方法根据传入的产品对象是否被选中来更新视图的显示状态
     * 如果产品被选中，则将tvGiftTag、ivGiftLabel、llGiftNaming、tvGiftOffline隐藏，而ivGiftSelectBackground
     * 将变为可见状态，此外，还会改变hyEffectViewGiftItem和nameText的状态如果不选中，则反之
     *
     * @param parcelProduct 可能的产品对象，如果为null，则不进行任何操作
     */
    fun updateSelectionState(parcelProduct: LiveRoomGiftGiftPanelParcelProductBizModel?,isAuto:Boolean=false) {
        // A null product leaves the view unchanged.
        parcelProduct?.let {
            // 和数据对齐选中状态
            product?.isSelected = it.isSelected
            if (it.isSelected) {
                // 如果产品被选中，则调整视图的显示状态
                arrayOf(
                    mBinding.tvGiftTag,
                    mBinding.ivGiftLabel,
                    mBinding.llGiftNaming,
                    mBinding.tvGiftOffline,
                ).forEach {
                    ViewAnimationUtil.animateAlpha(it, false)
                }

                // Make the background visible before fading it in, otherwise the alpha animation
                // has nothing to show.
                mBinding.ivGiftSelectBackground.setVisible()
                // 选中背景alpha显示
                ViewAnimationUtil.animateAlpha(mBinding.ivGiftSelectBackground, true)

                // 选中动效放大
                ViewAnimationUtil.animateScale(mBinding.hyEffectViewGiftItem)

                // 字体颜色选中时颜色改变
                mBinding.nameText.setGradientColors(
                    arrayListOf(
                        getColor(R.color.white_90),
                        getColor(R.color.live_room_gift_color_d7abff)
                        )
                )
            } else {
                // 如果产品未被选中，则恢复默认的显示状态
                arrayOf(
                    mBinding.tvGiftTag,
                    mBinding.ivGiftLabel,
                    mBinding.llGiftNaming,
                    mBinding.tvGiftOffline,
                ).forEach {
                    ViewAnimationUtil.animateAlpha(it, true)
                }
                // 选中背景alpha隐藏
                mBinding.ivGiftSelectBackground.setInVisible()
                ViewAnimationUtil.animateAlpha(mBinding.ivGiftSelectBackground, false)

                // 选中动效缩小
                ViewAnimationUtil.animateScale(mBinding.hyEffectViewGiftItem, true)

                // 取消选中状态
                updateTag(it)
                // 字体颜色取消选中时颜色改变
                mBinding.nameText.setGradientColors(
                    arrayListOf(
                        getColor(R.color.white_90),
                        getColor(R.color.white_90)
                    )
                )
            }
        }
    }

    /**
     * 设置自定义点击监听器的方法
     *
     * 通过此方法，可以给当前视图注册一个自定义的点击监听器，以处理点击事件
     *
     * @param listener 一个实现了ICustomClickListener接口的监听器，用于处理点击事件
     */
    fun setOnCustomClickListener(listener: ICustomClickListener?) {
        this.customClickListener = listener
    }


    /**
     * 自定义点击监听器接口
     *
     * 此接口定义了当点击事件发生时的回调方法，用于处理点击后的响应操作
     */
    interface ICustomClickListener {
        /**
         * 点击事件的处理方法
         *
         * 当视图被点击时，此方法将被调用
         *
         * @param view 被点击的视图
         */
        fun onClick(view: View, isAuto: Boolean)
    }
}
