/*
 * Maps node type codes held as strings to display labels and ARGB colors. Operator codes "1" to
 * "3" each get their own label and color, and anything else, null included, falls to the BGP label
 * and its color. The description pair treats only "0" specially, so null and every other value get
 * the second label and color.
 */
package utils

import com.blankj.utilcode.util.ColorUtils

object UIConverterUtil {

    fun getNodeOperatorDes(type: String?):String{
       return when(type){
            "3"->"移动"
            "2"->"联通"
            "1"->"电信"
            else -> "BGP"
        }
    }

    fun getNodeOperatorColor(type: String?):Int{
        return when(type){
            "3"->ColorUtils.string2Int("#FF3167B3")
            "2"->ColorUtils.string2Int("#FF883B40")
            "1"->ColorUtils.string2Int("#FF2E367E")
            else -> ColorUtils.string2Int("#FFAE8143")
        }
    }

    fun getNodeDesText(type: String?):String{
        return if (type=="0") "大带宽" else "低延迟"
    }

    fun getNodeDesColor(type: String?):Int{
        return if (type=="0") ColorUtils.string2Int("#FF32AE4D") else ColorUtils.string2Int("#FF6AAC92")
    }
}
