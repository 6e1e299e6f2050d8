/*
 * Describes one clickable home icon with its image, label and badge.
 */
package app.home2

data class Icon(val iconResId: Int, val text: String, val badge: BadgeType = BadgeType.None,
                val onClick: () -> Unit)
