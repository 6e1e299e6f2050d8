package viewmodel

/** Claims a game's vouchers for the voucher screens. */
typealias VoucherViewModel = app.voucher.VoucherViewModel2
