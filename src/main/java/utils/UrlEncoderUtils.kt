/*
 * Offers a static check for whether a string looks percent-encoded; the class cannot be
 * instantiated, because its constructor is private and init throws.
 */
package utils

class UrlEncoderUtils private constructor() {
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        /**
         * 检查字符串是否含有urlencode编码字符。
         * 只看第一个后面跟有两个字符的'%'。
         * 会误判，因为原始字符串里面可能就含有与urlencode编码后一模一样的字符串但其实根本没进行urlencode编码过。
         */
        @JvmStatic
        fun hasUrlEncoded(str: String): Boolean {
            var encoded = false
            var i = 0
            val len = str.length
            // Only the first '%' that has two characters after it is examined: the loop breaks
            // there whether or not they are hex digits, so "%zz%41" gives false.
            while (i < len) {
                val c = str[i]
                // Requires index i + 2 to exist; for "a%4" (length 3, '%' at 1), 3 < 3 fails, the
                // scan runs on and returns false.
                if (c == '%' && i + 2 < str.length) {
                    val c1 = str[i + 1]
                    val c2 = str[i + 2]
                    if (isValidHexChar(c1) && isValidHexChar(c2)) {
                        encoded = true
                    }
                    break
                }
                i++
            }
            return encoded
        }

        /**
         * 判断字符是否为十六进制数字
         *
         * @param c 被检查的字符
         * @return true or false
         */
        private fun isValidHexChar(c: Char): Boolean {
            return '0' <= c && c <= '9' || 'a' <= c && c <= 'f' || 'A' <= c && c <= 'F'
        }
    }
}
