/*
 * Builds PrettyBandDialogContent by applying init to a new builder.
 */
package com.zentezo.hy.common.ui.widget

fun prettyDialogContent(
    init: PrettyBandDialogContent.PrettyBandDialogContentBuilder.() -> Unit
) = PrettyBandDialogContent.PrettyBandDialogContentBuilder()
    .apply(init).build()
