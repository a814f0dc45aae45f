/*
 * Type token that keeps GameAccViewModel's generic type at runtime; the suppressions allow access
 * to Kodein's non-public type classes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.game.kkacc

import org.kodein.type.TypeReference
import viewmodel.state.GameAccViewModel

class GameAccViewModelTypeRef : TypeReference<GameAccViewModel>()
