/*
 * Keeps the month card the user has selected for payment and publishes selection changes and
 * payment results as LiveData for observers.
 */
package viewmodel.state

import androidx.lifecycle.MutableLiveData
import model.bean.MonthCardInfo

class UserPayViewModel : BaseViewModel() {

    var currentPayInfo: MonthCardInfo? = null
        private set

    private val _payInfoChangeCall = MutableLiveData<MonthCardInfo>()
    var payInfoChangeCall = _payInfoChangeCall


    private val _paySuccessCall = MutableLiveData<Boolean>()
    val paySuccessCall = _paySuccessCall

    fun setCurrentPay(pay: MonthCardInfo) {
        currentPayInfo = pay
        _payInfoChangeCall.value = pay
    }

    fun callPaySuccess(status: Boolean) {
        paySuccessCall.value = status
    }

    /**
     * Only the stored selection is reset; observers still receive the last card emitted by
     * payInfoChangeCall.
     */
    fun clear() {
        currentPayInfo = null
    }

}
