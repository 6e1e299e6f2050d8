package app.gamelist

import app.model2.Rotation

/**
 * Banner row ("rotation" content type); built only for a non-empty rotation list.
 */
data class BankuaiData(val rotations: List<Rotation>) : ListItem
