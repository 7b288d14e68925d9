// Stands in for the ads SDK's runtime: its error reporter keeps what it is handed.
package adruntime

class ErrorReporter {
    @JvmField val reported = ArrayList<Pair<String, Throwable>>()

    @Synchronized
    fun report(tag: String, th: Throwable) {
        reported.add(tag to th)
    }
}

class AdRuntime {
    @JvmField val errors = ErrorReporter()

    companion object {
        @JvmField val instance = AdRuntime()
    }
}
