/*
 * Request payload carrying uid, game, server and status strings, all nullable.
 */
package model.bean

data class AccelerationStatusRequestBody(
    val uid: String?,
    val game_id: String?,
    val server_id: String?,
    val status: String?,
)
