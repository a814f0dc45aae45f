package model.bean

import com.google.gson.annotations.SerializedName

/**
 * Describe：游戏节点信息
 *
 */

data class GameNodeInfo(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("connect_domain") val connect_domain: String,
    @SerializedName("connect_port") val connect_port: String,
    @SerializedName("password") val password: String,
    @SerializedName("encryption") val encryption: String? = "",
    @SerializedName("type") val type: String,
    @SerializedName("remark") val remark: String? = "",
    @SerializedName("process_name") val process_name: String? = "",
    @SerializedName("user_count") val user_count: String? = "",
    @SerializedName("operator_type") val operator_type: String? = "",
    @SerializedName("is_dedicated") val is_dedicated: String? = "0"
)
