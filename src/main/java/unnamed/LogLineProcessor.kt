package unnamed

/** Takes each line a LogcatReader reads. */
fun interface LogLineProcessor {
    fun process(line: String)
}
