/*
 * Renders the "my page" noble entrance card for one BaseUserNoble item in a multi-type list.
 * convert fills the icon, button background and texts according to data.status, and plays a
 * looping SVGA background. A click first reports the item to the tracking listener, then parses
 * the item's action JSON, tags its URL with source=1 and hands it to the action router. Each row's
 * InternalHolder calls f() or h() on its two SVGA views as the row's visibility changes, and fires
 * the exposure listener whenever the row becomes visible.
 */
package com.zentezo.heiye.home.provider

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zentezo.heiye.home.R
import com.zentezo.hy.basic.common.bean.BaseUserNoble
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import com.kit.base.utils.DensityUtils
import com.kit.image.loader.ImageLoader
import com.dorvinia.cylavik.common.base.router.ActionRouter
import com.dorvinia.cylavik.common.base.utils.shape.DrawableBuilder
import com.dorvinia.cylavik.common.base.utils.SvgaUtils
import com.dorvinia.cylavik.common.base.views.multiadapter.provider.LzItemProvider

import org.json.JSONObject

/**
 * 我的主页pageHome－我的 我的–贵族入口UI样式[BaseUserNoble]
 */
class HomeMyPersonalNobleEntranceProvider(
    private val elementExposureListener: (() -> Unit)? = null,//元素曝光埋点事件监听
    private val clickListener: ((BaseUserNoble) -> Unit)? = null,//元素点击埋点事件监听
) : LzItemProvider<BaseUserNoble>() {

  /**
   * The drawable is built on the first bind and then shared by every row this provider binds. It
   * has a left-to-right gradient between two color resources and a 50dp corner radius.
   */
  private val btnBgDrawable: Drawable by lazy {
    return@lazy DrawableBuilder.newBuilder(0)
        .cornerRadius(DensityUtils.dp2px(50).toFloat())
        .gradientColors(R.color.home_color_301700, R.color.home_color_52381f)
        .gradientOrientation("LEFT_RIGHT")
        .build()
  }

  /**
   * The same resource id is also returned by viewType, so the list keys this item type by its
   * layout.
   */
  override fun layout(): Int {
    return R.layout.home_view_my_personal_noble_entrance
  }

  /**
   * Any BaseUserNoble matches, whatever its position in the list.
   */
  override fun isInstance(item: Any, position: Int): Boolean {
    return item is BaseUserNoble
  }

  override fun viewType(): Int {
    return R.layout.home_view_my_personal_noble_entrance
  }

  override fun onClick(context: Context, helper: LzViewHolder<BaseUserNoble>, data: BaseUserNoble, position: Int) {
    super.onClick(context, helper, data, position)
    // The tracking click fires before the action is checked, so a click is still reported when the
    // item has no action.
    clickListener?.invoke(data)
    try {
      // A null or blank action means the click does nothing further, and this return leaves
      // onClick.
      if (data.action.isNullOrBlank()) return
      // Malformed JSON, or any failure in parsing or routing, is caught below and the click is
      // silently dropped.
      var result = Action.parseJson(JSONObject(data.action), "")
      // appendQueryParameter always adds the parameter, so "page?id=7" becomes
      // "page?id=7&source=1", and an existing source parameter is kept beside the new one.
      result.url = Uri.parse(result.url).buildUpon()
          .appendQueryParameter("source", "1")
          .build().toString()
      ActionRouter.Services.actionService.action(result, context)
    } catch (t: Throwable) {
      // failures while parsing or routing the action are ignored
    }
  }

  override fun create(view: View): LzViewHolder<BaseUserNoble> {
    // Every holder gets the constructor's exposure listener.
    return InternalHolder(view, elementExposureListener)
  }

  override fun convert(
      context: Context,
      helper: LzViewHolder<BaseUserNoble>,
      data: BaseUserNoble,
      position: Int
  ) {
    // The background animation is started again on every bind.
    SvgaUtils.play(helper.itemView.findViewById<SVGAImageView>(R.id.svgaNobleEntranceBg), "svga/svga_noble_entrance_bg.svga", true)
    // The icon loads only when both nobleIcon and its url are non-null; otherwise the image view
    // is not touched in this bind.
    data.nobleIcon?.url?.let { url ->
      ImageLoader.load(context, url,
          helper.itemView.findViewById<ImageView>(R.id.ivNobleEntranceIcon), R.drawable.base_user_placeholder)
    }
    helper.itemView.findViewById<TextView>(R.id.btnNobleExclusiveEntrance)
        .setBackground(btnBgDrawable)
    // Only statuses 0 to 4 are handled. Any other value leaves the three text views as an earlier
    // bind set them.
    when (data.status) {
      // not opened
      0, 1 -> {
        helper.itemView.findViewById<TextView>(R.id.tvNobleEntranceText)
            .setText(DensityUtils.getString(R.string.home_user_noble_not_open))
        helper.itemView.findViewById<TextView>(R.id.btnNobleExclusiveEntrance)
            .setText(DensityUtils.getString(R.string.home_user_noble_open))
        helper.itemView.findViewById<TextView>(R.id.tvNobleEntrancePrivilegeCount).visibility = View.GONE
      }

      // opened
      2 -> {
        helper.itemView.findViewById<TextView>(R.id.tvNobleEntranceText)
            .setText(DensityUtils.formatString(R.string.home_user_noble,"${data.nobleLevel?.name}"))
        helper.itemView.findViewById<TextView>(R.id.btnNobleExclusiveEntrance)
            .setText(DensityUtils.getString(R.string.home_user_noble_renew))
    helper.itemView.findViewById<TextView>(R.id.tvNobleEntrancePrivilegeCount)
        .setText(DensityUtils.formatString(R.string.home_user_noble_privilege_tip,"${data.privilegeCount}"))
        helper.itemView.findViewById<TextView>(R.id.tvNobleEntrancePrivilegeCount).visibility = View.VISIBLE
      }

      // term protection
      3 -> {
        helper.itemView.findViewById<TextView>(R.id.tvNobleEntranceText)
            .setText(DensityUtils.getString(R.string.home_user_noble_term_protection))
        helper.itemView.findViewById<TextView>(R.id.btnNobleExclusiveEntrance)
            .setText(DensityUtils.getString(R.string.home_user_noble_renew))
        helper.itemView.findViewById<TextView>(R.id.tvNobleEntrancePrivilegeCount).visibility = View.GONE
      }

      // experience
      4 -> {
        helper.itemView.findViewById<TextView>(R.id.tvNobleEntranceText)
            .setText(DensityUtils.getString(R.string.home_user_noble_experience))
        helper.itemView.findViewById<TextView>(R.id.btnNobleExclusiveEntrance)
            .setText(DensityUtils.getString(R.string.home_user_noble_open))
        helper.itemView.findViewById<TextView>(R.id.tvNobleEntrancePrivilegeCount).visibility = View.GONE
      }
    }
  }

  /**
   * 内部 holder，用于处理元素曝光
   */
  inner class InternalHolder(
    view: View,
    private val elementExposureListener: (() -> Unit)? = null
  ) : LzViewHolder<BaseUserNoble>(view) {

    /**
     * The holder looks up both animation views once and keeps them for its whole life.
     */
    private val svgaImageViewBg: SVGAImageView = itemView.findViewById(R.id.svgaNobleEntranceBg)
    private val svgaImageViewBtn: SVGAImageView = itemView.findViewById(R.id.svgaNobleEntranceBtn)

    override fun onViewInvisible() {
      super.onViewInvisible()
      svgaImageViewBg.f()
      svgaImageViewBtn.f()
    }

    override fun onViewVisible() {
      super.onViewVisible()
      svgaImageViewBg.h()
      svgaImageViewBtn.h()
      // Exposure is reported on every visibility change to visible, so a row that scrolls in again
      // reports again.
      elementExposureListener?.invoke()
    }
  }
}
