/*
 * Supplies a Random taken from the RandomStorage that this source holds.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {

    private val implStorage = RandomStorage()

    override fun getRandom(): Random {
        return implStorage.get()
    }

}
