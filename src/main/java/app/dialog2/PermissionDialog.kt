package app.dialog2

/** The dialog that asks for the installed-apps permission. */
typealias PermissionDialog = PermissionListDialog
