/*
 * Tests ApplicantResponseMapper.toApplicantModel: the defaults a bare response maps to, how the
 * raw fields config is filtered, and when an action is made.
 */
package com.ixrevan.sns.internal.core.data.model.remote

import com.ixrevan.sns.core.data.model.FlowActionType
import com.ixrevan.sns.core.data.model.FlowType
import com.ixrevan.sns.internal.core.data.model.ApplicantModel
import com.ixrevan.sns.internal.core.data.model.DocumentSetItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApplicantResponseMapperTest {
    @Test
    fun defaultsAndFilteredConfig() {
        // Section a keeps x and loses its null y. Section b holds only a null and is dropped.
        // Section c is not a map and is dropped. countryStates keeps only its string entries for
        // each country.
        val config = mapOf<Any, Any>(
            "a" to mapOf("x" to 1, "y" to null),
            "b" to mapOf("z" to null),
            "c" to "s",
            "countryStates" to mapOf("US" to mapOf("CA" to "California", "x" to 1), "FR" to mapOf<String, String>()),
        )
        val model = ApplicantResponseMapper.toApplicantModel(ApplicantResponse(
            fieldsConfig = config,
            documentSet = RemoteDocumentSet(listOf(RemoteDocumentSet.Item("IDENTITY", listOf("PASSPORT")))),
            actionType = FlowActionType("x"),
        ))
        // With no id and no flow type given, the model gets <unknown> and Standalone.
        assertEquals("<unknown>", model.id)
        assertEquals(FlowType.Standalone, model.flowType)
        assertEquals(listOf("a", "countryStates"), model.fieldsConfig!!.keys.toList())
        assertEquals(mapOf("x" to 1), model.fieldsConfig!!["a"])
        // The non-string entry under US goes, and FR, empty from the start, is dropped.
        assertEquals(mapOf("US" to mapOf("CA" to "California")), model.countryStates)
        assertNull(model.countryDependingFields)
        assertEquals(mapOf("IDENTITY" to listOf(DocumentSetItem("IDENTITY", "PASSPORT"))), model.documentSets)
        // The raw config gives the form fields, empty sections included.
        assertEquals(setOf("a", "b", "countryStates"), model.formFields.keys)
        // A type without an id gives no action.
        assertNull(model.action)
    }

    @Test
    fun actionNeedsAnId() {
        val model = ApplicantResponseMapper.toApplicantModel(ApplicantResponse(id = "1", flowType = FlowType.Actions, actionId = "act"))
        assertEquals("1", model.id)
        assertEquals(FlowType.Actions, model.flowType)
        // With no action type in the response, the action carries FlowActionType.get("").
        assertEquals(ApplicantModel.Action("act", FlowActionType.get("")), model.action)
    }
}
