/*
 * Applying this function object to a DI.Builder binds UserInfoViewModel as a singleton, created
 * lazily and then reused.
 */
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import viewmodel.state.UserInfoViewModel

internal object UserInfoViewModelBinding: ((DI.Builder) -> Unit) by { builder ->
    with(builder) { bind { singleton { UserInfoViewModel() } } }
}
