// Stand-in for XUpdate's IUpdateParser: turns the check response into an UpdateEntity.
package com.xuexiang.xupdate.proxy

import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback

interface IUpdateParser {
    fun parseJson(json: String?): UpdateEntity?

    fun parseJson(json: String?, callback: IUpdateParseCallback?)

    fun isAsyncParser(): Boolean
}
