package com.torroro.clubbers

interface GameStateStore {
    var coins: Int
    var lives: Int
    /**
     * Score has no setter here, unlike coins and lives.
     */
    val score: Int
    var soundEnabled: Boolean
    var vibrationEnabled: Boolean
    fun reset()
    fun save()
}
