package app.gamelist

import app.model2.Topic

/**
 * Icon wall row of an "icon_wall" topic.
 */
data class IconWallData(val topic: Topic) : ListItem
