/*
 * Reports the title text length to the view model after every edit, the same way
 * AnnouncementInputWatcher does for announcements.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel.StartLiveProfileViewModel
import ui.loading.SimpleTextWatcher as TextWatcherAdapter

/**
 * 标题输入监听
 */
class TitleInputWatcher(private val model: StartLiveProfileViewModel) : TextWatcherAdapter() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        // Reports the length of the full current title, not the number of characters just changed.
        model.updateCurrentTitleInputLength(s.toString().length)
    }
}
