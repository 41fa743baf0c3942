/*
 * Shows a screen where the viewer picks one of at most two skills offered by a given user, sees
 * the price after the balance is deducted, and places the order. launch passes the user id, a
 * preselected skill id and a source through intent extras, which initData reads back. onCreate
 * then sends three requests (skill list, user profile, balance) whose replies can come back in any
 * order, and each reply renders its own part of the screen. The selected skill, its rate, the
 * balance and the final coin total live in fields shared by chooseFirstSkill, chooseSecondSkill,
 * getRebate, calculatePrice and renderDiscount. The confirm button sends that total through
 * orderSkill, and the returned status code decides which tip is shown and whether the screen
 * closes.
 */
package com.zentezo.hy.accompany.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.accompany.R
import com.zentezo.hy.accompany.bean.AccompanyUser
import com.zentezo.hy.accompany.manager.AccompanyBuriedManager
import com.zentezo.hy.accompany.manager.AccompanyNetworkManager
import com.zentezo.hy.accompany.manager.VoicePlayManager
import com.zentezo.hy.accompany.ui.widgets.AccompanyBalanceView
import com.zentezo.hy.accompany.ui.widgets.AccompanyBandCopyView
import com.zentezo.hy.accompany.ui.widgets.AccompanyCardCountView
import com.zentezo.hy.accompany.ui.widgets.AccompanySkillSelectView
import com.zentezo.spider.toast.manager.toast
import com.zalnera.base.ext.setInVisible
import com.platform.apm.monitor.page.back.BackPressMonitor
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.platform.social.accompany.event.order.OrderSuccessEvent
import com.platform.social.accompany.util.AccompanyUtil
import com.dorvinia.cylavik.bean.AccompanySkillInfo
import com.dorvinia.cylavik.common.base.events.UserWalletUpdateEvent
import com.dorvinia.cylavik.common.base.services.ModuleServices
import com.dorvinia.cylavik.common.base.utils.FontStyleHelper
import app.ui.FontManager
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccompanyOrderActivity : NeedLoginOrRegisterActivity() {
    companion object{
        const val TAG = "AccompanyOrderActivity"
        /**
         * These extras are written by launch and read back in initData, so a key must be changed
         * on both sides together.
         */
        const val KEY_USER_ID = "ACCOMPANY_USER_ID"
        const val KEY_SKILL_ID = "ACCOMPANY_SKILL_ID"
        const val KEY_SOURCE = "ACCOMPANY_SOURCE"
        @JvmStatic
        fun launch(
            context: Context?,
            userId: Long,
            skillId: String,
            source: String
        ) {
            MethodTracer.onMethodEnter(29872);
            // This is set to false when the screen is launched and set back to true in onDestroy,
            // so the two calls bracket the screen's lifetime.
            VoicePlayManager.getInstance().setCanCancel(false)
            val intent = Intent(context, AccompanyOrderActivity::class.java).apply {
                putExtra(KEY_USER_ID, userId)
                putExtra(KEY_SKILL_ID, skillId)
                putExtra(KEY_SOURCE, source)
            }
            context?.startActivity(intent)
            MethodTracer.onMethodExit(29872);
        }

        /**
         * This is the number of coins per price unit used when a skill has no skillRate. Example:
         * a price of 5 gives 150 coins.
         */
        const val EXCHANGE_RATE = 30  //默认汇率
    }

    private var userId: Long = 0L
    private var defaultSkillId: String = ""
    private var source: String = ""
    /**
     * Holds the most recent skill list reply. Only indexes 0 and 1 are ever shown or chosen.
     */
    private var mSkillList: MutableList<AccompanySkillInfo> = mutableListOf()
    /**
     * getRebate compares this value directly with skillPrice, so it is counted in the same units
     * as the price, not in coins.
     */
    private var mUserBalance: Int = 0  //余额
    /**
     * This field is written only by calculatePrice. It stays 0 until a skill is chosen, and it is
     * the amount that orderSkill sends.
     */
    private var currentCoin: Int = 0  //最终支付的金贝
    private var currentSkillId: String = ""  //当前选中的技能
    private var currentSkill: AccompanySkillInfo? = null  //当前选中的技能
    /**
     * Holds the coins per price unit for the selected skill. It is reset from the selected skill
     * in the choose methods and at the end of renderSkillView.
     */
    private var mCurrentRate: Int = EXCHANGE_RATE

    private fun initData() {
        MethodTracer.onMethodEnter(41486);
        // Missing extras fall back to 0 and empty strings. An empty defaultSkillId makes
        // renderSkillView select the first skill.
        userId = intent?.getLongExtra(KEY_USER_ID, 0) ?: 0
        defaultSkillId = intent?.getStringExtra(KEY_SKILL_ID) ?: ""
        source = intent?.getStringExtra(KEY_SOURCE) ?: ""
        MethodTracer.onMethodExit(41486);
    }

    private fun orderSkill() {
        MethodTracer.onMethodEnter(41504);
        showProgressDialog(getString(R.string.loading), false, null)
        Logz.tag(TAG).i("orderSkill currentCoin:$currentCoin , currentSkillId:$currentSkillId, $userId, skillPrice:${currentSkill?.skillPrice ?: 0}")
        // Sends the discounted coin total along with the skill's raw price. Example: price 5, rate
        // 30 and balance 3 send 60 and 5.
        AccompanyNetworkManager.getInstance()
            .orderSkill(
                currentCoin,
                currentSkillId,
                userId,
                currentSkill?.skillPrice ?: 0
            ){ status ->
                dismissProgressDialog()
                // The result is reported only when a skill is selected, and it counts as
                // successful only for status 0.
                currentSkill?.let {
                    AccompanyBuriedManager.getInstance().accompanyBuriedService
                        .accompanyOrderResultBack(it.skillName ?: "", source,(status == 0), userId)
                }
                // Statuses 1 and 2 show the same tip. Any unknown code does nothing and leaves the
                // screen open.
                when(status) {
                    //成功
                    0 -> {
                        // The wallet refresh runs before finish. finish also hides the backdrop
                        // and plays the exit animation.
                        EventBus.getDefault().post(OrderSuccessEvent())
                        updateWallet()
                        toast(getString(R.string.accompany_order_success_tips))
                        finish()
                    }
                    1 -> toast(getString(R.string.accompany_order_shop_close_tips))
                    //技能产品下架
                    2 -> toast(getString(R.string.accompany_order_shop_close_tips))
                    //技能已更改
                    3 -> toast(getString(R.string.accompany_order_shop_change_tips))
                    //价格已浮动
                    4 -> toast(getString(R.string.accompany_order_price_change_tips))
                    //不足
                    5 -> {
                        toast(getString(R.string.accompany_order_not_enough_tips))
                        // The recharge screen opens while this screen stays open underneath it.
                        AccompanyUtil.startRecharge(this)
                    }
                    6 -> toast(getString(R.string.accompany_order_fail_tips))
                    else -> {

                    }
                }
            }
        MethodTracer.onMethodExit(41504);
    }

    private fun refreshBalance() {
        MethodTracer.onMethodEnter(41503);
        // The reply overwrites mUserBalance, and renderDiscount then recomputes the rebate and
        // total. If the skill list has not arrived yet, renderDiscount stops early, and
        // renderSkillView applies this balance once the list lands.
        AccompanyNetworkManager.getInstance().getBalance { coinDiamondCount ->
            mUserBalance = coinDiamondCount
            renderDiscount(coinDiamondCount)
        }
        MethodTracer.onMethodExit(41503);
    }

    private fun requestData() {
        MethodTracer.onMethodEnter(41502);
        // A null list is treated as empty. That shows no item and leaves nothing selected.
        AccompanyNetworkManager.getInstance().getSkillList(userId){ skillList ->
            renderSkillView(skillList ?: listOf())
        }

        // Only the first profile returned is used. An empty reply leaves the header as laid out.
        AccompanyNetworkManager.getInstance().accompanyService.requestSimpleUserInfo(mutableListOf(userId)){ userInfo ->
            if (userInfo.isNotEmpty()) {
                renderUserInfo(userInfo.first())
            }
        }

        refreshBalance()
        MethodTracer.onMethodExit(41502);
    }

    private fun updateWallet() {
        MethodTracer.onMethodEnter(41482);
        // Asks the host to refresh its wallet. This runs when the screen opens and again after a
        // successful order.
        ModuleServices.Host.h5.updateWalletCoinAndLuckyBean()
        MethodTracer.onMethodExit(41482);
    }

    private fun initView() {
        MethodTracer.onMethodEnter(41485);
        findViewById<TextView>(R.id.tvTips).apply {
            FontStyleHelper.applyTipsFont(this)
        }

        findViewById<TextView>(R.id.tvResultPrice).apply {
            FontStyleHelper.applyPriceFont(this)
        }

        //点击背景
        findViewById<View>(R.id.ivBgView).setOnClickListener {
            // Closing goes through the overridden finish, which hides this backdrop first. The
            // empty listener on clSubContainer below makes that panel clickable, so taps inside it
            // are consumed by the panel instead of passing to views beneath it.
            finish()
        }

        //点击空白区域
        findViewById<ConstraintLayout>(R.id.clSubContainer).setOnClickListener {
        }

        //点击确定
        findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            // The click is logged only when a skill is selected.
            currentSkill?.let {
                AccompanyBuriedManager.getInstance().accompanyBuriedService
                    .accompanyOrderBtnAppClick(it.skillName ?: "", userId, source)
            }
            orderSkill()
        }

        //点击第一个技能
        findViewById<AccompanySkillSelectView>(R.id.tvSkillFirst).setOnClickListener {
            // chooseFirstSkill also sets the selected state of both items itself, so clearing the
            // other item here repeats that step.
            findViewById<AccompanySkillSelectView>(R.id.tvSkillSecond).apply { setSkillSelected(false) }
            chooseFirstSkill()
        }

        //点击第二个技能
        findViewById<AccompanySkillSelectView>(R.id.tvSkillSecond).setOnClickListener {
            findViewById<AccompanySkillSelectView>(R.id.tvSkillFirst).apply { setSkillSelected(false) }
            chooseSecondSkill()
        }
        MethodTracer.onMethodExit(41485);
    }

    override fun finish() {
        MethodTracer.onMethodEnter(41508);
        // The backdrop is hidden before super.finish, so it is already gone while the exit
        // animation set just after is playing.
        findViewById<View>(R.id.ivBgView).apply {
            visibility = View.GONE
        }
        super.finish()
        // Calling overridePendingTransition right after finish sets the exit animation. The 0
        // means the screen below gets no enter animation.
        super.overridePendingTransition(0, R.anim.base_exit_toptobottom)
        MethodTracer.onMethodExit(41508);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.onMethodEnter(41478);
        super.onCreate(savedInstanceState)
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first. It also happens before updateWallet runs further down in this method.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        setContentView(R.layout.accompany_activity_order)
        // Sets the enter animation for this screen. The 0 leaves the previous screen without an
        // exit animation.
        super.overridePendingTransition(R.anim.base_anim_dialog_bottom_enter, 0)
        // Lets the content draw behind transparent status and navigation bars, with the navigation
        // bar painted black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(Color.TRANSPARENT)
            window.navigationBarColor = Color.BLACK
        }
        // initData must run before requestData, because requestData sends userId. initView only
        // wires listeners, and those read the fields at click time.
        initView()
        initData()
        updateWallet()
        requestData()
        AccompanyBuriedManager.getInstance().accompanyBuriedService
            .accompanyOrderSkillViewScreen(source, userId)
        MethodTracer.onMethodExit(41478);
    }

    override fun onDestroy() {
        MethodTracer.onMethodEnter(41507);
        super.onDestroy()
        // Undoes the registration made in onCreate. The voice flag that launch set to false is
        // restored right after.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        VoicePlayManager.getInstance().setCanCancel(true)
        MethodTracer.onMethodExit(41507);
    }

    override fun onDetachedFromWindow() {
        MethodTracer.onMethodEnter(41505);
        // The backdrop is hidden here as well as in finish.
        findViewById<View>(R.id.ivBgView).apply {
            visibility = View.GONE
        }
        super.onDetachedFromWindow()
        MethodTracer.onMethodExit(41505);
    }

    override fun onEnterAnimationComplete() {
        MethodTracer.onMethodEnter(41483);
        super.onEnterAnimationComplete()
        // The backdrop becomes visible only once the enter animation has ended.
        findViewById<View>(R.id.ivBgView).apply {
            visibility = View.VISIBLE
        }
        MethodTracer.onMethodExit(41483);
    }

    /**
     * EventBus delivers this on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletUpdate(event: UserWalletUpdateEvent) {
        MethodTracer.onMethodEnter(41506);
        // A successful event carries the coin value to show; otherwise the balance view refreshes
        // itself. Only the balance view changes here; mUserBalance and the computed total stay as
        // they were.
        if(event.isSuccess()) {
            findViewById<AccompanyBalanceView>(R.id.abBalance).setWalletCoin(event.coin)
        }else {
            findViewById<AccompanyBalanceView>(R.id.abBalance).updateBalance()
        }
        MethodTracer.onMethodExit(41506);
    }

    private fun renderUserInfo(userInfo: AccompanyUser) {
        MethodTracer.onMethodEnter(41488);
        userInfo.name?.let {
            // getFitName may shorten the name. A changed length means the name was cut, so an
            // ellipsis is appended.
            val fitName = AccompanyUtil.getFitName(it)
            if (fitName.length != it.length) {
                findViewById<TextView>(R.id.tvName).text = "$fitName..."
            } else {
                findViewById<TextView>(R.id.tvName).text = it
            }
        }
        // A null band or name leaves that view as laid out.
        userInfo.band?.let { band ->
            findViewById<AccompanyBandCopyView>(R.id.avBand).setBand(band)
        }
        LZImageLoader.getInstance().displayImage(userInfo.avatar, findViewById<CircleImageView>(R.id.ivAvatar))
        MethodTracer.onMethodExit(41488);
    }

    private fun chooseSecondSkill() {
        MethodTracer.onMethodEnter(41496);
        // The second item exists whenever the list holds at least two skills, at index 1.
        if (mSkillList.size < 2) {
            // Each early return calls onMethodExit with the same id as the entry call, which keeps
            // the tracer pair balanced on every path.
            MethodTracer.onMethodExit(41496);
            return
        }
        val currentSelectedSkill = mSkillList[1]
        currentSkill = currentSelectedSkill
        // A null price counts as 0. A missing rate falls back to EXCHANGE_RATE.
        val originPrice = currentSelectedSkill.skillPrice ?: 0
        mCurrentRate = currentSelectedSkill.skillRate?.toInt() ?: EXCHANGE_RATE
        currentSkillId = currentSelectedSkill.skillId.toString()

        findViewById<AccompanySkillSelectView>(R.id.tvSkillFirst).setSkillSelected(false)
        findViewById<AccompanySkillSelectView>(R.id.tvSkillSecond).setSkillSelected(true)
        findViewById<AccompanyCardCountView>(R.id.acCount).setCount(originPrice)
        // Example: price 5 and rate 30 show (150金币).
        findViewById<TextView>(R.id.tvOriginPrice).text = "(${originPrice * mCurrentRate}金币)"

        // currentSkill and mCurrentRate must already be set here, because getRebate and
        // calculatePrice read them. renderDiscount then refreshes the discount row.
        calculatePrice(originPrice * mCurrentRate, getRebate())
        renderDiscount(mUserBalance)
        MethodTracer.onMethodExit(41496);
    }

    private fun getRebate(): Int {
        MethodTracer.onMethodEnter(41500);
        // Rebate uses the skill's own units: the full price when 1 ≤ price ≤ balance, otherwise
        // the whole balance. A null or zero price gives 0. Example: price 5, balance 3 gives 3;
        // price 5, balance 10 gives 5.
        val count = if ((currentSkill?.skillPrice ?: 0) < 1) 0 else if (currentSkill?.skillPrice in 1..mUserBalance) currentSkill?.skillPrice else mUserBalance
        MethodTracer.onMethodExit(41500);
        return count ?: 0
    }

    private fun chooseFirstSkill() {
        MethodTracer.onMethodEnter(41494);
        if (mSkillList.size < 1) {
            MethodTracer.onMethodExit(41494);
            return
        }
        // Follows the same steps as chooseSecondSkill, but for index 0, so a change to one usually
        // needs the matching change in the other.
        val currentSelectedSkill = mSkillList.first()
        currentSkill = currentSelectedSkill
        val originPrice = currentSelectedSkill.skillPrice ?: 0
        mCurrentRate = currentSelectedSkill.skillRate?.toInt() ?: EXCHANGE_RATE
        currentSkillId = currentSelectedSkill.skillId.toString()

        findViewById<AccompanySkillSelectView>(R.id.tvSkillFirst).setSkillSelected(true)
        findViewById<AccompanySkillSelectView>(R.id.tvSkillSecond).setSkillSelected(false)
        findViewById<AccompanyCardCountView>(R.id.acCount).setCount(originPrice)
        findViewById<TextView>(R.id.tvOriginPrice).text = "(${originPrice * mCurrentRate}金币)"

        calculatePrice(originPrice * mCurrentRate, getRebate())
        renderDiscount(mUserBalance)
        MethodTracer.onMethodExit(41494);
    }

    private fun renderSkillView(skillList: List<AccompanySkillInfo>) {
        MethodTracer.onMethodEnter(41489);
        // The list is replaced rather than appended to, so a repeated reply never adds duplicate
        // items.
        mSkillList.clear()
        mSkillList.addAll(skillList)

        // An empty list gives the range 0..-1, so the loop body never runs.
        for (i in 0..mSkillList.size - 1) {
            //第一个技能项目
            if (i == 0) {
                // Items are only made visible here. The second item is hidden again below when
                // fewer than two skills arrive.
                findViewById<AccompanySkillSelectView>(R.id.tvSkillFirst).visibility = View.VISIBLE
                mSkillList[0].skillName?.let {
                    findViewById<AccompanySkillSelectView>(R.id.tvSkillFirst).setSkillName(it)
                }
                mSkillList[0].skillRate?.let {
                    // mCurrentRate is shared by both items. The selected item's rate is applied
                    // again before the discount and price are worked out.
                    mCurrentRate = it.toInt()
                }
                //默认选中
                if (defaultSkillId == mSkillList[0]?.skillId.toString()) {
                    // Both ids are compared in their string form. Selecting here also computes the
                    // price right away.
                    chooseFirstSkill()
                }
            }

            //第二个技能项目
            if (i == 1) {
                findViewById<AccompanySkillSelectView>(R.id.tvSkillSecond).visibility = View.VISIBLE
                mSkillList[1].skillName?.let {
                    findViewById<AccompanySkillSelectView>(R.id.tvSkillSecond).setSkillName(it)
                }
                mSkillList[1].skillRate?.let {
                    mCurrentRate = it.toInt()
                }
                //默认选中
                if (defaultSkillId == mSkillList[1]?.skillId.toString()) {
                    chooseSecondSkill()
                }
            }
        }

        // With no preselected id, the first item is chosen. A non-empty id that matches neither
        // item leaves nothing selected.
        if(defaultSkillId.isEmpty()) {
            chooseFirstSkill()
        }
        if (skillList.size <= 1) {
            findViewById<AccompanySkillSelectView>(R.id.tvSkillSecond).setInVisible()
        }
        // If nothing is selected, mCurrentRate keeps whatever the loop last set.
        currentSkill?.let { mCurrentRate = it.skillRate?.toInt() ?: EXCHANGE_RATE }
        // Applies whatever balance has already arrived. If the balance reply is still pending, the
        // value is 0 and the discount row is hidden.
        renderDiscount(mUserBalance)
        MethodTracer.onMethodExit(41489);
    }

    private fun setDiscountVisible(boolean: Boolean) {
        MethodTracer.onMethodEnter(41501);
        findViewById<TextView>(R.id.tvDiscountTag).apply {
            // The tag, the coin text and the count are shown or hidden together. GONE also removes
            // them from the layout.
            visibility = if (boolean) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.tvDiscountPrice).apply {
            visibility = if (boolean) View.VISIBLE else View.GONE
        }
        findViewById<AccompanyCardCountView>(R.id.accDiscount).apply {
            visibility = if (boolean) View.VISIBLE else View.GONE
        }
        MethodTracer.onMethodExit(41501);
    }

    //计算抵扣后的价格
    private fun calculatePrice(originPrice: Int, rebate: Int) {
        MethodTracer.onMethodEnter(41498);
        // The rebate is counted in price units, so it is converted with the same rate. Example:
        // price 5, rate 30 and rebate 3 give 150 − 90 = 60.
        val resultPrice = originPrice - rebate * mCurrentRate
        findViewById<TextView>(R.id.tvResultPrice).text = resultPrice.toString()
        // The total shown on screen and the amount orderSkill sends are set together here, so they
        // match.
        currentCoin = resultPrice
        MethodTracer.onMethodExit(41498);
    }

    //没有折扣的情况下 隐藏响应view
    private fun renderDiscount(balance: Int) {
        MethodTracer.onMethodEnter(41499);
        // With a balance of 0, the row is hidden and the total stays at what the choose method
        // computed, where the rebate was already 0.
        if (balance <= 0) {
            setDiscountVisible(false)
            MethodTracer.onMethodExit(41499);
            return
        }

        // Stops while no skill is chosen, for example when the balance reply arrives before the
        // skill list. renderSkillView calls this again later.
        if (currentSkill == null) {
            MethodTracer.onMethodExit(41499);
            return
        }
        val rebate = getRebate()
        setDiscountVisible(true)
        // Example: price 5, rate 30 and balance 3 show a count of 3 and (90金币).
        findViewById<AccompanyCardCountView>(R.id.accDiscount).setDiscountStyle()
        findViewById<AccompanyCardCountView>(R.id.accDiscount).setCount(rebate)
        findViewById<TextView>(R.id.tvDiscountPrice).text = "(${rebate * mCurrentRate}金币)"
        // A null price leaves the earlier total in place.
        currentSkill?.skillPrice?.let {
            calculatePrice(it * mCurrentRate, rebate)
        }
        MethodTracer.onMethodExit(41499);
    }

    override fun onBackPressed() {
        MethodTracer.onMethodEnter(41518);
        // The monitor is notified after the default handling, which closes the screen through the
        // overridden finish.
        super.onBackPressed()
        BackPressMonitor.onBackPressed()
        MethodTracer.onMethodExit(41518);
    }

}
