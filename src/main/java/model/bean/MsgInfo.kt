/*
 * Holds one message entry from JSON. Only id, type, read and create_time are non-nullable; the
 * text and media fields default to empty strings and attach defaults to null.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class MsgInfo(
		@SerializedName("id")
	val id: String,
		@SerializedName("title")
	val title: String?="",
		@SerializedName("sub_title")
	val sub_title: String?="",
		@SerializedName("content")
	val content: String?="",
		@SerializedName("type")
	val type: String,
		@SerializedName("read")
	val read: String,
		@SerializedName("create_time")
	val create_time: String,
		@SerializedName("media_url")
	val media_url: String?="",
		@SerializedName("attach")
	val attach: Attach?=null
)
