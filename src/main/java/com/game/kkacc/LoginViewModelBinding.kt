/*
 * Applying this function object to a DI.Builder binds LoginViewModel as one singleton instance
 * shared by every lookup.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import viewmodel.state.LoginViewModel

internal object LoginViewModelBinding: ((DI.Builder) -> Unit) by { builder ->
    with(builder) { bind { singleton { LoginViewModel() } } }
}
