/*
 * Binds GameAreaViewModel through a provider, so each retrieval from the container constructs a
 * fresh instance.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import viewmodel.state.GameAreaViewModel

internal object GameAreaViewModelProviderBinding : (DI.Builder) -> Unit {
    override operator fun invoke(builder: DI.Builder) {
        // Binds the same untagged type as GameAreaViewModelBinding, which uses a singleton
        // instead.
        builder.bind<viewmodel.state.GameAreaViewModel>(tag = null, overrides = null) { builder.provider { GameAreaViewModel() }
        }
    }
}
