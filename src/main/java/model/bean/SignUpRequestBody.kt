/*
 * Sign-up request payload; phone_num, phone_vcode and password are all required non-null strings.
 */
package model.bean

data class SignUpRequestBody(
    val phone_num: String,
    val phone_vcode: String,
    val password:String
)
