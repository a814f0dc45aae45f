/*
 * Registers GameAreaViewModel as a shared singleton when this function object is invoked on a
 * Kodein DI builder.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import viewmodel.state.GameAreaViewModel

/** For class: [viewmodel.state.GameAreaViewModel] */
internal object GameAreaViewModelBinding : (DI.Builder) -> Unit {
    override operator fun invoke(builder: DI.Builder) {
        // Untagged, so lookups by type alone resolve to this binding.
        builder.bind<viewmodel.state.GameAreaViewModel>(tag = null, overrides = null) { builder.singleton { GameAreaViewModel() }
        }
    }
}
