/*
 * Shows a swipeable pager of AI agent cards, with an enter button whose behaviour and artwork
 * depend on an A/B group from the view model. initData asks the view model to load agents, and
 * initListener observes two LiveData streams. The agents stream switches between loading, reload
 * and content views, and on success builds a new adapter and positions the pager. The group stream
 * decides which title and button images appear, and whether entering opens an order dialog or a
 * talk page. Both selecting a card and clicking it send reports tagged with the group, and the
 * cover animations follow resume and visibility changes.
 */
package com.zentezo.hy.ai.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.notification.NotificationCenter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.ai.R
import com.zentezo.heiye.ai.databinding.AiFragmentVirtualHumanBinding
import com.zentezo.hy.ai.AiLanvoTixServiceManager
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AIResultData
import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.zentezo.hy.ai.mvvm.vm.AIVirtualHumanViewModel
import com.zentezo.hy.ai.ui.adapter.AIVirtualHumanListAdapter
import com.zentezo.hy.ai.ui.dialog.AiVoiceCallOrderSureDialog
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.page.ext.isNext
import effect2.EffectState
import kotlin.math.abs

class AIVirtualHumanFragment : VmV2BaseFragment<AIVirtualHumanViewModel>(), NotificationObserver {

    companion object {}

    /**
     * Set in getCustomView; every later view access uses a safe call, so calls made before
     * inflation do nothing.
     */
    private var binding: AiFragmentVirtualHumanBinding? = null
    /**
     * A new instance is built on every successful load in setupAgentsList, so page callbacks and
     * clicks always read the latest list.
     */
    private var adapter: AIVirtualHumanListAdapter? = null
    /**
     * Becomes true once the first group value arrives; until then reportTelScreen sends nothing.
     */
    private var abTestReady: Boolean = false

    override val layoutRes: Int get() {
        return R.layout.ai_fragment_virtual_human
    }

    /**
     * If the cover effect is already running, the method returns before it looks at the button
     * effect. The button is therefore only started together with a fresh cover start, and repeated
     * resume or visibility calls do not restart running effects.
     */
    private fun playCoverAnims() {
        MethodTracer.i(39233)
        val coverView = binding?.effectViewCover
        val buttonGoView = binding?.effectViewButtonGo
        coverView?.apply {
            if (this.isRunning()) {
                MethodTracer.o(39233)
                return
            }
            val effectState = EffectState("svga/ai_cover.svga").apply {
                this.setPending(true)
                this.clearRepeatCount()
            }
            coverView.playAnim(effectState)
        }
        buttonGoView?.apply {
            if (this.isRunning()) {
                MethodTracer.o(39233)
                return
            }
            val effectState = EffectState("svga/ai_btn_go.svga").apply {
                this.setPending(true)
                this.clearRepeatCount()
            }
            buttonGoView.playAnim(effectState)
        }
        MethodTracer.o(39233)
    }

    /**
     * Stops each effect only if it is running; called when the fragment becomes invisible and in
     * onDestroy.
     */
    private fun stopCoverAnims() {
        MethodTracer.i(39234)
        val coverView = binding?.effectViewCover
        val buttonGoView = binding?.effectViewButtonGo
        coverView?.apply {
            if (this.isRunning()) {
                coverView.stopAnim()
            }
        }
        buttonGoView?.apply {
            if (this.isRunning()) {
                buttonGoView.stopAnim()
            }
        }
        MethodTracer.o(39234)
    }

    override fun getCustomView(): View {
        MethodTracer.i(39225)
        binding = AiFragmentVirtualHumanBinding.inflate(LayoutInflater.from(context))
        val rootView = binding!!.root
        MethodTracer.o(39225)
        return rootView
    }

    override fun initView() {
    }

    override fun initData() {
        MethodTracer.i(39243)
        super.initData()
        viewModel.loadAgents()
        MethodTracer.o(39243)
    }

    /**
     * Only wires listeners and the pager's look; the adapter is attached later, when the agents
     * stream reports success.
     */
    override fun initView(view: View?) {
        MethodTracer.i(39228)
        super.initView(view)
        binding?.aiVirtualHumanButton?.limitClick {
            MethodTracer.i(39217)
            handleEnterClick()
            MethodTracer.o(39217)
        }
        binding?.aiCardPager?.let {
            // Keeps two pages laid out on each side of the current one, so neighbouring cards
            // exist for the transformer to scale and fade.
            it.offscreenPageLimit = 2
            it.setPageTransformer { page, pos ->
                transformPage(0.91f, 0.8f, page, pos)
            }
            it.registerOnPageChangeCallback(pageChangeCallback)
        }
        MethodTracer.o(39228)
    }

    override fun initData2() {
    }

    /**
     * Each newly selected page sends an exposure report for its agent with the current group
     * label; positions with no item send nothing.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            MethodTracer.i(39219)
            val agent = adapter?.getItem(position)
            onAgentSelected(agent)
            MethodTracer.o(39219)
        }
    }

    private fun onAgentSelected(agent: AIAgentData?) {
        MethodTracer.i(39230)
        agent?.let {
            AiLanvoTixServiceManager.get().getAiLanvoTixService().aiVirtualHumanElementExposure(it.agentId, getAbTestGroup())
        }
        MethodTracer.o(39230)
    }

    private fun setupAgentsList(result: AIResultData<List<AIAgentData>>) {
        MethodTracer.i(39238)
        // The item click ignores which item was tapped and goes through handleEnterClick, which
        // reads the pager's current item instead.
        val adapter = AIVirtualHumanListAdapter().apply {
            this.itemClickListener = { _, _ ->
                MethodTracer.i(39211)
                context?.let {
                    handleEnterClick()
                }
                MethodTracer.o(39211)
            }
        }
        this.adapter = adapter
        // The list is cleared before filling, so a reload that returns null data leaves the
        // adapter empty.
        adapter.dataList?.clear()
        result.data?.let {
            val originalList = rotateList(it)
            adapter.dataList?.addAll(originalList)
        }
        binding?.aiCardPager?.setAdapter(adapter)
        val totalItems = adapter.dataList?.size ?: 0
        // With three or more agents, the pager starts at a huge index. Example with four agents:
        // middle is 1073741823, and 1073741823 mod 4 is 3. The start index is 1073741823 - 3 + 1 =
        // 1073741821, which is 1 modulo 4, and index 1 of the rotated list holds the first loaded
        // agent.
        if (totalItems >= 3) {
            // start near the middle of the range so the cards can be swiped endlessly both ways
            val middle = Int.MAX_VALUE / 2
            val startIndex = middle - (middle % totalItems) + 1
            binding?.aiCardPager?.setCurrentItem(startIndex, false)
        } else if (totalItems > 0) {
            binding?.aiCardPager?.setCurrentItem(0, false)
        }
        MethodTracer.o(39238)
    }

    // moves the last agent to the front when there are at least three agents
    private fun rotateList(data: List<AIAgentData>): List<AIAgentData> {
        MethodTracer.i(39242)
        // Example: [a, b, c] becomes [c, a, b], so the card left of the first agent is the last
        // one. Shorter lists are returned unchanged.
        if (data.size >= 3) {
            val rotatedList = mutableListOf<AIAgentData>()
            rotatedList.add(0, data.last())
            rotatedList.addAll(data.subList(0, data.size - 1))
            MethodTracer.o(39242)
            return rotatedList
        }
        MethodTracer.o(39242)
        return data
    }

    /**
     * Scale and alpha fall linearly from 1 at the centre to the minimums at one page away, and
     * stay there beyond. Example with 0.91 and 0.8 at position 0.5: scale is 1 - 0.09 × 0.5 =
     * 0.955, and alpha is 1 - 0.2 × 0.5 = 0.9.
     */
    private fun transformPage(minScale: Float, minAlpha: Float, page: View, position: Float) {
        MethodTracer.i(39249)
        val absPos = abs(position)
        if (absPos >= 1) {
            page.scaleX = minScale
            page.scaleY = minScale
            page.alpha = minAlpha
        } else {
            val scale = 1 - (1 - minScale) * absPos
            val alpha = 1 - (1 - minAlpha) * absPos
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = alpha
        }
        MethodTracer.o(39249)
    }

    /**
     * Maps 1 to A and 2 to B; any other value is reported as its own text, and a null value
     * becomes the text null.
     */
    private fun getAbTestGroup(): String {
        MethodTracer.i(39240)
        var group: String = when (viewModel.agentAbTestLiveData.value) {
            1 -> "A"
            2 -> "B"
            else -> viewModel.agentAbTestLiveData.value.toString()
        }
        MethodTracer.o(39240)
        return group
    }

    /**
     * Asks ViewModelProvider on each access, which returns the same fragment-scoped instance every
     * time.
     */
    override val viewModel: AIVirtualHumanViewModel get() {
        MethodTracer.i(39226)
        val vm = ViewModelProvider(this).get(AIVirtualHumanViewModel::class.java)
        MethodTracer.o(39226)
        return vm
    }

    /**
     * Acts on the card the pager currently shows, not on a tapped item. Group 2 opens the order
     * dialog for the agent, and any other value opens the talk page with the agent's action. A
     * click report follows either path, and if no agent is found nothing happens.
     */
    private fun handleEnterClick() {
        MethodTracer.i(39229)
        val position = binding?.aiCardPager?.currentItem ?: 0
        val selectedAgent = adapter?.getItem(position)
        selectedAgent?.let {
            if (viewModel.agentAbTestLiveData.value == 2) {
                (context as FragmentActivity?)?.let { activity ->
                    AiVoiceCallOrderSureDialog(activity, it.agentId, 0, "homepage").showDialog()
                }
            } else {
                context?.let { ctx ->
                    ModuleServiceUtil.AIService.service.gotoAITalkPage(ctx, it.action)
                }
            }
            reportCardClick(it)
        }
        MethodTracer.o(39229)
    }

    /**
     * Skipped until a group value has arrived. A value of 0 also sends nothing, 2 reports B, and
     * every other value reports A, unlike getAbTestGroup. Any exception thrown while reporting is
     * swallowed.
     */
    private fun reportTelScreen() {
        MethodTracer.i(39236)
        if (!abTestReady) {
            MethodTracer.o(39236)
            return
        }
        try {
            if (viewModel.agentAbTestLiveData.value == 0) {
                MethodTracer.o(39236)
                return
            }
            val group = if (viewModel.agentAbTestLiveData.value == 2) "B" else "A"
            AiLanvoTixServiceManager.get().getAiLanvoTixService().aiVirtualHumanAppViewScreen(group)
        } catch (e: Throwable) {
            // reporting failures are ignored
        }
        MethodTracer.o(39236)
    }

    /**
     * Uses getAbTestGroup, so values other than 1 and 2 are sent as their raw text.
     */
    private fun reportCardClick(agent: AIAgentData) {
        MethodTracer.i(39239)
        AiLanvoTixServiceManager.get().getAiLanvoTixService().aiVirtualHumanCardAppClick(agent.agentId, getAbTestGroup())
        MethodTracer.o(39239)
    }

    override fun getObserverContext(): Context? {
        MethodTracer.i(39246)
        val ctx = context
        MethodTracer.o(39246)
        return ctx
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        MethodTracer.i(39227)
        super.onCreate(saveInstanceState)
        // Registers for the login notification that onNotify handles by reloading agents.
        NotificationCenter.getInstance().addObserver("notifiLoginOk", this)
        MethodTracer.o(39227)
    }

    override fun onDestroy() {
        MethodTracer.i(39232)
        stopCoverAnims()
        // Removes the pager callback registered in initView(view).
        binding?.aiCardPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
        MethodTracer.o(39232)
    }

    override fun onDestroyView() {
        MethodTracer.i(39248)
        super.onDestroyView()
        MethodTracer.o(39248)
    }

    /**
     * A login notification reloads the agents, which rebuilds the adapter when the new result
     * arrives.
     */
    override fun onNotify(key: String?, obj: Any?) {
        MethodTracer.i(39247)
        when (key) {
            "notifiLoginOk" -> viewModel.loadAgents()
        }
        MethodTracer.o(39247)
    }

    override fun onResume() {
        MethodTracer.i(39231)
        super.onResume()
        playCoverAnims()
        MethodTracer.o(39231)
    }

    override fun propagateVisibility(isVisibleToUser: Boolean) {
        MethodTracer.i(39235)
        super.propagateVisibility(isVisibleToUser)
        // Acts only when isNext() holds and the views exist. Becoming visible starts the effects
        // and sends the screen report, and becoming hidden stops the effects.
        if (isNext() && binding != null) {
            if (isVisibleToUser) {
                playCoverAnims()
                reportTelScreen()
            } else {
                stopCoverAnims()
            }
        }
        MethodTracer.o(39235)
    }

    override fun initListener() {
        MethodTracer.i(39237)
        super.initListener()
        // Reload is only allowed when the last result has state 2, the failure state that shows
        // this reload view.
        binding?.aiReloadView?.setOnClickListener {
            MethodTracer.i(39250)
            val data = viewModel.agentsLiveData.value
            if (data != null) {
                if (data.state == 2) {
                    viewModel.loadAgents()
                }
            }
            MethodTracer.o(39250)
        }

        this.binding?.let { binding ->
            viewModel.agentsLiveData.observe(this) {
                MethodTracer.i(39213)
                when (it.state) {
                    1 -> {
                        binding.aiContentGroup.setInVisible()
                        binding.aiLoadingGroup.setVisible()
                        binding.aiProgressLayout.setVisible()
                        binding.aiReloadLayout.setInVisible()
                    }
                    3 -> {
                        binding.aiContentGroup.setVisible()
                        binding.aiLoadingGroup.setInVisible()
                        setupAgentsList(it)
                    }
                    2 -> {
                        binding.aiContentGroup.setInVisible()
                        binding.aiLoadingGroup.setVisible()
                        binding.aiProgressLayout.setInVisible()
                        binding.aiReloadLayout.setVisible()
                    }
                }
                MethodTracer.o(39213)
            }
        }

        viewModel.agentAbTestLiveData.observe(this) {
            MethodTracer.i(39215)
            // The group value must not be null here; a null value throws.
            AiVoiceCallManager.get().setIdentity(it!!)
            binding?.aiVirtualHumanTitle?.setVisible()
            binding?.aiVirtualHumanButton?.setVisible()
            abTestReady = true
            // Only 2 selects the B title and voice call button; every other value, including 0,
            // gets the A artwork and label.
            val pageGroup = (it == 2).let { isGroupB ->
                if (isGroupB) {
                    "B".also {
                        binding?.aiVirtualHumanTitle?.setImageResource(R.drawable.ai_ic_title_b)
                        binding?.ivVirtualHumanBtnGo?.setImageResource(R.drawable.ai_btn_voice_call)
                    }
                } else {
                    "A".also {
                        binding?.aiVirtualHumanTitle?.setImageResource(R.drawable.ai_ic_title_a)
                        binding?.ivVirtualHumanBtnGo?.setImageResource(R.drawable.ai_btn_virtual_human_go)
                    }
                }
            }
            // Sends both the screen report and the group result on every emission, without the
            // abTestReady or zero checks used in reportTelScreen.
            AiLanvoTixServiceManager.get().getAiLanvoTixService().aiVirtualHumanAppViewScreen(pageGroup)
            AiLanvoTixServiceManager.get().getAiLanvoTixService().aiABTestGroupResultBack(pageGroup)
            MethodTracer.o(39215)
        }
        MethodTracer.o(39237)
    }

}
