// Plain stand-in for okio's internal zip index (okio.internal.ZipEntry and its readers, not public in
// okio): reads a central directory entry and indexes the entries by path.
package zipindex

import okio.Path
import okio.Path.Companion.toPath

class ZipEntry(val canonicalPath: Path, val offset: Long)

object ResourceRoots {
    val root: Path = "/".toPath()
}

object ZipFiles {
    fun hex(value: Int): String = "0x" + Integer.toHexString(value)

    fun readEntry(source: fileio.BufferedSource): ZipEntry {
        val signature = source.readIntLe()
        if (signature != 33639248) {
            throw java.io.IOException("bad zip: expected " + hex(33639248) + " but was " + hex(signature))
        }
        source.skip(24L)
        val nameSize = source.readShortLe().toInt() and 0xffff
        val extraSize = source.readShortLe().toInt() and 0xffff
        val commentSize = source.readShortLe().toInt() and 0xffff
        source.skip(8L)
        val offset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameSize)
        source.skip((extraSize + commentSize).toLong())
        return ZipEntry(ResourceRoots.root.resolve(name, true), offset)
    }

    fun buildIndex(entries: List<ZipEntry>): Map<Path, ZipEntry> = entries.associateBy { it.canonicalPath }
}
