package com.game.kkacc

import org.kodein.type.TypeReference
import viewmodel.state.AppDownloadViewModel

/**
 * Subclassed so superType keeps the generic argument despite JVM erasure.
 */
class AppDownloadViewModelType : TypeReference<AppDownloadViewModel>()
