/*
 * Opens a screen with a back control, a title and a container, and on creation adds a
 * VisitorListFragment into that container. The static start method launches it from any non-null
 * context.
 */
package com.zalnera.sound.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalnera.sound.R
import com.zalnera.sound.ui.fragment.VisitorListFragment
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils

class VisitorListActivity : BaseActivity() {

    companion object {

        fun start(context: Context?) {
            // A null context makes start do nothing instead of failing.
            context?.let {
                val intent = Intent(it, VisitorListActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sound_activity_list_visitor)

        val ftBack: View = findViewById(R.id.ftBack)
        val tvTitle: TextView = findViewById(R.id.tvTitle)
        // Back only finishes this activity, returning to whatever screen launched it.
        ftBack.setOnClickListener { finish() }
        tvTitle.text = ColorUtils.getString(R.string.sound_title_visitor)
        // The list itself lives in the fragment; this activity only supplies the header and the
        // flContainer slot.
        supportFragmentManager.beginTransaction().add(R.id.flContainer, VisitorListFragment.newInstance()).commit()
    }
}
