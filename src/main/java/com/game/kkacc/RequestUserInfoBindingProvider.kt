/*
 * Produces the Kodein provider binding for RequestUserInfoViewModel, pairing the type read from
 * RequestUserInfoViewModelType with RequestUserInfoViewModelCreator as its factory.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import viewmodel.request.RequestUserInfoViewModel

internal class RequestUserInfoBindingProvider(private val diBuilder: DI.Builder) :
        () -> DIBinding<*, *, RequestUserInfoViewModel> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): DIBinding<*, *, RequestUserInfoViewModel> =
            with(diBuilder) {
                // Provider keeps no instance, so every retrieval gets a new
                // RequestUserInfoViewModel. The unchecked cast depends on
                // RequestUserInfoViewModelType's type argument matching this class.
                Provider(contextType,
                        GenericJVMTypeTokenDelegate(typeToken(RequestUserInfoViewModelType().superType) as JVMTypeToken<RequestUserInfoViewModel>,
                                RequestUserInfoViewModel::class.java),
                        RequestUserInfoViewModelCreator)
            }
}
