/*
 * Hosts the add-or-edit room service form as a dialog-styled activity. show opens it empty for
 * adding, while start opens it for editing by storing an existing RoomConsumptionCardInfo under
 * EDIT_EXTRA. Once the view is bound, the presence of that extra decides which
 * RoomServiceAddOrEditFragment factory builds the form that goes into the container.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.activitys

import android.content.Context
import android.os.Bundle
import android.view.View

import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.RoomConsumptionCardInfo
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.fragments.RoomServiceAddOrEditFragment
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.live.view.dialogs.AbstractDialogActivity

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 添加或编辑服务时弹出
 */
class RoomServiceAddOrEditDialogActivity : AbstractDialogActivity() {

    companion object {
        const val EDIT_EXTRA = "edit"

        //启动添加功能
        fun show(context: Context) {
            MethodTracer.enter(91838)
            AbstractDialogActivity.launch(context,
                    RoomServiceAddOrEditDialogActivity::class.java,
                    0.7f, 0.3f)
            MethodTracer.exit(91838)
        }

        //启动编辑功能
        fun start(context: Context, option: RoomConsumptionCardInfo) {
            MethodTracer.enter(91837)
            // Unlike show, this builds the intent itself so the card can be attached, passing the
            // same two float arguments as show so both modes open with the same dialog setup.
            val intent = createIntent(context, RoomServiceAddOrEditDialogActivity::class.java,
                    0.7f, 0.3f)
            intent.putExtra(EDIT_EXTRA, option)
            context.startActivity(intent)
            MethodTracer.exit(91837)
        }
    }

    override fun onIntentData(bundle: Bundle?) {
    }

    override fun onCreated() {
    }

    override fun getLayoutId() = R.layout.live_activity_edit_or_add_service

    override fun onBindViewAction(view: View?) {
        MethodTracer.enter(86044)
        val fragment =
                if (intent.hasExtra(EDIT_EXTRA)) {
                    // Precondition: the EDIT_EXTRA value is a RoomConsumptionCardInfo, as start
                    // stores it, and the cast throws otherwise.
                    RoomServiceAddOrEditFragment.newInstance(intent.getSerializableExtra(EDIT_EXTRA) as RoomConsumptionCardInfo)
                } else {
                    RoomServiceAddOrEditFragment.newEmptyInstance()
                }
        // The fragment is added only when the container is empty, so a fragment the fragment
        // manager already restored there is kept and no second copy is stacked. In that case the
        // fragment built above is simply dropped.
        if (supportFragmentManager.findFragmentById(R.id.contanier) == null) {
            supportFragmentManager.beginTransaction().add(R.id.contanier, fragment).commit()
        }
        MethodTracer.exit(86044)
    }

    override fun onDestroyed() {
    }

    override fun onBackPressed() {
        MethodTracer.enter(86049)
        super.onBackPressed()
        // The back press is reported only after the default back handling has run.
        CobraClickReport.reportOnBackPressed()
        MethodTracer.exit(86049)
    }
}
