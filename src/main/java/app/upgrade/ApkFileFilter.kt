/*
 * Accepts files whose name ends with ".apk", matching case exactly.
 */
package app.upgrade

import java.io.File

internal val ApkFileFilter: Function1<File, Boolean> = { pathname -> pathname.name.endsWith(".apk") }
