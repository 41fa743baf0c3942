/*
 * Contract for a dialog's title module: an implementer builds its view inside the given parent.
 * The footer, content and dialog hooks are optional and ignore their arguments unless overridden.
 */
package com.zentezo.spider.dialog.common.contract.iTitle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog

/**
 * Dialog标题视图协议接口
 */
interface SpiderDialogITitle {

	/**
	 * 创建Dialog Title视图
	 */
	fun getView(ctx: Context, parent: ViewGroup): View

	/**
	 * 为Title注入Footer模块引用
	 */
	fun getDialogFooter(dialogFooterSpiderUi: SpiderDialogIFooter?) {}

	/**
	 * 为Title注入Content模块引用
	 */
	fun getDialogContent(dialogContentSpiderUi: SpiderDialogIContent?) {}

	/**
	 * 为Title注入Dialog引用
	 */
	fun getDialog(dialog: SpiderDialog) {
		// The default only brackets an empty body with trace markers sharing one id, so a title
		// that needs the dialog must override this and store it.
		MethodTracer.i(59672)
		MethodTracer.o(59672)
	}

}
