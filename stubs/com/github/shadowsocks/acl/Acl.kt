// Stand-in for the shadowsocks ACL model: reads and writes an ACL rule file (default mode, bypass and proxy lists).
package com.github.shadowsocks.acl

import java.io.Reader

class Acl {
    private var bypass = false
    val bypassHostnames = LinkedHashSet<String>()
    val proxyHostnames = LinkedHashSet<String>()
    private val bypassSubnets = LinkedHashSet<String>()
    private val proxySubnets = LinkedHashSet<String>()
    /** Sections this model does not know, kept as read. */
    private val otherLines = ArrayList<String>()

    /** Entries before any list header are exceptions to the default mode. */
    fun fromReader(reader: Reader, defaultBypass: Boolean): Acl {
        bypass = defaultBypass
        listOf(bypassHostnames, proxyHostnames, bypassSubnets, proxySubnets).forEach { it.clear() }
        otherLines.clear()
        var toBypass: Boolean? = !defaultBypass
        // The whole text after '#' is dropped here, whereas shadowsocks' own Acl reads
        // "#IMPORT_URL" links from those comments.
        reader.forEachLine { raw ->
            val line = raw.substringBefore('#').trim()
            when {
                line.isEmpty() -> {}
                line == "[proxy_all]" || line == "[accept_all]" -> bypass = false
                line == "[bypass_all]" || line == "[reject_all]" -> bypass = true
                line == "[bypass_list]" || line == "[black_list]" -> toBypass = true
                line == "[proxy_list]" || line == "[white_list]" -> toBypass = false
                line.startsWith("[") -> {
                    toBypass = null
                    otherLines.add(line)
                }
                toBypass == null -> otherLines.add(line)
                subnet.matches(line) -> (if (toBypass == true) bypassSubnets else proxySubnets).add(line)
                else -> (if (toBypass == true) bypassHostnames else proxyHostnames).add(line)
            }
        }
        return this
    }

    override fun toString(): String = buildString {
        appendLine(if (bypass) "[bypass_all]" else "[proxy_all]")
        appendLine("[bypass_list]")
        (bypassSubnets + bypassHostnames).forEach { appendLine(it) }
        appendLine("[proxy_list]")
        (proxySubnets + proxyHostnames).forEach { appendLine(it) }
        otherLines.forEach { appendLine(it) }
    }

    private companion object {
        /**
         * Looser than shadowsocks' subnet parsing, which checks the address: here text like
         * "999.1" counts as a subnet.
         */
        val subnet = Regex("[0-9.]+(/\\d+)?|[0-9a-fA-F]*:[0-9a-fA-F:.]*(/\\d+)?")
    }
}
