package model.bean

import com.google.gson.annotations.SerializedName

/*游戏详情 (getGameDetails); res "0" means found*/
data class AccInfoResponse(
    @SerializedName("res") val res: String? = null,
    @SerializedName("result") val result: GameInfo? = null
)
