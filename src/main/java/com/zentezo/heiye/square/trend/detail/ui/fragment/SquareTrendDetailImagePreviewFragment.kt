/*
 * Holds a fragment whose image-preview view binding is inflated lazily on first access from the
 * fragment's context, so it needs an attached context.
 */
package com.zentezo.heiye.square.trend.detail.ui.fragment

import android.view.LayoutInflater
import com.zentezo.heiye.square.databinding.SquareTrendDetailPreviewImageFragmentBinding
import com.zentezo.hy.basic.ui.fragment.BaseFragment

class SquareTrendDetailImagePreviewFragment : BaseFragment() {
    companion object

    val binding by lazy {
        SquareTrendDetailPreviewImageFragmentBinding.inflate(LayoutInflater.from(context))
    }
}
