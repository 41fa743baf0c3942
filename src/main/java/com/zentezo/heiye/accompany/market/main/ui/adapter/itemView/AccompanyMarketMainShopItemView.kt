/*
 * Shows one accompany shop as a card: the constructor inflates the layout binding, and
 * bindShopInfo fills in the name, description, avatar, up to two skill tags, lowest price, gender
 * and age badge, and an optional voice clip. bindShopInfo also stores source, shopkeeperId and
 * position, and it wires the avatar and order buttons to the companion functions. Those functions
 * read the stored source to send "0" or "1" with the click event, so bindShopInfo must run before
 * any click. Each bind also starts a background load from the shared config and queues a margin
 * check that needs a finished layout.
 */
package com.zentezo.heiye.accompany.market.main.ui.adapter.itemView

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.bean.AccompanyShopInfo
import com.zentezo.heiye.accompany.databinding.AccompanyMarketMainItemMarketStoreBinding
import com.zentezo.heiye.accompany.manager.AccompanyManager
import com.zentezo.heiye.accompany.market.main.lanvoTix.AccompanyMarketMainLanvoTixService
import com.zentezo.heiye.accompany.market.order.ui.activity.AccompanyMarketOrderActivity
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.common.util.AgeValidator
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setMarginTop
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.spider.toast.manager.toastLong
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import ui.util.ScreenUtils

class AccompanyMarketMainShopItemView : FrameLayout  {
    private lateinit var binding: AccompanyMarketMainItemMarketStoreBinding
    var shopkeeperId: Long = 0 // 点击目标店铺 用户ID
    var position: Int = -1 // 点击店铺位置
    /**
     * The click handlers compare this with "accompany". Any other value, including this initial
     * empty string, reports "1".
     */
    var source = ""

    /**
     * Built on first use and then reused for every avatar load of this view. Both the fallback
     * image and the error image are the default user cover.
     */
    private val imageLoaderOptionsLazy: Lazy<ImageLoaderOptions> = lazy {
        ImageLoaderOptions.Builder()
                .enableMemoryCache()
                .setFallbackResId(R.drawable.base_default_user_cover)
                .setErrorResId(R.drawable.base_default_user_cover)
                .build()
    }

    private val imageLoaderOptions: ImageLoaderOptions
        get() = imageLoaderOptionsLazy.value

    private val cardImageOptionsLazy: Lazy<ImageLoaderOptions> = lazy {
        ImageLoaderOptions.Builder()  // 背景默认显示的图片
            .enableMemoryCache()
            .setFallbackResId(R.drawable.accompany_market_main_bg_shop_item)
            .setErrorResId(R.drawable.accompany_market_main_bg_shop_item)
            .build()
    }

    private val cardImageOptions: ImageLoaderOptions
        get() = cardImageOptionsLazy.value

    /**
     * Passes null attrs to the two-argument constructor, so the binding is inflated on every
     * construction path.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        // binding is lateinit and must be set before initView or any bind call.
        binding = AccompanyMarketMainItemMarketStoreBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    /**
     * lineCount is only valid after the TextView has been laid out, so the check is posted. Read
     * right after setText, it could be stale. Before the first layout it is 0, which gives the 9dp
     * branch.
     */
    fun postMarginAdjust() {
        binding.tvShopDes.post { adjustMarginTop() }
    }

    // Multi-line descriptions get no top margin on the logo, single-line ones get 9dp
    private fun adjustMarginTop() {
        // If the logo's layout params are not ConstraintLayout params, the safe cast yields null
        // and no margin is applied.
        val marginDp = if (binding.tvShopDes.lineCount > 1) 0f else 9f
        (binding.viewLogo.layoutParams as? ConstraintLayout.LayoutParams)?.setMarginTop(ScreenUtils.dpToPx(marginDp))
    }
    fun initView() {
    }

    /**
     * Does nothing when the config info is null or marketListBgUrl is null or empty. In that case
     * the ImageView keeps whatever it showed before.
     */
    fun loadCardBackground() {
        AccompanyManager.get().getConfigInfo()?.let {
            Logz.tag("loadCardBackground").i("${it.marketListBgUrl}")
            it.marketListBgUrl?.takeIf { url -> url.isNotEmpty() }?.let { url ->
                LZImageLoader.getInstance().displayImage(
                    url,
                    binding.ivBgView,
                    cardImageOptions,
                    object : ImageLoadingListener {
                        // Clears the static background so only the loaded image is visible.
                        override fun onResourceReady(s: String?, view: View?, bitmap: Bitmap?) {
                            binding.ivBgView.setBackgroundResource(0)
                        }

                        // Clears the background and then sets the default shop background again.
                        // The error image from cardImageOptions is also shown.
                        override fun onException(s: String?, view: View?, e: Exception?) {
                            binding.ivBgView.setBackgroundResource(0)
                            binding.ivBgView.setBackgroundResource(R.drawable.accompany_market_main_bg_shop_item)
                        }
                    })
            }
        }
    }

    fun bindShopInfo(accompanyShopInfo: AccompanyShopInfo, position:Int, source:String){
        this.source = source
        // shopkeeperId changes only when a userId is present. Otherwise the value from an earlier
        // bind of this view remains.
        accompanyShopInfo.shopkeeper?.userId?.toLong()?.let { this.shopkeeperId = it }
        this.position = position
        binding.tvShopName.text = accompanyShopInfo.shopkeeper?.userName
        binding.tvShopDes.text = accompanyShopInfo.shopDescription
        LZImageLoader.getInstance().displayImage(
            accompanyShopInfo.shopkeeper?.avatar,
            binding.ivAvatar,
            imageLoaderOptions)
        // The listener captures this bind's accompanyShopInfo, and binding again replaces it.
        binding.ivAvatar.setOnClickListener {
            onAvatarClick(accompanyShopInfo, this@AccompanyMarketMainShopItemView, it)
        }
        // Both tags are hidden first so a view bound again with fewer skills drops its old tags.
        // The second tag shows the last skill, not the second, so for skills [A, B, C] the tags
        // read A and C.
        binding.tvFirstSkill.quickVisible(false)
        binding.tvSecondSkill.quickVisible(false)
        if (accompanyShopInfo.skills.isNotEmpty()){
            binding.tvFirstSkill.setBackgroundResource(0)
            // Only gender 1 selects the female style. Any other value, including a null
            // shopkeeper, selects the male style.
            if (accompanyShopInfo.shopkeeper?.gender ==1){
                binding.tvFirstSkill.setBackgroundResource(R.drawable.accompany_market_skill_bg_skill_female)
            } else {
                binding.tvFirstSkill.setBackgroundResource(R.drawable.accompany_market_skill_bg_skill_male)
            }
            binding.tvFirstSkill.quickVisible(true)
            binding.tvFirstSkill.text = accompanyShopInfo.skills.first().skillName
        }
        if (accompanyShopInfo.skills.size >= 2){
            binding.tvSecondSkill.setBackgroundResource(0)
            if (accompanyShopInfo.shopkeeper?.gender == 1){
                binding.tvSecondSkill.setBackgroundResource(R.drawable.accompany_market_skill_bg_skill_female)
            } else {
                binding.tvSecondSkill.setBackgroundResource(R.drawable.accompany_market_skill_bg_skill_male)
            }
            binding.tvSecondSkill.quickVisible(true)
            binding.tvSecondSkill.text = accompanyShopInfo.skills.last().skillName
        }
        // For example, a lowestPrice of 30 is shown as "x30".
        binding.tvCount.text = "x${accompanyShopInfo.lowestPrice}"
        if (accompanyShopInfo.shopkeeper?.gender == 1){
            binding.llUserAgeLayout.background = ContextCompat.getDrawable(context, R.drawable.accompany_market_main_bg_shop_item_gender_female)
            binding.iftvGender.text = context.getString(R.string.ic_pb_female)
        } else {
            binding.llUserAgeLayout.background = ContextCompat.getDrawable(context, R.drawable.accompany_market_main_bg_shop_item_gender_male)
            binding.iftvGender.text = context.getString(R.string.ic_pb_male)
        }
        AgeValidator.bindAge(binding.tvAge, accompanyShopInfo.shopkeeper?.age)
        binding.avVoice.quickVisible(false)
        // A null shopkeeper or null duration gives 0, which keeps the voice view hidden. A missing
        // audioUrl becomes an empty string.
        val audioDuration = accompanyShopInfo.shopkeeper?.audioDuration?.toInt() ?: 0
        if (audioDuration > 0){
            binding.avVoice.quickVisible(true)
            val voiceData = VoiceData().apply {
                duration = audioDuration
                url = accompanyShopInfo.shopkeeper?.audioUrl?: ""
            }
            binding.avVoice.setUser(accompanyShopInfo.shopkeeper)
            binding.avVoice.setVoiceData(voiceData)
        }
        binding.btnConfirm.setOnClickListener {
            onOrderClick(accompanyShopInfo, this@AccompanyMarketMainShopItemView, it)
        }
        // Runs on every bind, so the background is loaded again and the margin is checked again
        // for each shop.
        loadCardBackground()
        postMarginAdjust()
    }

    /**
     * Opens nothing when the shopkeeper or its userId is null.
     */
    fun openOrderPage(accompanyShopInfo: AccompanyShopInfo) {
        accompanyShopInfo.shopkeeper?.userId?.toLong()?.let { targetUserId ->
            AccompanyMarketOrderActivity.launch(context, targetUserId, "", source)
        }
    }

    companion object {
        @JvmStatic
        fun onAvatarClick(accompanyShopInfo: AccompanyShopInfo,item: AccompanyMarketMainShopItemView, view: View) {
            // The click is reported and the user page opened only when a userId exists. Otherwise
            // the tap has no effect.
            accompanyShopInfo.shopkeeper?.userId?.toLong()?.let { userId ->
                AccompanyMarketMainLanvoTixService.get().accompanyShopAvatarBtnAppClick(
                    userId, if(item.source == "accompany") "0" else "1"
                )
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "")
            }
        }
        @JvmStatic
        fun onOrderClick(accompanyShopInfo: AccompanyShopInfo, item: AccompanyMarketMainShopItemView, view: View) {
            // Only the click report depends on userId here. The self-order check and navigation
            // below run either way.
            accompanyShopInfo.shopkeeper?.userId?.toLong()?.let { userId ->
                AccompanyMarketMainLanvoTixService.get().accompanyOrderBtnAppClick(
                    userId, if(item.source == "accompany") "0" else "1"
                )
            }
            // Ordering from one's own shop is not allowed
            if (accompanyShopInfo.shopkeeper != null && accompanyShopInfo.shopkeeper?.userId?.toLong() == SessionManager.getInstance().getSessionUid()) {
                view.context.getString(R.string.accompany_order_myself_tips).toastLong()
            } else {
                item.openOrderPage(accompanyShopInfo)
            }
        }

    }


}
