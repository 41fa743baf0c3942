/*
 * Centered dialog with a dismiss button and a go-to-sign button. createContentView inflates the
 * binding, and initViews then wires both buttons. Because mBinding is lateinit, initViews depends
 * on createContentView having run first. Both buttons close the dialog, and the sign button also
 * posts HomeGotoSignEvent on the default EventBus for a subscriber elsewhere to handle.
 */
package com.zentezo.heiye.mine.home.main.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.zentezo.heiye.mine.databinding.UserDialogSignPreCheckBinding
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.heiye.home.event.HomeGotoSignEvent
import org.greenrobot.eventbus.EventBus

@StabilityInferred(parameters = 0)
class MineHomeMainSignPreCheckDialog(activity: FragmentActivity) :
    SimpleCenterDialog(activity) {

    lateinit var mBinding: UserDialogSignPreCheckBinding

    companion object {
        fun startDialog(context: Context?) {
            // A null or non-activity context is silently ignored, and no dialog is shown.
            if (context is FragmentActivity) {
                MineHomeMainSignPreCheckDialog(context).showDialog()
            }
        }
    }

    override fun createContentView(): View {
        mBinding = UserDialogSignPreCheckBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onBeforeShow() {
    }

    override fun initViews() {
        // Dismissing only closes the dialog and posts no event.
        mBinding.tvDismiss.click {
            dismiss()
        }
        //点击前往签到
        mBinding.tvGotoSign.click {
            dismiss()
            EventBus.getDefault().post(HomeGotoSignEvent())
        }
    }
}
