/*
 * Gives the app's fragments typed access to their host by casting requireActivity to ActivityBase,
 * and hands that activity to the elevation views so they can drive its action bar shadow.
 */
package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.base.ActivityBase
import com.ixnenia.magta.views.ElevationRecyclerView
import com.ixnenia.magta.views.ElevationScrollView

/**
 * The base of the app's screens, hosted by an ActivityBase.
 */
abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    val baseActivity: ActivityBase
        get() = requireBaseActivity()

    /**
     * Throws IllegalStateException while the fragment is detached, and ClassCastException when the
     * host is not an ActivityBase.
     */
    fun requireBaseActivity(): ActivityBase = requireActivity() as ActivityBase

    /** The action bar casts its shadow while the view is scrolled away from the top. */
    fun setupElevation(view: ElevationScrollView) = view.setInstance(requireBaseActivity())

    fun setupElevation(view: ElevationRecyclerView) = view.setInstance(requireBaseActivity())
}
