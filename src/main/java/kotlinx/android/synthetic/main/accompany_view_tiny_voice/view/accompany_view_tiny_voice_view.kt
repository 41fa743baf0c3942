// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout accompany_view_tiny_voice (on a View): the views that AccompanyTinyVoiceView.kt uses, each found by its id.
// The ids svgaPlayWaveIcon are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.accompany_view_tiny_voice.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvinia.cylavik.R
import com.opensource.svgaplayer.SVGAImageView

val View.ivPlayIconView: ImageView
    get() = findViewById<ImageView>(R.id.ivPlayIconView)!!

val View.ivPlayWaveIcon: ImageView
    get() = findViewById<ImageView>(R.id.ivPlayWaveIcon)!!

val View.svgaPlayWaveIcon: SVGAImageView
    get() = findViewById<SVGAImageView>(resources.getIdentifier("svgaPlayWaveIcon", "id", context.packageName))!!

val View.tvRecordTimeView: TextView
    get() = findViewById<TextView>(R.id.tvRecordTimeView)!!
