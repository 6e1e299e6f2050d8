package app.model2

/** Why a voucher became invalid: the action on the account that voided it. */
typealias AccountAction = InvalidReason
