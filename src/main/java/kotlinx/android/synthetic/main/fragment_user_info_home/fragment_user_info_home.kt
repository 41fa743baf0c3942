// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_user_info_home: the views that UserProfileHomeFragment.kt uses, each found by its id.
// The ids flRecordEmptyLayout, iconLeftBtn, ivUserPortraitTitle, iv_mask_bottom, iv_voice_play, layoutPlayUserOnline, llFunButtonLayout, llFunTrendButtonLayout, llLeftButton, llServerOrderButton, ll_user_record, svga_voice_play, tvFans, tvLeftBtn, tvRightBtn, tvServerOrderBtn, tvUserNickname, tvUserNicknameTitle, tv_new, tv_voicebar_edit are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.fragment_user_info_home

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zentezo.hy.basic.ui.widget.FontTextView

/**
 * Extension properties let a Fragment reach the views of its inflated layout, each read fetching
 * the root through requireView() and searching it anew. requireView() throws IllegalStateException
 * when the fragment has no view, so these may be read only between onCreateView returning a view
 * and onDestroyView. A view kept past that belongs to a discarded hierarchy. Ids looked up by name
 * are resolved through the root view's resources and context on every read. Each getter ends in
 * !!, so an id missing from the inflated layout throws rather than yielding null.
 */
val Fragment.flRecordEmptyLayout: CardView
    get() = requireView().let { it.findViewById<CardView>(it.resources.getIdentifier("flRecordEmptyLayout", "id", it.context.packageName)) }!!

/**
 * let binds the root view once, so its resources, package name and findViewById all come from the
 * same view. An unknown name gives id 0, which matches no view, and the !! throws.
 */
val Fragment.iconLeftBtn: FontTextView
    get() = requireView().let { it.findViewById<FontTextView>(it.resources.getIdentifier("iconLeftBtn", "id", it.context.packageName)) }!!

val Fragment.ivUserPortraitTitle: ImageView
    get() = requireView().let { it.findViewById<ImageView>(it.resources.getIdentifier("ivUserPortraitTitle", "id", it.context.packageName)) }!!

val Fragment.iv_mask_bottom: ImageView
    get() = requireView().let { it.findViewById<ImageView>(it.resources.getIdentifier("iv_mask_bottom", "id", it.context.packageName)) }!!

val Fragment.iv_voice_play: ImageView
    get() = requireView().let { it.findViewById<ImageView>(it.resources.getIdentifier("iv_voice_play", "id", it.context.packageName)) }!!

val Fragment.layoutPlayUserOnline: LinearLayout
    get() = requireView().let { it.findViewById<LinearLayout>(it.resources.getIdentifier("layoutPlayUserOnline", "id", it.context.packageName)) }!!

val Fragment.llFunButtonLayout: LinearLayout
    get() = requireView().let { it.findViewById<LinearLayout>(it.resources.getIdentifier("llFunButtonLayout", "id", it.context.packageName)) }!!

/**
 * Although named like a layout, the property is typed TextView, so the view behind this id must be
 * a TextView or the read throws ClassCastException.
 */
val Fragment.llFunTrendButtonLayout: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("llFunTrendButtonLayout", "id", it.context.packageName)) }!!

val Fragment.llLeftButton: LinearLayout
    get() = requireView().let { it.findViewById<LinearLayout>(it.resources.getIdentifier("llLeftButton", "id", it.context.packageName)) }!!

val Fragment.llRightButton: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.llRightButton)!!

val Fragment.llServerOrderButton: LinearLayout
    get() = requireView().let { it.findViewById<LinearLayout>(it.resources.getIdentifier("llServerOrderButton", "id", it.context.packageName)) }!!

val Fragment.llUserAgeLayout: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.llUserAgeLayout)!!

val Fragment.ll_user_record: LinearLayout
    get() = requireView().let { it.findViewById<LinearLayout>(it.resources.getIdentifier("ll_user_record", "id", it.context.packageName)) }!!

val Fragment.refreshLayout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

/**
 * The property is typed SVGAImageView, unlike the plain ImageView of iv_voice_play; if a layout
 * change swaps either view's class, its read fails with ClassCastException.
 */
val Fragment.svga_voice_play: SVGAImageView
    get() = requireView().let { it.findViewById<SVGAImageView>(it.resources.getIdentifier("svga_voice_play", "id", it.context.packageName)) }!!

val Fragment.tvFans: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvFans", "id", it.context.packageName)) }!!

val Fragment.tvLeftBtn: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvLeftBtn", "id", it.context.packageName)) }!!

val Fragment.tvRightBtn: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvRightBtn", "id", it.context.packageName)) }!!

val Fragment.tvServerOrderBtn: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvServerOrderBtn", "id", it.context.packageName)) }!!

val Fragment.tvUserNickname: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvUserNickname", "id", it.context.packageName)) }!!

val Fragment.tvUserNicknameTitle: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvUserNicknameTitle", "id", it.context.packageName)) }!!

val Fragment.tv_new: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tv_new", "id", it.context.packageName)) }!!

/**
 * fragment_user_single_skill declares a Fragment.tv_voice_time of the same type, so a file
 * importing both gets an ambiguous reference and must alias one of them.
 */
val Fragment.tv_voice_time: FontTextView
    get() = requireView().findViewById<FontTextView>(R.id.tv_voice_time)!!

/**
 * Like the other name-based lookups, this one searches the resource table by name on each read, so
 * code that touches it often can keep the result in a local while the view lives.
 */
val Fragment.tv_voicebar_edit: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tv_voicebar_edit", "id", it.context.packageName)) }!!
