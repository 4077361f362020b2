/*
 * Keeps a secondary exception by attaching it to cause as a suppressed throwable, rather than
 * dropping it.
 */
package app.exceptions

import app.exceptions.base.ExceptionHandler

open class SuppressingExceptionHandler : ExceptionHandler() {

    override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

}
