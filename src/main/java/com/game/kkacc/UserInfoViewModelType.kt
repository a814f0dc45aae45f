/*
 * Captures UserInfoViewModel as a generic supertype so Kodein can read its full type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.game.kkacc

import org.kodein.type.TypeReference
import viewmodel.state.UserInfoViewModel

class UserInfoViewModelType : TypeReference<UserInfoViewModel>()
