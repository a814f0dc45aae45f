/*
 * Registers UserAgreementViewModel as a singleton when this function object is applied to a Kodein
 * DI builder.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import viewmodel.state.UserAgreementViewModel

/** For class: [viewmodel.state.UserAgreementViewModel] */
internal object UserAgreementViewModelBinding : (DI.Builder) -> Unit {
    override operator fun invoke(builder: DI.Builder) {
        // The lambda runs once, on first retrieval; later lookups return that same cached
        // instance.
        builder.bind<viewmodel.state.UserAgreementViewModel>(tag = null, overrides = null) { builder.singleton { UserAgreementViewModel() }
        }
    }
}
