/*
 * Chooses one popup to show from a list, recording shown ones in SharedPrefsUtils: a once popup
 * under its key, a daily popup under its key joined to today's day-start timestamp.
 * selectNextPopup handles popups that are not of type "view", and getPopupForPage handles "view"
 * popups bound to a named page. Both write the record for the popup they return, so a second call
 * can give a different result. observePopups is separate and reads no records.
 */
package com.gh.zqzs.common.util

import app.model2.Popup

class PopupSelector(private val popupList: List<Popup>) {

    fun selectNextPopup(): Popup? {
        val onceList = mutableListOf<Popup>()
        val dailyList = mutableListOf<Popup>()
        val alwaysList = mutableListOf<Popup>()

        // "view" popups are left to getPopupForPage.
        popupList.forEach {
            if (it.type == "view") {
                return@forEach
            }
            if (it.frequency == "once" && !SharedPrefsUtils.getBoolean(it.key)) {
                onceList.add(it)
            }
            // The day start is appended to the key, so each new day gives a new flag and the popup
            // qualifies again; key "x" with day start D is stored as "xD".
            if (it.frequency == "daily" && !SharedPrefsUtils.getBoolean(it.key + DateUtils.instance.getDayStart(System.currentTimeMillis()))) {
                dailyList.add(it)
            }
            // always popups are never recorded; novice_guide ones are left to observePopups.
            if (it.frequency == "always" && it.type != "novice_guide") {
                alwaysList.add(it)
            }
        }

        // Tiers are tried in order once, daily, then always; a later tier is used only when every
        // earlier one is empty.
        var finalPopup: Popup? = null
        if (onceList.isNotEmpty()) {
            // An ascending stable sort, then reversed, gives the highest priority; for ties the
            // latest in list order wins, so priorities [2, 5a, 5b] give 5b.
            finalPopup = onceList
                .sortedWith(OncePriorityComparator())
                .asReversed()
                .first()
        }

        if (finalPopup == null && dailyList.isNotEmpty()) {
            finalPopup = dailyList
                .sortedWith(DailyPriorityComparator())
                .asReversed()
                .first()
        }

        if (finalPopup == null && alwaysList.isNotEmpty()) {
            finalPopup = alwaysList
                .sortedWith(AlwaysPriorityComparator())
                .asReversed()
                .first()
        }

        // Recording the choice keeps a once popup from ever returning and a daily one from
        // returning that same day.
        if (finalPopup != null && finalPopup.type != "view") {
            if (finalPopup.frequency == "once") {
                SharedPrefsUtils.putBoolean(finalPopup.key, true)
            }
            if (finalPopup.frequency == "daily") {
                SharedPrefsUtils.putBoolean(finalPopup.key + DateUtils.instance.getDayStart(System.currentTimeMillis()), true)
            }
        }

        return finalPopup
    }

    /**
     * The sequence is lazy and reads no shown-records, so novice_guide popups pass whether or not
     * they were seen.
     */
    fun observePopups(): Sequence<Popup> {
        return popupList.asSequence().filter(NoviceGuideFilter)
    }

    fun getPopupForPage(page: String): Popup? {
        val page1Popups = mutableListOf<Popup>()
        // Sorting by id ascending and reversing puts the highest id first; equal ids end up in
        // reverse list order.
        popupList.sortedWith(PopupIdComparator()).reversed().forEach {
            // Either flag blocks a popup whatever its frequency, as does having no pages.
            if (it.type != "view" ||
                it.pages.isNullOrEmpty() ||
                SharedPrefsUtils.getBoolean(it.key) ||
                SharedPrefsUtils.getBoolean(it.key + DateUtils.instance.getDayStart(System.currentTimeMillis()))
            ) {
                return@forEach
            }
            // break keeps a popup from being added twice when its pages list the same name more
            // than once.
            for (pageName in it.pages!!) {
                if (pageName == page) {
                    page1Popups.add(it)
                    break
                }
            }
        }
        if (page1Popups.isEmpty()) return null

        // 优先级 force_always > always > daily > once
        val onceList = mutableListOf<Popup>()
        val dailyList = mutableListOf<Popup>()
        val alwaysList = mutableListOf<Popup>()
        val forceAlwaysList = mutableListOf<Popup>()
        var finalPopup: Popup? = null
        if (page1Popups.size == 1) {
            finalPopup = page1Popups[0]
        } else {
            // Frequency lists are used only when the top id is shared by another match; ids [9, 9,
            // 3] go by frequency, while [9, 7, 3] return the popup with id 9.
            val id = page1Popups[0].id
            // 首个弹窗的 id 与其他弹窗重复时，按频率类型挑选
            if ((1 until page1Popups.size).any { page1Popups[it].id == id }) {
                // Every match is sorted into the lists, not only those sharing the top id, and a
                // frequency outside the four is dropped.
                page1Popups.forEach {
                    if (it.frequency == "force_always") {
                        forceAlwaysList.add(it)
                    }
                    if (it.frequency == "always") {
                        alwaysList.add(it)
                    }
                    if (it.frequency == "daily") {
                        dailyList.add(it)
                    }
                    if (it.frequency == "once") {
                        onceList.add(it)
                    }
                }
            } else {
                finalPopup = page1Popups[0]
            }
        }

        // Here the tiers run force_always, always, daily, once, each taking the highest priority,
        // with ties settled as in selectNextPopup.
        if (finalPopup == null && forceAlwaysList.isNotEmpty()) {
            finalPopup = forceAlwaysList
                .sortedWith(ForceAlwaysPriorityComparator())
                .asReversed()
                .first()
        }

        if (finalPopup == null && alwaysList.isNotEmpty()) {
            finalPopup = alwaysList
                .sortedWith(AlwaysPriorityComparator2())
                .asReversed()
                .first()
        }

        if (finalPopup == null && dailyList.isNotEmpty()) {
            finalPopup = dailyList
                .sortedWith(DailyPriorityComparator2())
                .asReversed()
                .first()
        }

        if (finalPopup == null && onceList.isNotEmpty()) {
            finalPopup = onceList
                .sortedWith(OncePriorityComparator2())
                .asReversed()
                .first()
        }

        // Records are written as in selectNextPopup; force_always and always popups are never
        // recorded.
        if (finalPopup != null) {
            if (finalPopup.frequency == "once") {
                SharedPrefsUtils.putBoolean(finalPopup.key, true)
            }
            if (finalPopup.frequency == "daily") {
                SharedPrefsUtils.putBoolean(finalPopup.key + DateUtils.instance.getDayStart(System.currentTimeMillis()), true)
            }
        }

        return finalPopup
    }

    /**
     * Every priority comparator sorts ascending with compareValues, which orders a null before any
     * value.
     */
    class OncePriorityComparator : Comparator<Popup> {
        override fun compare(s1: Popup, s2: Popup): Int {
            return compareValues(s1.priority, s2.priority)
        }
    }

    class DailyPriorityComparator : Comparator<Popup> {
        override fun compare(s1: Popup, s2: Popup): Int {
            return compareValues(s1.priority, s2.priority)
        }
    }

    class AlwaysPriorityComparator : Comparator<Popup> {
        override fun compare(s1: Popup, s2: Popup): Int {
            return compareValues(s1.priority, s2.priority)
        }
    }

    /**
     * Accepts only popups whose type is novice_guide.
     */
    object NoviceGuideFilter : (Popup) -> Boolean {
        override fun invoke(popup: Popup): Boolean {
            return popup.type != "view" && popup.type == "novice_guide"
        }
    }

    class ForceAlwaysPriorityComparator : Comparator<Popup> {
        override fun compare(s1: Popup, s2: Popup): Int {
            return compareValues(s1.priority, s2.priority)
        }
    }

    class AlwaysPriorityComparator2 : Comparator<Popup> {
        override fun compare(s1: Popup, s2: Popup): Int {
            return compareValues(s1.priority, s2.priority)
        }
    }

    class DailyPriorityComparator2 : Comparator<Popup> {
        override fun compare(s1: Popup, s2: Popup): Int {
            return compareValues(s1.priority, s2.priority)
        }
    }

    class OncePriorityComparator2 : Comparator<Popup> {
        override fun compare(s1: Popup, s2: Popup): Int {
            return compareValues(s1.priority, s2.priority)
        }
    }

    /**
     * Orders by id ascending.
     */
    class PopupIdComparator : Comparator<Popup> {
        override fun compare(s1: Popup, s2: Popup): Int {
            return compareValues(s1.id, s2.id)
        }
    }

    /**
     * Read by the nullable isNullOrEmpty extension.
     */
    val isEmpty: Boolean
        get() = popupList.isEmpty()

}
