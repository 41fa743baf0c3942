/*
 * Shows a form for adding a new room consumption card or for editing or deleting an existing one.
 * preInit reads the optional card from the arguments and the live id, and initView then sets up
 * the inputs, wires the save and delete buttons and calls initStatus, which picks add or edit
 * rendering. The type and unit pickers are PopupWindows built by showPopup with
 * PopupOptionAdapter. Picking a type re-renders the fields and locks price, unit and count when
 * the option does not allow editing. Save checks the four inputs and sends an add or an edit to
 * the view model, and either view-model result finishes the hosting activity.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.Observer
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.common.mvvm.view.VmBaseFragment
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.manager.ConsumptionOptionsManager
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.ConsumptionOption
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.RoomConsumptionCardInfo
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.RoomConsumptionCardParam
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.mvvm.viewmodels.RoomServiceAddOrEditViewModel
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.RoomServiceInputView
import com.dorvinia.cylavik.live.common.stat.EventStatReporter
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper as UserSessionManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.utils.ResourceStringHelper
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import kotlinx.android.synthetic.main.live_fragment_room_service_add_edit.*

/**
 * 房间消费卡片 添加/编辑
 *
 */
class RoomServiceAddOrEditFragment : VmBaseFragment<RoomServiceAddOrEditViewModel>() {
    companion object {

        /**
         * Stores the card under the "edit" key, which preInit reads back. That makes the fragment
         * open in edit mode, so the key string must match in both places.
         */
        fun newInstance(edit: RoomConsumptionCardInfo): RoomServiceAddOrEditFragment {
            MethodTracer.enter(104999)
            return RoomServiceAddOrEditFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("edit", edit)
                }//将编辑数据通过入参传递
            }.also {
                MethodTracer.exit(104999)
            }
        }

        /**
         * Sets no arguments, so editCardInfo stays null and initStatus renders add mode.
         */
        fun newEmptyInstance(): RoomServiceAddOrEditFragment {
            MethodTracer.enter(105000)
            return RoomServiceAddOrEditFragment().also {
                MethodTracer.exit(105000)
            }
        }
    }

    // When this is non-null, initStatus renders edit mode, its id is sent on edit and delete, and
    // onSaveRoomService calls edit instead of add.
    private var editCardInfo: RoomConsumptionCardInfo? = null // 这部分数据为编辑界面进入的数据
    // Filled in initStatus. Both render paths and showTypePopWindow read it, and popup positions
    // index into it directly.
    private var consumptionOptionsCache: List<ConsumptionOption>? = null// 增加模式中可选的互动类型信息
    // Stays 0 until preInit fills it, so nothing should send requests before preInit.
    private var liveId: Long = 0

    /**
     * 点击删除按钮的事件
     */
    private fun onDeleteClick(v: View?) {
        MethodTracer.enter(66323)
        // Does nothing in add mode, where renderAddStatus also hides the delete button. The view
        // model's result arrives through onDeleteResult.
        editCardInfo?.let {
            viewModel?.removeRoomConsumptionCard(liveId, it.id)
        }
        MethodTracer.exit(66323)
    }

    /**
     * 点击更多事件
     */
    private fun onServiceTypeMoreClick(v: View?) {
        MethodTracer.enter(66326)
        showTypePopWindow()
        MethodTracer.exit(66326)
    }

    /**
     * 点击更多事件
     */
    private fun onServiceUnitMoreClick(v: View?) {
        MethodTracer.enter(66327)
        showUnitPopWindow()
        MethodTracer.exit(66327)
    }

    /**
     * 点击更多事件
     */
    private fun onServiceUnitAddClick(v: View?) {
        MethodTracer.enter(66328)
        showUnitPopWindow()
        MethodTracer.exit(66328)
    }

    /**
     * 点击更多事件
     */
    private fun onServiceTypeEditClick(v: View?) {
        MethodTracer.enter(66324)
        showTypePopWindow()
        MethodTracer.exit(66324)
    }

    /**
     * 点击更多事件
     */
    private fun onServiceUnitEditClick(v: View?) {
        MethodTracer.enter(66325)
        showUnitPopWindow()
        MethodTracer.exit(66325)
    }

    /**
     * 初始化状态
     */
    private fun initStatus() {
        MethodTracer.enter(66308)
        // Loaded before rendering because renderEditStatus decides whether to show the type arrow
        // from this list, and add mode preselects its first entry.
        consumptionOptionsCache = ConsumptionOptionsManager.getConsumptionOptions()

        if (editCardInfo!=null) {
            // 渲染为编辑状态
            renderEditStatus()
        } else {
            // 渲染为可增加状态
            renderAddStatus()

            consumptionOptionsCache?.let {
                // 设置一份服务数据 自动设置一份默认数据
                if (it.size>0) {
                    // Add mode preselects the first option, so with options [A, B] the type field
                    // shows A and A's locks on price, unit and count apply at once.
                    renderAddOptionsAction(it[0])

                    // 如果当前只有1条可以增加
                    if (it.size==1) {
                        // This must run after renderAddOptionsAction, because that call goes
                        // through initFieldHints, which turns the type arrow back on. With one
                        // option there is nothing else to pick.
                        tvAddServiceType.setMore(false)
                    }
                }
            }
        }

        MethodTracer.exit(66308)
    }


    /**
     * 点击保存事件
     */
    private fun onSaveRoomService() {
        MethodTracer.enter(66318)
        // toInt throws NumberFormatException on text that is not a valid Int. The catch below
        // turns that into a log entry and a generic toast instead of a crash.
        try {
            var model = RoomConsumptionCardParam()
            val type = tvAddServiceType.getText()
            if (TextUtils.isEmpty(type)){
                ToastUtils.showToast(context, "互动类型输入不能为空")
                MethodTracer.exit(66318)
                return
            }

            var priceStr = tvAddServicePrice.getText()
            if (TextUtils.isEmpty(priceStr)){
                ToastUtils.showToast(context, "请填写价格")
                MethodTracer.exit(66318)
                return
            }
            var price = priceStr.toInt()
            // The lowest accepted price is 4, so "3" is rejected and "4" passes. Because initView
            // caps the field at 5 characters, the highest value that can be typed is 99999.
            if (price < 4){
                ToastUtils.showToast(context, "价格不能低于4金币")
                MethodTracer.exit(66318)
                return
            }

            val unit = tvAddServiceUnit.getText()
            if (TextUtils.isEmpty(unit)){
                ToastUtils.showToast(context, "请填写单位")
                MethodTracer.exit(66318)
                return
            }

            var unitNumStr = tvAddServiceNum.getText()
            if (TextUtils.isEmpty(unitNumStr)){
                ToastUtils.showToast(context, "请填写单位数量")
                MethodTracer.exit(66318)
                return
            }
            var unitNum = unitNumStr.toInt()
            // A count of 0 is rejected with the same message as an empty field. The field is
            // capped at 3 characters, so the accepted range is 1 to 999.
            if (unitNum <= 0){
                ToastUtils.showToast(context, "请填写单位数量")
                MethodTracer.exit(66318)
                return
            }

            model.name = type
            model.originalCoins = price
            model.unitName = unit
            model.unitNum = unitNum
            // apply returns the non-null card, so the elvis branch runs only when editCardInfo is
            // null. Editing copies the existing id into the param; adding leaves it unset.
            editCardInfo?.apply {
                model.id = id
                viewModel?.editRoomConsumptionCard(liveId!!,model)
            }?: let{
                viewModel?.addRoomConsumptionCard(liveId!!,model)
            }

        } catch (e: Exception) {
            Logz.e(e)
            ToastUtils.showToast(context, "出现未知异常，请重新添加")
        }
        MethodTracer.exit(66318)
    }

    /**
     * 渲染为添加状态
     */
    private fun renderAddStatus() {
        MethodTracer.enter(66311)
        // Add mode has nothing to delete, so the delete button is hidden.
        tvDelServiceButton.visibility = View.GONE

        initFieldHints()

        // In add mode both arrows always open the pickers; renderDefOptionAction may later hide
        // the unit arrow for a locked option.
        tvAddServiceType.setMoreClickListenter {
            onServiceTypeMoreClick(it)
        }
        tvAddServiceUnit.setMoreClickListenter {
            onServiceUnitMoreClick(it)
        }

        MethodTracer.exit(66311)
    }

    /**
     * 初始化各个输入框的lint
     */
    private fun initFieldHints() {
        MethodTracer.enter(66314)
        // Resets all four fields to their base state: type and unit can only be chosen from a
        // picker, while price and count are typed. Any earlier locking is undone, so callers must
        // re-apply locks after calling this, as renderEditStatus and renderAddOptionsAction do.
        tvAddServiceType.setEditHit(ResourceStringHelper.getString(R.string.live_service_add_service_type_tip))
        tvAddServiceType.setEdit(false)
        tvAddServiceType.setMore(true)

        tvAddServicePrice.setEditHit(ResourceStringHelper.getString(R.string.live_service_add_service_price_tip))
        tvAddServicePrice.setMore(false)
        tvAddServicePrice.setEdit(true)

        tvAddServiceNum.setEditHit(ResourceStringHelper.getString(R.string.live_service_add_service_num_tip))
        tvAddServiceNum.setEdit(true)
        tvAddServiceNum.setMore(false)

        tvAddServiceUnit.setEditHit(ResourceStringHelper.getString(R.string.live_service_add_service_unit_tip))
        tvAddServiceUnit.setEdit(false)
        tvAddServiceUnit.setMore(true)
        MethodTracer.exit(66314)
    }

    /**
     * 渲染为编辑状态
     */
    private fun renderEditStatus() {
        MethodTracer.enter(66309)
        editCardInfo?.let {
            tvDelServiceButton.visibility = View.VISIBLE

            initFieldHints()

            // Looks up a preset option by the card's name. A null result means the name matches no
            // preset, so the type and unit pickers are both wired and no field is locked.
            val defOption = ConsumptionOptionsManager.getDefOptionInfo(it.name)
            if (defOption == null) {
                tvAddServiceType.setMoreClickListenter { v ->
                    onServiceTypeEditClick(v)
                }
                tvAddServiceUnit.setMoreClickListenter { v ->
                    onServiceUnitEditClick(v)
                }
            }
            defOption?.let {
                // 有默认信息
                tvAddServiceType.setEdit(false)
                // This is a plain let, not ?.let, so the null check inside covers a missing cache.
                // With no options there is nothing to switch to, so the type arrow is hidden.
                consumptionOptionsCache.let { options ->
                    if (options==null || options.size==0) {
                        tvAddServiceType.setMore(false)
                    } else {
                        tvAddServiceType.setMore(true)
                        tvAddServiceType.setMoreClickListenter {
                            onServiceTypeEditClick(it)
                        }
                    }
                }

                // A non-editable preset locks price, unit and count. Unlike add mode, the card's
                // own saved values stay in the fields rather than the option's defaults.
                if (it.disEditable()) {
                    tvAddServicePrice.setEdit(false)
                    tvAddServicePrice.setHintStr("系统已设置默认价格，无法修改")
                }
                if (it.disEditable()) {
                    tvAddServiceUnit.setEdit(false)
                    tvAddServiceUnit.setMore(false)
                    tvAddServiceUnit.setHintStr("系统已设置默认单位，无法修改")
                } else {
                    tvAddServiceUnit.setMoreClickListenter {
                        onServiceUnitEditClick(it)
                    }
                }
                if (it.disEditable()) {
                    tvAddServiceNum.setEdit(false)
                    tvAddServiceNum.setMore(false)
                    tvAddServiceNum.setHintStr("系统已设置默认数量，无法修改")
                }
            }

            tvAddServiceType.setText(it.name) // 互动类型
            // Formats the Int with %s to get its plain decimal text, for example 120 becomes
            // "120".
            tvAddServicePrice.setText(String.format("%s", it.originalCoins) ) // 价格
            tvAddServicePrice.toLeft()
            tvAddServiceUnit.setText(it.unitName) // 单位
            tvAddServiceNum.setText(String.format("%s",it.unitNum) ) // 数量
            tvAddServiceNum.toLeft()
        }

        MethodTracer.exit(66309)
    }

    /**
     * 显示类型选择界面
     */
    private fun showTypePopWindow() {
        MethodTracer.enter(66317)
        // Names are added in cache order, so a popup row's position is also the index of its
        // option in consumptionOptionsCache.
        consumptionOptionsCache?.let { options ->
            if (options.size>0) {
                var strs = arrayListOf<String>()
                options.forEach {
                    strs.add(it.getName())
                }

                if (strs.size>0) {
                    // The popup is at most 225dp tall and marks the current type text as selected.
                    showPopup(tvAddServiceType.getText(), strs, tvAddServiceType, DensityUtils.dp2px(225f),AdapterView.OnItemClickListener { parent, view, position, id ->
                        MethodTracer.enter(109629)
                        val options = consumptionOptionsCache
                        // Indexes the same cache the names were built from, so the position lines
                        // up as long as the cache has not been replaced while the popup is open.
                        renderAddOptionsAction(options!![position])
                        MethodTracer.exit(109629)
                    }).setOnDismissListener {
                        onTypePopupDismiss()
                    }
                }
            }
        }

        MethodTracer.exit(66317)
    }

    /**
     * 显示单位选择界面
     */
    private fun showUnitPopWindow() {
        MethodTracer.enter(66316)

        // The unit list comes straight from the manager each time, and a chosen row writes
        // units[position] into the unit field. The popup is capped at 125dp.
        var options = ConsumptionOptionsManager.getConsumptionOptionUnits()
        if (options.size>0) {
            showPopup(tvAddServiceUnit.getText(), options,tvAddServiceUnit, DensityUtils.dp2px(125f),AdapterView.OnItemClickListener { parent, view, position, id ->
                MethodTracer.enter(93779)
                var option = options[position]
                tvAddServiceUnit?.setText(option)
                MethodTracer.exit(93779)
            }).setOnDismissListener {
                onUnitPopupDismiss()
            }
        }
        MethodTracer.exit(66316)
    }

    override fun getLayoutId(): Int {
        return R.layout.live_fragment_room_service_add_edit
    }

    override fun preInit() {
        MethodTracer.enter(66305)
        super.preInit()
        // If the arguments or the "edit" key are missing, editCardInfo stays null and the screen
        // opens in add mode.
        if (arguments != null) {
            if (requireArguments().containsKey("edit")) {
                editCardInfo = requireArguments().getSerializable("edit") as RoomConsumptionCardInfo?
            }
        }

        // Read once here and used for add, edit and delete. onSaveResult reads the live id again
        // for reporting.
        liveId = UserSessionManager.getInstance().getLiveId()
        MethodTracer.exit(66305)
    }

    override fun onBindLiveData() {
        MethodTracer.enter(66306)
        super.onBindLiveData()
        // Delete results go to onDeleteResult and save results to onSaveResult. Both finish the
        // activity, and the fragment is passed as the lifecycle owner.
        viewModel?.mRoomServiceAddOrEditResultLiveData?.observe(this, Observer(this::onDeleteResult))
        viewModel?.mRoomServiceAddSuccessLiveData?.observe(this, Observer(this::onSaveResult))
        MethodTracer.exit(66306)
    }

    /**
     * 删除房间服务的回调
     */
    private fun onDeleteResult(isSuccess: Boolean?) {
        // The Boolean is ignored, so the activity finishes whether the removal succeeded or not.
        MethodTracer.enter(66319)
        // 移除后执行finish操作
        activity?.finish()
        MethodTracer.exit(66319)
    }

    /**
     * 显示关闭
     */
    private fun onTypePopupDismiss() {
        MethodTracer.enter(66330)
        // Resets the type field's arrow once its popup closes.
        tvAddServiceType.dismissMore()
        MethodTracer.exit(66330)
    }

    /**
     * 显示关闭
     */
    private fun onUnitPopupDismiss() {
        MethodTracer.enter(66329)
        tvAddServiceUnit.dismissMore()
        MethodTracer.exit(66329)
    }

    /**
     * 设置反向动作
     */
    private fun renderDefOptionAction(option: ConsumptionOption) {
        // For a non-editable option, writes the option's preset price, unit and count into the
        // fields, locks them and shows a hint. For an editable option, it clears those hints,
        // wires the unit picker and keeps count editable. It must run after initFieldHints, which
        // would otherwise undo the locks.
        MethodTracer.enter(66313)
        option.let {
            var disEdit = it.disEditable()
            if (disEdit) {
                tvAddServicePrice.setEdit(false)
                // 针对价格的设置
                tvAddServicePrice.setText(String.format("%s", it.price))
                tvAddServicePrice.setHintStr("系统已设置默认价格，无法修改")
            } else {
                // Clears the lock hint that a previously chosen locked option may have left.
                tvAddServicePrice.setHintStr(null)
            }

            // 单位
            if (disEdit) {
                tvAddServiceUnit.setEdit(false)
                tvAddServiceUnit.setMore(false)
                tvAddServiceUnit.setText(it.getUnit())
                tvAddServiceUnit.setHintStr("系统已设置默认单位，无法修改")
            } else {
                // The unit picker is wired only for editable options; locked options hide the
                // arrow instead.
                tvAddServiceUnit.setMoreClickListenter {
                    onServiceUnitAddClick(it)
                }
                tvAddServiceUnit.setHintStr(null)
            }

            // 单位数量
            if (disEdit) {
                tvAddServiceNum.setEdit(false)
                tvAddServiceNum.setMore(false)
                // 针对数量的设置
                tvAddServiceNum.setText(String.format("%s", it.getNum()))
                tvAddServiceNum.setHintStr("系统已设置默认数量，无法修改")
            } else {
                tvAddServiceNum.setEdit(true)
                tvAddServiceNum.setHintStr(null)
            }
        }
       MethodTracer.exit(66313)
    }

    /**
     * 设置保存的动作
     */
    private fun onSaveResult(toastStr:String) {
        MethodTracer.enter(66321)
        // Reports the view model's result string together with the current live id before leaving
        // the screen.
        EventStatReporter.report(UserSessionManager.getInstance().getLiveId(),toastStr)
        //如果有一个保存成功就把结果反回帮去
        activity?.finish()
        MethodTracer.exit(66321)
    }

    override fun initView(v: View?) {
        MethodTracer.enter(66307)
        super.initView(v)

        // 互动类型
        tvAddServiceType.setEditHit(ResourceStringHelper.getString(R.string.live_service_add_service_type_tip))
        tvAddServicePrice.setEditHit(ResourceStringHelper.getString(R.string.live_service_add_service_price_tip))
        // Number-only input capped at 5 characters. onSaveRoomService still checks that the value
        // is at least 4.
        tvAddServicePrice.setTextType(InputType.TYPE_CLASS_NUMBER) // 数字类型
        tvAddServicePrice.setTextMaxLenght(5)
        tvAddServiceNum.setEditHit(ResourceStringHelper.getString(R.string.live_service_add_service_num_tip))
        tvAddServiceNum.setTextType(InputType.TYPE_CLASS_NUMBER) // 数字类型
        // Limiting the count to 3 characters keeps it at 999 or below.
        tvAddServiceNum.setTextMaxLenght(3)
        tvAddServiceUnit.setEditHit(ResourceStringHelper.getString(R.string.live_service_add_service_unit_tip))

        tvAddServiceButton.setOnClickListener{ // 保存按钮
            onSaveClick(it)
        }

        tvDelServiceButton.setOnClickListener { // 删除按钮
            onDeleteClick(it)
        }

        // Runs last because it reads editCardInfo and may override the field setup made above.
        initStatus()
        MethodTracer.exit(66307)
    }

    /**
     * 保存事件
     */
    private fun onSaveClick(v: View) {
        MethodTracer.enter(66322)
        onSaveRoomService()
        MethodTracer.exit(66322)
    }


    /**
     * 点击增加项的反向动作
     */
    private fun renderAddOptionsAction(optionInfo: ConsumptionOption) {
        MethodTracer.enter(66312)
        // Clears price and count so values from the previous option do not carry over, then sets
        // the unit to the first known unit.
        optionInfo.let {
            // 设置文字
            tvAddServiceType.setText(it.getName())
            tvAddServicePrice.setText("")
            tvAddServiceNum.setText("")
            var units = ConsumptionOptionsManager.getConsumptionOptionUnits()
            var unit = ""
            // With a null or empty unit list the unit field is left blank, and the save check will
            // then ask for a unit.
            if (units!=null && units.size>0) {
                unit = units[0]
            }
            tvAddServiceUnit.setText(unit)

            // 给每个字段添加hint
            initFieldHints()
            // Applies the option's locks after initFieldHints has reset every field.
            renderDefOptionAction(it)

        }
        MethodTracer.exit(66312)
    }


    /**
     * 形成一个类似与列表框的筛选功能，用来设置类型互动
     */
    private fun showPopup(
        selectText: String?, items: List<String>, v: View, height: Int,itemClickListener: AdapterView.OnItemClickListener
    ): PopupWindow {
        MethodTracer.enter(66315)
        // Builds a dropdown list under the anchor view v. Rows are 50dp tall, and a row click
        // closes the popup before calling itemClickListener. The caller gets the PopupWindow back
        // to attach a dismiss listener.
        var popupWindow = PopupWindow()
        val lv = ListView(context)
        var itemHeight = DensityUtils.dp2px(50f)
        lv.dividerHeight = 0
        lv.setBackgroundResource(R.drawable.live_bg_rect_radius8_f0f3f5)
        val adapter = context?.let { PopupOptionAdapter(itemHeight, selectText, popupWindow, itemClickListener, lv, items, it) }
        lv.adapter = adapter

        //计算布局的高度   如果超过最大高度取最大值
        lv.measure(0,0)
        // The height is the row count times the row height, capped at the height argument. For
        // example, 6 rows at 50dp give 300dp, which is capped to 225dp for types so the list
        // scrolls; 2 rows give 100dp.
        val listViewMaxHeight = items.size * itemHeight
        var listViewHeight = listViewMaxHeight
        if(listViewMaxHeight>height){
            listViewHeight = height
        }
        popupWindow?.contentView = lv
        // The popup is as wide as the anchor field's measured width.
        popupWindow?.width = v.measuredWidth
        popupWindow?.height = listViewHeight
        popupWindow?.isOutsideTouchable = true
        // Gives the popup a fully transparent background, so only the list's own rounded
        // background shows.
        popupWindow?.setBackgroundDrawable(ColorDrawable(0))
        if (Build.VERSION.SDK_INT >= 21) {
            // Elevation exists only from API 21, so older devices get no shadow.
            popupWindow.elevation = DensityUtils.dp2px(4f).toFloat()
        }
        // Shown below the anchor with an 8dp vertical gap.
        PopupWindowCompat.showAsDropDown(popupWindow, v, 0, DensityUtils.dp2px(8f), Gravity.TOP)
        MethodTracer.exit(66315)
        return popupWindow
    }

    override fun bindViewModel(): Class<RoomServiceAddOrEditViewModel> {
        return RoomServiceAddOrEditViewModel::class.java
    }

    // Renders each string as a centered TextView row of fixed height. The row whose text equals
    // selectText is highlighted, and each row handles its own click in place of the ListView's
    // item clicks.
    private class PopupOptionAdapter(private val itemHeight:Int,
                                     private val selectText: String?,
                                     private val popupWindow: PopupWindow,
                                     private val itemClickListener:AdapterView.OnItemClickListener,
                                     private val lv: ListView,
                                     private val items: List<String>, context: Context) : ArrayAdapter<String>(context, 0, items) {
        /**
         * Keeps rows from becoming narrower than 98dp.
         */
        private val minItemWidth = DensityUtils.dp2px(98f)
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            MethodTracer.enter(109621)
            var outView = convertView
            // A new TextView is created only when there is no recycled view. Recycled rows keep
            // their layout settings, and color, click handler and text are set again below for
            // every position.
            if (outView == null) {
                val textView: TextView = TextView(parent.context)
                outView = textView
                val layoutParams = AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,itemHeight
                )
                textView.textSize = 14f
                textView.setLayoutParams(layoutParams)
                textView.setGravity(Gravity.CENTER)
                textView.setMinimumWidth(minItemWidth)
            }
            val textView = outView as TextView
            // If the field currently shows "B", the "B" row is drawn in color_3dbeff and every
            // other row in black.
            textView.setTextColor(
                if (selectText == getItem(position)) ContextCompat.getColor(
                    parent.context,
                    R.color.color_3dbeff
                ) else Color.BLACK
            )

            // The popup is dismissed before the selection callback runs. The listener is
            // attached for the current position each time a row is bound.
            textView.setOnClickListener(View.OnClickListener { v ->
                MethodTracer.enter(109622)
                //设置选中后操作
                popupWindow.dismiss()
                // The ListView is passed as the parent and the adapter's item id as the id,
                // matching the usual OnItemClickListener arguments; ArrayAdapter's item id is the
                // position.
                itemClickListener.onItemClick(lv, v, position, getItemId(position))
                MethodTracer.exit(109622)
            })
            (outView as TextView).setText(getItem(position))
            MethodTracer.exit(109621)
            return outView
        }

    }

}
