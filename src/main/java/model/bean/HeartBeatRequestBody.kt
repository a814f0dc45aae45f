/*
 * Holds uid, game_id and server_id as non-null strings, with no defaults.
 */
package model.bean

data class HeartBeatRequestBody(val uid: String, val game_id: String, val server_id: String)
