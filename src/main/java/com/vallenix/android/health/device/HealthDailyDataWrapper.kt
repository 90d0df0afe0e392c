package com.vallenix.android.health.device

import unnamed.JsonClassAnnotation

@JsonClassAnnotation(generateAdapter = true)
data class HealthDailyDataWrapper(
        val dataItems: List<HealthSingleDateItem>
)
