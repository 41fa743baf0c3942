/*
 * Holds a fragment whose video-preview view binding is inflated lazily on first access from the
 * fragment's context, so it needs an attached context.
 */
package com.zentezo.heiye.square.trend.detail.ui.fragment

import android.view.LayoutInflater
import com.zentezo.heiye.square.databinding.SquareTrendDetailPreviewVideoFragmentBinding
import com.zentezo.hy.basic.ui.fragment.BaseFragment

class SquareTrendDetailVideoPreviewFragment : BaseFragment() {
    companion object

    val binding by lazy {
        SquareTrendDetailPreviewVideoFragmentBinding.inflate(LayoutInflater.from(context))
    }
}
