/*
 * Factory the provider calls for each RequestAppLetViewModel, using the no-argument constructor
 * and not the DI context.
 */
package com.game.kkacc

import org.kodein.di.bindings.NoArgBindingDI
import viewmodel.request.RequestAppLetViewModel

internal object RequestAppLetViewModelCreator : (NoArgBindingDI<Any>) -> RequestAppLetViewModel {
    override fun invoke(it: NoArgBindingDI<Any>): RequestAppLetViewModel =
      RequestAppLetViewModel()
}
