/*
 * Converts hex color strings into packed ARGB ints, with alpha in the top byte and blue in the
 * lowest. The single parse method picks a branch by prefix and length, reads each channel with
 * toInt(16) and shifts the channels into place. Alpha comes out opaque when the string carries
 * none. A string that matches no branch raises IllegalArgumentException, and non-hex digits raise
 * NumberFormatException from toInt.
 */
package com.ixrevan.sns.internal.core.theme

abstract class ColorUtils {

    companion object {

        /**
         * Parses "#RRGGBB[AA]", "#RGB[A]", "0xRGB", "0xARGB", "0xRRGGBB" and "0xAARRGGBB" into an ARGB int.
         */
        fun parse(rawValue: String): Int {
            // All four channels start at 0xFFFF, and only its low byte or nibble survives masking
            // and shifting, so an omitted alpha ends up as 0xFF.
            var a = 0xFFFF
            var r = 0xFFFF
            var g = 0xFFFF
            var b = 0xFFFF
            return when {
                rawValue[0] == '#' && rawValue.length > 5 -> {
                    r = rawValue.substring(1, 3).toInt(16)
                    g = rawValue.substring(3, 5).toInt(16)
                    b = rawValue.substring(5, 7).toInt(16)
                    // In the "#" form alpha comes last: "#11223380" gives 0x80112233.
                    if (rawValue.length > 7) {
                        a = rawValue.substring(7, 9).toInt(16)
                    }
                    (r and 0xFF shl 16) or
                            (g and 0xFF shl 8) or
                            (b and 0xFF shl 0) or
                            (a and 0xFF shl 24)
                }
                // This is the short form with one hex digit per channel, and each nibble is
                // repeated to fill a byte, so "#F0A" gives 0xFF, 0x00 and 0xAA and, with the
                // default alpha, 0xFFFF00AA.
                rawValue[0] == '#' && rawValue.length <= 5 -> {
                    r = rawValue.substring(1, 2).toInt(16)
                    g = rawValue.substring(2, 3).toInt(16)
                    b = rawValue.substring(3, 4).toInt(16)
                    if (rawValue.length == 5) {
                        a = rawValue.substring(4, 5).toInt(16)
                    }
                    (
                            ((a shl 4 or (a and 0xF)) shl 24) or
                                    ((r shl 4 or (r and 0xF) and 0xFF) shl 16) or
                                    ((g shl 4 or (g and 0xF) and 0xFF) shl 8) or
                                    (b shl 4 or (b and 0xF) and 0xFF)
                            )
                }
                // The three-digit "0x" form carries no alpha, so the default gives 0xFF.
                rawValue.startsWith("0x") && rawValue.length == 5 -> {
                    r = rawValue.substring(2, 3).toInt(16)
                    g = rawValue.substring(3, 4).toInt(16)
                    b = rawValue.substring(4, 5).toInt(16)
                    (
                            ((a shl 4 or (a and 0xF)) shl 24) or
                                    ((r shl 4 or (r and 0xF) and 0xFF) shl 16) or
                                    ((g shl 4 or (g and 0xF) and 0xFF) shl 8) or
                                    (b shl 4 or (b and 0xF) and 0xFF)
                            )
                }
                rawValue.startsWith("0x") && rawValue.length == 6 -> {
                    // In this form alpha comes first: "0x8F00" gives 0x88FF0000.
                    a = rawValue.substring(2, 3).toInt(16)
                    r = rawValue.substring(3, 4).toInt(16)
                    g = rawValue.substring(4, 5).toInt(16)
                    b = rawValue.substring(5, 6).toInt(16)
                    (
                            ((a shl 4 or (a and 0xF)) shl 24) or
                                    ((r shl 4 or (r and 0xF) and 0xFF) shl 16) or
                                    ((g shl 4 or (g and 0xF) and 0xFF) shl 8) or
                                    (b shl 4 or (b and 0xF) and 0xFF)
                            )
                }
                // In the six-digit "0x" form a is still 0xFFFF, and masking leaves an opaque 0xFF
                // alpha, so "0x336699" yields 0xFF336699.
                rawValue.startsWith("0x") && rawValue.length == 8 -> {
                    r = rawValue.substring(2, 4).toInt(16)
                    g = rawValue.substring(4, 6).toInt(16)
                    b = rawValue.substring(6, 8).toInt(16)
                    (
                            a and 0xFF shl 24
                                    or ((r and 0xFF) shl 16)
                                    or ((g and 0xFF) shl 8)
                                    or ((b and 0xFF) shl 0)
                            )
                }
                rawValue.startsWith("0x") && rawValue.length > 8 -> {
                    // This eight-digit form puts alpha first, so "0x80336699" gives 0x80336699.
                    a = rawValue.substring(2, 4).toInt(16)
                    r = rawValue.substring(4, 6).toInt(16)
                    g = rawValue.substring(6, 8).toInt(16)
                    b = rawValue.substring(8, 10).toInt(16)

                    (
                            a and 0xFF shl 24
                                    or ((r and 0xFF) shl 16)
                                    or ((g and 0xFF) shl 8)
                                    or ((b and 0xFF) shl 0)
                            )
                }
                else -> {
                    // This branch is reached by "0x" strings of length 4 or 7, for example, and by
                    // any string starting with neither "#" nor "0x".
                    throw IllegalArgumentException("Can't parse $rawValue")
                }
            }
        }

    }

}
