/*
 * Shows a user's rocket launches in a three-column grid, where an empty placeholder spans a whole
 * row. lazyLoad and refresh events ask the view model to fetch data. The LiveData observer only
 * sets pendingRender, and renderPendingData applies the data when the view exists, the fragment is
 * user-visible and the flag is set. Data that arrives while the fragment is hidden waits until
 * propagateVisibility or lazyLoad runs. initView must run before any rendering, because it reads
 * the target user, registers on EventBus and builds the adapter; onDestroyView clears the flag and
 * unregisters.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.ui.fragment

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileRocketLaunchFragmentBinding
import com.zentezo.heiye.mine.profile.rocketLaunch.mvvm.viewModel.MineProfileRocketLaunchViewModel
import com.zentezo.heiye.mine.profile.rocketLaunch.network.model.MineProfileRocketLaunchInfoBizModel
import com.zentezo.heiye.mine.profile.rocketLaunch.ui.adapter.itemProvider.MineProfileRocketLaunchEmptyItemProvider
import com.zentezo.heiye.mine.profile.rocketLaunch.ui.adapter.itemProvider.MineProfileRocketLaunchItemProvider
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.event.CommonProfileMainRefreshTrendEvent
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import shape.ShapeUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@StabilityInferred(parameters = 0)
class MineProfileRocketLaunchFragment : VmV2BaseFragment<MineProfileRocketLaunchViewModel>() {

  /**
   * Read from arguments in initView; it stays 0 when there are no arguments.
   */
  private var targetUserId: Long = 0

  /**
   * True only when targetUserId equals the session uid; it stays false when there is no session
   * helper. It decides the bottom gap under the last item.
   */
  private var isSelf = false

  /**
   * Created in setupRecyclerView; while it is null, renderPendingData returns and leaves
   * pendingRender set.
   */
  private var adapter: LzMultipleItemAdapter<ItemBean>? = null

  /**
   * Every LiveData emission sets this flag, and it is cleared once data is applied or the view is
   * destroyed. This makes repeated visibility calls do nothing when no new data has arrived.
   */
  private var pendingRender = false

  /**
   * Inflated without a parent; getCustomView hands its root to the base fragment.
   */
  private val bindingLazy: Lazy<MineProfileRocketLaunchFragmentBinding> =
    lazy {
      MethodTracer.i(28143)
      MethodTracer.i(28142)
      MineProfileRocketLaunchFragmentBinding.inflate(LayoutInflater.from(context)).also {
        MethodTracer.o(28142)
        MethodTracer.o(28143)
      }
    }

  /**
   * A rounded rectangle with a 13f radius at top and bottom, filled with the rule label's
   * background color.
   */
  private val ruleDrawableLazy: Lazy<Drawable> =
    lazy {
      MethodTracer.i(28145)
      MethodTracer.i(28144)
      ShapeUtils.getShape(GradientDrawable.RECTANGLE)
        .topRadius(13f)
        .bottomRadius(13f)
        .solidColor(R.color.mine_color_e4f2ff)
        .build().also {
          MethodTracer.o(28144)
          MethodTracer.o(28145)
        }
    }

  /**
   * ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives view
   * recreation.
   */
  private val viewModelLazy: Lazy<MineProfileRocketLaunchViewModel> =
    lazy {
      MethodTracer.i(28154)
      MethodTracer.i(28153)
      ViewModelProviders.of(this).get(MineProfileRocketLaunchViewModel::class.java).also {
        MethodTracer.o(28153)
        MethodTracer.o(28154)
      }
    }

  companion object {
    fun newInstance(targetUserId: Long): Fragment {
      MethodTracer.i(28139)
      val fragment = MineProfileRocketLaunchFragment::class.java.newInstance()
      val bundle = Bundle()
      // This key must match the one initView reads.
      bundle.putLong("key_target_user_id", targetUserId)
      fragment.arguments = bundle
      MethodTracer.o(28139)
      return fragment
    }
  }

  override fun getCustomView(): View? {
    MethodTracer.i(28157)
    return mBinding.root.also {
      MethodTracer.o(28157)
    }
  }

  override val layoutRes: Int get() {
    return R.layout.mine_profile_rocket_launch_fragment
  }

  private val mBinding: MineProfileRocketLaunchFragmentBinding
    get() {
      MethodTracer.i(28155)
      return bindingLazy.value.also {
        MethodTracer.o(28155)
      }
    }

  private val mRocketLaunchRuleDrawable: Drawable
    get() {
      MethodTracer.i(28156)
      return ruleDrawableLazy.value.also {
        MethodTracer.o(28156)
      }
    }

  override val viewModel: MineProfileRocketLaunchViewModel
    get() {
      MethodTracer.i(28158)
      return viewModelLazy.value.also {
        MethodTracer.o(28158)
      }
    }

  override fun initView() {
    MethodTracer.i(28159)
    // getLong also returns 0 for a missing key.
    targetUserId = arguments?.getLong("key_target_user_id") ?: 0
    if (SessionManager.getSessionHelper() != null) {
      isSelf = targetUserId == SessionManager.getSessionHelper().getSessionUid()
    }

    // EventBus throws if the same subscriber registers twice, so registration is checked first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }

    // This must run after targetUserId is set, because both item providers receive it.
    setupRecyclerView()
    MethodTracer.o(28159)
  }

  override fun initData2() {
    MethodTracer.i(28160)
    // The observer is tied to viewLifecycleOwner, so it stops with the view. The emitted value is
    // ignored here; renderPendingData reads it back from the LiveData.
    viewModel.getRocketLaunchInfoLiveData().observe(viewLifecycleOwner, Observer {
      MethodTracer.i(28147)
      MethodTracer.i(28146)
      pendingRender = true
      renderPendingData()
      MethodTracer.o(28146)
      MethodTracer.o(28147)
    })
    MethodTracer.o(28160)
  }

  private fun setupRecyclerView() {
    MethodTracer.i(28167)
    mBinding.rvRocketLaunch.also {
      adapter = LzMultipleItemAdapter<ItemBean>(
        it,
        MineProfileRocketLaunchItemProvider(targetUserId),
        MineProfileRocketLaunchEmptyItemProvider(targetUserId)
      )
      it.adapter = adapter
      it.layoutManager = GridLayoutManager(
        it.context,
        3,
        RecyclerView.VERTICAL,
        false
      ).also { layoutManager ->
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          override fun getSpanSize(position: Int): Int {
            MethodTracer.i(28140)
            // The empty placeholder takes the whole row
            val spanSize =
              if (adapter?.getItemViewType(position) == R.layout.mine_profile_rocket_launch_empty_item_provider) {
                3
              } else {
                1
              }
            MethodTracer.o(28140)
            return spanSize
          }
        }
      }
      it.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
          outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State
        ) {
          MethodTracer.i(28141)
          super.getItemOffsets(outRect, view, parent, state)
          // This can be -1 for a view being removed; -1 / 3 is 0 in integer division, so such a
          // view is treated as first-row.
          val itemPosition = parent.getChildAdapterPosition(view)

          // With 3 columns, positions 0 to 2 are row 0 and positions 3 to 5 are row 1.
          val rowType = itemPosition / 3

          // 6dp on each side gives a 12dp gap between neighbouring cells.
          outRect.left = 6.getDp()
          outRect.right = 6.getDp()

          if (rowType == 0) {
            outRect.top = 0
          } else {
            outRect.top = 16.getDp()
          }
          // Extra space below the last item, smaller on the user's own profile
          adapter?.getData()?.let { itemData ->
            if (itemPosition == itemData.size - 1) {
              if (!isSelf) {
                outRect.bottom = 80.getDp()
              } else {
                outRect.bottom = 8.getDp()
              }
            }
          }
          MethodTracer.o(28141)
        }
      })

      mBinding.tvRocketLaunchRule.background = mRocketLaunchRuleDrawable

      MethodTracer.o(28167)
    }
  }

  private fun requestRocketLaunchInfo() {
    MethodTracer.i(28166)
    viewModel.fetchRocketLaunchInfo(targetUserId)
    MethodTracer.o(28166)
  }

  private fun renderPendingData() {
    MethodTracer.i(28163)
    // All three conditions must hold. Any call that fails them keeps the data queued for a later
    // call.
    if (viewCreated && userVisibleHint && pendingRender) {
      // Returning early here leaves pendingRender true, so a later call can still render.
      val rocketLaunchResponse = viewModel.getRocketLaunchInfoLiveData().value ?: run {
        MethodTracer.o(28163)
        return
      }
      val multipleAdapter = adapter ?: run {
        MethodTracer.o(28163)
        return
      }
      // The flag is cleared before binding, so later visibility changes do not rebind the same
      // data.
      pendingRender = false

      // The click listener is set again on each render, so it always uses the latest response's
      // action.
      mBinding.tvRocketLaunchRule.limitClick {
        MethodTracer.i(28149)
        MethodTracer.i(28148)
        rocketLaunchResponse.action.goAction(context)
        MethodTracer.o(28148)
        MethodTracer.o(28149)
      }

      // This replaces the whole list with the response's entries.
      multipleAdapter.setNewData(rocketLaunchResponse.rocketLaunchInfoList)
    }
    MethodTracer.o(28163)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCommonProfileMainRefreshTrendEvent(event: CommonProfileMainRefreshTrendEvent) {
    MethodTracer.i(28164)
    // Only a visible fragment fetches again on a refresh event.
    if (visibilityHint) {
      requestRocketLaunchInfo()
    }
    MethodTracer.o(28164)
  }

  override fun onDestroyView() {
    MethodTracer.i(28165)
    // Cleared so no render stays queued across view recreation; the next emission sets it again.
    pendingRender = false
    super.onDestroyView()

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    MethodTracer.o(28165)
  }

  override fun lazyLoad() {
    MethodTracer.i(28161)
    super.lazyLoad()
    // The fetch result arrives later through the observer. The render call here applies any value
    // the LiveData already holds.
    requestRocketLaunchInfo()
    renderPendingData()
    MethodTracer.o(28161)
  }

  override fun propagateVisibility(isVisibleToUser: Boolean) {
    MethodTracer.i(28162)
    super.propagateVisibility(isVisibleToUser)
    // When the fragment becomes visible, it applies data that arrived while it was hidden.
    if (isVisibleToUser) {
      renderPendingData()
    }
    MethodTracer.o(28162)
  }
}
