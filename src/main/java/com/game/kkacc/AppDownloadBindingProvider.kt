/*
 * Builds the Kodein singleton binding for AppDownloadViewModel, typed by
 * AppDownloadViewModelType's captured generic type and filled by AppDownloadViewModelCreator.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.game.kkacc

import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Singleton
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import viewmodel.state.AppDownloadViewModel

internal class AppDownloadBindingProvider(private val diBuilder: DI.Builder) :
        () -> DIBinding<*, *, AppDownloadViewModel> {
    /**
     * The cast is unchecked because typeToken returns an untyped token, and it holds because
     * superType is AppDownloadViewModel. The binding builds one instance per scope context on
     * first retrieval and reuses it afterwards.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): DIBinding<*, *, AppDownloadViewModel> =
            with(diBuilder) {
                // No reference maker, synchronized creation
                Singleton(scope, contextType, explicitContext,
                        GenericJVMTypeTokenDelegate(typeToken(AppDownloadViewModelType().superType) as JVMTypeToken<AppDownloadViewModel>,
                                AppDownloadViewModel::class.java),
                        null, true, AppDownloadViewModelCreator)
            }
}
