/*
 * Shows either a visitor list or a trend fan list fragment under a titled header, chosen by an
 * integer type. When opened from live, it turns the page into a floating bottom panel over
 * transparent system bars. The title, type and from-live flag travel as extras under the companion
 * keys. getBundleData copies them into fields, and onSaveInstanceState writes them back. onCreate
 * reads those fields in initView, bindListeners and showFragment, so they must be filled before it
 * reaches those calls. Entry and every finish play the same slide animation pair.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.fragment.SocialChatTrendFanListFragment
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.fragment.SocialChatVisitorListFragment
import com.zentezo.spider.page.ext.startActivity
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivityCheatUserVisitorListBinding
import ui.util.ScreenUtils
import shape.ShapeUtils

/**
 * 通用列表页
 * 按类型展示访客列表或动态粉丝列表，
 * 来自直播时以底部上浮列表展示
 */
class SocialChatCommonListActivity : BaseActivity() {

  companion object {

    const val KEY_TITLE = "KEY_TITLE"

    const val KEY_TYPE = "KEY_TYPE"

    const val KEY_FROM = "KEY_FROM"

    const val TAG = "SocialChatCommonListActivity"

    /**
     * Type 1 opens visitors and type 2 opens trend fans; any other value reaches showFragment,
     * which shows a toast and closes the page.
     */
    fun start(context: Context, title: String, type: Int, isFromLive: Boolean) {
      context.startActivity<SocialChatCommonListActivity> {
        it.putExtra(KEY_TITLE, title)
        it.putExtra(KEY_TYPE, type)
        it.putExtra(KEY_FROM, isFromLive)
      }
    }
  }

  /**
   * These defaults stand when no bundle arrives: a null title, type 0, which showFragment treats
   * as unsupported, and fromLive false, which gives the plain full-page layout.
   */
  private var title: String? = null

  private var type: Int = 0

  private var fromLive: Boolean = false

  /**
   * Inflated on first access, which is setContentView in onCreate, before initView and
   * bindListeners touch its views.
   */
  val binding by lazy {
    SocialActivityCheatUserVisitorListBinding.create(
        LayoutInflater.from(
            this
        )
    )
  }

  private fun bindListeners() {
    binding.headerTitle.setOnBackClickListener {
      finish()
    }

    if (fromLive) {
      // Only in live mode does a tap on the root frame layout also close the page, so the panel
      // can be dismissed without the header's back button.
      binding.rootFrameLayout.limitClick {
        finish()
      }
    }
  }

  private fun initView() {
    if (fromLive) {
      // 底部上浮列表高度：状态栏与屏幕高度之和的 0.8 倍
      val params = binding.llContainer.layoutParams
      params?.apply {
        // Example: status bar 72 px plus screen height 2000 px gives 2072, times 0.8 is 1657.6,
        // rounded to 1658 px.
        height =
            Math.round(
                (this@SocialChatCommonListActivity.getStatusBarHeight() +
                    ScreenUtils.getScreenHeight(
                        this@SocialChatCommonListActivity.applicationContext.applicationContext
                    )) * 0.8f
            )
        binding.llContainer.layoutParams = params
      }
      binding.llContainer.background = ShapeUtils.getShape(0)
          .topRadius(12.0f)
          .bottomRadius(12.0f)
          .solidColor(R.color.white)
          .build()
    }

    binding.headerTitle.setTitle(title.toString())
  }

  private fun showFragment() {
    // Example: type 2 gives a new trend fan list fragment, while type 0, the default when the
    // extra is missing, falls to else and yields null.
    val fragment: Fragment? = when (type) {
      1 -> {
        SocialChatVisitorListFragment.newInstance()
      }

      2 -> {
        SocialChatTrendFanListFragment.newInstance()
      }

      else -> {
        null
      }
    }

    if (fragment != null) {
      // replace swaps out whatever flContainer holds, so a recreated activity ends with one list
      // fragment rather than a stack of them.
      supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commit()
    } else {
      toastShort(R.string.social_chat_not_supported_tips)
      finish()
    }
  }

  /**
   * Every close path goes through here (back click, root tap and the unsupported-type branch), so
   * each one plays the slide animation pair.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.base_enter_righttoleft, R.anim.base_exit_lefttoright)
  }

  override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
    super.getBundleData(isRestore, bundle)

    // A null bundle leaves the defaults in place; a missing key yields null for the title, 0 for
    // the type and false for the flag.
    bundle?.apply {
      title = getString(KEY_TITLE)
      type = getInt(KEY_TYPE)
      fromLive = getBoolean(KEY_FROM)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    overridePendingTransition(R.anim.base_enter_righttoleft, R.anim.base_exit_lefttoright)

    // Only live mode changes the window here.
    if (fromLive) {
      // 透明状态栏与导航栏，内容延伸到系统栏下方
      window.apply {
        clearFlags(201326592)
        decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            )
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
      }
    }

    // All three read the fields filled from the bundle, and showFragment may end the page at once
    // when the type is neither 1 nor 2.
    initView()
    bindListeners()
    showFragment()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // These are the same keys getBundleData reads, so a restored bundle yields the same title,
    // type and mode.
    outState.putString(KEY_TITLE, title)
    outState.putInt(KEY_TYPE, type)
    outState.putBoolean(KEY_FROM, fromLive)
  }
}
