/*
 * Lets the user pick one label for a persona or timbre tag and hands it back to the caller as an
 * activity result. A caller starts it with navToEditPersonaActivityResult, which packs the ids,
 * the title and the current selection into the intent. onCreate reads them back, sets up a
 * wrapping flexbox list, asks UserInfoOptionsViewModel for labels and wires the clicks. Labels
 * arrive through the view model's LiveData and replace the adapter's items, while taps toggle
 * selection inside the adapter. Both header buttons close the screen through finishWithSelection,
 * which returns the first selected label's content under EXTRA_KEY_PERSONA_TIMBRE.
 */
package com.zentezo.heiye.mine.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.PersonaOrTimbreLabel
import com.zentezo.heiye.mine.databinding.UserActivityEditPersonaTimbreBinding
import com.zentezo.heiye.mine.mvvm.viewmodel.UserInfoOptionsViewModel
import com.zentezo.heiye.mine.ui.adapter.PersonaTimbreAdapter
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.mvvm.PPViewModelProviders

class EditPersonaOrTimbreActivity : BaseActivity() {

    companion object{
        const val TYPE_EDIT_PERSONA = 1
        const val TYPE_EDIT_TIMBRE = 2
        /**
         * This is the only extra put into the result intent, and it holds the chosen label text.
         */
        const val EXTRA_KEY_PERSONA_TIMBRE = "EXTRA_KEY_PERSONA_TIMBRE"
        /**
         * The extra keys written here must match the ones read in readIntentExtras, and the result
         * is delivered to the calling activity with requestCode.
         */
        @JvmStatic
        fun navToEditPersonaActivityResult(context: Activity, userId: Long, tagId: Long, title: String?, selectContent: String?, requestCode: Int) {
            MethodTracer.i(28530);
            val intent = Intent(context, EditPersonaOrTimbreActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("tagId", tagId)
            intent.putExtra("title", title)
            intent.putExtra("selectContent", selectContent)
            context.startActivityForResult(intent, requestCode)
            MethodTracer.o(28530);
        }

    }

    private lateinit var  binding: UserActivityEditPersonaTimbreBinding
    private var viewModel: UserInfoOptionsViewModel? = null
    private val adapter by lazy{ PersonaTimbreAdapter(arrayListOf()) } // adapter是一个懒加载的属性，它的值在第一次被访问时被初始化，初始化内容是一个PersonaTimbreAdapter对象。adapter属性被声明为private，表示它只能在当前类中被访问。

    private var selectContent:String? = ""
    private var tagId: Long = 0
    private var userId: Long = 0
    private var title:String = ""

    /**
     * readIntentExtras must run before initView, which builds the title, and before loadLabels,
     * which sends tagId and selectContent to the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(28531);
        super.onCreate(savedInstanceState)
        binding = UserActivityEditPersonaTimbreBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        viewModel = PPViewModelProviders.of(this, UserInfoOptionsViewModel::class.java)
        readIntentExtras()
        initView()
        loadLabels()
        bindListeners()
        MethodTracer.o(28531);
    }

    private fun loadLabels() {
        MethodTracer.i(28534);
        viewModel?.mLabelList?.observe(this) { labels ->
          applyLabels(labels)
        }
        // The request sends the tag and the earlier selection from the intent, and its result
        // reaches applyLabels through the observer above.
        viewModel?.requestPersonalOrTimbreLabel(tagId, selectContent)
        MethodTracer.o(28534);
    }

    private fun applyLabels(labels: ArrayList<PersonaOrTimbreLabel>?) {
        MethodTracer.i(28537);
        adapter.replaceItems(labels)
        MethodTracer.o(28537);
    }

    private fun bindListeners() {
        MethodTracer.i(28535);
        adapter.setOnItemClickListener{adapterView:AdapterView<*>?, view: View?, position: Int, id: Long ->
            adapter.toggleSelection(position)
        }
        // Both header buttons end the screen through finishWithSelection, so leaving by either one
        // still returns the current choice.
        binding.header.setRightButtonOnClickListener{ view ->
            CobraClickReport.startTrace(view)
            finishWithSelection()
            CobraClickReport.reportSafely(0)
        }
        binding.header.setLeftButtonOnClickListener{ view ->
            CobraClickReport.startTrace(view)
            finishWithSelection()
            CobraClickReport.reportSafely(0)
        }
        MethodTracer.o(28535);
    }

    fun finishWithSelection() {
        MethodTracer.i(28536);
        // A result is set only when the list has items. With a null or empty list no result is
        // set, so the caller gets the default cancelled result. With items but none selected,
        // RESULT_OK still comes back carrying an empty string.
        val checkedItems = adapter.items as List<PersonaOrTimbreLabel>?
        if (checkedItems?.isNotEmpty() == true){
            // Only the first selected label is returned, even if several are marked.
            val checkedContent = checkedItems?.firstOrNull{it.isSelected}?.content ?:""
            val intent = Intent()
            intent.putExtra(EXTRA_KEY_PERSONA_TIMBRE,checkedContent)
            setResult(Activity.RESULT_OK,intent)
        }
        finish()
        MethodTracer.o(28536);
    }

    private fun readIntentExtras() {
        MethodTracer.i(28532);
        tagId = intent.getLongExtra("tagId", 0L)
        userId = intent.getLongExtra("userId", 0L)
        // A missing title becomes an empty string, so the length check in initView never sees
        // null. Missing ids default to 0.
        title = intent.getStringExtra("title") ?: ""
        selectContent = intent.getStringExtra("selectContent")
        MethodTracer.o(28532);
    }

    private fun initView() {
        MethodTracer.i(28533);
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Titles longer than five characters are cut. For example, "Favorite Music" (14
        // characters) shows as the edit string followed by "Favor...", while "Voice" (5
        // characters) is shown whole.
        binding.header.setTitle(
            if (title.length > 5){
                getString(R.string.user_profile_detail_edit) + title.subSequence(0,5) + "..."
            }else{
                "${getString(R.string.user_profile_detail_edit)}$title"
            }
        )
        MethodTracer.o(28533);
    }

}
