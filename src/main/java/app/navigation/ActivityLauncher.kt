package app.navigation

import android.content.Intent
import app.types.TypeClassifier

// starts the activity of the given class
fun d.b_2.launchActivity(target: TypeClassifier<*>) {
    // Intent(Context, Class) needs this receiver to be a Context and the second argument a Class.
    val intent = Intent(this, v8.a_2.a(target))
    a0.a_2.h(this)
    startActivity(intent)
}
