/*
 * Registers RequestFeedBackViewModel with a Kodein DI builder when this function object is
 * invoked.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import viewmodel.request.RequestFeedBackViewModel

/** For class: [viewmodel.request.RequestFeedBackViewModel] */
internal object RequestFeedBackViewModelBinding : (DI.Builder) -> Unit {
    override operator fun invoke(builder: DI.Builder) {
        // Provider rather than singleton, so instances are not shared between retrievals; the null
        // tag and overrides arguments keep Kodein's defaults.
        builder.bind<viewmodel.request.RequestFeedBackViewModel>(tag = null, overrides = null) { builder.provider { RequestFeedBackViewModel() }
        }
    }
}
