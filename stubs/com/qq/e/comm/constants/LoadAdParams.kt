// Stand-in for the GDT ad request parameters.
package com.qq.e.comm.constants

class LoadAdParams {
    var devExtra: Map<String, String>? = null
}
