/*
 * Success handler for cover selection: logs a debug message whatever Boolean it receives.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import com.dorvinia.cylavik.lzlogan.Logz
import io.reactivex.functions.Consumer

internal object CoverSelectSuccessConsumer : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        Logz.d("选择封面成功！")
    }
}
