/*
 * Builds a Kodein provider binding for AttachParametersViewModel, with its type from
 * AttachParametersViewModelType and its instances from AttachParametersViewModelCreator.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import viewmodel.request.AttachParametersViewModel

internal class AttachParametersBindingProvider(private val diBuilder: DI.Builder) :
        () -> DIBinding<*, *, AttachParametersViewModel> {
    /**
     * Provider has no scope and no cache, so the creator runs on every retrieval and each
     * injection gets a fresh view model. The unchecked cast relies on superType being
     * AttachParametersViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): DIBinding<*, *, AttachParametersViewModel> =
            with(diBuilder) {
                Provider(contextType,
                        GenericJVMTypeTokenDelegate(typeToken(AttachParametersViewModelType().superType) as JVMTypeToken<AttachParametersViewModel>,
                                AttachParametersViewModel::class.java),
                        AttachParametersViewModelCreator)
            }
}
