package com.gh.zqzs.data

/** A game as the game lists and the install list hold it. */
typealias GameEntity = Game
