package com.dorvinia.lizhi.miletro.views.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.zentezo.component.basetool.common.TextUtils
import com.zentezo.component.basetool.io.FileUtils
import com.dorvinia.lizhi.miletro.LZSConstants
import com.dorvinia.lizhi.miletro.R
import com.dorvinia.lizhi.miletro.RoleType
import com.dorvinia.lizhi.miletro.base.BaseActivity
import com.dorvinia.lizhi.miletro.bean.AuthInfo
import com.dorvinia.lizhi.miletro.bean.BankCardInfo
import com.dorvinia.lizhi.miletro.bean.CompanyInfo
import com.dorvinia.lizhi.miletro.bean.PersonalInfo
import com.dorvinia.lizhi.miletro.databinding.ActivityLzsAuthorizeBinding
import com.dorvinia.lizhi.miletro.network.model.AuthorizeResult
import com.dorvinia.lizhi.miletro.network.model.UploadResult
import com.dorvinia.lizhi.miletro.utils.ImageCompressor
import com.dorvinia.lizhi.miletro.utils.InfoCache
import com.dorvinia.lizhi.miletro.utils.LZSDiaLogUtils
import com.dorvinia.lizhi.miletro.utils.MileTroLogger
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.lizhi.miletro.utils.UriPathResolver
import com.dorvinia.lizhi.miletro.views.activities.LZSAuthStatusActivity
import com.dorvinia.lizhi.miletro.views.activities.LZSBankCardInfoActivity
import com.dorvinia.lizhi.miletro.views.activities.LZSH5Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as both the view and the model side of the authorize contract for one activity, and owns
 * the form state the presenter works on. At construction it restores cached personal info into the
 * form. Identity-card images come in through onActivityResult or updateAuthInfo, go through
 * uploadPhoto to the presenter, and come back through uploadSuccess or uploadError.
 * updateNextButtonState copies the inputs into personalInfo before it gates the next button.
 * submitInfo then sends either the company or the personal record, and each navigation callback
 * saves personalInfo to InfoCache first.
 */
class LZSAuthorizeImpl(
    private val activity: BaseActivity,
    private val binding: ActivityLzsAuthorizeBinding
) : LZSAuthorizeContract.IView, LZSAuthorizeContract.IModel {
    /**
     * Set only through setAuthInfo; while it is null, updateAuthInfo does nothing.
     */
    private var authInfo: AuthInfo? = null
    /**
     * loadCachedInfo replaces this whole object, uploadSuccess and updateNextButtonState change
     * its fields, and several callbacks write it to InfoCache.
     */
    private var personalInfo = PersonalInfo()
    /**
     * setPersonalInfo attaches personalInfo to this object before submit and on destroy;
     * applyCompanyInfo fills in its company fields.
     */
    private var companyInfo = CompanyInfo()
    /**
     * Declared above the init block, so the presenter already exists when loadCachedInfo runs.
     */
    private val presenter: AuthorizePresenter = AuthorizePresenter(activity, this)

    init {
        // The title changes only for ANCHOR; every other role keeps the title from the layout.
        if (LZSConstants.roleType == RoleType.ANCHOR) {
            binding.titleBarName.setText(R.string.personal_info_title)
        }

        // Runs after all property initializers, because Kotlin runs initializers and init blocks
        // in the order they are written.
        loadCachedInfo()
    }

    /**
     * The form is saved before finishAll, so the entered data survives the closed screens.
     */
    override fun authorizeSuccess(message: String?) {
        InfoCache.savePersonalInfo(activity, personalInfo)
        activity.dismissDialog()
        ToastUtils.showLongToast(activity, message)
        activity.finishAll()
    }

    override fun authorizeFailed(code: Int, message: String?) {
        // Unlike the success path, nothing is saved to the cache here; only the popup is dismissed
        // and the message shown.
        LZSDiaLogUtils.dismissPopup()
        ToastUtils.showLongToast(activity, message)
    }

    override fun uploadError(errorMessage: String?, type: String) {
        // A null message shows no toast and an empty one shows a generic text. In every case the
        // image slot is reset and the popup dismissed.
        if (errorMessage != null) {
            if (errorMessage.isEmpty()) {
                ToastUtils.showLongToast(activity, "上传失败，未知错误")
            } else {
                ToastUtils.showLongToast(activity, errorMessage)
            }
        }

        // resetPhotoView also turns the image back on, after updateAuthInfo turned it off for the
        // upload.
        resetPhotoView(type)
        LZSDiaLogUtils.dismissPopup()
    }

    override fun uploadSuccess(localPath: String, type: String, result: UploadResult?) {
        LZSDiaLogUtils.dismissPopup()
        // With a null result, neither the views nor personalInfo change, but the button state is
        // still refreshed below.
        if (result != null) {
            // Decodes the full file on the calling thread, whereas loadImage samples it on the IO
            // dispatcher.
            val bitmap = BitmapFactory.decodeFile(localPath)
            if ("face" == type) {
                // If the local file can't be decoded, the placeholder is shown and the URL is not
                // stored, so the next button stays disabled unless an earlier URL is still there.
                // The tip text is hidden in both branches.
                if (bitmap == null) {
                    binding.identityFaceImage.setImageResource(R.drawable.identity_card_front)
                    binding.identityFaceTipText.visibility = View.GONE
                } else {
                    binding.identityFaceImage.setImageBitmap(bitmap)
                    // The remote URL is what enables the next button; the local path lets
                    // loadCachedInfo draw the image again later.
                    personalInfo.identityFrontPic = result.url
                    personalInfo.identityFrontPicLocal = localPath
                    binding.identityFaceTipText.visibility = View.GONE
                }
            } else if ("signal" == type) {
                if (bitmap == null) {
                    binding.identitySignalImage.setImageResource(R.drawable.identity_card_back)
                    binding.identitySignalTipText.visibility = View.GONE
                } else {
                    binding.identitySignalImage.setImageBitmap(bitmap)
                    personalInfo.identityBackPic = result.url
                    personalInfo.identityBackPicLocal = localPath
                    binding.identitySignalTipText.visibility = View.GONE
                }
            }
        }

        // Runs for any type; a type other than face or signal only refreshes the button.
        updateNextButtonState()
        MileTroLogger.debug("MileTro", "生成了实名信息: " + personalInfo)
    }

    fun loadCachedInfo() {
        val personalInfoString = InfoCache.getPersonalInfo(activity)
        // With no cache, the default objects stay, and the form and button are left as they are.
        if (personalInfoString.isNullOrEmpty()) return

        personalInfo = Gson().fromJson(personalInfoString, PersonalInfo::class.java)
        // personalInfo was just replaced, so companyInfo has to point at the new object.
        companyInfo.setPersonalInfo(personalInfo)

        personalInfo.identityFrontPicLocal?.let {
            val identityFaceBitmap = BitmapFactory.decodeFile(it)
            // A cached path whose file is gone shows the placeholder and the tip. The cached URL
            // is kept, so the button can still be enabled.
            if (identityFaceBitmap == null) {
                binding.identityFaceImage.setImageResource(R.drawable.identity_card_front)
                binding.identityFaceTipText.visibility = View.VISIBLE
            } else {
                binding.identityFaceImage.setImageBitmap(identityFaceBitmap)
                binding.identityFaceTipText.visibility = View.GONE
            }
        }

        personalInfo.identityBackPicLocal?.let {
            val identitySignalBitmap = BitmapFactory.decodeFile(it)
            if (identitySignalBitmap == null) {
                binding.identitySignalImage.setImageResource(R.drawable.identity_card_back)
                binding.identitySignalTipText.visibility = View.VISIBLE
            } else {
                binding.identitySignalImage.setImageBitmap(identitySignalBitmap)
                binding.identitySignalTipText.visibility = View.GONE
            }
        }

        // Only a stored 0 selects the not-legal-representative icon; null or 1 leaves it
        // unselected, which mirrors the mapping in updateNextButtonState.
        binding.notLegalRepresentativeIcon.isSelected = personalInfo.isLegalPerson != null &&
            personalInfo.isLegalPerson == 0

        binding.usernameInput.setText(personalInfo.name)
        binding.identityNumberInput.setText(personalInfo.identityNo)
        binding.phoneInput.setText(personalInfo.phone)
        binding.addressInput.setText(personalInfo.address)
        binding.mailInput.setText(personalInfo.email)

        // Has to come after the setText calls, because it reads the inputs back into personalInfo;
        // called earlier, it would overwrite the cached values with empty text.
        updateNextButtonState()
    }

    /**
     * Returns null if sampling throws IllegalStateException; any other exception reaches the
     * caller.
     */
    suspend fun loadImage(localPath: String): Bitmap? {
        var bitmap: Bitmap? = null
        withContext(Dispatchers.IO) {
            try {
                bitmap = ImageCompressor.loadSampledBitmap(localPath)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        return bitmap
    }

    /**
     * Example: code 112 gives 112 % 10 = 2, a URI pick, and (112 / 10) * 10 = 110, the face side;
     * code 121 means a taken photo for the signal side.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Stays empty when the last digit is neither 1 nor 2, so nothing is uploaded.
        var localFilePath: String? = ""

        // The last digit of the request code tells where the image came from: 2 = picked by URI, 1 = taken photo
        if (requestCode % 10 == 2) {
            localFilePath = if (data != null && data.data != null) {
                UriPathResolver.getPathFromUri(activity, data.data!!)
            } else {
                ""
            }
        } else if (requestCode % 10 == 1) {
            // Null when the intent or its outputFilePath extra is missing.
            localFilePath = data?.getStringExtra("outputFilePath")
        }

        var type = ""
        // The remaining digits tell which side of the identity card the image is for
        when ((requestCode / 10) * 10) {
            110 -> {
                type = "face"
            }
            120 -> {
                type = "signal"
            }
        }

        // The progress dialog and the upload start only when both the path and the type were
        // resolved.
        if (!TextUtils.isEmpty(localFilePath) && !TextUtils.isEmpty(type)) {
            val uploadingString = activity.getString(R.string.image_uploading)
            activity.showProgressDialog(uploadingString)
            uploadPhoto(localFilePath!!, type)
        }
    }

    /**
     * Copies four fields instead of swapping the object, so the personal info already attached to
     * companyInfo stays in place.
     */
    fun applyCompanyInfo(companyAuthInfo: CompanyInfo) {
        companyInfo.unifiedCreditCode = companyAuthInfo.unifiedCreditCode
        companyInfo.businessLicensePic = companyAuthInfo.businessLicensePic
        companyInfo.enterpriseName = companyAuthInfo.enterpriseName
        companyInfo.legalPerson = companyAuthInfo.legalPerson
    }

    /**
     * Any type other than face or signal is ignored.
     */
    fun resetPhotoView(type: String) {
        if ("face" == type) {
            binding.identityFaceImage.setImageResource(R.drawable.identity_card_front)
            binding.identityFaceTipText.visibility = View.VISIBLE
            binding.identityFaceImage.isEnabled = true
        } else if ("signal" == type) {
            binding.identitySignalImage.setImageResource(R.drawable.identity_card_back)
            binding.identitySignalTipText.visibility = View.VISIBLE
            binding.identitySignalImage.isEnabled = true
        }
    }

    fun setAuthInfo(authInfo: AuthInfo) {
        this.authInfo = authInfo
    }

    /**
     * Non-empty name, phone and identity number are filled in and locked; email and address stay
     * editable; empty values clear their field.
     */
    fun updateAuthInfo() {
        authInfo?.let {
            if (!TextUtils.isEmpty(it.name)) {
                binding.usernameInput.setText(it.name)
                binding.usernameInput.isEnabled = false
            } else {
                binding.usernameInput.setText("")
            }

            if (!TextUtils.isEmpty(it.phoneNum)) {
                binding.phoneInput.setText(it.phoneNum)
                binding.phoneInput.isEnabled = false
            } else {
                binding.phoneInput.setText("")
            }

            if (!TextUtils.isEmpty(it.identityNO)) {
                binding.identityNumberInput.setText(it.identityNO)
                binding.identityNumberInput.isEnabled = false
            } else {
                binding.identityNumberInput.setText("")
            }

            if (!TextUtils.isEmpty(it.email)) {
                binding.mailInput.setText(it.email)
            } else {
                binding.mailInput.setText("")
            }

            if (!TextUtils.isEmpty(it.address)) {
                binding.addressInput.setText(it.address)
            } else {
                binding.addressInput.setText("")
            }

            // Each card side runs in its own coroutine on the activity's lifecycle scope, so both
            // load and upload in parallel and are cancelled with the activity.
            activity.lifecycleScope.launch {
                val faceFilePath = it.identityPortraitPicLocalPath
                // If the face file is missing, a toast is shown and this coroutine stops.
                if (!FileUtils.isFileExist(faceFilePath)) {
                    ToastUtils.showLongToast(activity, activity.getString(R.string.image_upload_face_exist_problem))
                    return@launch
                }

                // A path starting with "http" is not uploaded; the slot falls back to its
                // placeholder.
                if (faceFilePath.startsWith("http")) {
                    ToastUtils.showLongToast(activity, activity.getString(R.string.image_upload_http_problem))
                    resetPhotoView("face")
                    return@launch
                }

                // The image is turned off only after a successful decode, which blocks picking
                // again during the upload; if decoding gives null, nothing further happens.
                val identityFaceBitmap = loadImage(it.identityPortraitPicLocalPath)
                if (identityFaceBitmap != null) {
                    binding.identityFaceImage.isEnabled = false
                    binding.identityFaceImage.setImageBitmap(identityFaceBitmap)
                    uploadPhoto(faceFilePath, "face")
                }
            }

            activity.lifecycleScope.launch {
                val signalFilePath = it.identityEmblemPicLocalPath
                if (!FileUtils.isFileExist(signalFilePath)) {
                    ToastUtils.showLongToast(activity, activity.getString(R.string.image_upload_signal_exist_problem))
                    resetPhotoView("signal")
                    return@launch
                }

                if (signalFilePath.startsWith("http")) {
                    ToastUtils.showLongToast(activity, activity.getString(R.string.image_upload_http_problem))
                    resetPhotoView("signal")
                    return@launch
                }

                val identitySignalBitmap = loadImage(it.identityEmblemPicLocalPath)
                if (identitySignalBitmap != null) {
                    binding.identitySignalImage.isEnabled = false
                    binding.identitySignalImage.setImageBitmap(identitySignalBitmap)
                    uploadPhoto(signalFilePath, "signal")
                }
            }
        }
    }

    /**
     * The file is checked again here; a missing file is only logged, and neither uploadSuccess nor
     * uploadError is called.
     */
    fun uploadPhoto(localFilePath: String, type: String) {
        if (FileUtils.isFileExist(localFilePath)) {
            presenter.uploadFile(localFilePath, type)
        } else {
            MileTroLogger.debug(
                "MileTro",
                "uploadPhoto fail, because localPath is not exist!path: " +
                    localFilePath + " type: " + type
            )
        }
    }

    /**
     * Attaches and saves personalInfo so edits survive the screen closing, then releases the
     * presenter.
     */
    override fun onDestroy() {
        companyInfo.setPersonalInfo(personalInfo)
        InfoCache.savePersonalInfo(activity, personalInfo)
        presenter.release()
    }

    override fun submitInfo() {
        // The role is stored by its enum name. C_FAMILY submits the company record, which carries
        // the personal info; every other role submits the personal info alone.
        personalInfo.roleType = LZSConstants.roleType.name
        companyInfo.setPersonalInfo(personalInfo)

        when (LZSConstants.roleType) {
            RoleType.C_FAMILY -> presenter.submitCompanyInfo2(companyInfo)
            else -> presenter.submitPersonalInfo2(personalInfo)
        }
    }

    override fun onNetworkError(code: Int) {
        // Whatever the code, this dismisses the popup and shows one generic failure message.
        LZSDiaLogUtils.dismissPopup()
        ToastUtils.showLongToast(activity, activity.getString(R.string.miletro_data_request_failed))
    }

    /**
     * Also syncs the form: inputs are copied into personalInfo first. Example: if every field is
     * filled but identityBackPic has no URL yet, the button stays disabled; isLegalPerson is not
     * part of the check.
     */
    fun updateNextButtonState() {
        personalInfo.name = binding.usernameInput.text?.toString()
        personalInfo.phone = binding.phoneInput.text?.toString()
        personalInfo.email = binding.mailInput.text?.toString()
        personalInfo.identityNo = binding.identityNumberInput.text?.toString()
        personalInfo.address = binding.addressInput.text?.toString()
        // A selected not-legal-representative icon stores 0; otherwise 1.
        personalInfo.isLegalPerson = if (binding.notLegalRepresentativeIcon.isSelected) 0 else 1

        val name = personalInfo.name
        val phone = personalInfo.phone
        val address = personalInfo.address
        val email = personalInfo.email
        val identityFrontPic = personalInfo.identityFrontPic
        val identityBackPic = personalInfo.identityBackPic
        val identityNo = personalInfo.identityNo

        binding.btnNext.isEnabled =
            !name.isNullOrEmpty() &&
            !phone.isNullOrEmpty() &&
            !address.isNullOrEmpty() &&
            !email.isNullOrEmpty() &&
            !identityFrontPic.isNullOrEmpty() &&
            !identityBackPic.isNullOrEmpty() &&
            !identityNo.isNullOrEmpty()
    }

    /**
     * Opens the H5 page without finishing this activity, unlike toInAuthStatusPage and toBankInfo.
     */
    override fun toUrl(url: String?, role: RoleType) {
        InfoCache.savePersonalInfo(activity, personalInfo)
        activity.dismissDialog()
        LZSH5Activity.start(activity, url, role)
    }

    override fun toInAuthStatusPage(authorizeResult: AuthorizeResult) {
        InfoCache.savePersonalInfo(activity, personalInfo)
        activity.dismissDialog()
        LZSAuthStatusActivity.start(activity, authorizeResult, null)
        activity.finish()
    }

    override fun toBankInfo() {
        InfoCache.savePersonalInfo(activity, personalInfo)
        activity.dismissDialog()
        // The bank card page starts with an empty BankCardInfo.
        LZSBankCardInfoActivity.start(activity, BankCardInfo())
        activity.finish()
    }

    companion object
}
