/*
 * Converts StepData to and from a JSON object with seven keys. fromJson fills local variables from
 * whichever keys appear and then picks a constructor. It uses the plain constructor when
 * historyRecords was present. When that key was absent, it uses a reflectively found Kotlin
 * default-argument constructor, so StepData's own default supplies the value. That constructor is
 * looked up once and cached in constructorRef, the only state shared between calls. toJson names
 * all seven keys in declaration order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StepDataJsonAdapter(moshi: Moshi): JsonAdapter<StepData>() {

    /**
     * Holds the reflective constructor after the first lookup. Volatile makes a reference stored
     * by one thread visible to others; threads racing on the first call may each do the lookup and
     * store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<StepData>? = null

    /**
     * selectName returns positions in this list, so the when branches 0 to 6 must stay in this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "steps", "distance", "calorie", "stepSource", "stepDetail", "historyRecords")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")
    /**
     * Shared by steps and stepSource; floatAdapter likewise serves both distance and calorie.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "steps")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "distance")
    private val nullableStepDetailWrapperAdapter: JsonAdapter<StepDetailWrapper?> = moshi.adapter(StepDetailWrapper::class.java, emptySet(), "stepDetail")
    private val nullableListOfStepDayInfoAdapter: JsonAdapter<List<StepDayInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StepDayInfo::class.java), emptySet(), "historyRecords")

    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("StepData").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): StepData {
        // The primitive fields are not enforced: a missing or null timestamp, steps, distance,
        // calorie or stepSource stays 0 or 0f.
        var timestamp = 0L
        var steps = 0
        var distance = 0f
        var calorie = 0f
        var stepSource = 0
        var stepDetail: StepDetailWrapper? = null
        var historyRecords: List<StepDayInfo>? = null
        reader.beginObject()
        // Default-argument mask: bit 6 is cleared once historyRecords has been read
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _tmp = longAdapter.fromJson(reader)
                    if (_tmp != null) {
                        timestamp = _tmp
                    }
                }
                1 -> {
                    val _tmp = intAdapter.fromJson(reader)
                    if (_tmp != null) {
                        steps = _tmp
                    }
                }
                2 -> {
                    val _tmp = floatAdapter.fromJson(reader)
                    if (_tmp != null) {
                        distance = _tmp
                    }
                }
                3 -> {
                    val _tmp = floatAdapter.fromJson(reader)
                    if (_tmp != null) {
                        calorie = _tmp
                    }
                }
                4 -> {
                    val _tmp = intAdapter.fromJson(reader)
                    if (_tmp != null) {
                        stepSource = _tmp
                    }
                }
                5 -> {
                    // Assigned without a null check, so a JSON null here, or a later duplicate
                    // null, resets stepDetail to null.
                    stepDetail = nullableStepDetailWrapperAdapter.fromJson(reader)
                }
                6 -> {
                    historyRecords = nullableListOfStepDayInfoAdapter.fromJson(reader)
                    // -65 is -1 with bit 6 (value 64) removed. It is set even when the value read
                    // was null, so an explicit "historyRecords": null counts as present.
                    mask = -65
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key was present, every argument is known, so the plain constructor skips
        // reflection.
        if (mask == -65) {
            return StepData(timestamp, steps, distance, calorie, stepSource, stepDetail, historyRecords
            )
        }
        // historyRecords was absent: use the synthetic constructor so its default value applies
        val localConstructor = constructorRef ?: StepData::class.java.getDeclaredConstructor(
            Long::class.java, Integer.TYPE, Float::class.java, Float::class.java, Integer.TYPE,
            StepDetailWrapper::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing arguments are the mask and null for the marker slot. The mask is still -1,
        // so the seventh parameter takes its default and the historyRecords value passed here is
        // not used.
        return localConstructor.newInstance(timestamp, steps, distance, calorie, stepSource, stepDetail, historyRecords, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: StepData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("timestamp")
            longAdapter.toJson(writer, value_.timestamp)
            writer.name("steps")
            intAdapter.toJson(writer, value_.steps)
            writer.name("distance")
            floatAdapter.toJson(writer, value_.distance)
            writer.name("calorie")
            floatAdapter.toJson(writer, value_.calorie)
            writer.name("stepSource")
            intAdapter.toJson(writer, value_.stepSource)
            writer.name("stepDetail")
            nullableStepDetailWrapperAdapter.toJson(writer, value_.stepDetail)
            writer.name("historyRecords")
            nullableListOfStepDayInfoAdapter.toJson(writer, value_.historyRecords)
            writer.endObject()
        }
    }
}
