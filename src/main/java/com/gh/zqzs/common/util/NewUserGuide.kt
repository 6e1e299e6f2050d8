package com.gh.zqzs.common.util

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import app.model2.Popup
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.PageTrack

/**
 * The new-user guide: the guide popup set last is shown as a picture dialog, and a tap on the
 * picture opens the guide's link. onDismiss runs when the dialog closes, or at once without a
 * guide.
 */
object NewUserGuide {

    private var guide: Popup? = null

    fun setGuide(popup: Popup) {
        guide = popup
    }

    fun show(context: Context, pageTrack: PageTrack, onDismiss: () -> Unit) {
        val popup = guide ?: return onDismiss()
        var dialog: Dialog? = null
        dialog = DialogHelper.showPictureDialog(context, null) {
            LinkRouter.routeLink(
                context, popup.url, popup.linkType, popup.linkId,
                popup.linkName, popup.linkType, popup.linkId,
                pageTrack
            )
            dialog?.dismiss()
        }
        dialog.setOnDismissListener { onDismiss() }
        ImageLoader.loadImageInto(context, popup.imageUrl, dialog.findViewById<ImageView>(R.id.iv_activity))
    }
}
