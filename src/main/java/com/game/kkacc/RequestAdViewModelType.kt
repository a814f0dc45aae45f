package com.game.kkacc

import org.kodein.type.TypeReference
import viewmodel.request.RequestAdViewModel

/**
 * Subclassed so superType keeps the generic argument despite JVM erasure.
 */
class RequestAdViewModelType : TypeReference<RequestAdViewModel>()
