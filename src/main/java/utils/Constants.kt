package utils

/**
 * Paths of the backend calls made with ZHttp, appended to AppEntry.getHttpUrl().
 */
object Constants {
    const val apiGameDetails = "/mobile-server/game/getGameDetails"
    const val aclInfo = "/mobile-server/acl/getAclInfo"
}
