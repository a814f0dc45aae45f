/*
 * Invoking this object on a DI.Builder binds GameAccViewModel as a singleton, built once on its
 * first retrieval.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import viewmodel.state.GameAccViewModel

internal object GameAccViewModelBinding: ((DI.Builder) -> Unit) by { builder ->
    with(builder) { bind { singleton { GameAccViewModel() } } }
}
