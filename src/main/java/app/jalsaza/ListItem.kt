package app.jalsaza

import app.model2.JalsaZa

/**
 * One row of the sub-account picker: a game's headline (jalsaZa) or one of its sub-accounts
 * (subUsers).
 */
class ListItem(val jalsaZa: JalsaZa? = null, val subUsers: JalsaZa.SubUser? = null)
