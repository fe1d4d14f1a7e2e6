// Thin stand-in for okio's path helpers under the shortened name paths.* (okio is served):
// File to okio Path, and the resource file system's rule that leaves .class files out.
package paths

import okio.Path
import okio.Path.Companion.toOkioPath

object PathUtils {
    fun toPath(file: java.io.File): Path = file.toOkioPath()

    fun shouldKeep(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
