/*
 * Holds whether the server marks a field as required, when it says so.
 */
package com.ixrevan.sns.internal.core.data.model.remote

data class RemoteFieldInfo(val required: Boolean? = null)
