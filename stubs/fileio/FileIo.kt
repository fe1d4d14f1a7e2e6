// Thin stand-in for okio's BufferedSource and zip file system (okio is served): BufferedSource
// buffers an okio Source through okio.
package fileio

import okio.FileSystem
import okio.Path
import okio.buffer

/** okio's BufferedSource (sealed there) over a source: the reads LambdaSwitch and the zip index use. */
class BufferedSource(source: okio.Source) : java.io.Closeable {
    private val buffered = source.buffer()

    fun readIntLe(): Int = buffered.readIntLe()

    fun readShortLe(): Short = buffered.readShortLe()

    fun readLongLe(): Long = buffered.readLongLe()

    fun skip(byteCount: Long) = buffered.skip(byteCount)

    fun readUtf8(byteCount: Int): String = buffered.readUtf8(byteCount.toLong())

    override fun close() = buffered.close()
}

/** A read-only file system over a zip archive's entries (okio keeps its constructor internal). */
class ZipFileSystem(val zipPath: Path, val fileSystem: FileSystem, val entries: Map<Path, zipindex.ZipEntry>)
