/*
 * Passes one feed tab's settings through the fragment's argument Bundle. newInstance writes the
 * tab id, the tab name, the default-parent flag and an optional default child tab id under four
 * keys. createChildFragment reads them back to build the inner HomeRoomMainFeedCardFragment, whose
 * container is given by getContainerId.
 */
package com.zentezo.heiye.home.room.main.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.ui.fragment.HomeLazyChildFragment

/**
 *  Feed 卡片页面骨架
 */
class HomeRoomMainFeedCardLazyFragment : HomeLazyChildFragment() {

    override fun getContainerId(): Int = R.id.home_room_main_feed_card_lazy_container

    override fun createChildFragment(): Fragment {
        MethodTracer.i(32390)
        // requireArguments throws IllegalStateException when no Bundle was set, so this fragment
        // must be built through newInstance before its child is created.
        val arguments = requireArguments()
        // An absent id or name becomes an empty string and an absent flag reads as false. The
        // child tab id stays nullable, so a null passed to newInstance arrives here as null.
        val fragment = HomeRoomMainFeedCardFragment.newInstance(
            arguments.getString(KEY_TAB_ID) ?: "",
            arguments.getString(KEY_TAB_NAME) ?: "",
            arguments.getBoolean(KEY_TAB_IS_DEFAULT_SELECTED_PARENT_TAB),
            arguments.getString(KEY_TAB_DEFAULT_SELECTED_CHILD_TAB_ID)
        )
        MethodTracer.o(32390)
        return fragment
    }

    companion object {

        /**
         * The same constants are used for writing in newInstance and reading in
         * createChildFragment, so both sides always agree on the keys.
         */
        private const val KEY_TAB_ID = "KEY_TAB_ID"
        private const val KEY_TAB_NAME = "KEY_TAB_NAME"
        private const val KEY_TAB_IS_DEFAULT_SELECTED_PARENT_TAB = "KEY_TAB_IS_DEFAULT_SELECTED_PARENT_TAB"
        private const val KEY_TAB_DEFAULT_SELECTED_CHILD_TAB_ID = "KEY_TAB_DEFAULT_SELECTED_CHILD_TAB_ID"

        fun newInstance(
            tabId: String,
            tabName: String,
            isDefaultSelectedParentTab: Boolean,
            defaultSelectedChildTabId: String?
        ): HomeRoomMainFeedCardLazyFragment {
            MethodTracer.i(32389)
            // The instance is made through the class's no-argument constructor by reflection, so
            // it has no arguments until the Bundle below is attached.
            val fragment = HomeRoomMainFeedCardLazyFragment::class.java.newInstance()
            val arguments = Bundle()
            arguments.putString(KEY_TAB_ID, tabId)
            arguments.putString(KEY_TAB_NAME, tabName)
            arguments.putBoolean(KEY_TAB_IS_DEFAULT_SELECTED_PARENT_TAB, isDefaultSelectedParentTab)
            arguments.putString(KEY_TAB_DEFAULT_SELECTED_CHILD_TAB_ID, defaultSelectedChildTabId)
            fragment.arguments = arguments
            MethodTracer.o(32389)
            return fragment
        }
    }
}
