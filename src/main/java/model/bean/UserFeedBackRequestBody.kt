/*
 * Feedback payload: content is required, contact_info defaults to empty, and log_url must be
 * passed.
 */
package model.bean

data class UserFeedBackRequestBody(
    val content: String,
    val contact_info: String? = "",
    val log_url: String?
)
