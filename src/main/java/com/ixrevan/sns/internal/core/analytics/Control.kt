package com.ixrevan.sns.internal.core.analytics

/** A control of a screen, by the name analytics know it under. */
data class Control(val name: String)
