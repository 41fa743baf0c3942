// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout view_relation_user_title (on a View): the views that UserRelationPanelView.kt uses, each found by its id.
// The ids rvRelation, tv_all_more, tv_card_title are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.view_relation_user_title.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R

val View.rvRelation: RecyclerView
    get() = findViewById<RecyclerView>(resources.getIdentifier("rvRelation", "id", context.packageName))!!

val View.tv_all_more: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_all_more", "id", context.packageName))!!

val View.tv_card_title: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_card_title", "id", context.packageName))!!
