/*
 * Defers creating a child fragment until the host's sub-tab is reported visible and the host is
 * resumed, then keeps that child's userVisibleHint and onChildVisibleHint in step with the host.
 * Visibility reports, onViewCreated and onResume all call updateChildVisibility. It either syncs
 * an existing child or posts visibilityRunnable, which rechecks the conditions and calls
 * loadChildFragment to put one tagged child into the container. A lifecycle callback syncs
 * visibility once the child's view exists, and childView with lastVisible suppresses repeated
 * updates for the same view. Subclasses supply the container id and the child.
 */
package com.zentezo.heiye.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment

/**
 * 延迟加载底部导航子 Fragment。
 *
 * 仅在当前子 Tab 可见且 resumed 时才创建真正的子 Fragment；
 * 子 Tab 是否可见由 `onChildVisibleHint(isVisibleToUser)` 决定，并继续向下游子 Fragment 转发。
 */
abstract class HomeLazyChildFragment : TekiFragment(), IBaseHomeNavChildFragment {
    /** 由 onChildVisibleHint 设置的当前可见状态。 */
    private var visibleToUser = false

    /** 标记childFragment是否正在提交事务（异步），避免重复提交异步事务。 */
    private var transactionPending = false

    /** 缓存最近一次同步过可见性的子 Fragment view。 */
    private var childView: View? = null

    /** 用来避免对同一个 child fragment 的 userVisibleHint 做重复设置。 */
    private var lastVisible: Boolean? = null

    /** 仅在可见、resumed 且 view 存在时添加子 Fragment。 */
    private val visibilityRunnable = Runnable {
        // The conditions are checked again because the post runs later, when the host may have
        // paused, been hidden or lost its view.
        if (visibleToUser && isResumed && isAdded && view != null) {
            loadChildFragment()
        }
    }

    /** 子 Fragment 容器的 id。 */
    abstract fun getContainerId(): Int

    /** 创建真正的子 Fragment。 */
    abstract fun createChildFragment(): Fragment

    private val childLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {

            /** 子 Fragment 的 view 创建后同步可见性。 */
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                // Only the tagged child created by loadChildFragment is tracked; other fragments
                // reported here are ignored.
                if (f.tag == HOME_MESSAGE_LAZY_CHILD_FRAGMENT_TAG) {
                    applyChildVisibility(f)
                }
            }

            /** 子 Fragment 的 view 被销毁时清理引用。 */
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f.tag == HOME_MESSAGE_LAZY_CHILD_FRAGMENT_TAG) {
                    // Clearing both fields lets the next sync for a recreated child view go
                    // through even when the visible value is unchanged.
                    childView = null
                    lastVisible = null
                }
            }
        }

    /** 导航层通知当前子 Tab 的可见性变化。 */
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        visibleToUser = isVisibleToUser
        updateChildVisibility()
    }

    /**
     * The callbacks are registered with recursive set to false, so only direct children are
     * reported, and they stay registered until onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册生命周期回调
        childFragmentManager.registerFragmentLifecycleCallbacks(childLifecycleCallbacks, false)
    }

    /** 创建一个空的布局容器，实际子 Fragment 会延迟添加到这里。 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply {
            // The subclass id is used so that the replace in loadChildFragment targets this
            // FrameLayout.
            id = getContainerId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateChildVisibility()
    }

    override fun onResume() {
        super.onResume()
        updateChildVisibility()
    }

    /** 暂停时通知当前 child fragment 不可见。 */
    override fun onPause() {
        // A pending load is cancelled and the child is told it is hidden, even if visibleToUser is
        // still true.
        view?.removeCallbacks(visibilityRunnable)
        val child = findChildFragment()
        if (child != null) {
            applyChildVisibility(child, visible = false)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        view?.removeCallbacks(visibilityRunnable)
        childView = null
        lastVisible = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childLifecycleCallbacks)
        super.onDestroy()
    }

    /**
     * 把可见状态同步给子 Fragment，同一 view 的相同状态不重复设置。
     */
    fun applyChildVisibility(child: Fragment, visible: Boolean = visibleToUser && isResumed) {
        // The default is true only when the sub-tab is reported visible and the host is resumed;
        // with no child view yet, the view-created callback does the sync later.
        val childRoot = child.view ?: return
        // A second call with the same view and the same value stops here; a recreated view differs
        // from childView, so the hint is set again.
        if (childView == childRoot && lastVisible == visible) return
        // 记录本次同步的 view 和可见状态。
        childView = childRoot
        lastVisible = visible
        child.userVisibleHint = visible

        // 转发给实现了 IBaseHomeNavChildFragment 的子 Fragment
        (child as? IBaseHomeNavChildFragment)?.onChildVisibleHint(visible)
    }

    fun loadChildFragment() {
        // Commit after state is saved throws IllegalStateException, so loading stops then, as it
        // does with an existing child or an in-flight commit.
        if (findChildFragment() != null || transactionPending || childFragmentManager.isStateSaved) return
        // 创建唯一的子 Fragment
        val child = createChildFragment()
        // Commit is asynchronous and findChildFragment returns null until it runs, so this flag
        // keeps updateChildVisibility from posting a second load meanwhile.
        transactionPending = true
        // 事务提交后清除标记并同步可见性
        childFragmentManager.beginTransaction()
            .replace(getContainerId(), child, HOME_MESSAGE_LAZY_CHILD_FRAGMENT_TAG)
            .runOnCommit {
                transactionPending = false
                // Uses visibility as it stands when the commit runs, so a tab hidden while the
                // transaction was pending gets false.
                applyChildVisibility(child)
            }
            .commit()
    }

    fun findChildFragment(): Fragment? =
        if (isAdded) childFragmentManager.findFragmentByTag(HOME_MESSAGE_LAZY_CHILD_FRAGMENT_TAG) else null

    /**
     * 同步视图可见性
     */
    fun updateChildVisibility() {
        // With no view there is nothing to do; onViewCreated calls this again once the view
        // exists.
        val rootView = view ?: return
        // Removing first keeps at most one pending load posted.
        rootView.removeCallbacks(visibilityRunnable)
        if (!isAdded) return

        val child = findChildFragment()
        when {
            child != null -> {
                applyChildVisibility(child)
            }

            // child未创建。
            visibleToUser && isResumed && !transactionPending -> {
                // Skipped while a commit is pending because runOnCommit syncs visibility when that
                // commit runs.
                rootView.post(visibilityRunnable)
            }
        }
    }

    companion object {

        private const val HOME_MESSAGE_LAZY_CHILD_FRAGMENT_TAG = "home_lazy_child_fragment"
    }
}
