/*
 * Contract for a dialog's body module: an implementer builds its view inside the given parent and
 * may take references to the dialog, title and footer modules. Only getView lacks a default, so
 * implementers override just the hooks they need.
 */
package com.zentezo.spider.dialog.common.contract.iContent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.common.bean.SpiderDialogExtData
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog

/**
 * Dialog内容视图协议接口
 */
interface SpiderDialogIContent {

	/**
	 * 创建Dialog内容视图
	 */
	fun getView(ctx: Context, parent: ViewGroup): View

	/**
	 * 获取内容模块扩展数据
	 */
	fun getExtData(): SpiderDialogExtData {
		MethodTracer.i(59670)
		// Builds a new, empty object on each call, so this default never hands out shared
		// extension data.
		val data = SpiderDialogExtData()
		// Holds the result in a local so the exit marker, paired with the entry marker by the same
		// id, fires before returning.
		MethodTracer.o(59670)
		return data
	}

	/**
	 * 为内容模块注入Dialog引用
	 */
	fun getDialog(dialog: SpiderDialog) {
		// The default keeps no dialog reference, so an implementation that must act on the dialog
		// has to override this.
		MethodTracer.i(59669)
		MethodTracer.o(59669)
	}

	/**
	 * 为内容模块注入Footer模块引用
	 */
	fun getDialogFooter(spiderDialogIFooter: SpiderDialogIFooter?) {}

	/**
	 * 为内容模块注入Title模块引用
	 */
	fun getDialogTitle(spiderDialogITitle: SpiderDialogITitle?) {}

}
