/*
 * Shows the live room info editor as a dialog-styled activity. startActivity opens it through
 * startDialogActivity with the factors 0.8f and 0.2f, and onBindViewAction then puts a
 * LiveRoomInfoEditFragment into the container view. The other lifecycle hooks are left empty.
 */
package com.zentezo.hy.live.component.roomInfo.edit.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.ui.dialog.AbstractDialogActivity
import com.zentezo.hy.live.component.roomInfo.edit.ui.fragment.LiveRoomInfoEditFragment
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomInfoEditActivity: AbstractDialogActivity() {
    override fun getLayoutId(): Int {
        return R.layout.live_activity_edit_live_info_dialog
    }

    override fun onIntentData(bundle: Bundle?) {
    }

    override fun onCreated() {
    }

    override fun onBindViewAction(view: View?) {
        MethodTracer.i(3219)
        // A new fragment instance is added on every call. commitAllowingStateLoss lets the
        // transaction go through even after state has been saved, but then the change may be
        // missing when the activity is restored.
        supportFragmentManager.beginTransaction().add(
            R.id.contanier,
            LiveRoomInfoEditFragment()
        ).commitAllowingStateLoss()
        MethodTracer.o(3219)
    }

    override fun onDestroyed() {
    }

    companion object {
        const val TAG = "LiveRoomInfoEditActivity"

        fun startActivity(context: Context?) {
            MethodTracer.i(3218)
            startDialogActivity(context, LiveRoomInfoEditActivity::class.java, 0.8f, 0.2f)
            MethodTracer.o(3218)
        }
    }

}
