// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout app_activity_my_black_list: the views that MyBlackListActivity.kt uses, each found by its id.
package kotlinx.android.synthetic.main.app_activity_my_black_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zentezo.hy.basic.ui.widget.Header

val Activity.myBlackListRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.myBlackListRecyclerView)!!

val Activity.myBlackListRefreshLayout: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.myBlackListRefreshLayout)!!

val Activity.myBlackListTitle: Header
    get() = findViewById<Header>(R.id.myBlackListTitle)!!
