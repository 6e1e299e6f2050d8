package app.model2

/** Where a banner, tag or stamp leads: the link's type and value. */
typealias Link = com.gh.zqzs.data.Link
