package unnamed

/**
 * The codes found in the current scan; a handled result ends the session.
 */
class ScanSession private constructor() {
    val results = mutableListOf<String>()

    fun clear() {
        results.clear()
    }

    companion object {
        private val instance = ScanSession()

        @JvmStatic
        fun getInstance(): ScanSession = instance
    }
}
