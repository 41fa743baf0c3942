/*
 * A page-lifecycle delegate with no behaviour of its own, open for subclasses to extend.
 */
package com.zentezo.hy.live.service.common.wrapper

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.lifecycle.PageLifecycleDelegate

open class LivePageWrapper(pageSource: LivePageSource) : PageLifecycleDelegate(pageSource)
