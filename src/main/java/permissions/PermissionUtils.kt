/*
 * Checks runtime permissions before asking for them, and reads the map that a multiple-permission
 * request returns.
 */
package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {

    /** True when the fragment's context holds every one of the permissions. */
    fun hasPermissions(fragment: Fragment, permissions: Array<String>): Boolean = permissions.all {
        // An empty array gives true, because all holds on nothing; requireContext throws while the
        // fragment is detached.
        ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /** True when a permission request granted everything it asked for. */
    fun isAllGranted(results: Map<String, Boolean>): Boolean = results.isNotEmpty() && results.values.all { it }
}
