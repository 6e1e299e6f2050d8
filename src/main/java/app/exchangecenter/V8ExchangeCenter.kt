package app.exchangecenter

/** An entry of the exclusive exchange store (same endpoint and shape as the store's list). */
typealias V8ExchangeCenter = exchange.ExchangeItem
