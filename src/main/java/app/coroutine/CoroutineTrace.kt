package app.coroutine

@Suppress("UNUSED")
object CoroutineTrace {
    // util function to create fake stacktrace frame
    @JvmStatic
    fun createCoroutineFrame(throwable: Throwable, name: String): StackTraceElement {
        // Uses the throwable's top frame; an empty stack trace makes index 0 throw.
        val realFrame = throwable.stackTrace[0]
        return StackTraceElement("_COROUTINE.$name", "_", realFrame.fileName, realFrame.lineNumber)
    }
}
