/*
 * Lists the reasons a file lookup can fail: no file was found, or access was denied.
 */
package com.gh.zqzs.common.util

enum class FileLookupError {
    /** 未找到文件 */
    NOT_FOUNT,

    /** 没访问文件的权限 */
    PERMISSION_REJECT
}
