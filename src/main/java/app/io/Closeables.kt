package app.io

import java.io.Closeable

/**
 * Closes this closeable if it is not null. When [cause] is given, a failure
 * while closing is added to it as a suppressed exception instead of being thrown.
 */
fun Closeable?.closeFinally(cause: Throwable?) {
    this ?: return
    // Without a cause, a close failure propagates to the caller as the primary exception.
    if (cause == null) {
        close()
    } else {
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}
