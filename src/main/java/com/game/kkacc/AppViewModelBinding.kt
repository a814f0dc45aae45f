/*
 * Registers AppViewModel with a Kodein DI builder when this function object is invoked.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import viewmodel.state.AppViewModel

/** For class: [viewmodel.state.AppViewModel] */
internal object AppViewModelBinding : (DI.Builder) -> Unit {
    override operator fun invoke(builder: DI.Builder) {
        // Singleton binding: the instance is built on first retrieval, then shared by all later
        // lookups.
        builder.bind<viewmodel.state.AppViewModel>(tag = null, overrides = null) { builder.singleton { AppViewModel() }
        }
    }
}
