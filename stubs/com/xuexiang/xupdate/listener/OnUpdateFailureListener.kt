// Stand-in for XUpdate's OnUpdateFailureListener: told when a check or download fails.
package com.xuexiang.xupdate.listener

fun interface OnUpdateFailureListener {
    fun onFailure(error: Throwable)
}
