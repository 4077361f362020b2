/*
 * Robolectric shadows that swap the descriptor helpers of ExifInterface's utility classes for JVM
 * versions. They reach the raw descriptor number and a stream's path through reflection on JDK
 * private fields. Descriptors covers dup, lseek and close; Streams keeps closeQuietly away from
 * streams built on a bare descriptor.
 */
package mediastore

import android.system.OsConstants
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.Closeable
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.RandomAccessFile

/**
 * ExifInterface over a file descriptor (as ExifWriter opens the stand-in's files) with Android's
 * descriptor semantics, which the JVM lacks: dup gives a second descriptor of the file, lseek moves
 * the real offset, close closes that descriptor, and closing a stream made from a descriptor leaves
 * the descriptor open. Tests use it with
 * `@Config(instrumentedPackages = ["androidx.exifinterface"], shadows = [...])`.
 */
object ExifFileShadows {
    /**
     * Reads the private int field fd of java.io.FileDescriptor.
     */
    private fun FileDescriptor.number() =
        FileDescriptor::class.java.getDeclaredField("fd").apply { isAccessible = true }.getInt(this)

    /**
     * A FileInputStream or FileOutputStream made from a descriptor has a null path; one opened by
     * name has it set.
     */
    private fun Any.path() = javaClass.getDeclaredField("path").apply { isAccessible = true }.get(this)

    @Implements(className = "androidx.exifinterface.media.ExifInterfaceUtils\$Api21Impl", isInAndroidSdk = false)
    class Descriptors {
        companion object {
            /**
             * Opening /proc/self/fd/N read-only yields a new descriptor on the same file; this
             * path exists on Linux.
             */
            @JvmStatic @Implementation
            fun dup(fd: FileDescriptor): FileDescriptor = RandomAccessFile("/proc/self/fd/${fd.number()}", "r").fd

            /**
             * Only SEEK_SET moves the position; any other whence returns the current position
             * unmoved.
             */
            @JvmStatic @Implementation
            fun lseek(fd: FileDescriptor, offset: Long, whence: Int): Long {
                // A stream over the descriptor shares its file position, so positioning the
                // channel moves the descriptor's offset.
                val channel = FileInputStream(fd).channel
                if (whence == OsConstants.SEEK_SET) channel.position(offset)
                return channel.position()
            }

            @JvmStatic @Implementation
            fun close(fd: FileDescriptor) = FileInputStream(fd).close()
        }
    }

    @Implements(className = "androidx.exifinterface.media.ExifInterfaceUtils", isInAndroidSdk = false)
    class Streams {
        companion object {
            @JvmStatic @Implementation
            fun closeQuietly(closeable: Closeable?) {
                // A descriptor-made stream returns untouched, leaving its descriptor open for the
                // caller that owns it.
                if ((closeable is FileInputStream || closeable is FileOutputStream) && closeable.path() == null) return
                // Other closeables are closed with any exception dropped; null does nothing.
                try { closeable?.close() } catch (ignored: Exception) { }
            }
        }
    }
}
