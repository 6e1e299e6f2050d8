/*
 * Chooses the branch of ListRepository.load that runs: first show, next page, or restart.
 */
package com.gh.zqzs.common.arch.paging

enum class LoadType {
    INITIAL, LOAD_MORE, REFRESH
}
