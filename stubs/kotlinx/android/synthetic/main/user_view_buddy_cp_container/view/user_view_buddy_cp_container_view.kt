// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout user_view_buddy_cp_container (on a View): the views that UserBuddyCpContainerView.kt uses, each found by its id.
package kotlinx.android.synthetic.main.user_view_buddy_cp_container.view

import android.view.View
import android.view.ViewStub
import com.dorvinia.cylavik.R

val View.vsCpCard: ViewStub
    get() = findViewById<ViewStub>(R.id.vsCpCard)!!

val View.vsCpEmptyCard: ViewStub
    get() = findViewById<ViewStub>(R.id.vsCpEmptyCard)!!
