package com.gh.zqzs.common.arch.paging

/** The list adapter under the name the paged list screens use. */
typealias PagingAdapter<T> = ListAdapter<T>

/** The list view model under the name the paged list screens use. */
typealias PagingViewModel<LD, ILD> = ListViewModel<LD, ILD>
