// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout common_view_family_info (on a View): the views that CommonFamilyInfoView.kt uses, each found by its id.
// The ids svgaIvFamilyIcon are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.common_view_family_info.view

import android.view.View
import android.widget.TextView
import com.dorvinia.cylavik.R
import com.opensource.svgaplayer.SVGAImageView

val View.svgaIvFamilyIcon: SVGAImageView
    get() = findViewById<SVGAImageView>(resources.getIdentifier("svgaIvFamilyIcon", "id", context.packageName))!!

val View.tvFamilyName: TextView
    get() = findViewById<TextView>(R.id.tvFamilyName)!!
