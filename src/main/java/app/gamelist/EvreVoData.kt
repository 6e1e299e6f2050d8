package app.gamelist

import app.model2.Topic
import app.model2.WallEntity

/**
 * Bravimex wall row; evreVo is empty, never null, when the topic carries no amways.
 */
data class EvreVoData(val topic: Topic, val evreVo: List<WallEntity>) : ListItem
