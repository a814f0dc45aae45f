/*
 * When applied to a DI.Builder, registers the AttachParametersViewModel provider binding with no
 * tag and no override flag.
 */
package com.game.kkacc

import org.kodein.di.DI

internal object AttachParametersBinding : (DI.Builder) -> Unit {
    override fun invoke(diBuilder: DI.Builder) {
        with(diBuilder) {
            Bind(tag = null,
                    overrides = null, binding = AttachParametersBindingProvider(diBuilder)())
        }
    }
}
