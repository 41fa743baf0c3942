/*
 * Lazy message-tab host whose child is hosted in home_message_buddy_fragment_container and
 * obtained from the accompany module service with the session table and 1.
 */
package com.zentezo.heiye.home.ui.fragment.homepage

import androidx.fragment.app.Fragment
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.ui.fragment.HomeLazyChildFragment
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

/**
 * 消息 Tab 的懒加载宿主，可见后再创建陪伴好友主 Fragment。
 */
class HomeMessageLazyBuddyFragment : HomeLazyChildFragment() {

    private val containerId: Int = R.id.home_message_buddy_fragment_container

    override fun getContainerId(): Int {
        return containerId
    }

    override fun createChildFragment(): Fragment {
        // A new child is requested whenever the base class finds no tagged child in its fragment
        // manager.
        val buddyFragment = ModuleServiceUtil.AccompanyService.accompanyModuleService.getAccompanyBuddyMainFragment(SessionManager.getSessionHelper().getTable(), 1)
        return buddyFragment
    }
}
