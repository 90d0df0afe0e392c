package com.ralmedor.android.health.common.user.info

import unnamed.JsonClassAnnotation

@JsonClassAnnotation(generateAdapter = true)
data class TouristInfo(val uid: Long, val touristToken: String)
