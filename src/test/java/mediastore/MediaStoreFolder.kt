/*
 * Registers a FolderMediaProvider over a directory in Robolectric's resolver, so ContentResolver
 * calls for the media authority reach that folder.
 */
package mediastore

import android.content.pm.ProviderInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/** Registers the MediaStore stand-in over [folder] for the authority "media". */
object MediaStoreFolder {
    fun register(folder: File) {
        val provider = FolderMediaProvider(folder)
        // attachInfo gives the provider its context and authority and runs its onCreate before it
        // is registered.
        provider.attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo().apply { authority = "media" })
        ShadowContentResolver.registerProviderInternal("media", provider)
    }
}
