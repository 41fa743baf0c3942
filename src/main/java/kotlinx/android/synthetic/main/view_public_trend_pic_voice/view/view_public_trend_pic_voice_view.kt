// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout view_public_trend_pic_voice (on a View): the views that PublicTrendVoiceAndPicView.kt uses, each found by its id.
// The ids llTrendVoiceContentLayout, llTrendVoiceEdit, rvTrendImageVoiceListView, tvTrendRecordTime, vSvgaVoiceView are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.view_public_trend_pic_voice.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R
import com.opensource.svgaplayer.SVGAImageView

val View.llTrendVoiceContentLayout: FrameLayout
    get() = findViewById<FrameLayout>(resources.getIdentifier("llTrendVoiceContentLayout", "id", context.packageName))!!

val View.llTrendVoiceEdit: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("llTrendVoiceEdit", "id", context.packageName))!!

val View.rvTrendImageVoiceListView: RecyclerView
    get() = findViewById<RecyclerView>(resources.getIdentifier("rvTrendImageVoiceListView", "id", context.packageName))!!

val View.tvTrendRecordTime: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvTrendRecordTime", "id", context.packageName))!!

val View.vSvgaVoiceView: SVGAImageView
    get() = findViewById<SVGAImageView>(resources.getIdentifier("vSvgaVoiceView", "id", context.packageName))!!

val View.llTrendVoiceContentEmptyLayout: FrameLayout
    get() = findViewById<FrameLayout>(resources.getIdentifier("llTrendVoiceContentEmptyLayout", "id", context.packageName))!!
