/*
 * Backs the feedback flow with three suspend calls, each running on Dispatchers.IO.
 * getAliYunUploadInfo fetches temporary OSS credentials. uploadFileToAliyun needs such an
 * AliyunInfo to put a local file into the bucket and return its public URL. feedBack submits the
 * text, contact and log URL. Most failures come back as return values rather than exceptions: null
 * for credentials, a message for feedback, and an empty string for an upload rejected by the OSS
 * client or service.
 */
package viewmodel.request

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.FileUtils
import com.game.kkacc.AppEntry
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.apiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import model.bean.AliyunInfo
import model.bean.NetAddUserFeedback
import model.bean.NetGetAppToken
import model.bean.UserFeedBackRequestBody

import viewmodel.state.BaseViewModel

class RequestFeedBackViewModel : BaseViewModel() {
    /**
     * Returns the reply's uploadInfo only when ret is "0". A non-zero code, or any error thrown by
     * the request or by parsing, yields null.
     */
    suspend fun getAliYunUploadInfo(): AliyunInfo? {
        return withContext(Dispatchers.IO) {
            try {
                RetrofitApiCallHelper.call<JsonObject>(
                    apiService.getAppToken()
                ).run {
                    val aliyunInfo = Gson().fromJson(this, NetGetAppToken::class.java)
                    if (aliyunInfo.ret == "0") {
                        aliyunInfo.uploadInfo
                    } else {
                        null
                    }
                }
            } catch (e: Throwable) {
                null
            }
        }

    }

    /**
     * Returns an empty string on success and the server's errinfo when ret is not "0". When the
     * call or parsing throws, it returns a fixed error text instead, so callers treat any
     * non-empty result as a failure message.
     */
    suspend fun feedBack(content: String, contact_info: String, log_url: String): String {
       return withContext(Dispatchers.IO){
           try {
               RetrofitApiCallHelper.call<JsonObject>(
                   apiService.addUserFeedback(
                       UserFeedBackRequestBody(
                           content,
                           contact_info,
                           log_url
                       )
                   )
               ).run {
                   val resultInfo =
                       Gson().fromJson(this, NetAddUserFeedback::class.java)
                   // return@withContext leaves the whole withContext block from inside run with
                   // this value.
                   return@withContext if (resultInfo.ret == "0") {
                       ""
                   } else {
                       L.e( resultInfo.errinfo)
                       resultInfo.errinfo

                   }
               }
           } catch (e: Throwable) {
               L.e( e)
               return@withContext "提交异常"
           }

       }
    }

    /**
     * Builds a new OSS client for every call from the STS key, secret and token in aliyunInfo,
     * with 15-second timeouts and two retries. It uploads filePath and returns a presigned public
     * URL for the stored object.
     */
    suspend fun uploadFileToAliyun(
        filePath: String,
        aliyunInfo: AliyunInfo,
        dir: String
    ): String {
        return withContext(Dispatchers.IO) {
            val credentialProvider = OSSStsTokenCredentialProvider(
                aliyunInfo.access_key_id,
                aliyunInfo.access_key_secret,
                aliyunInfo.security_token
            )
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000 // 连接超时
            conf.socketTimeout = 15 * 1000 // socket超时
            conf.maxConcurrentRequest = 5 // 最大并发请求数
            conf.maxErrorRetry = 2 // 失败后最大重试次数
            val oss =
                OSSClient(AppEntry.instance, aliyunInfo.host, credentialProvider, conf)
            // The object key is dir, a slash, the file's MD5 and the current time in milliseconds,
            // all joined with no separator. For example, dir "logs", MD5 "AB12" and time 1700 give
            // "logs/AB121700", so the same file uploaded at different moments gets distinct keys.
            val objectName =
                dir + "/" + FileUtils.getFileMD5ToString(filePath) + System.currentTimeMillis()
            val bucketName = aliyunInfo.bucket
            // 构造上传请求
            val put = PutObjectRequest(
                bucketName,
                objectName, filePath
            )
            // Stays empty when putObject or presigning throws a client or service exception;
            // callers read an empty result as a failed upload.
            var storageUrl = ""
            try {
                oss.putObject(put)
                // Presigning runs only after putObject has returned without throwing.
                storageUrl = oss.presignPublicObjectURL(bucketName, objectName)
            } catch (e: ClientException) {
                L.e( e.toString())
            } catch (e: ServiceException) {
                L.e( e.message)
            }
            storageUrl
        }


    }
}
