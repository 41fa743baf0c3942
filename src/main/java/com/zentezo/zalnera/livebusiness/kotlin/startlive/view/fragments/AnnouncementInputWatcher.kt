/*
 * Reports the announcement text length to the view model on every edit, so the view model always
 * holds the length of the current announcement input.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel.StartLiveProfileViewModel
import ui.loading.SimpleTextWatcher as TextWatcherAdapter

/**
 * 公告输入监听
 */
class AnnouncementInputWatcher(private val model: StartLiveProfileViewModel) : TextWatcherAdapter() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        // Sends the length of the whole current text (String.length counts UTF-16 units), not the
        // count of characters just changed.
        model.updateCurrentAnnouncementInputLength(s.toString().length)
    }
}
