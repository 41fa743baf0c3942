/*
 * Fetches the round-singing ViewModel scoped to the activity behind the given context, so repeated
 * calls for one activity return the same instance.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.live.component.lanmeBex.roundSinging.mvvm.viewModel.LiveLanmeBexRoundSingingViewModel

/**
 * ViewModel 提供者以惰性初始化创建
 */
private class RoundSingingViewModelProvider(private val context: Context) :
    () -> LiveLanmeBexRoundSingingViewModel {

    override fun invoke(): LiveLanmeBexRoundSingingViewModel {
        // The context must be a FragmentActivity, because any other context makes this cast throw
        // ClassCastException.
        return ViewModelProviders.of(
            context as FragmentActivity
        ).get(LiveLanmeBexRoundSingingViewModel::class.java)
    }
}
