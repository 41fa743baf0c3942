/*
 * Contract for a dialog's footer module: an implementer builds its view inside the given parent.
 * The hooks that take the content module, the title module and the dialog do nothing unless
 * overridden.
 */
package com.zentezo.spider.dialog.common.contract.iFooter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog

/**
 * Dialog底部视图协议接口
 */
interface SpiderDialogIFooter {

	/**
	 * 创建Dialog Footer视图
	 */
	fun getView(ctx: Context, parent: ViewGroup): View

	/**
	 * 为Footer注入Content模块引用
	 */
	fun getDialogContent(dialogContentSpiderUi: SpiderDialogIContent?) {}

	/**
	 * 为Footer注入Dialog模块引用
	 */
	fun getDialog(dialog: SpiderDialog) {
		// The default only emits paired entry and exit trace markers and drops the dialog, so a
		// footer needing it must override this.
		MethodTracer.i(59671)
		MethodTracer.o(59671)
	}

	/**
	 * 为Footer注入Title模块引用
	 */
	fun getDialogTitle(dialogTitleSpiderUi: SpiderDialogITitle?) {}
}
