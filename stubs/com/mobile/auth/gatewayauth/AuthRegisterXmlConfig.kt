// Stand-in for the number-auth page's custom layout registration; the page is never shown here.
package com.mobile.auth.gatewayauth

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

class AuthRegisterXmlConfig private constructor() {
    class Builder {
        fun setLayout(layout: Int, delegate: AbstractPnsViewDelegate) = this

        fun build() = AuthRegisterXmlConfig()
    }
}
