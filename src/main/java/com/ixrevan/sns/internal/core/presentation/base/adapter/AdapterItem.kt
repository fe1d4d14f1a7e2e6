package com.ixrevan.sns.internal.core.presentation.base.adapter

/** A row of a list, by its id. */
interface AdapterItem {
    val id: String
}
