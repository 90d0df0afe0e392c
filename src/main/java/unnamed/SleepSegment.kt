package unnamed

/**
 * A run of one sleep stage for SleepChart2: stage 0 awake, 1 falling asleep, 2 light, 3 deep
 * (its row from the top), starting at startTime (ms) and lasting durationMinutes.
 */
data class SleepSegment(val stage: Int, val startTime: Long, val durationMinutes: Int)
