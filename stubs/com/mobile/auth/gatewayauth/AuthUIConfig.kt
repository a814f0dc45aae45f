// Stand-in for the number-auth page look; the page is never shown here, so the settings are accepted only.
package com.mobile.auth.gatewayauth

import android.graphics.drawable.Drawable

class AuthUIConfig private constructor() {
    class Builder {
        fun setNavHidden(hidden: Boolean) = this
        fun setLogoHidden(hidden: Boolean) = this
        fun setSloganHidden(hidden: Boolean) = this
        fun setSwitchAccHidden(hidden: Boolean) = this
        fun setPrivacyState(checked: Boolean) = this
        fun setLightColor(light: Boolean) = this
        fun setLogBtnBackgroundDrawable(drawable: Drawable?) = this
        fun setLogBtnTextSizeDp(size: Int) = this
        fun setLogBtnTextColor(color: Int) = this
        fun setNumberColor(color: Int) = this
        fun setStatusBarColor(color: Int) = this
        fun setCheckedImgDrawable(drawable: Drawable?) = this
        fun setUncheckedImgDrawable(drawable: Drawable?) = this
        fun create() = AuthUIConfig()
    }
}
