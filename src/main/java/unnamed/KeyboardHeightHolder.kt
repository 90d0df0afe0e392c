package unnamed

/** The soft keyboard's last known height in pixels; null when none is known (its owner is gone). */
object KeyboardHeightHolder {
    var height: Int? = null
        private set

    fun set(height: Int?) {
        this.height = height
    }
}
