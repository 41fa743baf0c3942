/*
 * Shows a dialog-styled screen describing room manager permissions. startActivity passes only two
 * float extras, a screen-height scale and a background alpha, and no data of its own. The back
 * view finishes the screen, and dismissing by touching outside also posts
 * LiveRoomManagerPermissionDescDialogDismissEvent.
 */
package com.zentezo.hy.live.component.roomMember.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.common.ui.dialog.AbstractDialogActivity
import com.zentezo.hy.live.component.roomMember.event.LiveRoomManagerPermissionDescDialogDismissEvent
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomManagerPermissionDescActivity : AbstractDialogActivity() {
    companion object {
        const val TAG = "LiveRoomManagerPermissionDescActivity"
        fun startActivity(context: Context?) {
            if (context != null) {
                val intent = Intent(context, LiveRoomManagerPermissionDescActivity::class.java)
                // Contexts that are not Activities need FLAG_ACTIVITY_NEW_TASK to start an
                // activity.
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("keyScreenHeightScale", 0.6f)
                intent.putExtra("keyBgAlpha", 0.2f)
                context.startActivity(intent)
            }
        }
    }

    override fun onIntentData(bundle: Bundle?) {
    }

    override fun onCreated() {
    }

    override fun onDestroyed() {
    }

    override fun onBindViewAction(view: View?) {
        findViewById<View>(R.id.iftvBack).run {
            limitClick {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.live_activity_room_manager_permission_desc
    }

    /**
     * This is the only place here that posts the dismiss event. The back view's handler calls
     * finish directly and posts nothing itself.
     */
    override fun onDismissOutside() {
        super.onDismissOutside()
        LiveRoomManagerPermissionDescDialogDismissEvent.post()
    }
}
