/*
 * Abstract seed source whose companion object is itself a RandomSeed, forwarding getSeed to the
 * SeedProvider instance fetched once.
 */
package app.random

import app.platform.SeedProvider
import java.io.Serializable

abstract class RandomSeed {

    abstract fun getSeed(): Int

    companion object : RandomSeed(), Serializable {

        private val INSTANCE = SeedProvider.get()

        override fun getSeed(): Int {
            return INSTANCE.getSeed()
        }

    }

}
