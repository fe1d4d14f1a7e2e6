/*
 * Models the kinds of value a theme can hold as a closed set of data classes, so a when expression
 * over ThemeValue can cover every case without an else branch. ImageListValue groups ImageValue
 * entries by string key.
 */
package com.ixrevan.sns.internal.core.theme

import android.graphics.Bitmap
import android.graphics.Typeface

sealed class ThemeValue {

    /**
     * typeface is a mutable constructor property, so setting it after creation also changes equals
     * and hashCode.
     */
    data class TypographyValue(
        val face: String,
        val size: Int,
        val filename: String,
        var typeface: Typeface? = null
    ) : ThemeValue() {
        /**
         * Like the other overrides below, this toString drops the Value suffix from the class
         * name.
         */
        override fun toString(): String =
            "Typography(face=$face, size=$size, filename=$filename, typeface=$typeface)"
    }

    data class ColorValue(
        val dark: Int?,
        val light: Int?
    ) : ThemeValue() {
        override fun toString(): String = "Color(dark=$dark, light=$light)"
    }

    data class SizeValue(
        val width: Float?,
        val height: Float?
    ) : ThemeValue() {
        override fun toString(): String = "Size(width=$width, height=$height)"
    }

    /**
     * Like typeface above, bitmap is a var that equals and hashCode include.
     */
    data class ImageValue(
        val image: String?,
        val scale: Int?,
        val rendering: String?,
        var bitmap: Bitmap? = null
    ) : ThemeValue() {
        override fun toString(): String =
            "Image(image=$image, scale=$scale, rendering=$rendering, bitmap=$bitmap)"
    }

    data class DimensionValue(val value: Float?) : ThemeValue() {
        override fun toString(): String = "Dimension(value=$value)"
    }

    data class StyleValue(val value: String) : ThemeValue() {
        override fun toString(): String = "Style(value=$value)"
    }

    data class ImageListValue(val images: Map<String, ImageValue>) : ThemeValue() {
        override fun toString(): String = "ImageList(images=$images)"
    }

}
