/*
 * Base dialog that can show a secondary loading dialog over itself. showLoading lazily creates the
 * loading dialog once, using the default tip text when msg is null, and shows it. dismissLoading
 * hides it if showing and drops the reference, so the next showLoading builds a fresh one.
 */
package ui.loading

import android.app.Dialog
import android.content.Context
import com.zentezo.hy.basic.ext.getString
import com.zentezo.spider.dialog.loadingDialog.ui.dialog.SpiderDialogLoadingDialog
import com.dorvinia.cylavik.common.R

abstract class BaseLoadingDialog : Dialog {
    var loadingDialog: SpiderDialogLoadingDialog? = null

    constructor(ctx: Context, themeResId: Int) : super(ctx, themeResId) {
    }

    constructor(ctx: Context) : super(ctx){
    }
    fun showLoading(msg: String? = null) {
        // Text is set only when the loading dialog is created, so a msg passed while one already
        // exists is ignored.
        if (loadingDialog == null) {
            loadingDialog = SpiderDialogLoadingDialog(context)
                .apply {
                setLoadingIcon(R.drawable.common_icon_loading)
                setLoadingText(msg ?: getString(R.string.base_loading_dialog_default_tips))

            }
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.run l@{
            if(this?.isShowing?:return@l){
                dismiss()
            }
            loadingDialog = null
        }
    }
}
