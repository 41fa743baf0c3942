// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout giftreward_activity_publish_page: the views that GiftRewardPublishActivity.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.giftreward_activity_publish_page

import android.app.Activity
import com.dorvinia.cylavik.R

