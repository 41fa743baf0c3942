/*
 * Renders one close-friend card. It binds a BuddyInfo into the inflated layout, skins it from its
 * CloseFriendConfig, and switches to a dimmed countdown card while the relation has status 2. User
 * actions (edit declaration, hide/show, lift, reverse) go through confirm dialogs that call the
 * activity's UserCloseFriendInfoViewModel and set pendingOperation. The observer registered in
 * init reacts only while that flag is set, then updates buddyInfo in place and either rebinds or
 * starts a countdown. Countdowns tick through listeners subscribed to the global
 * SubscribeTimeManage, which are resubscribed on attach and removed on detach.
 */
package com.zentezo.heiye.mine.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.bean.UserBuddyOperationResponse
import com.zentezo.heiye.mine.flutter.UserFlutterPageManager
import com.zentezo.heiye.mine.mvvm.viewmodel.UserCloseFriendInfoViewModel
import com.zentezo.heiye.mine.mvvm.viewmodel.UserCloseFriendInfoViewModel.OperateCloseFriendType
import com.zentezo.heiye.mine.profile.modifyInfo.lanvoTix.MineProfileModifyInfoLanvoTixService
import com.zentezo.heiye.mine.ui.view.dialog.UserDeclarationEditDialog
import com.zentezo.hy.basic.ext.dpToPx
import com.zentezo.hy.basic.ext.getResString
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.setMargin
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.ui.widget.FontTextView
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.manager.SubscribeTimeManage
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener

import de.hdodenhof.circleimageview.CircleImageView

import dialog.DialogWrapper

import fm.lizhi.hy.asset.protocol.CloseFriendConfig

import math.MathUtils

import resource.ResourceUtils

/**
 * The constructor can take just a Context or a Context plus XML attributes. The ViewModel observer
 * needs an AppCompatActivity context and the operation dialogs need a BaseActivity context; with
 * any other context those steps are skipped without error.
 */
class UserBuddyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var editStateClickListener: EditStateClickListener? = null

    /**
     * Current card data, replaced by bindBuddyInfo. The operation observer, the declaration editor
     * and the tick listeners change its fields (isLock, status, editable, declaration) in place,
     * so the object passed in by the caller sees those changes too.
     */
    var buddyInfo: BuddyInfo? = null
    /**
     * Number of ticks received since the last bindBuddyInfo or resetCountdown; the remaining count
     * shown is countDown / 1000 minus this value.
     */
    private var tickCount: Int = 0 //用于计时计数
    /**
     * Decides whether an empty declaration shows the write tip or hides the declaration, whether
     * the lock icon can appear, and whether the declaration editor opens at all.
     */
    private var isSelf: Boolean = false
    /**
     * Tick listener for the editable (own-side) countdown; it is only assigned in showCountdown,
     * so every other use checks isInitialized first.
     */
    lateinit var listener: SubscribeTimeManage.OnTimeListener
    /**
     * Tick listener for the non-editable calming card; like listener, it is only assigned in
     * showCountdown and is guarded by isInitialized everywhere else.
     */
    lateinit var otherSideListener: SubscribeTimeManage.OnTimeListener
    /**
     * Stays null when the context is not an AppCompatActivity; showOperateDialog then sends no
     * request because of the safe call.
     */
    var closeFriendViewModel: UserCloseFriendInfoViewModel? = null
    /**
     * True while the reverso, edit and hide buttons are shown; while it is set, taps on the
     * declaration or the empty tip close the buttons instead of opening the editor.
     */
    var editMode = false
    /**
     * Set after a confirmed operation so the observer handles the next reply; replies that arrive
     * while it is false are dropped. Because ViewModelProviders.of(activity) hands every card in
     * the same activity one shared ViewModel, this flag keeps other cards from reacting to this
     * card's reply.
     */
    var pendingOperation = false

    /**
     * Loader options and button drawables are built on first read and then reused for every bind
     * of this view.
     */
    private val imageLoaderOptionsLazy = lazy {
        ImageLoaderOptions.Builder().build()
    }
    private val relationLoaderOptionsLazy = lazy {
        ImageLoaderOptions.Builder().build()
    }
    private val cardBgLoaderOptionsLazy = lazy {
        ImageLoaderOptions.Builder().build()
    }
    /**
     * Rounded background for the reverso button; the 20dp radius is converted to pixels once, on
     * first read.
     */
    private val shapeRectWhite20Lazy = lazy {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 20.dpToPx().toFloat()
        }
    }
    /**
     * Left-to-right gradient; the same drawable instance is set as the background of both the edit
     * and the hide button.
     */
    private val shapeRectWhite2f7c7ffLazy = lazy {
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.WHITE, Color.parseColor("#F7C7FF"))
        )
    }

    /**
     * These getters forward to the lazy holders so the rest of the class reads plain values.
     */
    private val imageLoaderOptions
        get() = imageLoaderOptionsLazy.value

    private val relationLoaderOptions
        get() = relationLoaderOptionsLazy.value

    private val cardBgLoaderOptions
        get() = cardBgLoaderOptionsLazy.value

    private val shapeRectWhite20
        get() = shapeRectWhite20Lazy.value

    private val shapeRectWhite2f7c7ff
        get() = shapeRectWhite2f7c7ffLazy.value


    /**
     * Inflation must run first because every later step looks up children with findViewById, and
     * the `!!` lookups would throw on a missing view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.user_item_buddy_card, this)
        scheduleRelationIconSize()
        setupButtons()
        observeOperationResult()
    }

    /**
     * Registers the activity-scoped operation observer once per view, bound to the activity
     * lifecycle. Show and hide replies only flip isLock and rebind. Every other operation
     * (reverse, lift) either enters the countdown state when the reply carries a positive
     * countDown, or restores the passed state on success. A failed reply without a countdown only
     * closes the edit buttons.
     */
    private fun observeOperationResult() {
        (context as? AppCompatActivity)?.let {
            // 初始化owner和对应的viewmodel
            closeFriendViewModel = ViewModelProviders.of(it).get(UserCloseFriendInfoViewModel::class.java)
            // 监听操作返回
            closeFriendViewModel?.operationResult?.observe(it, Observer<UserBuddyOperationResponse> { response ->
                //如果不是由于用户的操作引起的返回 就不处理
                if (pendingOperation != true) return@Observer
                //已经处理上一次的操作请求 重置标志位
                pendingOperation = false
                // Any reply to this card's pending operation closes the edit buttons, whether it
                // succeeded or not.
                hideRelationButtons()
                val operate = response.operate

                // For show and hide, a successful reply sets the lock flag to the operation that was
                // requested (hide means locked). The card is then rebound so the lock icon and other
                // views match.
                if (operate == OperateCloseFriendType.typeShow || operate == OperateCloseFriendType.typeHide) {
                    // takeIf skips the update when the reply failed, so isLock and the lock icon
                    // keep their previous state.
                    buddyInfo?.takeIf { response.response.suc }?.apply {
                        //是否上锁的选项
                        this.isLock = operate == OperateCloseFriendType.typeHide
                        // Rebinding also resets tickCount and recomputes the lock icon from the
                        // new isLock.
                        bindBuddyInfo(context, this, this@UserBuddyItemView.isSelf)
                    }
                } else {
                    //反转 删除返回
                    val suc = response.response.suc
                    // A countDown that is null or not above zero falls through to the plain
                    // success check; for example, countDown 0 with suc true restores status 1.
                    val countDown = response.response.countDown
                    //返回服务器提供的倒计时 则提示用户冷静
                    if (countDown != null && countDown > 0) {
                        // Marking the card editable with status 2 makes
                        // tryShowReversoRelationDialog accept it and makes onAttachedToWindow
                        // resubscribe listener rather than otherSideListener.
                        buddyInfo?.editable = true
                        buddyInfo?.status = 2
                        // Passing true always draws the own-side countdown here, whatever editable
                        // was before.
                        showCountdown(context, true, countDown)
                        if (buddyInfo?.declaration.isNullOrEmpty() && isSelf) {
                            //提示写宣言
                            showEmptyTipAction()
                        } else if (buddyInfo?.declaration.isNullOrEmpty() && !isSelf) {
                            hideEmptyTipAndDeclaration()
                        } else {
                            showDeclarationOnly()
                        }
                    } else if (suc) {
                        // Reset runs before the rebind so the dimming, disabled clicks and any
                        // tick listener left over from a countdown are cleared first.
                        resetCountdown()
                        buddyInfo?.apply {
                            this.status = 1 //恢复为已通过状态
                            this.editable = false //本次操作不能编辑
                            // With status 1, bindBuddyInfo takes the normal-card branch and
                            // reapplies the skin from closeFriendConfig.
                            bindBuddyInfo(context, this, this@UserBuddyItemView.isSelf)
                        }
                        if (buddyInfo?.declaration.isNullOrEmpty() && isSelf) {
                            //提示写宣言
                            showEmptyTipAction()
                        } else if (buddyInfo?.declaration.isNullOrEmpty() && !isSelf) {
                            hideEmptyTipAndDeclaration()
                        } else {
                            showDeclarationOnly()
                        }
                    }
                }
            })
        }
    }


    /**
     * Button backgrounds are set once here; the avatar opens the user page only when userId is
     * non-null.
     */
    private fun setupButtons() {
        findViewById<TextView>(R.id.tvReverso)!!.background = shapeRectWhite20
        findViewById<TextView>(R.id.tvEdit)!!.background = shapeRectWhite2f7c7ff
        findViewById<TextView>(R.id.tvHide)!!.background = shapeRectWhite2f7c7ff

        findViewById<CircleImageView>(R.id.ivAvatar)!!.setOnClickListener {
            buddyInfo?.userId?.let {
                UserFlutterPageManager.openUserPage(it, "")
            }
        }
    }

    private fun isEditMode() = editMode == true

    /**
     * Restores full alpha on the container and avatar, undoing the 0.5 dimming of a countdown
     * card, then loads the skin images. Each color is applied only when its string is non-empty; a
     * non-empty string that Color.parseColor cannot parse throws IllegalArgumentException.
     */
    private fun applyCloseFriendConfig(config: CloseFriendConfig) {
        findViewById<FrameLayout>(R.id.container)!!.alpha = 1f
        findViewById<CircleImageView>(R.id.ivAvatar)!!.alpha = 1f
        if (config.relationNameColor.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.ivRelationName)!!.setTextColor(Color.parseColor(config.relationNameColor))
        }
        LZImageLoader.getInstance().displayImage(
                config.relationNameBackgroud,
                findViewById(R.id.ivRelation),
                relationLoaderOptions
        )
        LZImageLoader.getInstance().displayImage(
            config.relationSkin,
            findViewById(R.id.ivImageBg),
            cardBgLoaderOptions
        )
        // The avatar widget decides the border: if it fails, the fail border shows and the level
        // badge gets the default background with zero margin. If it loads, the bitmap goes into
        // ivBgCircle and the badge loses its background and gets a 5dp margin.
        LZImageLoader.getInstance().loadImage(config.avatarWidget, object : ImageLoadingListener {
            override fun onException(url: String?, view: View?, e: Exception?) {
                findViewById<CircleImageView>(R.id.ivAvatarFailBorder)!!.visible()
                findViewById<CircleImageView>(R.id.ivAvatarDefaultBorder)!!.gone()
                findViewById<ImageView>(R.id.ivBgCircle)!!.gone()
                val levelView = findViewById<TextView>(R.id.tvLevelName)
                levelView.background = ResourceUtils.getDrawable(R.drawable.user_bg_level_default)
                (levelView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargin(0)
            }

            override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
                val levelView = findViewById<TextView>(R.id.tvLevelName)
                levelView.setBackgroundResource(0)
                (levelView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargin(5.dpToPx())
                findViewById<CircleImageView>(R.id.ivAvatarFailBorder)!!.gone()
                findViewById<CircleImageView>(R.id.ivAvatarDefaultBorder)!!.gone()
                findViewById<ImageView>(R.id.ivBgCircle)!!.visible()
                findViewById<ImageView>(R.id.ivBgCircle)?.setImageBitmap(bitmap)
            }
        })

        // If the declaration background fails to load, a plain rounded drawable is used instead.
        LZImageLoader.getInstance().loadImage(config.declarationBackgroud, object : ImageLoadingListener {
            override fun onException(url: String?, view: View?, e: Exception?) {
                val tvDeclaration = findViewById<TextView>(R.id.tvDeclaration)
                tvDeclaration.background = ResourceUtils.getDrawable(R.drawable.user_bg_rect_radius4_ffffff)
            }

            override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
                val drawable: Drawable = BitmapDrawable(bitmap)
                findViewById<TextView>(R.id.tvDeclaration)!!.background = drawable
            }
        })
        if (config.declarationColor.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.tvDeclaration)!!.setTextColor(Color.parseColor(config.declarationColor))
        }
        if (config.nameColor.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.tvUserNames)!!.setTextColor(Color.parseColor(config.nameColor))
        }
        if (config.dayColor.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.tvDate)!!.setTextColor(Color.parseColor(config.dayColor))
        }
    }

    /**
     * Only an own-side card that is editable and in status 2 (counting down) shows the reverse
     * confirmation and returns true. Any other state returns false without showing anything.
     */
    fun tryShowReversoRelationDialog(closeFriendRelationId: Long): Boolean {

        if (buddyInfo?.editable == true && buddyInfo?.status == 2) {
            val title = context.getString(R.string.user_buddy_reverso_relation_title)
            val subTitle = context.getString(R.string.user_buddy_lift_relation, buddyInfo?.userName)
            val ok = context.getString(R.string.user_buddy_reverso_relation_ok)
            val cancel = context.getString(R.string.user_buddy_lift_relation_cancel)
            val type = OperateCloseFriendType.typeReverso
            showOperateDialog(closeFriendRelationId, DialogInfoBean(title, subTitle, "", ok, cancel), type)
            return true
        }
        return false
    }

    /**
     * Resets tickCount, stores the data and owner flag, then fills the texts and the declaration
     * visibility. Status other than 2 shows the normal card with the day count, re-enabled clicks
     * and the skin. Status 2 with a non-null countDown shows the countdown card. Status 2 with a
     * null countDown changes nothing beyond the texts, so views keep the state from the previous
     * bind.
     */
    @SuppressLint("SetTextI18n")
    fun bindBuddyInfo(context: Context?, buddyInfo: BuddyInfo, isSelf: Boolean) {
        // 初始化各种参数
        tickCount = 0
        this.buddyInfo = buddyInfo
        this.isSelf = isSelf

        // For example, level 5 displays as "LV 5".
        findViewById<TextView>(R.id.tvLevelName)?.apply {
            text = "LV ${buddyInfo.level}"
        }

        LZImageLoader.getInstance().displayImage(buddyInfo.avatar, findViewById(R.id.ivAvatar), imageLoaderOptions)

        findViewById<TextView>(R.id.tvUserNames)?.apply {
            text = buddyInfo.userName
        }

        findViewById<TextView>(R.id.tvDeclaration)?.apply {
            text = buddyInfo.declaration
        }

        findViewById<TextView>(R.id.ivRelationName).apply {
            text = buddyInfo.relation

        }

        //宣言为空时 自己的卡片展示提示 他人的卡片隐藏宣言
        if (buddyInfo.declaration.isNullOrEmpty() && this.isSelf) {
            showEmptyTipAction()
        } else if (buddyInfo.declaration.isNullOrEmpty() && !this.isSelf) {
            hideEmptyTipAndDeclaration()
        } else {
            showDeclarationOnly()
        }

        // The lock icon appears only on the user's own card; other people's cards never show it.
        findViewById<FontTextView>(R.id.iconLock).apply {
            visibility = if (buddyInfo.isLock && this@UserBuddyItemView.isSelf) {
                View.VISIBLE
            } else View.GONE
        }

        if (buddyInfo.status != 2) {
            findViewById<TextView>(R.id.tvDate)?.apply {
                // For example, formDay 12 displays as "12天".
                text = "${buddyInfo.formDay}天"
            }
            //宣言修改按钮
            findViewById<TextView>(R.id.tvDeclaration).apply {
                // The listener captures the buddyInfo passed to this bind, so a later bind
                // replaces it with one for the new data.
                setOnClickListener {
                    //编辑模式
                    if (isEditMode()) {
                        hideRelationButtons()
                    } else {
                        buddyInfo.closeFriendRelationId?.toLong()?.let { showDeclarationEditDialog(it) }
                    }
                }
            }
            // These clicks are turned back on because showCountdown turns them off.
            findViewById<CircleImageView>(R.id.ivAvatar).apply {
                isClickable = true
            }

            //还没有宣言的编辑按钮
            findViewById<IconFontTextView>(R.id.empty_tip).apply {
                isClickable = true
            }
            //宣言编辑按钮
            findViewById<TextView>(R.id.tvDeclaration).apply {
                isClickable = true
            }
            buddyInfo.closeFriendConfig?.let {
                applyCloseFriendConfig(it)
            }
        } else {
            // The editable flag picks between the own-side countdown (skinned, half-alpha
            // container) and the other-side calming card.
            val countDown = buddyInfo.countDown
            if (countDown != null) {
                //用户不可操作 已经处于冷却中 展示倒计时卡片
                showCountdown(context, buddyInfo.editable == true, countDown.toLong())
            }
        }
    }

    /**
     * Returns at once for someone else's card. The dialog cannot be dismissed by back or outside
     * taps. When it reports a change (isAdd), the text, buddyInfo.declaration and the tip or
     * declaration visibility are updated. The view report is sent every time the dialog is shown;
     * a null userId is reported as the string "null".
     */
    fun showDeclarationEditDialog(relationId: Long) {
        if(!isSelf) {
            return
        }

        context?.let {
            val editDialog = UserDeclarationEditDialog(it, buddyInfo?.declaration)
            editDialog.setRelationId(relationId)
            editDialog.setOnDeclarationEditListener({ declaration, isAdd ->
                if (isAdd) {
                    //编辑模式
                    if (isEditMode()) {
                        hideRelationButtons()
                    }
                    findViewById<TextView>(R.id.tvDeclaration)?.text = declaration
                    buddyInfo?.declaration = declaration
                    if (declaration.isNullOrEmpty() && isSelf) {
                        showEmptyTipAction()
                    } else if (declaration.isNullOrEmpty() && !isSelf) {
                        hideEmptyTipAndDeclaration()
                    } else {
                        showDeclarationOnly()
                    }
                }
            })
            editDialog.setCancelable(false)
            editDialog.show()
        }

        MineProfileModifyInfoLanvoTixService.instance
            .reportBuddyDeclarationDialogViewScreen(buddyInfo?.userId.toString())
    }


    /**
     * Nothing happens unless the context is a BaseActivity. Confirming sends the request through
     * the ViewModel and sets pendingOperation so the observer processes the reply. Cancelling only
     * closes the edit buttons.
     */
    fun showOperateDialog(relationId: Long, dialogInfo: DialogInfoBean, @OperateCloseFriendType operate: Int) {
        (context as? BaseActivity)?.let {
            DialogWrapper(
                    it,
                    CommonDialog.createConfirmDialog(
                            context,
                            dialogInfo.title,
                            dialogInfo.subTitle,
                            dialogInfo.des,
                            dialogInfo.okTitle,
                            dialogInfo.cancel,
                            {
                                closeFriendViewModel?.requestOperateCloseFriendRelation(relationId, operate)
                                pendingOperation = true

                            },
                            {
                                hideRelationButtons()
                            }, true)
            ).show()
        }
    }

    /**
     * Shows the empty tip together with the declaration view. On a countdown card (status 2) the
     * tip is made non-clickable. Otherwise a tap without a relation id does nothing, and a tap in
     * edit mode closes the buttons instead of opening the editor.
     */
    private fun showEmptyTipAction() {
        findViewById<IconFontTextView>(R.id.empty_tip).visible()
        findViewById<TextView>(R.id.tvDeclaration)!!.visible()

        if (buddyInfo?.status == 2) {
            findViewById<IconFontTextView>(R.id.empty_tip).isClickable = false
        } else findViewById<IconFontTextView>(R.id.empty_tip).setOnClickListener {

            val relationId = buddyInfo?.closeFriendRelationId?.toLong() ?: return@setOnClickListener

            //编辑模式
            if (isEditMode()) {
                hideRelationButtons()
            } else {
                showDeclarationEditDialog(relationId)
            }
        }
    }

    /**
     * 设置关系蒙层
     */
    private fun setRelationMask() {
        // The mask is drawn as the container's foreground over all its children, and
        // clearContainerForeground removes it.
        findViewById<FrameLayout>(R.id.container).apply {
            foreground = ResourceUtils.getDrawable(R.drawable.user_bg_relation_mask)
        }
    }

    /**
     * 重新加入窗口时 恢复冷静倒计时回调
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only countdown cards resubscribe, using editable to choose between listener and
        // otherSideListener. tickCount only advances on ticks actually received, so time spent
        // detached does not lower the displayed count.
        if (buddyInfo?.status != 2) return
        if (buddyInfo?.editable == true && ::listener.isInitialized) {
            SubscribeTimeManage.getInstance().unsubscribe(listener)
            SubscribeTimeManage.getInstance().subscribe(listener)
        } else if (buddyInfo?.editable != true && ::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().unsubscribe(otherSideListener)
            SubscribeTimeManage.getInstance().subscribe(otherSideListener)
        }
    }

    /**
     * 从窗口移除时 取消倒计时回调
     */
    override fun onDetachedFromWindow() {
        // Both listeners are removed so a detached card gets no ticks; onAttachedToWindow restores
        // the one that matches the card's state.
        super.onDetachedFromWindow()
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().unsubscribe(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().unsubscribe(otherSideListener)
        }
    }

    /**
     * 设置关系结合图标大小
     */
    private fun scheduleRelationIconSize() {
        // Posted so the sizes are read after the first layout pass, when width and height are
        // known. The ivRelation size comes from the card size in pixels; for example, a 936×400
        // card gives 572×48. Zero sizes are skipped. This only runs once from init, so later size
        // changes are not followed.
        post {
            val widthDp = this.width * (286 / 468f)
            if (widthDp > 0) {
                findViewById<ImageView>(R.id.ivRelation).apply {
                    layoutParams.width = MathUtils.roundToInt(widthDp)
                }
            }
            val heightDp = this.height * (24 / 200f)
            if (heightDp > 0) {
                findViewById<ImageView>(R.id.ivRelation).apply {
                    layoutParams.height = MathUtils.roundToInt(heightDp)
                }
            }
        }
    }

    /**
     *  假如冷静倒计时卡片
     */
    private fun showCountdown(context: Context?, editable: Boolean, countDown: Long) {
        // Both old listeners are removed first so that only the listener created below stays
        // subscribed for this card.
        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().unsubscribe(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().unsubscribe(otherSideListener)
        }
        findViewById<CircleImageView>(R.id.ivAvatar).apply {
            isClickable = false
        }
        findViewById<IconFontTextView>(R.id.empty_tip).isClickable = false
        findViewById<TextView>(R.id.tvDeclaration).apply {
            isClickable = false
        }
        // The own-side countdown keeps the skin but dims the whole container to 0.5. The first
        // label shows the full count; for example, countDown 90000 shows 90 formatted by
        // TimerUtil.
        if (editable) {
            //请求返回可修改以及有倒计时的话 先行渲染自己本地的状态
            buddyInfo?.closeFriendConfig?.let {
                applyCloseFriendConfig(it)
            }
            findViewById<FrameLayout>(R.id.container)!!.alpha = 0.5f
            findViewById<TextView>(R.id.tvDate)!!.text = context?.getString(R.string.user_buddy_count_time_myself, TimerUtil.formatTime(((countDown / 1000).toInt())))
            // Each tick first reads status from the shared buddyInfo, so a switch to 1 made
            // elsewhere ends the countdown with a rebind. Otherwise the remaining count drops by
            // one; with countDown 90000 the 90th tick shows 0 and unsubscribes, and status stays
            // 2.
            listener = SubscribeTimeManage.OnTimeListener {
                if (buddyInfo?.status == 1) {
                    //冷静完成
                    buddyInfo?.let { this.bindBuddyInfo(context, it, isSelf) }
                    SubscribeTimeManage.getInstance().unsubscribe(listener)
                    return@OnTimeListener
                }
                tickCount++
                val leftDuration = (countDown / 1000).toInt() - tickCount
                findViewById<TextView>(R.id.tvDate)!!.text = context?.getString(R.string.user_buddy_count_time_myself, TimerUtil.formatTime(leftDuration))
                if (leftDuration <= 0) {
                    //从全局通知中取消 回调
                    SubscribeTimeManage.getInstance().unsubscribe(listener)
                }
            }
            //添加到广播
            SubscribeTimeManage.getInstance().subscribe(listener)
        } else {
            // The calming card clears the skin images, swaps in fixed calming backgrounds, dims
            // only the avatar, and hides every avatar border.
            context?.let {
                findViewById<ImageView>(R.id.ivImageBg)!!.setImageDrawable(null)
                findViewById<ImageView>(R.id.ivRelation)!!.setImageDrawable(null)
                findViewById<ImageView>(R.id.ivImageBg)!!.background = AppCompatResources.getDrawable(it, R.drawable.user_bg_calming_card)
                findViewById<CircleImageView>(R.id.ivAvatar)!!.alpha = 0.5f
                findViewById<TextView>(R.id.tvLevelName).apply {
                    background = AppCompatResources.getDrawable(it, R.drawable.user_bg_calming_level)
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargin(0)
                }
                findViewById<ImageView>(R.id.ivRelation).apply {
                    background = AppCompatResources.getDrawable(it, R.drawable.user_bg_calming_relation)
                }
                findViewById<TextView>(R.id.tvDeclaration).apply {
                    background = AppCompatResources.getDrawable(it, R.drawable.user_vector_rect_4dp_solid_08000000)
                }
            }
            findViewById<CircleImageView>(R.id.ivAvatarDefaultBorder)!!.gone()
            findViewById<CircleImageView>(R.id.ivAvatarFailBorder)!!.gone()
            findViewById<ImageView>(R.id.ivBgCircle)!!.gone()
            findViewById<TextView>(R.id.ivRelationName)!!.setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tvUserNames)!!.setTextColor(Color.parseColor("#4D180630"))
            findViewById<TextView>(R.id.tvDeclaration)!!.setTextColor(Color.parseColor("#4D180630"))
            findViewById<TextView>(R.id.tvDate)!!.setTextColor(Color.parseColor("#4D180630"))
            //从全局广播添加倒计时回调
            otherSideListener = SubscribeTimeManage.OnTimeListener {
                if (buddyInfo?.status == 1) {
                    //冷静完成
                    buddyInfo?.let { this.bindBuddyInfo(context, it, isSelf) }
                    SubscribeTimeManage.getInstance().unsubscribe(otherSideListener)
                    return@OnTimeListener
                }
                tickCount++
                val leftDuration = (countDown / 1000).toInt() - tickCount
                findViewById<TextView>(R.id.tvDate)!!.text = context?.getString(R.string.user_buddy_count_time, TimerUtil.formatTime(leftDuration))
                if (leftDuration <= 0) {
                    //从全局通知中取消 回调
                    SubscribeTimeManage.getInstance().unsubscribe(otherSideListener)
                }
            }
            SubscribeTimeManage.getInstance().subscribe(otherSideListener)
        }
    }

    fun setEditStateClickListener(listener: EditStateClickListener) {
        this.editStateClickListener = listener
    }

    /**
     * 展示
     */
    fun showRelationButtons(buddyInfo: BuddyInfo) {
        // Works only on cards not in status 2. It enters edit mode, masks the card and shows the
        // three buttons. The hide label, the dialog text and the chosen operation are fixed from
        // isLock when this is called; for example, a locked card shows the show label and
        // confirming sends typeShow.
        if (buddyInfo.status != 2) {
            editMode = true
            setRelationMask()
            findViewById<FrameLayout>(R.id.flReverso)!!.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.flEdit)!!.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.flHide)!!.visibility = View.VISIBLE

            findViewById<FrameLayout>(R.id.flEdit)!!.setOnClickListener {
                buddyInfo.closeFriendRelationId?.toLong()?.let { showDeclarationEditDialog(it) }
            }

            val hideOrShowDialogStr = if (buddyInfo.isLock) {
                findViewById<TextView>(R.id.tvHide)!!.text = getResString(R.string.user_relation_show)
                context.getString(R.string.user_buddy_show_relation_tips)
            } else {
                findViewById<TextView>(R.id.tvHide)!!.text = getResString(R.string.user_relation_hide)
                context.getString(R.string.user_buddy_hide_relation_tips)
            }
            findViewById<FrameLayout>(R.id.flHide)!!.setOnClickListener {
                val title = context.getString(R.string.user_alert_title)
                val des = hideOrShowDialogStr
                val ok = context.getString(R.string.user_confirm)
                val cancel = context.getString(R.string.user_cancel)
                val dialogInfo = DialogInfoBean(title, "", des, ok, cancel)
                val operate = if (buddyInfo.isLock) OperateCloseFriendType.typeShow else OperateCloseFriendType.typeHide

                buddyInfo.closeFriendRelationId?.toLong()?.let { showOperateDialog(it, dialogInfo, operate) }
            }

            // The lift dialog sends typeLift; the observer's non-show/hide branch handles the
            // reply.
            findViewById<FrameLayout>(R.id.flReverso)!!.setOnClickListener {
                val title = context.getString(R.string.user_buddy_lift_relation_title)
                val subTitle = context.getString(R.string.user_buddy_lift_relation_des, buddyInfo.userName)
                val des = context.getString(R.string.user_buddy_lift_relation_tips)
                val ok = context.getString(R.string.user_buddy_lift_relation_ok)
                val cancel = context.getString(R.string.user_buddy_lift_relation_cancel)
                val dialogInfo = DialogInfoBean(title, subTitle, des, ok, cancel)
                val type = OperateCloseFriendType.typeLift
                buddyInfo.closeFriendRelationId?.toLong()?.let { showOperateDialog(it, dialogInfo, type) }
            }
        }
    }

    /**
     * Undoes the countdown state: clears the tick count, restores full container alpha and
     * clickability, and removes both tick listeners. Skin changes made by the calming card are
     * only replaced by a later applyCloseFriendConfig.
     */
    private fun resetCountdown() {
        tickCount = 0
        findViewById<FrameLayout>(R.id.container).apply {
            alpha = 1f
        }
        findViewById<CircleImageView>(R.id.ivAvatar).apply {
            isClickable = true
        }
        findViewById<IconFontTextView>(R.id.empty_tip).isClickable = true
        findViewById<TextView>(R.id.tvDeclaration).apply {
            isClickable = true
        }

        if (::listener.isInitialized) {
            SubscribeTimeManage.getInstance().unsubscribe(listener)
        }
        if (::otherSideListener.isInitialized) {
            SubscribeTimeManage.getInstance().unsubscribe(otherSideListener)
        }
    }

    /**
     * 隐藏
     */
    private fun hideRelationButtons() {
        // Clearing editMode here makes later declaration and tip taps open the editor again.
        editMode = false
        clearContainerForeground()
        findViewById<FrameLayout>(R.id.flReverso)!!.visibility = View.GONE
        findViewById<FrameLayout>(R.id.flEdit)!!.visibility = View.GONE
        findViewById<FrameLayout>(R.id.flHide)!!.visibility = View.GONE
    }

    /**
     * Used for someone else's card with an empty declaration, so neither the tip nor the empty
     * text shows.
     */
    private fun hideEmptyTipAndDeclaration() {
        findViewById<IconFontTextView>(R.id.empty_tip).gone()
        findViewById<TextView>(R.id.tvDeclaration)!!.gone()
    }

    /**
     * Used whenever a declaration exists, whoever owns the card.
     */
    private fun showDeclarationOnly() {
        findViewById<IconFontTextView>(R.id.empty_tip).gone()
        findViewById<TextView>(R.id.tvDeclaration)!!.visible()
    }

    /**
     * Removes the mask set by setRelationMask.
     */
    private fun clearContainerForeground() {
        findViewById<FrameLayout>(R.id.container).apply {
            foreground = null
        }
    }

    interface EditStateClickListener {
        //宣言操作
        fun editDeclaration(relationId: Long)

        fun recoverRelation(relationId: Long, operate: Int)


        fun liftRelation(buddyInfo: BuddyInfo?)
    }


    /**
     * The fields map in order to the title, subtitle, description and button texts of
     * CommonDialog.createConfirmDialog; the reverso dialog leaves des empty and the hide dialog
     * leaves subTitle empty.
     */
    data class DialogInfoBean(
            var title: String,
            var subTitle: String,
            var des: String,
            var okTitle: String,
            var cancel: String
    )
}
