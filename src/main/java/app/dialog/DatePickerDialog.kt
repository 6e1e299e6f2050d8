/*
 * Shows a year/month/day picker in a CommonDialog and hands the selected strings to the caller's
 * positive action. Settings are chained on one instance. The three CalendarView fields are looked
 * up only when show() creates the content view, and an optional yyyy-MM-dd default is applied at
 * that point as list positions. create() sets the title from a string resource.
 */
package app.dialog

import android.content.Context
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.widget.CalendarView
import java.util.Calendar

class DatePickerDialog {

    companion object Factory {
        fun create(titleResId: Int): DatePickerDialog {
            return DatePickerDialog().withTitle(getContextString(App.instance, titleResId))
        }
    }

    /**
     * Button and title settings go straight into this CommonDialog, so withPositiveAction and
     * withTitle can be called before show.
     */
    private val dialog: CommonDialog = CommonDialog()
    private var yearView: CalendarView? = null
    private var monthView: CalendarView? = null
    private var dayView: CalendarView? = null

    /**
     * A blank value means nothing is preselected.
     */
    private var defaultDate: String = ""

    /**
     * @param defaultDate format yyyy-MM-dd
     */
    fun withDefaultDate(defaultDate: String) = apply { this.defaultDate = defaultDate }

    fun withPositiveAction(
        textResId: Int,
        onPositive: (CommonDialog, String, String, String) -> Unit
    ) = apply {
        // The views are read at click time. If show() has not found them, they are null and empty
        // strings are passed. The button does not dismiss the dialog itself, so the action
        // receives the dialog and can close it.
        dialog.setPositiveButton(getContextString(App.instance, textResId)) {
            onPositive(
                it,
                yearView?.selectedContent ?: "",
                monthView?.selectedContent ?: "",
                dayView?.selectedContent ?: ""
            )
        }
    }

    fun withTitle(title: CharSequence) = apply { this.dialog.setTitle(title) }

    fun show(context: Context) {
        dialog
            .setContentLayout(R.layout.dialog_common_select_date)
            .setOnViewCreated {
                yearView = dialog.findViewById(R.id.year)
                monthView = dialog.findViewById(R.id.month)
                dayView = dialog.findViewById(R.id.day)

                val calendar = Calendar.getInstance().also {
                    it.timeInMillis = System.currentTimeMillis()
                }
                // Years run from 1970 through the current year, so a year's index is the year
                // minus 1970.
                val yearData = ((1970..calendar.get(Calendar.YEAR)).map { it.toString() })
                val monthData = ((1..12).map { it.toString() })
                // Every month gets days 1 to 31; this list does not depend on the chosen month.
                val dayData = ((1..31).map { it.toString() })

                yearView?.setData(yearData)
                monthView?.setData(monthData)
                dayView?.setData(dayData)

                if (defaultDate.isBlank()) {
                    // do nothing
                } else {
                    try {
                        val datePart = defaultDate.split("-")
                        // Each value maps to an index by offset. For example, "2000-05-09" selects
                        // year index 30, month index 4 and day index 8.
                        yearView?.setSelected(datePart[0].toInt() - 1970)
                        monthView?.setSelected(datePart[1].toInt() - 1)
                        dayView?.setSelected(datePart[2].toInt() - 1)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

            }
            .setCancelable(false, false)
            .buildDialog(context)
            ?.show()
    }

}
