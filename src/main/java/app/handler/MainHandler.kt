/*
 * Creates Handlers on a Looper and, when asked, prefers ones whose messages are asynchronous. The
 * init block builds such a handler for the main looper wrapped in LooperHandler; any failure there
 * yields null.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainHandler {
  @Volatile
  private var choreographer: Choreographer? = null

  init {
    // Any failure while creating the main-looper handler is swallowed.
    val main: SealedBase? = runCatching { LooperHandler(Looper.getMainLooper().createHandler(true)) }.getOrNull()
  }

  @JvmStatic
  fun Looper.createHandler(async: Boolean): Handler {
    // On API 28+ the public createAsync is invoked reflectively. On 16–27 the three-argument
    // constructor with async=true is tried. Otherwise a plain Handler is returned.
    if (async && Build.VERSION.SDK_INT >= 16) {
      if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod(
          "createAsync", Looper::class.java
        ).invoke(null, this) as Handler

      } else {
        try {
          return Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
          ).newInstance(this, null, true)

        } catch (ex: NoSuchMethodException) {
          // Fall through to a plain Handler.
        }
      }
    }
    return Handler(this)
  }
}
