/*
 * Called with a running tick count, it replaces the elf quote text with a random cached quote once
 * every pageLimit ticks. It takes from the positive or the negative list according to the current
 * elf's quote type. Nothing changes when no quotes are cached, no elf is selected, or the matching
 * list is null or empty.
 */
package com.zentezo.heiye.accompany.elf.main.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainFragmentMineElfBinding
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainElfQuoteManager
import kotlin.random.Random

/**
 * 按计时次数周期性地从缓存语录中随机切换精灵语录
 */
private class QuoteTicker(
    private val fragment: AccompanyElfMainMineElfFragment
) : (Long) -> Unit {
    override fun invoke(code: Long) {
        MethodTracer.i(34533)
        AccompanyElfMainElfQuoteManager.get().cachedQuote?.let { cachedQuote ->
            val currentElf = AccompanyElfMainDataManager.get().currentElf
            // With pageLimit 5, ticks 0, 5 and 10 switch the quote and all others are skipped.
            if (currentElf != null && code % fragment.pageLimit == 0L) {
                val isPositive = currentElf.isPositiveQuoteType
                val positiveList = cachedQuote.positiveQuoteList
                if (isPositive && !positiveList.isNullOrEmpty()) {
                    // Random.nextInt(0, max) excludes max, so with 4 quotes the index is 0 to 3
                    // and always in range.
                    val max = cachedQuote.positiveQuoteList!!.size
                    fragment.mBinding.elfQuoteText.text =
                        cachedQuote.positiveQuoteList!![Random.nextInt(0, max)]
                } else if (!isPositive && !cachedQuote.negativeQuoteList.isNullOrEmpty()) {
                    val max = cachedQuote.negativeQuoteList!!.size
                    fragment.mBinding.elfQuoteText.text =
                        cachedQuote.negativeQuoteList!![Random.nextInt(0, max)]
                }
            }
        }
        MethodTracer.o(34533)
    }
}
