/*
 * Passes user elf requests on to the repository and returns the results through optional
 * callbacks. The task list is enriched before delivery: each task's progress percentage and
 * remaining difference are worked out from currentValue and maxValue and written into the same
 * model objects. After that the list is handed to the callback.
 */
package com.zentezo.heiye.accompany.elf.main.useCase

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.elf.main.mvvm.repository.AccompanyElfMainRepository
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainAllElfInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainTaskInfoBizModel

class AccompanyElfMainMineElfUseCase(
    private val repository: AccompanyElfMainRepository
) {
    fun getElfListInfo(
        userId: Long,
        type: Int,
        function: ((AccompanyElfMainAllElfInfoBizModel) -> Unit)?
    ) {
        MethodTracer.i(34798)
        repository.getElfListInfo2(userId, type) {
            MethodTracer.i(34794)
            function?.invoke(it)
            MethodTracer.o(34794)
        }
        MethodTracer.o(34798)
    }

    fun getElfTaskList(
        userId: Long,
        function: ((List<AccompanyElfMainTaskInfoBizModel>) -> Unit)?
    ) {
        MethodTracer.i(34800)
        repository.getElfTaskList2(userId) { list ->
            MethodTracer.i(34796)
            for (taskInfo in list){
                // A zero target with some progress counts as complete; for example, max 0 and
                // current 5 give progress 100 and diff 5.
                if (taskInfo.maxValue == 0L && taskInfo.currentValue != 0L){
                    taskInfo.progress = 100
                    taskInfo.diffValue = taskInfo.currentValue.toInt()
                } else {
                    // Max 10 and current 3 give 30 %. Progress has no upper bound, so max 10 and
                    // current 15 give 150. When both are 0, this branch gives 100.
                    taskInfo.progress = if (taskInfo.maxValue != 0L) {
                        (taskInfo.currentValue.toFloat() / taskInfo.maxValue.toFloat() * 100).toInt()
                    } else {
                        100
                    }
                    var diffValue = (taskInfo.maxValue - taskInfo.currentValue).toInt()
                    // Over-achievement clamps the remainder to 0; for example, 10 − 15 = −5
                    // becomes 0.
                    if (diffValue <= 0) diffValue = 0
                    taskInfo.diffValue = diffValue
                }
            }
            // The same list is passed along, with its elements changed in place.
            function?.invoke(list)
            MethodTracer.o(34796)
        }
        MethodTracer.o(34800)
    }

    companion object
}
