/*
 * Runs a bank-card entry screen by filling one BankCardInfo from the view binding, card-bin
 * lookups, a bank list dialog, a province/city wheel picker and a sub-bank dialog, and enables the
 * next button once the required fields are set. The presenter reports back through the IView
 * callbacks, which store the bank, province and sub-bank lists in fields. Card number edits go
 * through a channel collected with collectLatest, so only the newest number starts a card-bin
 * query. Picking another bank or region resets the sub-bank. Each updateNextButtonState call
 * re-queries sub-banks when bank, province or city changed, and a pending flag lets that query's
 * success callback open the sub-bank dialog.
 */
package com.dorvinia.lizhi.miletro.views.presenter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.citypicker.OnCityPickListener
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.lizhi.miletro.R
import com.dorvinia.lizhi.miletro.base.BaseActivity
import com.dorvinia.lizhi.miletro.bean.BankCardInfo
import com.dorvinia.lizhi.miletro.bean.SubbankInfo
import com.dorvinia.lizhi.miletro.databinding.ActivityLzsBankCardInfoBinding
import com.dorvinia.lizhi.miletro.network.model.BankCode
import com.dorvinia.lizhi.miletro.network.model.ListSubBankRequest
import com.dorvinia.lizhi.miletro.utils.LZSDiaLogUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.lizhi.miletro.views.activities.LZSConfirmRemittanceActivity
import com.dorvinia.lizhi.miletro.views.activities.LZSExtraInfoActivity
import com.dorvinia.lizhi.miletro.views.adapter.OnItemClickListener
import com.dorvinia.lizhi.miletro.views.adapter.OnSubBankItemClickListener
import com.dorvinia.lizhi.miletro.wight.citypicker.CityConfig
import com.dorvinia.lizhi.miletro.wight.citypicker.CityPicker
import com.dorvinia.lizhi.miletro.wight.citypicker.bean.CityBean
import com.dorvinia.lizhi.miletro.wight.citypicker.bean.DistrictBean
import com.dorvinia.lizhi.miletro.wight.citypicker.bean.ProvinceBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Serves as both view and model of the contract. The presenter is built from this instance, and
 * init asks it for region codes straight away.
 */
class LzsBankCardInfoImpl(
    val activity: BaseActivity,
    val viewBinding: ActivityLzsBankCardInfoBinding,
    private val lifeCycleScope: CoroutineScope
) : LzsBankCardInfoContract.IView, LzsBankCardInfoContract.Model {

    val presenter = LzsBankCardInfoPresenter(this)
    /**
     * The single mutable record that every selection writes into and that submitBankInfo,
     * toConfirm and toExtraInfo pass on.
     */
    private var bankCardInfo = BankCardInfo()
    private var provinceList: ArrayList<ProvinceBean> = arrayListOf()
    private var bankList: ArrayList<BankCode> = arrayListOf()
    /**
     * Null means the list is not loaded or the last query failed, while empty means a query
     * finished with no entries. openSubBankSelector treats these two cases differently.
     */
    private var subBankList: ArrayList<SubbankInfo>? = null
    /**
     * Bank, province and city of the last query issued, so repeated updateNextButtonState calls do
     * not query again for the same key. The error callback resets it to null so the next call
     * retries.
     */
    private var lastSubBankRequest: ListSubBankRequest? = null
    /**
     * While this is not disposed, the sub-bank query counts as still loading, so both result
     * callbacks dispose it to mark the query finished.
     */
    private var subBankDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Set when the user taps the sub-bank selector during a load. Opening the bank or province
     * selector clears it, so a late response does not open the sub-bank dialog on top of them.
     */
    private var pendingSubBankOpen = false

    /**
     * The payload is ignored and only signals a change, since the collector reads the current
     * field text itself.
     */
    private val cardNoChannel = Channel<Any>()
    private val cardNoFlow = cardNoChannel.receiveAsFlow()
    /**
     * True when the bank was picked by hand from the list rather than matched from a card bin.
     * Card-bin results must then neither query nor overwrite it.
     */
    private fun isManualBankName(): Boolean {
        val bankName = bankCardInfo.bankName
        return !bankName.isNullOrEmpty() && !bankCardInfo.bankFromCardBin
    }

    private fun showCardBinNotSupportedError() {
        // Setting an error here also stops updateNextButtonState from copying the card number into
        // cardNo.
        viewBinding.etBankCardNo.error = activity.getString(R.string.miletro_card_bin_not_support)
    }
    init {
        presenter.getRegionCode()
        lifeCycleScope.launch {

            /**
             * 卡号变更时取消上一次卡 bin 查询，只查询最新的卡号。
             */
            var disposable: io.reactivex.disposables.Disposable? = null
            // The Rx query outlives this block, so the previous one is disposed explicitly on each
            // signal instead of relying on collectLatest cancellation.
            cardNoFlow.collectLatest {
                val bankCardNo = viewBinding.etBankCardNo.text?.toString()

                disposable?.dispose();

                // Disposal above still runs when the field is empty, so clearing the number
                // cancels a lookup in flight without starting a new one.
                if (!isManualBankName() && !bankCardNo.isNullOrEmpty()) {
                    disposable  = presenter.getCardBin(bankCardNo)
                }
            }
        }
        viewBinding.etSubBankManual.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }


            // Typing counts as the branch name only in manual-branch mode. Otherwise applySubBank
            // sets branchBankName from the chosen entry.
            override fun afterTextChanged(p0: Editable?) {
                if (bankCardInfo.isOtherSubbank) {
                    bankCardInfo.branchBankName = p0?.toString() ?: ""
                    updateNextButtonState()
                }
            }

        })
    }

    override fun authorizeSuccess(message: String?) {
        activity.dismissDialog()
        ToastUtils.showLongToast(activity, message)
        activity.finishAll()
    }

    override fun authorizeFailed(errorCode: Int, message: String?) {
        activity.dismissDialog()
        ToastUtils.showShortToast(activity, message)
    }

    override fun getBankListSuccess(bankCode: ArrayList<BankCode>) {
        activity.dismissDialog()
        this.bankList = bankCode
    }

    override fun getCardBinError(errorCode: Int, message: String?) {
        ToastUtils.showLongToast(activity, message)
    }

    /**
     * Checked again because the user may pick a bank by hand while the lookup is still in flight.
     */
    override fun getCardBinSuccess(supported: Boolean, bankName: String) {
        if (isManualBankName()) return
        if (!supported) {
            showCardBinNotSupportedError()
            return
        }
        lifeCycleScope.launch(Dispatchers.b()) {
            // If the bank list has not arrived yet or the name is empty, the result is dropped
            // without showing any error.
            if (bankList.isEmpty() || bankName.isEmpty()) {
                return@launch
            }
            // Matches on the exact bank name string, and the first match wins. For example, a
            // lookup returning "X Bank" selects the list entry named "X Bank" with fromCardBin
            // true.
            val bankCode = bankList.firstOrNull { it.bankName == bankName }
            if (bankCode == null) {
                withContext(Dispatchers.c()) {
                    showCardBinNotSupportedError()
                }
            } else {
                withContext(Dispatchers.c()) {
                    applyBankSelection(bankCode, true)
                }
            }
        }
    }

    override fun getProvinceListSuccess(provinceList: ArrayList<ProvinceBean>) {
        activity.dismissDialog()
        this.provinceList = provinceList
    }

    override fun getRegionCodeError(errorCode: Int, message: String?) {
        activity.dismissDialog()
        ToastUtils.showShortToast(activity, message)
    }

    /**
     * Clearing both the list and lastSubBankRequest to null makes the next requestSubBankList
     * retry the same bank, province and city. The toast appears only if the user was waiting for
     * the dialog.
     */
    override fun getSubBankListError(errorCode: Int, message: String?) {
        subBankDisposable?.dispose()
        activity.dismissDialog()
        subBankList = null
        if (pendingSubBankOpen && !message.isNullOrEmpty()) {
            ToastUtils.showShortToast(activity, message)
        }
        pendingSubBankOpen = false
        lastSubBankRequest = null
    }

    /**
     * The list is copied so that the later clear() in requestSubBankList does not change the
     * caller's list. The dialog opens only if the user asked for it during the load; otherwise the
     * list is kept for later.
     */
    override fun getSubBankListSuccess(subBankList: List<SubbankInfo>) {
        subBankDisposable?.dispose()
        this.subBankList = ArrayList(subBankList)
        if (pendingSubBankOpen) {
            pendingSubBankOpen = false
            activity.dismissDialog()
            openSubBankSelector()
        }
    }

    override fun onDestroy() {
        presenter.dispose()
    }

    /**
     * Each change sends from its own coroutine, because send on this unbuffered channel suspends
     * until the collector takes the signal.
     */
    override fun onCardNumberChanged(cardNo: String) {
        lifeCycleScope.launch {
            cardNoChannel.send(Any())
        }
    }

    private fun hideBankSelectorLayout() {
        viewBinding.background.visibility = View.GONE
    }

    override fun openBankSelector() {
        // An empty list triggers the region request again as a retry and shows a failure toast
        // instead of an empty dialog.
        if (bankList.isNullOrEmpty()) {
            presenter.getRegionCode()
            ToastUtils.showShortToast(activity, activity.getString(R.string.miletro_data_request_failed))
            return
        }
        pendingSubBankOpen = false
        activity.hideSoftKeyboard()
        viewBinding.background.visibility = View.VISIBLE
        // The background overlay made visible above is hidden again by the dismiss callback passed
        // here.
        LZSDiaLogUtils.showBankListDialog(
            activity,
            bankList,
            viewBinding.titleLayout,
            object : OnItemClickListener {
                override fun onItemClick(bankCode: BankCode?) {
                    applyBankSelection(bankCode, false)
                }
            },
            {
                hideBankSelectorLayout()
            },
            lifeCycleScope
        )
    }

    private fun hideSubBankSelectorLayout() {
        viewBinding.background.visibility = View.GONE
    }

    override fun openProvinceSelector() {
        activity.hideSoftKeyboard()
        if (provinceList.isNullOrEmpty()) {
            ToastUtils.showShortToast(activity, activity.getString(R.string.miletro_data_request_failed))
            presenter.getRegionCode()
            return
        }
                pendingSubBankOpen = false
                val cityPicker = CityPicker()
                val config: CityConfig = CityConfig.Builder()
                    .setTitle(activity.getString(R.string.region))
                    .setVisibleItems(5)
                    .setWheelType(CityConfig.WheelType.PRO_CITY)
                    .setItemLayout(R.layout.item_city)
                    .setItemNameId(R.id.item_city_name_tv)
                    .setProvinceList(provinceList)
                    .setShowDistrict(false)
                    .setDefaultIndex(0)
                    .build()
                // Only province and city are used because the wheel type is PRO_CITY and districts
                // are hidden.
                cityPicker.init(activity, config).show().setOnCityPickListener(object : OnCityPickListener() {
                    override fun onCityPicked(
                        province: ProvinceBean?,
                        city: CityBean?,
                        district: DistrictBean?
                    ) {
                        super.onCityPicked(province, city, district)

                        viewBinding.tvProvince.text = province?.name
                        viewBinding.tvCity.text = city?.name
                        bankCardInfo.provinceCode = province?.id
                        bankCardInfo.provinceName = province?.name
                        bankCardInfo.cityCode = city?.id
                        bankCardInfo.cityName = city?.name

                        // 省份去修改之后，支行重置
                        applySubBank(null)
                        updateNextButtonState()
                    }
                })
    }

    /**
     * Checks run in order: bank, then province and city, then a query still loading, then list
     * missing, then list empty. Only when all pass does the dialog open.
     */
    override fun openSubBankSelector() {
        val subBankList = subBankList
        val bankName = bankCardInfo.bankName
        if (bankName.isNullOrEmpty() || bankCardInfo.provinceName.isNullOrEmpty() || bankCardInfo.cityName.isNullOrEmpty()) {
            if (bankName.isNullOrEmpty()) {
                ToastUtils.showShortToast(activity, activity.getString(R.string.sign_bank_not_selected_toast_msg))
            } else if (bankCardInfo.provinceName.isNullOrEmpty() || bankCardInfo.cityName.isNullOrEmpty()) {
                ToastUtils.showShortToast(activity, activity.getString(R.string.sign_province_not_selected_toast_msg))
            }
            return
        }
        // A null disposable gives null here, which is not false, so having no query at all falls
        // through to the list checks.
        if (subBankDisposable?.isDisposed == false) {
            pendingSubBankOpen = true
            activity.showProgressDialog(activity.getString(R.string.miletro_data_loading))
            return
        }
        // No list means the last query failed or never ran, so it is requested again.
        if (subBankList == null) {
            ToastUtils.showShortToast(activity, activity.getString(R.string.miletro_data_request_failed))
            requestSubBankList()
            return
        }
        if (subBankList.isEmpty()) {
            ToastUtils.showShortToast(activity, activity.getString(R.string.miletro_subbank_empty_data))
            return
        }
        activity.hideSoftKeyboard()
        viewBinding.background.visibility = View.VISIBLE
        LZSDiaLogUtils.showSubBankListDialog(
            activity,
            subBankList,
            viewBinding.titleLayout,
            object : OnSubBankItemClickListener {
                override fun onItemClick(subBank: SubbankInfo) {
                    applySubBank(subBank)
                }
            },
            {
                hideSubBankSelectorLayout()
            },
            lifeCycleScope
        )
    }


    /**
     * Resets the sub-bank only when the bank code changes. A card-bin match that returns the same
     * code keeps the chosen branch. A null bankCode clears the bank fields.
     */
    private fun applyBankSelection(bankCode: BankCode?, fromCardBin: Boolean) {
        val isBankChange = bankCode?.bankCode != bankCardInfo.bankCode
        viewBinding.tvBank.text = bankCode?.bankName
        viewBinding.tvCurrentBankName.text = bankCode?.bankName
        bankCardInfo.bankName = bankCode?.bankName
        bankCardInfo.bankCode = bankCode?.bankCode
        bankCardInfo.bankFromCardBin = fromCardBin
        // isManual on the chosen entry marks the bank as unsupported, which sends submitBankInfo
        // to the extra-info screen instead of the presenter.
        bankCardInfo.isUnsupportedBank = bankCode?.isManual == true
        if (isBankChange) {
            applySubBank(null)
        }
        updateNextButtonState()
    }
    /**
     * A manual-type entry shows the branch input and leaves branchBankName to the text watcher.
     * Any other entry, or null, hides and empties the input and sets branchBankName from the entry
     * name or to "".
     */
    private fun applySubBank(subBank: SubbankInfo?) {
        viewBinding.tvSubBankName.text = subBank?.bankName ?: ""
        if (subBank?.isManualType == true) {
            viewBinding.titleInputBankBranchName.visibility = View.VISIBLE
            viewBinding.divider5.visibility = View.VISIBLE
            viewBinding.etSubBankManual.visibility = View.VISIBLE
            viewBinding.etSubBankManual.requestFocus()
            activity.showSoftKeyboard()
            bankCardInfo.isOtherSubbank = true
        } else {
            viewBinding.titleInputBankBranchName.visibility = View.GONE
            viewBinding.divider5.visibility = View.GONE
            viewBinding.etSubBankManual.visibility = View.GONE
            viewBinding.etSubBankManual.setText("")
            bankCardInfo.branchBankName = subBank?.bankName ?: ""
            bankCardInfo.isOtherSubbank = false
        }
        updateNextButtonState()
    }

    override fun submitBankInfo() {
        if (bankCardInfo.isUnsupportedBank == true) {
            toExtraInfo()
        } else {
            presenter.submitBankInfo(bankCardInfo)
        }
    }

    /**
     * Builds the query key from the current selection, using "" for any missing part.
     */
    private fun requestSubBankList() {
        val pendingRequest = ListSubBankRequest(
            bankCardInfo.bankName ?: "",
            bankCardInfo.provinceName ?: "",
            bankCardInfo.cityName ?: ""
        )
        // Queries again when the key changed or the last query left no list. For example, changing
        // the city from A to B makes the keys differ, which starts a new query.
        if (pendingRequest != lastSubBankRequest || subBankList == null) {
            // When isValid() returns false, no query is sent, but the list is still cleared and
            // the key recorded.
            if (pendingRequest.isValid()) {
                subBankDisposable?.dispose()
                subBankDisposable = presenter.getSubBankList(
                    pendingRequest.bankName,
                    pendingRequest.bankProvince,
                    pendingRequest.bankCity
                )
            }
            subBankList?.clear()
            lastSubBankRequest = pendingRequest
        }
    }



    override fun toConfirm() {
        activity.dismissDialog()
        LZSConfirmRemittanceActivity.start(activity, bankCardInfo)
    }

    override fun toExtraInfo() {
        LZSExtraInfoActivity.start(activity, bankCardInfo)
    }

    /**
     * Runs after every field change and finally refreshes the sub-bank query when bank, province
     * or city changed.
     */
    override fun updateNextButtonState() {
        bankCardInfo.apply {
            accountName = viewBinding.etUsername.text?.toString()
            // While the card number shows an error, the last accepted number stays in cardNo.
            if (viewBinding.etBankCardNo.error.isNullOrEmpty()) {
                cardNo = viewBinding.etBankCardNo.text?.toString()
            }
        }
        // The card number is not among the fields that enable the button.
        val nextEnabled = bankCardInfo.branchBankName?.isNotEmpty() == true &&
                bankCardInfo.accountName?.isNotEmpty() == true &&
                bankCardInfo.bankCode?.isNotEmpty() == true &&
                bankCardInfo.bankName?.isNotEmpty() == true &&
                bankCardInfo.provinceCode?.isNotEmpty() == true &&
                bankCardInfo.cityCode?.isNotEmpty() == true
        viewBinding.btnNext.isEnabled = nextEnabled
        requestSubBankList()
    }
}
