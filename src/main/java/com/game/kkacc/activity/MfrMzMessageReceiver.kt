/*
 * Uses the Meizu push receiver unchanged; all behaviour is inherited.
 */
package com.game.kkacc.activity

import org.android.agoo.mezu.MeizuPushReceiver

class MfrMzMessageReceiver : MeizuPushReceiver() {
}
