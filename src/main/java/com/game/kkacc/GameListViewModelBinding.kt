/*
 * Applying this function object to a DI.Builder binds GameListViewModel as a singleton shared by
 * all retrievals.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import viewmodel.state.GameListViewModel

internal object GameListViewModelBinding: ((DI.Builder) -> Unit) by { builder ->
    with(builder) { bind { singleton { GameListViewModel() } } }
}
