/*
 * Lets the user edit one text field of a group chat, either its name or its notice, and save it
 * through the view model. onViewCreated reads the arguments, styles the views, applies the data
 * according to the user's role, and then attaches the listeners and the result observer. Typing
 * updates a length counter and the save button's state. Save checks the length and submits the
 * text. When the edit result arrives, the new text is written into localEditData, posted on
 * EventBus inside ImageLoadOptions, and the screen is left with a back press.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import events.ImageLoadOptions
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.util.nowString
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialFragmentGroupChatInfoSettingSecondBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupLocalEditDataBean
import com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm.SocialGroupChatViewModel
import org.greenrobot.eventbus.EventBus
import shape.ShapeUtils

class SocialGroupChatInfoSettingSecondFragment : BaseFragment() {

    /**
     * Scoped to this fragment and created lazily, on first use in initObserver or submitEdit.
     */
    private val mViewModel: SocialGroupChatViewModel by lazy { ViewModelProviders.of(this).get(SocialGroupChatViewModel::class.java) }

    /**
     * Background for full-screen mode, with no rounded corners; the half-screen variant below
     * rounds only the top corners.
     */
    private val mFullScreenDrawable by lazy {
        ShapeUtils.getShape(BACKGROUND_TYPE)
            .solidColorRes(R.color.social_color_fafafa)
            .build()
    }

    private val mHalfScreenDrawable by lazy {
        ShapeUtils.getShape(BACKGROUND_TYPE)
            .solidColorRes(R.color.social_color_fafafa)
            .topLeftRadius(FLOAT_RADIUS_TOP)
            .topRightRadius(FLOAT_RADIUS_TOP)
            .build()
    }

    private val mEditTextBgDrawable by lazy {
        ShapeUtils.getShape(BACKGROUND_TYPE)
            .solidColor("#f5f5f5")
            .cornerRadius(FLOAT_RADIUS_BOTTOM)
            .build()
    }

    private val mSaveBtnBgDrawable by lazy {
        ShapeUtils.getShape(BACKGROUND_TYPE)
            .solidColor("#875AFF")
            .cornerRadius(FLOAT_SAVE_BTN_RADIUS)
            .build()
    }

    /**
     * Filled from arguments in onViewCreated. While it is null, applyEditData does nothing and
     * every length limit falls back to 0.
     */
    var localEditData: SocialGroupLocalEditDataBean? = null
    var groupId: String? = null
    /**
     * Chooses the root background and whether the title bar gets a status-bar top margin.
     */
    var isHalfScreen = false

    /**
     * Assigned in onCreateView, so any method that touches it earlier throws.
     */
    private lateinit var mBinding: SocialFragmentGroupChatInfoSettingSecondBinding

    /**
     * Owner and admin get the editable box and the save button. Members get the content as plain
     * text plus permission tips. Any other identity leaves visibility as the layout defines it.
     */
    private fun applyEditData() {
        localEditData?.let { data ->
            when (data.userIdentity) {
                ROLE_OWNER, ROLE_ADMIN -> {
                    mBinding.tvSave.setVisible()
                    mBinding.llPermissionTips.setGone()
                    mBinding.tvExitContent.setGone()
                    mBinding.flEditContainer.setVisible()
                }
                ROLE_MEMBER -> {
                    mBinding.tvSave.setGone()
                    mBinding.llPermissionTips.setVisible()
                    mBinding.tvExitContent.setVisible()
                    mBinding.flEditContainer.setGone()
                }
            }
            mBinding.tvEditTitle.text = data.title
            mBinding.tvExitContent.text = data.content
            // Empty content shows a hint built from the title; otherwise the box is prefilled.
            if (data.content.isNullOrEmpty()) {
                mBinding.etEditContent.hint = string(R.string.social_group_info_edit_hint, data.title.toString())
            } else {
                mBinding.etEditContent.setText(data.content)
            }
            // The TextWatcher is attached only later, so the prefill above does not fire it, and
            // the counter and save state are set here instead. With prefilled text equal to the
            // stored content, save starts out disabled.
            updateTextLength(data.content?.toString())
        }
    }

    private fun initListener() {
        mBinding.etEditContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateTextLength(mBinding.etEditContent.text.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Uses exact string equality with the stored content; any difference asks for confirmation
        // before leaving.
        mBinding.ivEditBack.setOnClickListener {
            val currentText = mBinding.etEditContent.text.toString()
            if (currentText == localEditData?.content) {
                goBack()
            } else {
                showAlertDialog()
            }
        }

        mBinding.tvSave.limitClick {
            val newContent = mBinding.etEditContent.text.toString()
            // With no edit data the limit is 0, so any non-empty text is rejected. For example,
            // with contentLength 30, a 31-character text shows the toast for its bizType and
            // nothing is submitted.
            val limit = localEditData?.contentLength ?: 0
            if (newContent.length > limit) {
                if (localEditData?.bizType == TYPE_GROUP_NAME) {
                    toastShort(string(R.string.social_group_name_length_limit_tips, limit))
                } else {
                    toastShort(string(R.string.social_group_notice_length_limit_tips, limit))
                }
                return@limitClick
            }

            // Unchanged text leaves without a request.
            if (newContent == localEditData?.content) {
                goBack()
            } else {
                submitEdit(newContent)
            }
        }
    }

    private fun initObserver() {
        // Drops observers registered with the fragment itself as owner. The new one is tied to the
        // view lifecycle, so it stops when the view is destroyed.
        mViewModel.mSocialGroupInfoEditResultLiveData.removeObservers(this)
        // Every emission counts as a finished edit, and its value is not read. The saved text is
        // read back from the edit box at the moment the result arrives.
        mViewModel.mSocialGroupInfoEditResultLiveData.observe(viewLifecycleOwner) {
            localEditData?.let { data ->
                data.content = mBinding.etEditContent.text.toString()
                EventBus.getDefault().post(ImageLoadOptions(data))
            }
            goBack()
        }
    }

    /**
     * Full-screen mode pushes the title bar below the status bar; half-screen mode only swaps the
     * background.
     */
    private fun updateBackground() {
        if (isHalfScreen) {
            mBinding.rootContainer.background = getHalfScreenDrawable()
        } else {
            mBinding.rootContainer.background = getFullScreenDrawable()
            // Full-screen mode: keep the title bar below the status bar
            val params = mBinding.clEditTitleBar.layoutParams as? ViewGroup.MarginLayoutParams
            params?.topMargin = StatusBarUtils.getSystemStatusBarHeight(context)
            mBinding.clEditTitleBar.layoutParams = params
        }
    }

    /**
     * Name editing gets an 80dp box and notice editing gets 200dp. Any other bizType keeps the
     * layout's height.
     */
    private fun updateEditLayout() {
        mBinding.tvSave.background = getSaveBtnBgDrawable()
        mBinding.flEditContainer.background = getEditTextBgDrawable()
        val editContainerLayoutParams = mBinding.flEditContainer.layoutParams
        when (localEditData?.bizType) {
            TYPE_GROUP_NAME -> editContainerLayoutParams.height = 80.getDp()
            TYPE_GROUP_NOTICE -> editContainerLayoutParams.height = 200.getDp()
        }
        mBinding.flEditContainer.layoutParams = editContainerLayoutParams
    }

    private fun getFullScreenDrawable() = mFullScreenDrawable
    private fun getHalfScreenDrawable() = mHalfScreenDrawable
    fun getEditTextBgDrawable() = mEditTextBgDrawable
    fun getSaveBtnBgDrawable() = mSaveBtnBgDrawable

    /**
     * Counter text is formatted from the current length and the limit, and turns red once over the
     * limit. An over-limit text still enables save, and the save click then rejects it with a
     * toast.
     */
    fun updateTextLength(content: String?) {
        val currentLength = content?.length ?: 0
        val limit = localEditData?.contentLength ?: 0
        mBinding.tvContentLength.text = string(R.string.social_group_info_edit_txt_length_statistics, currentLength, limit)
        if (currentLength > limit) {
            mBinding.tvContentLength.setTextColor(getColor(R.color.common_color_red))
        } else {
            mBinding.tvContentLength.setTextColor(getColor(R.color.social_color_0b051a_30))
        }
        // An empty or unchanged text cannot be saved, so clearing the field fully disables the
        // button.
        if (TextUtils.isEmpty(content) || content == localEditData?.content) {
            mBinding.tvSave.isEnabled = false
            mBinding.tvSave.alpha = SAVE_BTN_ALPHA_DISABLED
        } else {
            mBinding.tvSave.isEnabled = true
            mBinding.tvSave.alpha = SAVE_BTN_ALPHA_ENABLED
        }
    }

    /**
     * Sends nothing, silently, when groupId is null or empty or when localEditData is missing; a
     * null content is sent as an empty string.
     */
    fun submitEdit(content: String?) {
        if (groupId.isNullOrEmpty()) {
            return
        }
        val editData = localEditData ?: return
        groupId?.let {
            mViewModel.editGroupChatInfo(it, content.orEmpty(), editData.bizType)
        }
    }

    /**
     * Delegates to the activity's back handling, and does nothing when the fragment is detached.
     */
    fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Needs a BaseActivity for its fragment manager; otherwise no dialog appears. The dialog
     * cannot be dismissed by touch or cancel, and its selection callback leaves the screen.
     */
    fun showAlertDialog() {
        val baseActivity = activity as? BaseActivity ?: return
        val builder = SpiderDialogAlertDialogBuilder().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setTitle(com.zentezo.hy.basic.ext.getString(R.string.social_alert_title))
            setMessage(com.zentezo.hy.basic.ext.getString(R.string.social_group_info_exit_not_save_tips))
            setPositiveText(com.zentezo.hy.basic.ext.getString(R.string.social_confirm_exit))
            setNegativeText(com.zentezo.hy.basic.ext.getString(R.string.social_edit_cancel))
            setOnContentSelected {
                goBack()
            }
        }
        val dialog = builder.build()
        dialog.show(baseActivity.supportFragmentManager, nowString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment returns the root itself.
        mBinding = SocialFragmentGroupChatInfoSettingSecondBinding.inflate(LayoutInflater.from(context), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before the layout and data steps, because those read bizType,
        // userIdentity and isHalfScreen. Listeners come after applyEditData so that its prefill
        // does not trigger them.
        localEditData = arguments?.getParcelable("KEY_EDIT_DATA")
        groupId = arguments?.getString("KEY_GROUP_ID")
        isHalfScreen = arguments?.getBoolean("KEY_IS_HALF", false) ?: false
        updateBackground()
        updateEditLayout()
        applyEditData()
        initListener()
        initObserver()
    }

    /**
     * The type and role codes are compared with bizType and userIdentity of the edit data. The
     * radii and alpha values feed the shape builders and the save button.
     */
    companion object {
        private const val BACKGROUND_TYPE = 0
        private const val FLOAT_RADIUS_TOP = 10f
        private const val FLOAT_RADIUS_BOTTOM = 8f
        private const val FLOAT_SAVE_BTN_RADIUS = 50f
        private const val SAVE_BTN_ALPHA_DISABLED = 0.3f
        private const val SAVE_BTN_ALPHA_ENABLED = 1f
        private const val TYPE_GROUP_NAME = 1
        private const val TYPE_GROUP_NOTICE = 2
        private const val ROLE_OWNER = 1
        private const val ROLE_ADMIN = 2
        private const val ROLE_MEMBER = 3
    }
}
