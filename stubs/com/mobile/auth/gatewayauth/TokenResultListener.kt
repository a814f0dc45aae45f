// Stand-in for the number-auth token listener; both calls carry a TokenRet JSON string.
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(s: String)
    fun onTokenFailed(s: String)
}
