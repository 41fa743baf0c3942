/*
 * Builds a row by inflating the skill edit item layout and holding on to its title and content
 * text views. Each constructor calls initViews, so the children exist however the view is created.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R

@StabilityInferred(parameters = 0)
/**
 * 可编辑额外技能view
 */
class SkillEditItemView : RelativeLayout{

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
         initViews()
    }

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private var titleView:TextView? = null
    private var contentView:TextView? = null

    fun initViews(){
        MethodTracer.i(28876)
        //inflater
        View.inflate(context,R.layout.user_view_skill_edit_item,this)
        titleView = findViewById(R.id.skill_edit_tv_title)
        contentView = findViewById(R.id.skill_edit_tv_content)
        MethodTracer.o(28876)
    }
}
