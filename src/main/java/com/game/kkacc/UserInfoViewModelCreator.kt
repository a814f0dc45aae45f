/*
 * Builds a UserInfoViewModel with its no-argument constructor and does not use the DI context
 * argument.
 */
package com.game.kkacc

import org.kodein.di.bindings.NoArgBindingDI
import viewmodel.state.UserInfoViewModel

internal object UserInfoViewModelCreator : (NoArgBindingDI<Any>) -> UserInfoViewModel {
    override fun invoke(it: NoArgBindingDI<Any>): UserInfoViewModel =
      UserInfoViewModel()
}
