package com.gh.zqzs.common.widget.multiImagePicker.ui

/** The limits of the image picker: how many images one pick may select. */
class ImagePickerActivity {

    companion object {
        @JvmField
        var maxSelectCount = 9
    }
}
