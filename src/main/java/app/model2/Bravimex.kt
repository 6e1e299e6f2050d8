package app.model2

/** An entry of the recommendation wall (GET app-amways). */
typealias Bravimex = WallEntity
