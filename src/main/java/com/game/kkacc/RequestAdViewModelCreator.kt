/*
 * Factory the provider calls for each RequestAdViewModel, using its no-argument constructor and
 * not the DI context.
 */
package com.game.kkacc

import org.kodein.di.bindings.NoArgBindingDI
import viewmodel.request.RequestAdViewModel

internal object RequestAdViewModelCreator : (NoArgBindingDI<Any>) -> RequestAdViewModel {
    override fun invoke(it: NoArgBindingDI<Any>): RequestAdViewModel =
      RequestAdViewModel()
}
