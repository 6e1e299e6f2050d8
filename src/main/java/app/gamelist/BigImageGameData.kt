package app.gamelist

import app.model2.Topic

/**
 * Big image game card of a "game" show type topic.
 */
data class BigImageGameData(val topic: Topic) : ListItem
