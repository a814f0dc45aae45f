// Stand-in for UpdateAppUtils' UiConfig: the look of the update dialog.
package model

class UiConfig {
    /** Only "CUSTOM" is drawn here: the dialog is customLayoutId. */
    var uiType: String = "CUSTOM"
    var customLayoutId: Int? = null
    var titleTextSize: Float? = null
    var contentTextColor: Int? = null
}
