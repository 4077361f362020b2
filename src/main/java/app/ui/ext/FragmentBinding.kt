/*
 * Lets a Fragment obtain its view binding through FragmentViewBindingDelegate, given a factory
 * that turns a View into the binding.
 */
package app.ui.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixnenia.graphie.extensions.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) = FragmentViewBindingDelegate(this, viewBindingFactory)
