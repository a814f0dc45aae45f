package model.local

/**
 * Ad SDK ids; placeholders like the other keys of the app.
 */
object ADConstants {
    const val APPID = "YOUR_GDT_APP_ID"
}
