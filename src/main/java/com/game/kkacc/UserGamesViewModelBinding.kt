/*
 * Applying this function object to a DI.Builder binds UserGamesViewModel as a singleton, created
 * lazily and then reused.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import viewmodel.state.UserGamesViewModel

internal object UserGamesViewModelBinding: ((DI.Builder) -> Unit) by { builder ->
    with(builder) { bind { singleton { UserGamesViewModel() } } }
}
