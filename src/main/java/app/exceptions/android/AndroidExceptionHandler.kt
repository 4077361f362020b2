/*
 * Uses the suppressing behaviour and answers create() with a new SystemSeed on each call.
 */
package app.exceptions.android

import app.exceptions.SuppressingExceptionHandler
import app.random.RandomSeed
import app.random.system.SystemSeed

open class AndroidExceptionHandler : SuppressingExceptionHandler() {

    override fun create(): RandomSeed {
        return SystemSeed()
    }

}
