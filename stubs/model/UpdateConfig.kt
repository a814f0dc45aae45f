// Stand-in for UpdateAppUtils' UpdateConfig: how the update is offered and downloaded.
package model

class UpdateConfig {
    /** A forced update cannot be cancelled and keeps its dialog open. */
    var force = false
    /** When set, the download is refused unless Wi-Fi is connected. */
    var checkWifi = false
    /** No md5 is given to compare with, so this is not checked here. */
    var needCheckMd5 = false
    var showNotification = true
    var notifyImgRes = 0
    var apkSavePath = ""
}
