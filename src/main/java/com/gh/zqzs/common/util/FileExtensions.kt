package com.gh.zqzs.common.util

import java.io.File

/** Deletes the file at this path, if there is one. */
fun String.deleteFile(): Boolean = File(this).delete()

/** Creates this file empty, with its parent folders. */
fun File.createFile(): Boolean {
    parentFile?.mkdirs()
    return createNewFile()
}
