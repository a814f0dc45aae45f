/*
 * Receives one call's outcome: the parsed body, or a possibly null failure.
 */
package com.game.kkacc.app.network

interface RetrofitApiCallback<T> {
    fun onSuccess(t:T)
    fun onFailed(throwable: Throwable?)
}
