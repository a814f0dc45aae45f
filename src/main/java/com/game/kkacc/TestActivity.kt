/*
 * A plain activity that shows activity_main and takes its Kodein DI container, lazily, from the
 * closest DI in its context chain.
 */
package com.game.kkacc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class TestActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
