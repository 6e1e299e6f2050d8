/*
 * Captures the generic type List<AccountInfo> so Gson can deserialize the account list.
 */
package com.gh.zqzs.common.util

import app.model2.AccountInfo
import com.google.gson.reflect.TypeToken

class AccountListTypeToken : TypeToken<List<AccountInfo>>()
