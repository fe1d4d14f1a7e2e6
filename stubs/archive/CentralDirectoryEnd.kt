// Plain stand-in for okio's internal EocdRecord (not public in okio): the zip's entry count,
// comment length and central directory offset.
package archive

class CentralDirectoryEnd(val entryCount: Long, val commentByteCount: Int, val offset: Long)
