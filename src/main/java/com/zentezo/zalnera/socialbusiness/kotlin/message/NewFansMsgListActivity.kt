/*
 * Shows the new-fan notice screen by building its layout in code rather than from one layout file.
 * A title bar is inflated from a shared layout, sized to 44dp and given a back button and title.
 * It is then stacked above a full-size FrameLayout whose id is generated at runtime.
 * SocialChatTrendFanListFragment, imported as TrendFanListFragment, is placed into that container.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.fragment.SocialChatTrendFanListFragment as TrendFanListFragment
import com.zentezo.hy.basic.ext.getResString
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.socialbusiness.R

/**
 *
 * desc   :新粉提醒页面
 */
class NewFansMsgListActivity :BaseActivity(){
    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    NewFansMsgListActivity::class.java
                )
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so no layout params come from XML and they are set by hand
        // below.
        val root= LayoutInflater.from(this).inflate(R.layout.layout_title_bar_center,null)
        // The safe cast leaves titleBar null when the root is not a ViewGroup, and then the title
        // and back-button setup below are skipped.
        val titleBar=(root as? ViewGroup)?.apply {
            // -1 is MATCH_PARENT, so the bar spans the full width at a fixed 44dp height.
            this.layoutParams=ViewGroup.LayoutParams(-1, DensityUtils.dp2px(44f))
            this.setBackgroundResource(R.color.white)
        }
        val title:TextView?=titleBar?.findViewById(R.id.tvTitle)
        val imageView:View? =titleBar?.findViewById(R.id.ftBack)
        imageView?.apply {
            this.setOnClickListener {
                finish()
            }

        }
        title?.text= getResString(R.string.new_fans_notify)
        // A generated id is unique among views, which lets the fragment transaction target this
        // container without an id from XML.
        val id = View.generateViewId()
        setContentView(LinearLayout(this).apply {
            this.layoutParams = ViewGroup.LayoutParams(-1, -1)
            this.orientation = LinearLayout.VERTICAL
            this.addView(titleBar)
            this.addView(FrameLayout(this@NewFansMsgListActivity).apply {
                this.id = id
                this.layoutParams = ViewGroup.LayoutParams(-1, -1)
                setBackgroundResource(R.color.white)
            })
        })
        // commitAllowingStateLoss commits even after the activity state has been saved, accepting
        // that the transaction may be lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(id, TrendFanListFragment())
            .commitAllowingStateLoss()
    }
}
