package com.ixrevan.sns.internal.core.data.model

/**
 * One section of the applicant's fields config, kept as the server sent it.
 */
data class FormFieldMapper(val name: String, val values: Map<*, *>) {
    companion object {
        /**
         * Each String-keyed section whose value is a map, nulls and all; null gives no sections.
         */
        fun fromMap(fieldsConfig: Map<Any, Any>?): Map<String, FormFieldMapper> =
            fieldsConfig.orEmpty().entries.mapNotNull { (key, value) ->
                if (key is String && value is Map<*, *>) key to FormFieldMapper(key, value) else null
            }.toMap()
    }
}
