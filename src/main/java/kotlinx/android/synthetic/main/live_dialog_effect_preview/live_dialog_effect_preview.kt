// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_dialog_effect_preview: the views that EffectPreviewDialog.kt uses, each found by its id.
// The ids tv_anim_name, wav_preview are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.live_dialog_effect_preview

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvinia.cylavik.R
import com.zentezo.walrus.widget.WalrusAnimView

val Dialog.cl_root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.cl_root)!!

val Dialog.ll_loading: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_loading)!!

val Dialog.tv_anim_name: TextView
    get() = findViewById<TextView>(context.resources.getIdentifier("tv_anim_name", "id", context.packageName))!!

val Dialog.wav_preview: WalrusAnimView
    get() = findViewById<WalrusAnimView>(context.resources.getIdentifier("wav_preview", "id", context.packageName))!!
