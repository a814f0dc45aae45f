/*
 * Factory called once per retrieval of RequestUserInfoViewModel, using the no-argument constructor
 * and not the DI context.
 */
package com.game.kkacc

import org.kodein.di.bindings.NoArgBindingDI
import viewmodel.request.RequestUserInfoViewModel

internal object RequestUserInfoViewModelCreator : (NoArgBindingDI<Any>) -> RequestUserInfoViewModel {
    override fun invoke(it: NoArgBindingDI<Any>): RequestUserInfoViewModel =
      RequestUserInfoViewModel()
}
