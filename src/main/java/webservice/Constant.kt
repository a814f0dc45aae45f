/*
 * Holds string key constants shared by the web service code.
 */
package webservice

class Constant {

    companion object{
        const val TOKEN: String = "token"
        const val UNQUINE_ID_R: String = "unquine_id_r"
    }

}
