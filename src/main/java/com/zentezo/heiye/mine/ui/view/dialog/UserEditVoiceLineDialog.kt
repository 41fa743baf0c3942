/*
 * Shows a bottom dialog with a wheel of voice line names read from a JSON list cached in
 * CommonPrefs, and reports the chosen line's code and name through listener. selectedCode is read
 * only while createContentView runs, so it must be set before the content view is built. The
 * confirm button maps the wheel position back into the same parsed list and then dismisses.
 */
package com.zentezo.heiye.mine.ui.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserDialogProfileEditVoiceLineViewBinding
import com.zentezo.heiye.mine.ui.view.WheelRecyclerView
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.zentezo.spider.toast.manager.toastShort
import app.text.fromJson
import fm.lizhi.hy.live.protocol.VoiceLine
import common.prefs.CommonPrefs

/**
 * 编辑声线弹窗
 */
class UserEditVoiceLineDialog(activity: FragmentActivity) : SimpleBottomDialog(activity) {
    /**
     * Called with the chosen line's code and name on confirm; when null, confirming only closes
     * the dialog.
     */
    var listener: ((code: String?, name: String?) -> Unit)? = null

    var selectedCode: String? = null

    private lateinit var mBinding: UserDialogProfileEditVoiceLineViewBinding

    override fun createContentView(): View {
        mBinding = UserDialogProfileEditVoiceLineViewBinding.inflate(LayoutInflater.from(activity))
        val rootView = mBinding.root

        // When this yields null, a toast is shown and the view is returned with no wheel data and
        // no button listeners.
        val data = CommonPrefs.instance.getString("KEY_VOICE_LINE_LIST").fromJson(VoiceLineListTypeToken().type) as List<VoiceLine>?
        if (data == null) {
            toastShort(R.string.network_unconnected)
            return rootView
        }
        // Names are added in list order, so wheel position i matches data[i]; a null name becomes
        // an empty entry.
        val wheelData = ArrayList<String>(data.size)
        data.forEach {
            wheelData.add(it.name ?: "")
        }
        with(rootView.findViewById<WheelRecyclerView>(R.id.wheel_view)) {
            setData(wheelData)
            var index = wheelData.indexOf(selectedCode)
            if (index == -1) {
                // 未匹配到时默认选中 QIN_SHU 声线
                index = data.indexOfFirst { it.code == "QIN_SHU" }
            }
            setSelect(index)
        }
        rootView.findViewById<LinearLayout>(R.id.user_voice_right_button)!!.setOnClickListener {
            val voiceLine = data[mBinding.wheelView.getSelected()]
            listener?.invoke(voiceLine.code, voiceLine.name)
            dismiss()
        }
        rootView.findViewById<LinearLayout>(R.id.user_voice_left_button)!!.setOnClickListener {
            dismiss()
        }
        return rootView
    }
}
