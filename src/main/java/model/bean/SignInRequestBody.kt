/*
 * Sign-in request payload: a required sign_type plus optional credential fields, each defaulting
 * to empty.
 */
package model.bean

data class SignInRequestBody(
    val sign_type: String,
    val wx_code: String? = "",
    val access_token: String? = "",
    val phone_num: String? = "",
    val phone_vcode: String? = "",
    val password: String? = ""
)
