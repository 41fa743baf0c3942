// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout user_item_song_list (on a View): the views that UserSongItemView.kt uses, each found by its id.
package kotlinx.android.synthetic.main.user_item_song_list.view

import android.view.View
import android.widget.TextView
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.FontTextView

val View.text: TextView
    get() = findViewById<TextView>(R.id.text)!!

val View.tvSongIndex: FontTextView
    get() = findViewById<FontTextView>(R.id.tvSongIndex)!!

val View.tvSongName: TextView
    get() = findViewById<TextView>(R.id.tvSongName)!!
