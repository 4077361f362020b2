/*
 * Builds a settings screen by inflating one preference XML and reaches its host as an
 * ActivityBase. The findPreference override returns a non-null preference, so a key absent from
 * the XML throws NullPointerException instead of yielding null.
 */
package base

import android.os.Bundle
import androidx.annotation.XmlRes
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.base.ActivityBase

/**
 * The base of the settings screens: a preference screen from one XML, hosted by an ActivityBase.
 */
abstract class PreferenceBaseFragment(@XmlRes private val preferencesRes: Int) : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // A null rootKey inflates the whole XML, while a key shows only the nested screen with
        // that key.
        setPreferencesFromResource(preferencesRes, rootKey)
    }

    fun requireBaseActivity(): ActivityBase = requireActivity() as ActivityBase

    /** The screens look up only keys their XML has. */
    override fun <T : Preference> findPreference(key: CharSequence): T = super.findPreference<T>(key)!!
}
