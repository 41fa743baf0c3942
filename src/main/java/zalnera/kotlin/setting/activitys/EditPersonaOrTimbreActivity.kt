/*
 * Shows a wrapping list of persona or voice labels, lets the user pick at most one, and hands the
 * pick back to the screen that opened it. The caller starts it through
 * navToEditPersonaActivityResult, whose extras are read in onCreate before the list and header are
 * built. The view model's mLabelList feeds the adapter, and tapping an item toggles its selection
 * in the adapter's items. Either header button ends the screen, returning the selected label's
 * content under EXTRA_KEY_PERSONA_TIMBRE.
 */
package zalnera.kotlin.setting.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.Observer

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zentezo.heiye.R
import com.zentezo.hy.basic.ui.activity.BaseActivity

import com.zentezo.hy.common.mvvm.PPViewModelProviders
import kotlinx.android.synthetic.main.activity_edit_persona_timbre.*

import zalnera.kotlin.setting.adapter.PersonaTimbreAdapter
import com.zentezo.heiye.mine.mvvm.viewmodel.UserInfoOptionsViewModel

/**
 * 编辑人设声线
 */
class EditPersonaOrTimbreActivity : BaseActivity() {

    companion object {

        /**
         * Result key under which finishWithResult returns the chosen label's content.
         */
        const val EXTRA_KEY_PERSONA_TIMBRE = "EXTRA_KEY_PERSONA_TIMBRE"
        const val TYPE_EDIT_PERSONA = 1// 人设
        const val TYPE_EDIT_TIMBRE = 2// 声线

        @JvmStatic
        fun navToEditPersonaActivityResult(context: Activity, userId: Long, tag: Long, title: String, selectContent: String?, requestCode: Int) {
            val launch = Intent(context, EditPersonaOrTimbreActivity::class.java)
            launch.putExtra("userId", userId)
            launch.putExtra("tagId", tag)
            launch.putExtra("title", title)
            launch.putExtra("selectContent", selectContent)
            context.startActivityForResult(launch, requestCode)
        }
    }

    private var tagId: Long = 0
    private var userId: Long = 0
    private var title: String = ""
    private var selectContent: String? = ""
    private var viewModel: UserInfoOptionsViewModel? = null // ViewModel（mvvm viewModel）
    private var personaTimbreAdapter: PersonaTimbreAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_persona_timbre)
        // The view model must exist before observeLabels runs, which both observes it and asks it
        // for data.
        viewModel = (PPViewModelProviders.of(this, UserInfoOptionsViewModel::class.java))
        // Extras are read before initView and observeLabels, because the header uses title and the
        // label request uses tagId and selectContent.
        readIntentExtras()
        // initView creates the adapter, so it must run before observeLabels and bindListeners;
        // their ?. calls would otherwise do nothing.
        initView()
        observeLabels()
        bindListeners()
    }

    /**
     * 订阅数据
     */
    private fun observeLabels() {
        viewModel?.run {
            // Observed with this activity as the lifecycle owner, so each emitted list replaces
            // all the adapter's items while the screen is active.
            mLabelList?.observe(this@EditPersonaOrTimbreActivity, Observer {
                personaTimbreAdapter?.replaceItems(it)
            })
        }
        // The request runs after the observer is attached, so its result reaches the adapter
        // through mLabelList.
        viewModel?.requestPersonalOrTimbreLabel(tagId, selectContent)
    }

    private fun bindListeners() {
        // A tap goes to toggleSelect, which leaves at most one item selected.
        personaTimbreAdapter?.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            personaTimbreAdapter?.toggleSelect(position)
        })
        // Both header buttons return the current selection instead of simply closing.
        header.setRightButtonOnClickListener(View.OnClickListener { finishWithResult() })
        header.setLeftButtonOnClickListener(View.OnClickListener { finishWithResult() })
    }

    private fun readIntentExtras() {
        tagId = intent.getLongExtra("tagId", 0)
        userId = intent.getLongExtra("userId", 0)
        userId = intent.getLongExtra("userId", 0)
        title = intent.getStringExtra("title")
        selectContent = intent.getStringExtra("selectContent")
    }

    /**
     *  结束页面并返回数据
     */
    private fun finishWithResult() {
        // The result is the content of the first selected item in list order.
        val list = personaTimbreAdapter?.mDataList
        var label = ""
        // If the list is null or empty, no result is set and the caller gets the default cancelled
        // result; if it has items but none is selected, RESULT_OK is returned with an empty label.
        if (list != null && list.isNotEmpty()) {
            for (item in list) {
                if (item.isSelected) {
                    label = item.content
                    break
                }
            }
            val data = Intent()
            data.putExtra(EXTRA_KEY_PERSONA_TIMBRE, label)
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    private fun initView() {
        // Rows fill left to right and wrap onto new lines, so labels of different widths flow like
        // tags.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        recyclerView.layoutManager = flexboxLayoutManager
        personaTimbreAdapter = PersonaTimbreAdapter(arrayListOf())
        recyclerView.adapter = personaTimbreAdapter
        // A title longer than 5 characters is cut to its first 5 plus "...", e.g. a 7-character
        // title shows 5 characters and "..."; either way it follows the edit prefix string.
        header.setTitle(if (title.length > 5) getString(R.string.user_profile_detail_edit) + title.subSequence(0, 5) + "..." else getString(R.string.user_profile_detail_edit) + title)

    }
}
