/*
 * Renders one anchor level in a user card, showing its image, its formatted name and its
 * description, with the current level at full opacity and size and every other level faded and
 * shrunk. newInstance packs the level bean and a current flag into the arguments bundle,
 * onCreateView inflates the layout, and onViewCreated reads the arguments back and binds the
 * views. Each method is wrapped in MethodTracer enter/exit calls that share a numeric id.
 */
package com.dorvinia.cylavik.livebusiness.common.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf

import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment
import com.dorvinia.cylavik.livebusiness.R
import com.zentezo.hy.live.service.roomMember.anchorLevel.bean.LiveAnchorLevelInfoBean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.effect3.ImageLoaderHelper

/**
 * <p>
 *  主播等级Fragment
 * </p>
 *
 */
class LiveUserCardAnchorLevelFragment : TekiFragment() {
    /**
     * Read back from arguments in onViewCreated; binding stops early when it is null.
     */
    private var anchorLevelInfo: LiveAnchorLevelInfoBean? = null
    /**
     * Chooses between full styling and faded styling; it is re-read from arguments on every
     * onViewCreated.
     */
    private var current: Boolean? = false

    companion object {
        /**
         * These keys must match between newInstance and onViewCreated, or the values read back are
         * lost.
         */
        const val ANCHOR_LEVEL_INFO_KEY = "anchorLevelInfo"
        const val CURRENT_KEY = "current"

        fun newInstance(
            info: LiveAnchorLevelInfoBean,
            current: Boolean
        ): LiveUserCardAnchorLevelFragment {
            MethodTracer.enter(72031)
            val fragment = LiveUserCardAnchorLevelFragment().apply {
                // The bean goes into the bundle as a Serializable, which is why onViewCreated
                // reads it with getSerializable.
                arguments = bundleOf(ANCHOR_LEVEL_INFO_KEY to info, CURRENT_KEY to current)
            }
            MethodTracer.exit(72031)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        MethodTracer.enter(82492)
        val root = inflater.inflate(R.layout.live_fragment_user_card_anchor_level, null)
        MethodTracer.exit(82492)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.enter(82493)
        anchorLevelInfo = arguments?.getSerializable(ANCHOR_LEVEL_INFO_KEY) as LiveAnchorLevelInfoBean
        current = arguments?.getBoolean(CURRENT_KEY, false)
        if (anchorLevelInfo == null) {
            // Exit is called before returning so each enter keeps a matching exit.
            MethodTracer.exit(82493)
            return
        }
        val ivAnchorLevel = view.findViewById<ImageView>(R.id.ivAnchorLevel)
        ImageLoaderHelper.newBuilder()
            .load(anchorLevelInfo?.levelImage)
            .centerCrop()
            .placeholder(R.drawable.live_icon_anchor_level)
            .into(ivAnchorLevel)

        val tvAnchorName = view.findViewById<TextView>(R.id.tvAnchorName)
        tvAnchorName.text = String.format(
            getString(R.string.live_user_card_anchor_level_name),
            anchorLevelInfo?.levelName
        )
        val tvAnchorDescription = view.findViewById<TextView>(R.id.tvAnchorDescription)
        tvAnchorDescription.text = anchorLevelInfo?.levelDesc
        // For example, current=true gives alpha 1 and scale 1, while false gives alpha 0.1 and
        // scale 0.8.
        if (current == true) {
            current = false
            ivAnchorLevel.alpha = 1F
            tvAnchorDescription.alpha = 1F
            tvAnchorName.alpha = 1F
            // Scale is set on the root view, so the whole card grows or shrinks together.
            view.scaleX = 1F
            view.scaleY = 1F
        } else {
            ivAnchorLevel.alpha = 0.1F
            tvAnchorDescription.alpha = 0.1F
            tvAnchorName.alpha = 0.1F
            view.scaleX = 0.8F
            view.scaleY = 0.8F
        }
        MethodTracer.exit(82493)
    }
}
