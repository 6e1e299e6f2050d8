package app.gamelist

import app.model2.Topic

/**
 * Title row placed before the rows of a topic.
 */
data class SectionHeaderItem(val topic: Topic) : ListItem
