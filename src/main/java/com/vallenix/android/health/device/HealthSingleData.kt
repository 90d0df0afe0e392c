/*
 * Holds one health measurement for JSON with Moshi: a time, a type code from the companion
 * constants, a source that defaults to 8, string max, min and average values, and optional daily
 * detail.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthSingleData(
    val recordTime: Long,
    val recordType: Int,
    val dataSource: Int = 8,
    val maxValue: String,
    val minValue: String,
    val avgValue: String,
    val dailyData: HealthDailyDataWrapper?
) {

    /**
     * These are the recordType codes.
     */
    companion object {

        /**
         * 心率
         */
        const val HEART_RATE = 1

        /**
         * 血氧
         */
        const val BLOOD_OXYGEN = 2

        /**
         * 体温
         */
        const val TEMPERATURE = 3

    }

}
