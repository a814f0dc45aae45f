/*
 * Response type that adds no fields beyond those BasicResponse parses.
 */
package model.bean

open class NetGetPhoneVerifyCode : BasicResponse()
