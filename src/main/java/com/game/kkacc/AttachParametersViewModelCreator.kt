/*
 * Builds a new AttachParametersViewModel with its no-argument constructor and does not use the DI
 * context it is given.
 */
package com.game.kkacc

import org.kodein.di.bindings.NoArgBindingDI
import viewmodel.request.AttachParametersViewModel

internal object AttachParametersViewModelCreator : (NoArgBindingDI<Any>) -> AttachParametersViewModel {
    override fun invoke(it: NoArgBindingDI<Any>): AttachParametersViewModel =
      AttachParametersViewModel()
}
