/*
 * Registers UserPayViewModel with a Kodein DI builder, as a single instance shared across all
 * retrievals.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import viewmodel.state.UserPayViewModel

/** For class: [viewmodel.state.UserPayViewModel] */
internal object UserPayViewModelBinding : (DI.Builder) -> Unit {
    override operator fun invoke(builder: DI.Builder) {
        // Null tag and overrides leave the binding untagged, with Kodein's default override
        // handling.
        builder.bind<viewmodel.state.UserPayViewModel>(tag = null, overrides = null) { builder.singleton { UserPayViewModel() }
        }
    }
}
