package com.zentezo.bizarch.dolphin.commonui.protocol

/**
 * A view that shows one view model: bindViewModel attaches it (and starts observing it),
 * unbindViewModel detaches it again.
 */
interface IDolphinView<VM : IDolphinViewModel?> {
    fun bindViewModel(viewModel: VM)

    fun unbindViewModel()
}
