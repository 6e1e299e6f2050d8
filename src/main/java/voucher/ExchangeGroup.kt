package voucher

/** The exchange store's game group and voucher, under the names the store's adapter imports. */
typealias ExchangeGroup = exchange.ExchangeItem

typealias VoucherItem = exchange.VoucherInfo
