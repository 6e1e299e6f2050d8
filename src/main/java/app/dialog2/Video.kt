package app.dialog2

/** The dialog that tells the user a game was reserved. */
typealias Video = ReservationSuccessHelper
