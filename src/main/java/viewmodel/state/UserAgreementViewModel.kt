/*
 * Relays agreement link taps and the agreement checkbox state through LiveData, and keeps
 * acceptance in a multi-process MMKV store.
 */
package viewmodel.state

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.tencent.mmkv.MMKV

/**
 * 用户协议点击跳转
 */
class UserAgreementViewModel : BaseViewModel() {
    // 属性的变化监听, 直接修改属性值，就会回调响应的回调，所以此处不用通知刷新
    var userAgreementCallBack = MutableLiveData<Boolean>()
    var clickAgreementCallBack = MutableLiveData<String>()

    fun clickAgreement(type : String) {
        clickAgreementCallBack.value = type
    }

    @SuppressLint("UseMMKV")
    fun setUserAgreement(status : Boolean) {
        if (status) {
            userAgreementCallBack.value = true
        MMKV.mmkvWithID("is_agreement", MMKV.MULTI_PROCESS_MODE).encode("is_agreement", "1")
        }else {
            userAgreementCallBack.value = false
        }
    }
    @SuppressLint("UseMMKV")
    fun getUserAgreement() : Boolean {
        // A stored "1" means accepted. A missing key falls back to "0", so a fresh install reports
        // false.
        return MMKV.mmkvWithID("is_agreement", MMKV.MULTI_PROCESS_MODE).getString("is_agreement","0") == "1"
    }

}
