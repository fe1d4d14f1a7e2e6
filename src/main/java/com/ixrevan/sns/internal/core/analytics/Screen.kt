package com.ixrevan.sns.internal.core.analytics

/**
 * The screens that analytics tells apart; Other stands for any screen not named.
 */
enum class Screen {
    Camera,
    VideoIdent,
    Liveness,
    ApplicantData,
    Other,
}
