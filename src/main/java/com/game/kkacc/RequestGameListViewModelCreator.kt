/*
 * Factory the provider calls for each RequestGameListViewModel, using the no-argument constructor
 * and not the DI context.
 */
package com.game.kkacc

import org.kodein.di.bindings.NoArgBindingDI
import viewmodel.request.RequestGameListViewModel

internal object RequestGameListViewModelCreator : (NoArgBindingDI<Any>) -> RequestGameListViewModel {
    override fun invoke(it: NoArgBindingDI<Any>): RequestGameListViewModel =
      RequestGameListViewModel()
}
