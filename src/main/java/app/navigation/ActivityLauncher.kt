package app.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import kotlin.reflect.KClass

// starts the activity of the given class
fun AppCompatActivity.launchActivity(target: KClass<*>) {
    // Intent(Context, Class) needs this receiver to be a Context and the second argument a Class.
    val intent = Intent(this, target.java)
    finishAffinity()
    startActivity(intent)
}
