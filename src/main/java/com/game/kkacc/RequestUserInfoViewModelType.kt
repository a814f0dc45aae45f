package com.game.kkacc

import org.kodein.type.TypeReference
import viewmodel.request.RequestUserInfoViewModel

/**
 * Subclassed so superType keeps the generic argument despite JVM erasure.
 */
class RequestUserInfoViewModelType : TypeReference<RequestUserInfoViewModel>()
