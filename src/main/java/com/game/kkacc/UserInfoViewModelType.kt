package com.game.kkacc

import org.kodein.type.TypeReference
import viewmodel.state.UserInfoViewModel

/**
 * Subclassed so superType keeps the generic argument despite JVM erasure.
 */
class UserInfoViewModelType : TypeReference<UserInfoViewModel>()
