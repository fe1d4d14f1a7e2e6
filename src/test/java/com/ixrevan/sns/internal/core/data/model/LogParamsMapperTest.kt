/*
 * Checks that LogParamsMapper turns a LogParams with errorType, fileName, message and stacktrace
 * set into a map that keeps those entries in that order.
 */
package com.ixrevan.sns.internal.core.data.model

import org.junit.Assert.assertEquals
import org.junit.Test

class LogParamsMapperTest {
    @Test
    fun keepsTheSetParamsInTheirOrder() {
        val map = LogParamsMapper.toLogMap(LogParams(errorType = "e", fileName = "f", message = "m", stacktrace = "s"))
        assertEquals(listOf("errorType" to "e", "fileName" to "f", "message" to "m", "stacktrace" to "s"), map.toList())
    }
}
