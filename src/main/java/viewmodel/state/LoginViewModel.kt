/*
 * Runs the SMS-code step of login. getSMS asks reLogin for a code for phoneNumber and starts a
 * one-minute countdown that blocks further requests, and resetSMS stops it. Ticks publish the
 * seconds left to smsMsgCall.
 */
package viewmodel.state

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LoginViewModel :BaseViewModel(){
   var phoneNumber: String = "" // 登录的手机号

   var smsString: String = "" // 发送短信的 text

   private lateinit var smsDownTimer: CountDownTimer

   var smsEnable = true

   private val _smsMsgCall = MutableLiveData<String>()

   val smsMsgCall : LiveData<String> = _smsMsgCall

    // 重置登录界面
    fun resetSMS() {
        // smsDownTimer is lateinit: before getSMS has ever run there is no countdown to cancel.
        if (::smsDownTimer.isInitialized) smsDownTimer.cancel()
        smsEnable = true
        smsString = ""
    }


    // 获取短信登录验证码
    fun getSMS() {
        // smsEnable stays false until the countdown finishes, so repeated taps send only one
        // request.
        if (!smsEnable) return
        smsEnable = false
        reLogin.getSMS(phoneNumber)

        smsDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division, for example 42,500 ms left shows as 42s.
                smsString = "${millisUntilFinished / 1000}s"
                _smsMsgCall.value = smsString
            }

            override fun onFinish() {
                smsString = "重新发送"
                _smsMsgCall.value = smsString
                smsEnable = true
            }
        }
        smsDownTimer.start()
    }
}
