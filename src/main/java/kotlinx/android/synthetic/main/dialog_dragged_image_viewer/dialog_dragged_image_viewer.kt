// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout dialog_dragged_image_viewer: the views that DraggedImageViewerDialog.kt uses, each found by its id.
// The ids iv_avatar, iv_control, iv_svga, ll_control, ll_say_hi, ll_user_info, tv_arrow, tv_close, tv_counter, tv_duration, vp are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.dialog_dragged_image_viewer

import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorvinia.cylavik.R
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ui.widget.DragViewContainer
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Extension properties give a Dialog typed access to the views of its content layout. Each getter
 * searches the dialog's window for the view on every read and keeps nothing. Ids with an R
 * constant are looked up directly, and the others are turned from their name into a number at each
 * read. Every getter ends in !!, so reading one before setContentView, or for an id absent from
 * the current layout, throws instead of returning null.
 */
val Dialog.fl_root: DragViewContainer
    get() = findViewById<DragViewContainer>(R.id.fl_root)!!

/**
 * A Dialog has no resources or package name of its own, so the name lookup goes through context.
 * getIdentifier yields 0 for an unknown name, no view matches it, and the !! throws.
 */
val Dialog.iv_avatar: CircleImageView
    get() = findViewById<CircleImageView>(context.resources.getIdentifier("iv_avatar", "id", context.packageName))!!

val Dialog.iv_control: ImageView
    get() = findViewById<ImageView>(context.resources.getIdentifier("iv_control", "id", context.packageName))!!

val Dialog.iv_svga: SVGAImageView
    get() = findViewById<SVGAImageView>(context.resources.getIdentifier("iv_svga", "id", context.packageName))!!

val Dialog.ll_control: LinearLayout
    get() = findViewById<LinearLayout>(context.resources.getIdentifier("ll_control", "id", context.packageName))!!

val Dialog.ll_say_hi: LinearLayout
    get() = findViewById<LinearLayout>(context.resources.getIdentifier("ll_say_hi", "id", context.packageName))!!

val Dialog.ll_user_info: LinearLayout
    get() = findViewById<LinearLayout>(context.resources.getIdentifier("ll_user_info", "id", context.packageName))!!

/**
 * The property is typed RelativeLayout, so if the layout puts this id on another kind of view, the
 * cast at the read fails with ClassCastException.
 */
val Dialog.rl_title: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rl_title)!!

val Dialog.tv_arrow: IconFontTextView
    get() = findViewById<IconFontTextView>(context.resources.getIdentifier("tv_arrow", "id", context.packageName))!!

val Dialog.tv_close: IconFontTextView
    get() = findViewById<IconFontTextView>(context.resources.getIdentifier("tv_close", "id", context.packageName))!!

val Dialog.tv_content: TextView
    get() = findViewById<TextView>(R.id.tv_content)!!

val Dialog.tv_counter: TextView
    get() = findViewById<TextView>(context.resources.getIdentifier("tv_counter", "id", context.packageName))!!

val Dialog.tv_duration: TextView
    get() = findViewById<TextView>(context.resources.getIdentifier("tv_duration", "id", context.packageName))!!

val Dialog.tv_name: TextView
    get() = findViewById<TextView>(R.id.tv_name)!!

/**
 * The id is found by name on every read, so code that reads vp again and again repeats the
 * resource-table search each time; keeping the result in a local avoids that while the dialog
 * lives.
 */
val Dialog.vp: ViewPager
    get() = findViewById<ViewPager>(context.resources.getIdentifier("vp", "id", context.packageName))!!

val Dialog.view_mask: android.view.View
    get() = findViewById<android.view.View>(R.id.view_mask)!!

val Dialog.view_svga_indicator: android.view.View
    get() = findViewById<android.view.View>(R.id.view_svga_indicator)!!
