package com.ixrevan.sns.internal.core.domain

import com.ixrevan.sns.internal.core.CoreComponent

/**
 * The applicant's data, as the SDK's components know it.
 */
class ApplicantRepository(private val coreComponent: CoreComponent)

/**
 * The SDK's state, as the screens report it.
 */
class SdkStateProvider(private val coreComponent: CoreComponent)
