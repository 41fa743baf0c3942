/*
 * Shows the host seat of a dating room together with a VIP seat, a notice marquee and a status
 * strip. init wires three nullable listener fields once to the host seat's double-click,
 * long-click and click callbacks. The setters can therefore run at any time, and each later call
 * replaces the earlier listener. renderData binds the seat it is given and reads everything else
 * from MiteViaManager's current data at call time.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaHeadFunSeatBinding

import org.json.JSONObject

@StabilityInferred(parameters = 0)
class MiteViaHeadFunSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stays null until the matching setter runs; the wired callback then does nothing.
     */
    private var doubleClickListener: (() -> Unit)? = null
    private var longClickListener: (() -> Unit)? = null
    private var clickListener: (() -> Unit)? = null

    private val binding = MiteViaHeadFunSeatBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindListeners()
    }

    fun bindListeners(){
        MethodTracer.i(8736)
        binding.hostSeatView.setOnDoubleClickListener {
            MethodTracer.i(8741)
            doubleClickListener?.invoke()
            MethodTracer.o(8741)
        }
        binding.hostSeatView.setCustomLongClickListener {
            MethodTracer.i(8742)
            longClickListener?.invoke()
            MethodTracer.o(8742)
        }
        binding.hostSeatView.setOnClickListener {
            MethodTracer.i(8743)
            // The trace start and reportSafely(0) bracket the click listener, so its work falls
            // inside the report.
            CobraClickReport.startTrace(it)
            clickListener?.invoke()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(8743)
        }
        MethodTracer.o(8736)
    }


    fun renderData(position: Int, data: LiveFunSeat) {
        MethodTracer.i(8737)
        binding.hostSeatView.bindSeat(position, data)

        // These values come from MiteViaManager's current data, not from the seat. With no data
        // they fall back to null, "" and -1.
        binding.miteViaVipSeatView.renderVipSeat(MiteViaManager.get().getMiteViaData()?.vipSeat)
        binding.tvDatingMarquee.renderContent(MiteViaManager.get().getMiteViaData()?.processNotice ?: "")
        binding.miteViaProcessView.renderStatus(MiteViaManager.get().getMiteViaData()?.datingStatus ?: -1)
        // Re-registered on each render. It reads helpAction when tapped, not when rendered, so it
        // uses the manager's data at click time.
        binding.miteViaProcessView.setOnItemClickListener {
            MethodTracer.i(8734)
            val helpActionStr = MiteViaManager.get().getMiteViaData()?.helpAction ?: ""
            // With no help action the tap is ignored.
            if (helpActionStr.isEmpty()) {
                MethodTracer.o(8734)
                return@setOnItemClickListener
            }
            // The help action is parsed as a JSON object, turned into an Action and handed to the
            // host module with this view's context; malformed JSON or any thrown exception is
            // printed and the tap has no effect.
            try {
                val actionJson = JSONObject(MiteViaManager.get().getMiteViaData()?.helpAction)
                val action = Action.parseJson(actionJson, "")
                ModuleServiceUtil.HostService.module.action(action, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            MethodTracer.o(8734)
        }
        MethodTracer.o(8737)
    }


    /**
     * Replaces any earlier listener; the callback wired in init invokes whichever listener is set
     * when the click happens.
     */
    fun setHostSeatDoubleClickListener(listener: () -> Unit) {
        MethodTracer.i(8738)
        doubleClickListener = listener
        MethodTracer.o(8738)
    }

    fun setHostSeatLongClickListener(listener: () -> Unit) {
        MethodTracer.i(8739)
        longClickListener = listener
        MethodTracer.o(8739)
    }

    fun setHostSeatClickListener(listener: () -> Unit) {
        MethodTracer.i(8740)
        clickListener = listener
        MethodTracer.o(8740)
    }
}
