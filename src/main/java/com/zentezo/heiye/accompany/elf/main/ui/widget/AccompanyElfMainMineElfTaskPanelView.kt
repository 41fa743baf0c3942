/*
 * A vertical list of task rows that is rebuilt from scratch on each setTaskList call. Rows
 * alternate between two task view styles by position. showLoading replaces all rows with a single
 * loading view until the next setTaskList.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainTaskInfoBizModel
import com.zentezo.hy.basic.ext.dp2px

/**
 * 动态添加任务UI容器 Vertical LinearLayout
 */
class AccompanyElfMainMineElfTaskPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The list is kept so populateTasks can rebuild from it. An empty list leaves the container
     * empty.
     */
    private var taskList : List<AccompanyElfMainTaskInfoBizModel> = listOf()

    init {
        initOrientation()
    }

    fun setTaskList(taskList: List<AccompanyElfMainTaskInfoBizModel>) {
        this.taskList = taskList
        populateTasks()
    }

    private fun initOrientation() {
        orientation = VERTICAL
    }

    private fun populateTasks() {
        removeAllViews()
        // Example: three tasks give Evolution, Guard, Evolution. Only Guard rows get the 8dp top
        // margin, so two Evolution rows are never adjacent without a gap.
        taskList.forEachIndexed { index, taskInfo ->
            if (index % 2 == 0) {
                // 使用 Evolution 样式
                val evolutionView = AccompanyElfMainEvolutionTaskView(context)
                evolutionView.bindTaskInfo(taskInfo)
                addView(evolutionView)
            } else {
                // 使用 Guard 样式
                val guardView = AccompanyElfMainGuardTaskView(context).apply {
                    // Evolution rows are added with the container's default layout params.
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = dp2px(8)
                    }
                }
                guardView.bindTaskInfo(taskInfo)
                addView(guardView)
            }
        }
    }

    fun showLoading() {
        // Clears any task rows. A later setTaskList removes the loading view in turn.
        removeAllViews()
        val loadingView = AccompanyElfMainLoadingView(context)
        addView(loadingView)
    }
}
