package app.model2

/** A voucher rule of a score mission: amount off from a threshold of spending. */
typealias RebateRule = MissionsVoucher
