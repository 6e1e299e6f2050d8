package app.gamelist

import app.model2.Topic

/**
 * Sort header of the bottom list ("bottom_list" content type), above the games of that topic.
 */
data class SortHeaderData(val topic: Topic) : ListItem
