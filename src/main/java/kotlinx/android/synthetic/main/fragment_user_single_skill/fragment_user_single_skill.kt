// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_user_single_skill: the views that UserSingleSkillFragment.kt uses, each found by its id.
// The ids svgaImageBg are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.fragment_user_single_skill

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ui.widget.FontTextView

val Fragment.image: View
    get() = requireView().findViewById<View>(R.id.image)!!

val Fragment.svgaImageBg: ImageView
    get() = requireView().let { it.findViewById<ImageView>(it.resources.getIdentifier("svgaImageBg", "id", it.context.packageName)) }!!

val Fragment.svgaImageView: SVGAImageView
    get() = requireView().findViewById<SVGAImageView>(R.id.svgaImageView)!!

val Fragment.tv_voice_time: FontTextView
    get() = requireView().findViewById<FontTextView>(R.id.tv_voice_time)!!
