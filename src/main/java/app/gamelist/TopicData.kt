package app.gamelist

import app.model2.Topic

/**
 * Atlas topic shown as a single or horizontal row of atlas cards.
 */
data class TopicData(val topic: Topic) : ListItem
