/*
 * Holds one month-card entry parsed from JSON. Each property is bound to the JSON key in its
 * @SerializedName, and prices and durations arrive as strings.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class MonthCardInfo(
		@SerializedName("id")
	val id: String,
		@SerializedName("name")
	val name: String,
		@SerializedName("apple_product_id")
	val apple_product_id: String?="",
		@SerializedName("duration")
	val duration: String,
		@SerializedName("give_duration")
	val give_duration: String,
		@SerializedName("amount")
	val amount: String,
		@SerializedName("real_amount")
	val real_amount: String
)
