package com.zentezo.hy.common.ui.widget

/**
 * UnevenDoubleButtonDialogFooter
 */
fun doubleUnevenButtonFooter(init: UnevenDoubleButtonDialogFooter.UnevenDoubleButtonDialogFooterBuilder.() -> Unit) =
    UnevenDoubleButtonDialogFooter.UnevenDoubleButtonDialogFooterBuilder()
        .apply(init).build()
