package com.ixrevan.sns.internal.core.data.model.remote

import com.ixrevan.sns.core.data.model.FlowActionType
import com.ixrevan.sns.core.data.model.FlowType

/**
 * The applicant as the server sends it: loosely typed, every part optional.
 */
data class ApplicantResponse(
    val id: String? = null,
    val flowType: FlowType? = null,
    val externalUserId: String? = null,
    val fieldsConfig: Map<Any, Any>? = null,
    val review: Map<String, Any>? = null,
    val metadata: Map<String, Any>? = null,
    val fieldsSet: Map<String, RemoteFieldInfo>? = null,
    val texts: Map<String, String>? = null,
    val extras: Map<String, Any>? = null,
    val documentSet: RemoteDocumentSet? = null,
    val preselectedCountry: String? = null,
    val applicantId: String? = null,
    val actionId: String? = null,
    val actionType: FlowActionType? = null,
)
