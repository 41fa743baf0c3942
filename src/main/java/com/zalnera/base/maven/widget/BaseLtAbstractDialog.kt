package com.zalnera.base.maven.widget

import android.content.Context
import ui.loading.BaseLoadingDialog

/**
 * Base of the lt dialogs: the same dialog base as BaseLoadingDialog (a themed Dialog that can show
 * a loading dialog over itself), under the name the lt widgets use.
 */
abstract class BaseLtAbstractDialog(ctx: Context, themeResId: Int) : BaseLoadingDialog(ctx, themeResId)
