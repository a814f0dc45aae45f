package com.game.kkacc.gameinstall.installer2.base.model

import com.game.kkacc.gameinstall.ApkSource

/** What one install session installs. */
class SaiPiSessionParams(val apkSource: ApkSource)
