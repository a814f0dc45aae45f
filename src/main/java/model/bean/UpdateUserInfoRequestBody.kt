/*
 * Profile update payload; nickname and avatar are nullable but have no defaults, so callers pass
 * both.
 */
package model.bean

data class UpdateUserInfoRequestBody(
    val nickname: String?,
    val avatar: String?
)
