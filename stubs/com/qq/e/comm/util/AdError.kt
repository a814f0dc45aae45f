// Stand-in for the GDT ad error value.
package com.qq.e.comm.util

class AdError(val errorMsg: String?)
