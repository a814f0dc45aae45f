/*
 * Holds one KKMobileService, created on first access under a lock and shared afterwards.
 */
@file:JvmName("NetworkApiKt")

package com.game.kkacc.app.network

import webservice.KKMobileService

val apiService : KKMobileService by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
    NetworkApi.INSTANCE.getApi(KKMobileService::class.java,"https://mobileapi.service.example/")
}
