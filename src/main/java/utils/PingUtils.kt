package utils

import java.net.InetSocketAddress
import java.net.Socket

object PingUtils {
    private const val TIMEOUT_MS = 2000

    /**
     * Times a TCP connect to host:port in ms. -1 when the host can't be resolved or the connect
     * fails or takes longer than 2 s. Blocks: call it off the main thread.
     */
    fun tcping(host: String, port: Int): Int {
        return try {
            val address = InetSocketAddress(host, port)
            if (address.isUnresolved) return -1
            Socket().use { socket ->
                val start = System.nanoTime()
                socket.connect(address, TIMEOUT_MS)
                ((System.nanoTime() - start) / 1_000_000).toInt()
            }
        } catch (e: Exception) {
            -1
        }
    }
}
