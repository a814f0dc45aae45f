/*
 * Reads the package and split name from an apk's binary AndroidManifest.xml without any Android
 * parser. extract walks the top-level chunks, keeps the most recent string pool and stops at the
 * first start element named "manifest". Attribute names and string values are resolved through
 * that pool, and any other value is kept as an unsigned number. Input with no such element throws
 * IOException, and a malformed buffer can throw from ByteBuffer or list indexing.
 */
package com.game.kkacc.gameinstall.resolver.appmeta

import android.content.Context
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Package and split name (null for a base apk) of one apk. */
class AppMeta(val packageName: String?, val splitName: String?)

/**
 * Reads an apk's AppMeta from the attributes of the <manifest> element of its compiled
 * (binary XML) AndroidManifest.xml.
 */
class DefaultAppMetaExtractor(context: Context) {

    fun extract(manifest: ByteArray): AppMeta {
        val b = ByteBuffer.wrap(manifest).order(ByteOrder.LITTLE_ENDIAN)
        var strings: List<String> = emptyList()
        // The first chunk starts right after the file header; the u16 at offset 2 is that header's
        // size, for example 8.
        var pos = u16(b, 2)
        // Each chunk has a type u16 at +0, a header size u16 at +2 and a total size int32 at +4.
        while (pos + 8 <= manifest.size) {
            val size = b.getInt(pos + 4)
            when (u16(b, pos)) {
                // string pool
                0x0001 -> strings = readStrings(b, manifest, pos)
                // start element: a node header, then ns, name, attributeStart, attributeSize, attributeCount
                0x0102 -> {
                    // ext skips the node header, whose size is at +2, to reach the element's own
                    // fields.
                    val ext = pos + u16(b, pos + 2)
                    if (strings[b.getInt(ext + 4)] == "manifest") {
                        val attrs = HashMap<String, Any>()
                        for (i in 0 until u16(b, ext + 12)) {
                            // attributeStart is counted from ext. For example, a start of 20 and a
                            // size of 20 put attribute 2 at ext + 60.
                            val a = ext + u16(b, ext + 8) + i * u16(b, ext + 10)
                            // Raw string index of the value, -1 when the attribute has only a
                            // typed value.
                            val raw = b.getInt(a + 8)
                            val data = b.getInt(a + 16)
                            attrs[strings[b.getInt(a + 4)]] = when {
                                raw >= 0 -> strings[raw]
                                // The type byte of the typed value is at +15; 0x03 marks its data
                                // as a string index.
                                b.get(a + 15).toInt() == 0x03 -> strings[data]
                                else -> data.toLong() and 0xffffffffL
                            }
                        }
                        return AppMeta(attrs["package"] as? String, attrs["split"] as? String)
                    }
                }
            }
            // A non-positive chunk size would never advance pos, so the walk ends there.
            if (size <= 0) break
            pos += size
        }
        throw IOException("no <manifest> element")
    }

    private fun u16(b: ByteBuffer, pos: Int) = b.getShort(pos).toInt() and 0xffff

    private fun readStrings(b: ByteBuffer, bytes: ByteArray, pos: Int): List<String> {
        // Flag 0x100 in the pool header marks UTF-8 strings; otherwise they are UTF-16.
        val utf8 = b.getInt(pos + 16) and 0x100 != 0
        // The strings start at an offset given relative to the chunk, and the offset table comes
        // right after its header.
        val data = pos + b.getInt(pos + 20)
        val offsets = pos + u16(b, pos + 2)
        return List(b.getInt(pos + 8)) { i ->
            var p = data + b.getInt(offsets + i * 4)
            if (utf8) {
                // utf-16 length, then utf-8 length, each one or two bytes
                p += if (b.get(p).toInt() and 0x80 != 0) 2 else 1
                var len = b.get(p).toInt() and 0xff
                if (len and 0x80 != 0) {
                    // A length with the high bit set spans two bytes; for example, 0x81 0x05 gives
                    // (1 shl 8) or 5 = 261.
                    len = ((len and 0x7f) shl 8) or (b.get(p + 1).toInt() and 0xff)
                    p++
                }
                String(bytes, p + 1, len, Charsets.UTF_8)
            } else {
                var len = u16(b, p)
                if (len and 0x8000 != 0) {
                    // In UTF-16 pools a long length spans two u16 values, and it counts chars, so
                    // the byte count is len * 2.
                    len = ((len and 0x7fff) shl 16) or u16(b, p + 2)
                    p += 2
                }
                String(bytes, p + 2, len * 2, Charsets.UTF_16LE)
            }
        }
    }
}
