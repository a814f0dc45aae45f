/*
 * Binds RequestUpdateAppViewModel through a provider, so each retrieval builds a fresh instance
 * rather than reusing one.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import viewmodel.request.RequestUpdateAppViewModel

internal object RequestUpdateAppViewModelBinding: ((DI.Builder) -> Unit) by { builder ->
    with(builder) { bind { provider { RequestUpdateAppViewModel() } } }
}
