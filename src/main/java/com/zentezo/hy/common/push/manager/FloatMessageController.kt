/*
 * Single shared hub for floating-screen messages. Tasks enter through dispatchTask and are either
 * queued for resource download on the effect use case when the gray-release check is true, or
 * passed straight to showFloatMessage and the inherited dispatchCreated. They are run by a
 * MessagePushController built on this instance's MessagePushHandler, whose executor reports
 * BroadcastComment shows and fans each task out to every registered FloatMessagePushListener,
 * leaving each manager to filter by bizType. Results return through dispatchResult into the
 * MessageResultReporter. Construction must start the handler worker and build that reporter before
 * any queue, controller or result call reads it.
 */
package com.zentezo.hy.common.push.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil.HYResourcePreDownloadModuleService
import com.zentezo.hy.common.bean.BroadcastComment
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.push.core.MessagePushController
import com.zentezo.hy.common.push.core.MessagePushHandler
import com.zentezo.hy.common.push.core.MessagePushTask
import com.zentezo.hy.common.push.core.MessagePushTaskCreator
import com.zentezo.hy.common.push.core.MessageResultReporter
import com.zentezo.hy.common.push.core.MessageTaskExecutor
import com.zentezo.hy.common.push.useCase.CommonFloatScreenEffectResourceUseCase
import java.util.Queue

open class FloatMessageController : MessagePushTaskCreator<FloatMessageTask>() {

    /**
     * Set only by initPushController, which init calls, and holds the push controller that
     * getMessagePushController and getTaskQueue read; reading it before init finishes would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMessagePushResultDispose : MessageResultReporter<FloatMessageTask>
    var messagePushHandler = MessagePushHandler()
    /**
     * Every listener here receives every executed task, whatever its bizType; null arguments to
     * addFloatListener and removeFloatListener are ignored.
     */
    var floatListeners = ArrayList<FloatMessagePushListener>()

    /**
     * Built on the first getEffectUseCase call; Kotlin's default lazy is synchronized, so
     * concurrent first calls still create one instance.
     */
    private val mCommonFloatScreenEffectResourceUseCase: Lazy<CommonFloatScreenEffectResourceUseCase> = lazy {
        MethodTracer.i(43402)
        val useCase = CommonFloatScreenEffectResourceUseCase()
        MethodTracer.o(43402)
        useCase
    }

    /**
     * Runs after the property initializers above it, so messagePushHandler exists here. If the
     * properties were moved below this block, the handler would still be null. startWorker() is called
     * before the controller built on this handler is created.
     */
    init {
        messagePushHandler.startWorker()
        initPushController()
    }

    fun getTaskQueue() : Queue<FloatMessageTask> {
        MethodTracer.i(43411)
        // Returns the push controller's pendingTasks object itself; EnterNoticeFloatMessageManager
        // reads and mutates the queue it gets from here.
        val queue = getMessagePushController().pendingTasks
        MethodTracer.o(43411)
        return queue
    }

    companion object {
        /**
         * Created eagerly when the companion is initialised, which runs init and so starts the
         * handler worker on first use of the class.
         */
        private  val instance = FloatMessageController()

        @JvmStatic
        fun getInstance() : FloatMessageController {
            MethodTracer.i(43401)
            val ins = instance
            MethodTracer.o(43401)
            return ins
        }
    }

    fun dispatchTask(task: FloatMessageTask) {
        MethodTracer.i(43413)
        // A null service or a false gray check both take the else branch, sending the task
        // straight to showFloatMessage.
        if (HYResourcePreDownloadModuleService.service?.isHitGray4FloatScreenScene() == true) {
            getEffectUseCase().addDownloadTask(task)
        } else {
            showFloatMessage(task)
        }
        MethodTracer.o(43413)
    }

    fun getEffectUseCase(): CommonFloatScreenEffectResourceUseCase {
        MethodTracer.i(43406)
        val commonFloatScreenEffectResourceUseCase = mCommonFloatScreenEffectResourceUseCase.value
        MethodTracer.o(43406)
        return commonFloatScreenEffectResourceUseCase
    }

    fun showFloatMessage(task: FloatMessageTask) {
        MethodTracer.i(43414)
        // Hands the task to the inherited creator logic; for a BroadcastComment a revive event is
        // also reported with the task's fields.
        super.dispatchCreated(task)
        if (task is BroadcastComment) {
            CommonLanvoTixServiceManager.get().commonLanvoTixService.onLiveBroadcastRevive(
                task.content,
                task.action,
                task.backgroundUrl,
                task.type,
                task.svgaUrl,
                task.svgaDecoration,
                task.returnBtnDuration,
                task.bizType,
                task.taskId
            )
        }
        MethodTracer.o(43414)
    }

    fun getMessagePushController() : MessagePushController<FloatMessageTask> {
        MethodTracer.i(43412)
        val controller = mMessagePushResultDispose.controller
        MethodTracer.o(43412)
        return controller
    }

    fun addFloatListener(listener: FloatMessagePushListener?) {
        MethodTracer.i(43407)
        listener?.apply {
            floatListeners.add(listener)
        }
        MethodTracer.o(43407)
    }

    fun dispatchResult(task: FloatMessageTask?, isSuccess: Boolean, message: String) {
        MethodTracer.i(43415)
        // A null task skips the reporter; the dismiss event is reported only for a
        // BroadcastComment whose result is a success.
        task?.apply {
            mMessagePushResultDispose.reportResult(task, isSuccess, message)
        }
        if (task is BroadcastComment && isSuccess) {
            CommonLanvoTixServiceManager.get().commonLanvoTixService.onLiveBroadcastDismiss(
                task.content,
                task.action,
                task.backgroundUrl,
                task.type,
                task.svgaUrl,
                task.svgaDecoration,
                task.returnBtnDuration,
                task.bizType,
                task.taskId
            )
        }
        MethodTracer.o(43415)
    }

    fun removeFloatListener(listener: FloatMessagePushListener?) {
        MethodTracer.i(43408)
        listener?.apply {
            floatListeners.remove(listener)
        }
        MethodTracer.o(43408)
    }

    interface FloatMessagePushListener{
        fun executeMessageTask(messagePushTask: FloatMessageTask)
    }

    fun initPushController() {
        MethodTracer.i(43410)
        // The anonymous executor is what the push controller calls to run a task: it reports a
        // show event for BroadcastComment, then calls every float listener in registration order.
        mMessagePushResultDispose = createPushController("float_message_push", this,object : MessageTaskExecutor<FloatMessageTask> {
            override fun executeMessagePushTask(messagePushTask: FloatMessageTask) {
                MethodTracer.i(43405)
                executeTask(messagePushTask)
                MethodTracer.o(43405)
            }
            fun executeTask(task: FloatMessageTask) {
                MethodTracer.i(43404)
                if (task is BroadcastComment) {
                    CommonLanvoTixServiceManager.get().commonLanvoTixService.onLiveBroadcastShow(
                        task.content,
                        task.action,
                        task.backgroundUrl,
                        task.type,
                        task.svgaUrl,
                        task.svgaDecoration,
                        task.returnBtnDuration,
                        task.bizType,
                        task.taskId
                    )
                }
                floatListeners.forEach {
                    it.executeMessageTask(task)
                }
                MethodTracer.o(43404)
            }
        })
        MethodTracer.o(43410)
    }

    fun createPushController(
        key: String,
        creator: MessagePushTaskCreator<FloatMessageTask>,
        executor: MessageTaskExecutor<FloatMessageTask>
    ): MessageResultReporter<FloatMessageTask>{
        MethodTracer.i(43409)
        // Builds the controller on the shared handler, binds this instance as creator along with
        // the executor, then wraps it in a result reporter; the last run only closes the trace
        // before returning the reporter.
        return MessagePushController<FloatMessageTask>(key,messagePushHandler).apply {
            bindTaskCreator(creator)
            setExecutor(executor)
        }.run {
            MessageResultReporter(this)
        }.run {
            MethodTracer.o(43409)
            this
        }
    }
}
