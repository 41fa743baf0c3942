/*
 * Open base class that joins the page lifecycle delegate for a page source with the empty
 * platform-service contract.
 */
package com.zentezo.hy.live.component.common.base

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.common.lifecycle.PageLifecycleDelegate

open class LiveBasePlatformService2(pageSource: LivePageSource) : PageLifecycleDelegate(pageSource), LiveIBasePlatformServiceContract
