// Stands in for XUpdate's IUpdateParseCallback: receives the result of an asynchronous parse.
package com.xuexiang.xupdate.listener

import com.xuexiang.xupdate.entity.UpdateEntity

fun interface IUpdateParseCallback {
    fun onParseResult(updateEntity: UpdateEntity?)
}
