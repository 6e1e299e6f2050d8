/*
 * Orders files by last-modified time, oldest first, casting each argument to File.
 */
package app.upgrade

import java.io.File
import java.util.Comparator

class ApkFileComparator<T : Any> : Comparator<Any> {
    override fun compare(f1: Any, f2: Any): Int {
        return (f1 as File).lastModified().compareTo((f2 as File).lastModified())
    }

}
