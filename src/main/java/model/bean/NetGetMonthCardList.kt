/*
 * Adds the JSON "list" array as monthCardList, holding MonthCardInfo entries that are only set
 * inside the class.
 */
package model.bean

import com.google.gson.annotations.SerializedName

//获取月卡列表
open class NetGetMonthCardList : BasicResponse() {
    @SerializedName("list")
    var monthCardList: ArrayList<MonthCardInfo>? = null
        private set
}
