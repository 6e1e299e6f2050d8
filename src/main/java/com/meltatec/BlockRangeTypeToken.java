/*
 * Supplies Gson with the full generic map type needed to parse stored block ranges.
 */
package com.meltatec;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BlockRangeTypeToken extends TypeToken<HashMap<Integer, Pair2<Long, Long>>> {

}
