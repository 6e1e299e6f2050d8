package app.picker

import android.content.Intent
import androidx.fragment.app.Fragment
import com.gh.zqzs.common.widget.multiImagePicker.ui.ImagePickerActivity

/**
 * The image selection request used where the system's multiple pick is not offered: its request
 * code, the extra the selected items come back under, a builder that starts the pick from a
 * fragment, and the grid's single and multiple modes.
 */
object SelectMode {

    const val single = 1

    const val multiple = 2

    private const val REQUEST_CODE = 10004

    private const val EXTRA_KEY = "select_mode_result"

    fun requestCode() = REQUEST_CODE

    fun extraKey() = EXTRA_KEY

    fun builder() = Builder()

    class Builder {
        private var requestCode = REQUEST_CODE
        private var maxCount = ImagePickerActivity.maxSelectCount

        fun requestCode(requestCode: Int) = apply { this.requestCode = requestCode }

        fun maxCount(maxCount: Int) = apply { this.maxCount = maxCount }

        /** Opens the platform's image chooser; the count limits later selections in the grid. */
        fun start(fragment: Fragment) {
            ImagePickerActivity.maxSelectCount = maxCount
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
