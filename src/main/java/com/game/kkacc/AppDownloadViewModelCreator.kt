/*
 * Builds each AppDownloadViewModel with its no-argument constructor and does not use the DI
 * context passed in.
 */
package com.game.kkacc

import org.kodein.di.bindings.NoArgBindingDI
import viewmodel.state.AppDownloadViewModel

internal object AppDownloadViewModelCreator : (NoArgBindingDI<Any>) -> AppDownloadViewModel {
    override fun invoke(it: NoArgBindingDI<Any>): AppDownloadViewModel =
      AppDownloadViewModel()
}
