package com.gh.zqzs.view.trade.brilevex.selectaccount

import com.gh.zqzs.data.JalsaZa

// A row is either an account header (account set) or one of its sub users (subUsers set)
class SelectJalsaZaListItemData(val account: JalsaZa? = null, val subUsers: JalsaZa.SubUsers? = null)
