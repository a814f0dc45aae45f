/*
 * Declares the Retrofit endpoints of the mobile and user servers, and each returns a Call whose
 * body Gson parses into a JsonObject that may be null. Every path starts with a slash, so Retrofit
 * resolves it against the host of SERVER_URL and drops any path the base URL has. POST and PUT
 * bodies come from the request bean classes. Query values are strings, and several have Kotlin
 * defaults such as clientType "1" or tag "release", which the caller fills in before Retrofit
 * builds the request.
 */
package webservice

import com.google.gson.JsonObject
import model.bean.AccelerationStatusRequestBody
import model.bean.ExchangeRequestBody
import model.bean.HeartBeatRequestBody
import model.bean.SignInRequestBody
import model.bean.SignUpRequestBody
import model.bean.UpdateUserInfoRequestBody
import model.bean.UserFeedBackRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface KKMobileService {

    @POST("/mobile-server/accelerationStatus")
    fun accelerationStatus(@Body accelerationStatusRequestBody: AccelerationStatusRequestBody):Call<JsonObject?>

    @POST("/mobile-server/feedback/addUserFeedback")
    fun addUserFeedback(@Body feedBackBody: UserFeedBackRequestBody):Call<JsonObject?>

    @GET("/mobile-server/alipay/createOrder")
    fun alipayCreateOrder(@Query("productId") productId: String):Call<JsonObject?>

    /**
     * Despite the generic name, this goes to the wxpay order path; alipayCreateOrder is the Alipay
     * route.
     */
    @GET("/mobile-server/wxpay/createOrder")
    fun createOrder(@Query("productId") productId: String):Call<JsonObject?>

    @POST("/mobile-server/kcoin/exchange")
    fun exchange(@Body exchangeRequestBody: ExchangeRequestBody):Call<JsonObject?>

    /**
     * The code fills the path segment and is URL-encoded by Retrofit, since encoded is not set.
     */
    @PUT("/mobile-server/code/exchangeCode/{code}")
    fun exchangeCode(@Path("code") code:String):Call<JsonObject?>

    @GET("/mobile-server/acl/getNewestVersion")
    fun getAclNewestVersion(@Query("tag") tag: String): Call<JsonObject?>

    @GET("/mobile-server/version/getAppStatus")
    fun getAppStatus(@Query("tag") tag: String): Call<JsonObject?>

    @GET("/mobile-server/upload/getAppToken")
    fun getAppToken(): Call<JsonObject?>

    @GET("/mobile-server/applet/getAppletList")
    fun getAppletList(@Query("clientType") clientType: String = "1"): Call<JsonObject?>

    @GET("/mobile-server/banner/getBannerList")
    fun getBannerList(@Query("clientType") clientType: String = "1"): Call<JsonObject?>

    @GET("/mobile-server/game/getGameCategoryList")
    fun getGameCategoryList(@Query("display") display: String): Call<JsonObject?>

    @GET("/mobile-server/game/getGameInfo")
    fun getGameInfo(@Query("gameId") gameId: String): Call<JsonObject?>

    /**
     * Each entry becomes a query parameter; Retrofit rejects a null key or value when the request
     * is built, even though the map type allows null values.
     */
    @GET("/mobile-server/game/getGameList")
    fun getGameList(@QueryMap options: MutableMap<String, String?>): Call<JsonObject?>

    @GET("/mobile-server/game/getGameSearchList")
    fun getGameSearchList(): Call<JsonObject?>

    @GET("/mobile-server/kcoin/getKcoinExchangeList")
    fun getKcoinExchangeList(): Call<JsonObject?>

    @GET("/mobile-server/monthCard/getMonthCardList")
    fun getMonthCardList(@Query("type") type:String = "1"): Call<JsonObject?>

    /**
     * IUpdateHttpService calls this with tag "release" and relies on the default clientType "1".
     */
    @GET("/mobile-server/version/getNewestVersion")
    fun getNewestVersion(@Query("clientType") clientType:String = "1", @Query("tag") tag:String = "release"): Call<JsonObject?>

    @GET("/mobile-server/notice/getNoticeInfo")
    fun getNoticeInfo(@Query("position") position:String = "1"): Call<JsonObject?>

    /**
     * This is served by the user server, and the Kotlin name phoneNumber is sent as phoneNum.
     */
    @GET("/user-server/getPhoneVerifyCode")
    fun getPhoneVerifyCode(@Query("verifyType") verifyType:String, @Query("phoneNum") phoneNumber:String): Call<JsonObject?>

    @GET("/mobile-server/servers/getServerList")
    fun getServerList(@QueryMap options: MutableMap<String, String>): Call<JsonObject?>

    @GET("/mobile-server/user/getUserAccount")
    fun getUserAccount(): Call<JsonObject?>

   /**
    * By default type is sent as an empty parameter; passing null leaves the parameter out
    * entirely.
    */
   @GET("/mobile-server/msg/getUserMsgList")
   fun getUserMsgList(@Query("page") page:String = "1", @Query("size") size:String = "10", @Query("type") type:String? = ""): Call<JsonObject?>

    @GET("/mobile-server/version/getVersionInfo")
    fun getVersionInfo(@Query("tag") tag:String = "release"): Call<JsonObject?>

    @GET("/mobile-server/task/getWatchVideoInfo")
    fun getWatchVideoInfo(@Query("platform") platform:String = "1"): Call<JsonObject?>

    /**
     * This path has no server prefix, so it resolves directly under the host root.
     */
    @POST("/heartBeat")
    fun heartBeat(@Body heartBeatRequestBody: HeartBeatRequestBody):Call<JsonObject?>

    @POST("/user-server/resetPwd")
    fun resetPwd(@Body resetPwdBody: SignUpRequestBody):Call<JsonObject?>

    @POST("/user-server/signIn")
    fun signIn(@Body signInBody: SignInRequestBody):Call<JsonObject?>

    @GET("/user-server/signOut")
    fun signOut():Call<JsonObject?>

    @POST("/user-server/signUp")
    fun signUp(@Body signUpBody: SignUpRequestBody):Call<JsonObject?>

    /**
     * The message id is placed URL-encoded into the path, like exchangeCode.
     */
    @PUT("/mobile-server/msg/submitMsgRead/{msgId}")
    fun submitMsgRead(@Path("msgId") msgId:String):Call<JsonObject?>

    @POST("/user-server/user/updateUserInfo")
    fun updateUserInfo(@Body updateUserInfo: UpdateUserInfoRequestBody):Call<JsonObject?>

    /**
     * The token travels as a plain query parameter, not in a body.
     */
    @GET("/mobile-server/user/validateToken")
    fun validateToken(@Query("token") token:String):Call<JsonObject?>

    /**
     * Base URL for the Retrofit client; Retrofit requires it to end with a slash.
     */
    companion object{
        const val SERVER_URL: String = "https://mobileapi.example/"
    }

}
