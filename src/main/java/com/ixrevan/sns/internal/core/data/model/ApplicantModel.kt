/*
 * Holds an applicant as the SDK loads it: its id and flow type, optional configuration maps and
 * texts, the required form field mappers and an optional pending action.
 */
package com.ixrevan.sns.internal.core.data.model

import com.ixrevan.sns.core.data.model.FlowActionType
import com.ixrevan.sns.core.data.model.FlowType
import com.ixrevan.sns.internal.core.data.model.remote.RemoteFieldInfo

/**
 * Only id, flowType and formFields are non-null. Every map may be absent, so readers must handle
 * null.
 */
data class ApplicantModel(
    val id: String,
    val flowType: FlowType,
    val externalUserId: String?,
    val fieldsConfig: Map<String, Map<Any, Any>>?,
    val review: Map<String, Any>?,
    val metadata: Map<String, Any>?,
    val fieldsSet: Map<String, RemoteFieldInfo>?,
    val texts: Map<String, String>?,
    val extras: Map<String, Any>?,
    val countryStates: Map<String, Map<String, String>>?,
    val documentSets: Map<String, List<DocumentSetItem>>?,
    val countryDependingFields: Map<String, Map<String, String>>?,
    val formFields: Map<String, FormFieldMapper>,
    val preselectedCountry: String?,
    val applicantId: String?,
    val action: Action? = null,
) {
    data class Action(val id: String, val type: FlowActionType)
}
