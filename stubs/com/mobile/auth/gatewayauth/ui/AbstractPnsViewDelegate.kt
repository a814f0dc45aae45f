// Stand-in for the number-auth page's custom view delegate; the page is never shown here.
package com.mobile.auth.gatewayauth.ui

import android.view.View

abstract class AbstractPnsViewDelegate {
    abstract fun onViewCreated(view: View)

    /** Only meaningful inside onViewCreated, which never runs without an auth page. */
    fun findViewById(id: Int): View = throw IllegalStateException("no auth page is shown")
}
