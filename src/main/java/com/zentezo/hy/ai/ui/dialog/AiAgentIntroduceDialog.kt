/*
 * Shows an agent's introduction and quotes in a bottom dialog. createContentView inflates the
 * binding and returns its root, and onCreate then fills the two text views from the AIAgentData
 * passed to the constructor.
 */
package com.zentezo.hy.ai.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.ai.databinding.AiDialogAgentIntroduceBinding
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog

class AiAgentIntroduceDialog(context: FragmentActivity, data: AIAgentData) : SimpleBottomDialog(context) {

    val agentData: AIAgentData = data

    /**
     * Set only in createContentView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: AiDialogAgentIntroduceBinding

    override fun createContentView(): View {
        // Every MethodTracer.i call in this class is closed by an o call with the same id before
        // the method returns.
        MethodTracer.i(39154)
        mBinding = AiDialogAgentIntroduceBinding.inflate(LayoutInflater.from(context))
        MethodTracer.o(39154)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(39155)
        super.onCreate(savedInstanceState)
        bindContent()
        MethodTracer.o(39155)
    }

    private fun bindContent() {
        MethodTracer.i(39156)
        // Each call copies the current agentData values, so later changes to the data do not reach
        // the views.
        mBinding.tvAgentIntroduceContent.text = agentData.agentIntroduce
        mBinding.tvAgentQuotesContent.text = agentData.agentQuotes
        MethodTracer.o(39156)
    }

}
