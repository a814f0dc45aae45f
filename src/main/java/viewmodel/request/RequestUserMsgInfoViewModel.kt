/*
 * Fetches the announcement and the user's message list, and marks messages as read, parsing each
 * JsonObject reply with Gson. Notice results go to noticeInfoResult and message-list results go to
 * userMsgResult, while submitMsgRead only logs. Each call is independent, and each LiveData keeps
 * only its latest result.
 */
package viewmodel.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L
import model.bean.BasicResponse
import model.bean.NetGetNoticeInfo
import model.bean.NetGetUserMsgList
import model.local.NoticeResult
import model.local.UserMsgInfoResult
import model.local.UserMsgStatus
import viewmodel.state.BaseViewModel

class RequestUserMsgInfoViewModel:BaseViewModel() {

    /**
     * Backing field for userMsgResult, written only in getUserMsg.
     */
    private val _userMsgResult = MutableLiveData<UserMsgInfoResult>()

    val userMsgResult: LiveData<UserMsgInfoResult> = _userMsgResult


    /**
     * Backing field for noticeInfoResult, written only on a successful notice fetch.
     */
    private val _noticeInfoResult = MutableLiveData<NoticeResult>()

    val noticeInfoResult: LiveData<NoticeResult> = _noticeInfoResult

    /**
     *获取公告信息
     */
    fun getNoticeInfo(position:String="1") {

        // position defaults to "1"; a non-zero ret posts nothing, so observers keep the previous
        // notice.
        RetrofitApiCallHelper.call(apiService.getNoticeInfo(position),object :RetrofitApiCallback<JsonObject>{
            override fun onSuccess(t: JsonObject) {
              val noticeInfo= Gson().fromJson(t, NetGetNoticeInfo::class.java)
                if (noticeInfo.ret=="0"){
                   _noticeInfoResult.value=NoticeResult().apply {
                       // toString on a missing notice yields the text "null", so type and msg
                       // become "null" while jumpInfo stays null.
                       type=noticeInfo.notice?.id.toString()
                       msg=noticeInfo.notice?.text.toString()
                       jumpInfo=noticeInfo.notice?.attach
                    }
                }

            }

            // Failures are only logged and leave noticeInfoResult unchanged.
            override fun onFailed(throwable: Throwable?) {
                L.e("getNoticeInfo", "onFailed() called with: throwable = [$throwable]")
            }

        })

    }


    /**
     *获取消息列表
     */
    fun getUserMsg(msgType:String?="", page:String="1", pageSize:String="10") {

        // The API takes page, pageSize and msgType in that order, all as strings; the defaults ask
        // for page "1" with 10 items and msgType "".
        RetrofitApiCallHelper.call(apiService.getUserMsgList(page,pageSize,msgType),object :RetrofitApiCallback<JsonObject>{
            override fun onSuccess(t: JsonObject) {
                val msgList= Gson().fromJson(t, NetGetUserMsgList::class.java)
                if (msgList.ret=="0"){

                    // Both branches carry the parsed list, and msgStatus tells observers whether
                    // ret was "0".
                    _userMsgResult.value=UserMsgInfoResult().apply {
                        msgListInfo=msgList
                        msgStatus=UserMsgStatus.success

                    }
                }else{
                    _userMsgResult.value=UserMsgInfoResult().apply {
                        msgListInfo=msgList
                        msgStatus=UserMsgStatus.failed
                    }
                }
            }

            override fun onFailed(throwable: Throwable?) {
                // On a transport failure msgListInfo is left unset, so observers must not rely on
                // it when the status is failed.
                _userMsgResult.value=UserMsgInfoResult().apply {
                    msgStatus=UserMsgStatus.failed
                }
                L.e("getUserMsg", "onFailed() called with: throwable = [$throwable]")
            }

        })

    }
    /**
     *提交消息已读
     */
    fun submitMsgRead(id:String) {

        // Nothing is posted; a non-zero ret only logs errinfo.
        RetrofitApiCallHelper.call(apiService.submitMsgRead(id),object :RetrofitApiCallback<JsonObject>{
            override fun onSuccess(t: JsonObject) {
                val basicRes=Gson().fromJson(t, BasicResponse::class.java)
                if (basicRes.ret!="0"){
                    L.w(basicRes.errinfo)
                }

            }

            // A failure to mark a message as read is only logged.
            override fun onFailed(throwable: Throwable?) {
                L.e("submitMsgRead", "onFailed() called with: throwable = [$throwable]")
            }

        })

    }
}
