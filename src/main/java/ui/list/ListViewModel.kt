package ui.list

/** The paging view model of the list screens, under the name their view models extend. */
typealias ListViewModel<LD, ILD> = BasePagingViewModel<LD, ILD>
