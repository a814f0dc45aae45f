/*
 * Registers RequestBannerViewModel with a Kodein DI builder when this function object is invoked.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import viewmodel.request.RequestBannerViewModel

/** For class: [viewmodel.request.RequestBannerViewModel] */
internal object RequestBannerViewModelBinding : (DI.Builder) -> Unit {
    override operator fun invoke(builder: DI.Builder) {
        // Provider binding: nothing is cached, so every injection or lookup calls the constructor
        // again and gets its own instance.
        builder.bind<viewmodel.request.RequestBannerViewModel>(tag = null, overrides = null) { builder.provider { RequestBannerViewModel() }
        }
    }
}
