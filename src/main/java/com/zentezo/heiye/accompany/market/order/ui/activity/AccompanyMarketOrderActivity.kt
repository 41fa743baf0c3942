/*
 * Runs a bottom-sheet order screen for one user's skills. It is started through launch with a user
 * id, a skill id and a source, then loads the skill list, the user's profile and the wallet
 * balance, and lets the buyer pick one of at most two skill tabs and place an order. Selection,
 * skill-list arrival and balance refresh all end in renderDiscount and updateTotalPrice, which
 * share selectedSkill, coinRate, walletBalance and totalPrice. orderSkill sends whatever
 * totalPrice was last computed, and the result code picks a toast or, on success, refreshes the
 * wallet and closes. EventBus registration lasts from onCreate to onDestroy, and voice reset is
 * switched off at launch and back on in onDestroy.
 */
package com.zentezo.heiye.accompany.market.order.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.bean.AccompanyUser
import com.zentezo.heiye.accompany.databinding.AccompanyMarketOrderActivityOrderBinding
import com.zentezo.heiye.accompany.manager.AccompanyNetworkManager
import com.zentezo.heiye.accompany.market.main.lanvoTix.AccompanyMarketMainLanvoTixService
import com.zentezo.hy.basic.bean.AccompanySkillInfo
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import com.zentezo.spider.toast.manager.toastLong
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import app.ui.FontManager
import live.model.WalletRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.payment.RechargeHelper
import wallet.GiftBalanceChangedEvent

class AccompanyMarketOrderActivity : NeedLoginOrRegisterActivity() {

    companion object {
        const val TAG = "AccompanyOrderActivity"
        /**
         * Fallback coins-per-price-unit rate, used when a skill has no skillRate.
         */
        const val EXCHANGE_RATE = 30

        /**
         * 进入界面
         * @param userId 陪玩师的 userId
         * @param skillId 技能 id
         * @param source 来源
         */
        @JvmStatic
        fun launch(context: Context?, userId: Long, skillId: String, source: String) {
            // Voice reset is turned off before the intent is sent; only onDestroy turns it back
            // on.
            CommonVoicePlayManager.get().setResetEnabled(false)
            // These extra keys must match the ones read in readIntentExtras.
            val goActivityIntent = Intent(context, AccompanyMarketOrderActivity::class.java).apply {
                putExtra("ACCOMPANY_USER_ID", userId)
                putExtra("ACCOMPANY_SKILL_ID", skillId)
                putExtra("ACCOMPANY_SOURCE", source)
            }
            context?.startActivity(goActivityIntent)
        }
    }

    private lateinit var mBinding: AccompanyMarketOrderActivityOrderBinding

    private var userId: Long = 0

    private var skillId = ""

    private var source = ""

    // 全部技能
    private var skills = mutableListOf<AccompanySkillInfo>()

    // 选中的id
    private var selectedSkillId = ""

    // 选中的技能
    private var selectedSkill: AccompanySkillInfo? = null

    // 用户的钱包金币数量
    private var walletBalance = 0

    // 当前的支付金币
    private var totalPrice = 0

    // 兑换率
    private var coinRate = EXCHANGE_RATE

    private fun readIntentExtras() {
        // Missing extras become 0 and empty strings; an empty skillId makes renderSkillView fall
        // back to selecting the first skill.
        userId = intent.getLongExtra("ACCOMPANY_USER_ID", 0)
        skillId = intent.getStringExtra("ACCOMPANY_SKILL_ID") ?: ""
        source = intent.getStringExtra("ACCOMPANY_SOURCE") ?: ""
    }

    private fun initView() {
        FontManager.applyProductSansBoldItalicTypeface(mBinding.tvTips)
        FontManager.applyProductSansBoldTypeface(mBinding.tvResultPrice)
        mBinding.let {
            // Tapping the dimmed background closes the sheet through the overridden finish.
            it.ivBgView.setOnClickListener { view ->
                finish()
            }
            // 确保不会穿透到下面
            it.clSubContainer.setOnClickListener {
            }
            // The click is recorded only when a skill is selected, but orderSkill runs either way,
            // possibly with an empty selectedSkillId.
            it.btnConfirm.setOnClickListener {
                recordClickEvent()
                orderSkill()
            }
            it.tvSkillFirst.setOnClickListener {
                // The two tabs work as a pair: each click clears the other tab before selecting
                // its own skill.
                mBinding.tvSkillSecond.setSkillSelected(false)
                selectFirstSkill()
            }
            it.tvSkillSecond.setOnClickListener {
                mBinding.tvSkillFirst.setSkillSelected(false)
                selectSecondSkill()
            }
        }
    }

    /**
     * 选中第一个技能
     */
    private fun selectFirstSkill() {
        // Does nothing until renderSkillView has filled the list.
        if (skills.size < 1) {
            return
        }

        skills.first().let {
            selectedSkill = it
            val skillPrice = it.skillPrice ?: 0
            // coinRate turns price units into coins, so a price of 2 at rate 30 is shown as
            // "(60金币)".
            coinRate = it.skillRate?.toInt() ?: EXCHANGE_RATE

            selectedSkillId = it.skillId.toString()
            mBinding.tvSkillFirst.setSkillSelected(true)
            mBinding.tvSkillSecond.setSkillSelected(false)
            mBinding.acCount.setCount(skillPrice)
            mBinding.tvOriginPrice.text = "(${skillPrice * coinRate}金币)"
            // Sets a provisional total; renderDiscount then recomputes the same total when the
            // balance is positive, and otherwise this total stands.
            updateTotalPrice(skillPrice * coinRate, getAffordablePrice())
            renderDiscount(walletBalance)
        }
    }

    /**
     * 选中第二个技能
     */
    private fun selectSecondSkill() {
        // The second skill can be selected whenever there are at least two skills, at index 1.
        if (skills.size < 2) {
            return
        }

        skills[1].let {
            selectedSkill = it
            val skillPrice = it.skillPrice ?: 0
            coinRate = it.skillRate?.toInt() ?: EXCHANGE_RATE
            selectedSkillId = it.skillId.toString()
            mBinding.tvSkillFirst.setSkillSelected(false)
            mBinding.tvSkillSecond.setSkillSelected(true)
            mBinding.acCount.setCount(skillPrice)
            mBinding.tvOriginPrice.text = "(${skillPrice * coinRate}金币)"
            updateTotalPrice(skillPrice * coinRate, getAffordablePrice())
            renderDiscount(walletBalance)
        }
    }

    /**
     * 根据折扣计算出需要的数量
     */
    private fun getAffordablePrice(): Int {
        // Worked cases: price 3 with balance 2 gives 2, price 3 with balance 5 gives 3, and price
        // 0 gives 0 whatever the balance.
        val skillPrice = selectedSkill?.skillPrice ?: 0
        // Returns how many price units the balance can cover: the price when the balance reaches
        // it, otherwise the whole balance. A price below 1 returns 0. Balance and
        // price are compared in the same units before either is turned into coins.
        return if (skillPrice < 1) 0 else if (skillPrice > walletBalance) walletBalance else skillPrice
    }

    /**
     * 请求接口
     */
    private fun requestData() {
        // The three requests are not chained, so each callback re-renders only what depends on its
        // own data, and renderDiscount is re-run by both the skill-list and balance paths.
        AccompanyNetworkManager.get()
            .getSkillList(userId) {
                renderSkillView(it)
            }

        AccompanyNetworkManager.get().accompanyService
            .requestSimpleUserInfo(mutableListOf(userId)) { users ->
                if (users.isNotEmpty()) {
                    val user = users.first()
                    renderUserInfo(user)
                }
            }
        refreshBalance()
    }

    /**
     * 下单技能
     */
    private fun orderSkill() {
        // The progress dialog cannot be cancelled; it is dismissed as the first step of the
        // response callback.
        showProgressDialog(getString(R.string.loading), false, null)
        Logz.tag(TAG).i(
            "orderSkill currentCoin:$totalPrice " +
                    ", currentSkillId:$selectedSkillId" +
                    ", $userId" +
                    ", skillPrice:${selectedSkill?.skillPrice ?: 0}"
        )
        // Sends the last computed totalPrice along with the skill id string, the user id and the
        // skill's base price (0 when nothing is selected).
        AccompanyNetworkManager.get()
            .orderSkill(
                totalPrice,
                selectedSkillId,
                userId,
                selectedSkill?.skillPrice ?: 0
            ) { output ->
                dismissProgressDialog()

                // 记录埋点
                selectedSkill?.let {
                    AccompanyMarketMainLanvoTixService.get()
                        .accompanyOrderResultBack(
                            it.skillName ?: "",
                            source,
                            output == 0,
                            userId
                        )
                }

                // Codes 1 and 2 show the same shop-closed tip, code 5 also opens recharge, and any
                // code outside 0–6 only dismisses the dialog.
                when (output) {
                    0 -> {
                        // 返回成功，刷新钱包
                        EventBus.getDefault().post(WalletRefreshEvent())
                        // The wallet is refreshed in two ways, an event post and a direct
                        // user-module call, before the screen closes.
                        updateWallet()
                        getString(R.string.accompany_order_success_tips).toastLong()
                        finish()
                    }

                    1 -> getString(R.string.accompany_order_shop_close_tips).toastLong()

                    2 -> getString(R.string.accompany_order_shop_close_tips).toastLong()

                    3 -> getString(R.string.accompany_order_shop_change_tips).toastLong()

                    4 -> getString(R.string.accompany_order_price_change_tips).toastLong()

                    5 -> {
                        getString(R.string.accompany_order_not_enough_tips).toastLong()
                        RechargeHelper.payOrLogin(this)
                    }

                    6 -> getString(R.string.accompany_order_fail_tips).toastLong()
                }
            }
    }

    private fun recordClickEvent() {
        selectedSkill?.let {
            AccompanyMarketMainLanvoTixService.get().accompanyOrderBtnAppClick(it.skillName ?: "", userId, source)
        }
    }

    /**
     * 请求余额
     */
    private fun refreshBalance() {
        // The balance is stored first so that later selections, through getAffordablePrice, use
        // it.
        AccompanyNetworkManager.get().getBalance { balance ->
            walletBalance = balance
            renderDiscount(balance)
        }
    }

    /**
     * 折扣数和余额计算 金币数量
     */
    private fun renderDiscount(balance: Int) {
        // 金币不够，不需要折扣
        if (balance <= 0) {
            // With no positive balance the discount row is hidden and the total stays as the last
            // selection set it.
            setDiscountVisible(false)
            return
        }

        // Before a skill is selected there is no price to discount.
        selectedSkill ?: return

        val discount = getAffordablePrice()
        setDiscountVisible(true)
        mBinding.accDiscount.show()
        mBinding.accDiscount.setCount(discount)
        // Shows the discount converted to coins: a discount of 2 at rate 30 reads "(60金币)".
        mBinding.tvDiscountPrice.text = "(${discount * coinRate}金币)"
        selectedSkill?.skillPrice?.let {
            // Recomputes the total with the covered units as the rebate; a skill with a null price
            // keeps the total from the selection.
            updateTotalPrice(it * coinRate, discount)
        }
    }

    /**
     * 渲染技能列表
     *
     * @param skills 从服务收到的 skill list
     */
    private fun renderSkillView(skills: List<AccompanySkillInfo>) {
        // Replaces the list wholesale, so a repeated callback starts from a clean list.
        this.skills.clear()
        this.skills.addAll(skills)

        // Each listed skill's skillRate replaces coinRate while the list is laid out; the selected
        // skill's rate is applied again before the discount and total are worked out.
        for (i in 0 until this.skills.size) {
            // Only the first two entries get tabs; later entries stay in the list but have no
            // effect here.
            if (i == 0) {
                mBinding.tvSkillFirst.quickVisible(true)
                this.skills[0].skillName?.let {
                    mBinding.tvSkillFirst.setSkillName(it)
                }
                this.skills[0].skillRate?.let {
                    coinRate = it.toInt()
                }
                // A skillId from the intent that matches neither tab leaves selectedSkill null, so
                // no total or discount is rendered until the user taps a tab.
                if (skillId == this.skills[0].skillId.toString()) {
                    selectFirstSkill()
                }
            }
            if (i == 1) {
                mBinding.tvSkillSecond.quickVisible(true)
                this.skills[1].skillName?.let {
                    mBinding.tvSkillSecond.setSkillName(it)
                }
                this.skills[1].skillRate?.let {
                    coinRate = it.toInt()
                }
                if (skillId == this.skills[1].skillId.toString()) {
                    selectSecondSkill()
                }
            }
        }

        // 有可能没有选中技能，这里需要选中
        if (skillId.isEmpty()) {
            selectFirstSkill()
        }

        // 只有一个技能的时候，隐藏第二个
        if (this.skills.size <= 1) {
            // Hides the second tab both when the list is empty and when it has one entry.
            mBinding.tvSkillSecond.setInVisible()
        }

        // The loop left coinRate at the last listed skill's rate, so the selected skill's rate is
        // restored before the discount is computed.
        selectedSkill?.let { coinRate = it.skillRate?.toInt() ?: EXCHANGE_RATE }
        renderDiscount(walletBalance)
    }

    private fun renderUserInfo(user: AccompanyUser) {
        mBinding.tvName.text = user.userName
        user.band?.let {
            mBinding.avBand.setBand(it)
        }
        LZImageLoader.getInstance().displayImage(user.avatar, mBinding.ivAvatar)
    }

    /**
     * 折扣标签，折扣的金币，折扣数字的显示和隐藏
     */
    private fun setDiscountVisible(visible: Boolean) {
        mBinding.tvDiscountTag.quickVisible(visible)
        mBinding.tvDiscountPrice.quickVisible(visible)
        mBinding.accDiscount.quickVisible(visible)
    }

    /**
     * Subtracts the covered units in coins: price 2 at rate 30 with balance 1 gives 60 − 1×30 =
     * 30, and with balance 5 it gives 60 − 2×30 = 0.
     */
    private fun updateTotalPrice(originPrice: Int, rebate: Int) {
        val result = originPrice - rebate * coinRate
        mBinding.tvResultPrice.text = result.toString()
        totalPrice = result
    }

    /**
     * 更新钱包
     */
    private fun updateWallet() {
        ModuleServiceUtil.UserService.userModuleService.updateWalletCoinAndLuckyBean()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard prevents a second registration if onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mBinding = AccompanyMarketOrderActivityOrderBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        // The bottom-entry animation pairs with the top-to-bottom exit set in finish.
        overridePendingTransition(R.anim.base_anim_dialog_bottom_enter, 0)

        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            // Lets content lay out behind the transparent status bar and the navigation bar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.BLACK
        }

        initView()
        // Extras must be read before requestData, which sends userId in every request.
        readIntentExtras()
        updateWallet()
        requestData()

        AccompanyMarketMainLanvoTixService.get().accompanyOrderSkillViewScreen(source, userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        CommonVoicePlayManager.get().setResetEnabled(true)
    }

    override fun finish() {
        // The background is hidden before the exit animation, in the same way onDetachedFromWindow
        // hides it and onEnterAnimationComplete shows it only after entry.
        mBinding.ivBgView.quickVisible(false)
        super.finish()
        overridePendingTransition(0, R.anim.base_exit_toptobottom)
    }

    /**
     * 在界面脱离窗口的时候，隐藏背景
     */
    override fun onDetachedFromWindow() {
        mBinding.ivBgView.quickVisible(false)
        super.onDetachedFromWindow()
    }

    /**
     * 监听钱包的改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletUpdate(event: GiftBalanceChangedEvent) {
        // Invalid events are ignored; a valid one updates only the balance widget, not
        // walletBalance, so the discount is not recomputed.
        if (event.isValid()) {
            mBinding.abBalance.setWalletCoin(event.coin)
        }
    }

    override fun onEnterAnimationComplete() {
        // The background becomes visible only after the enter animation ends.
        super.onEnterAnimationComplete()
        // 直到动画完成之后，才显示出来
        mBinding.ivBgView.quickVisible(true)
    }
}
