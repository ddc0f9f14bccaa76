/*
 * Reads and updates game state: balance, lives, a resettable click counter, and flags for
 * notifications and rating.
 */
package com.torroro.clubbers

interface GameStateStore {
    fun getBalance(): Int
    fun addBalance(amount: Int)
    fun setNotificationsEnabled(enabled: Boolean)
    fun isNotificationsEnabled(): Boolean
    fun setRated(enabled: Boolean)
    fun isRated(): Boolean
    fun resetClicks()
    fun incrementClicks()
    fun getClicks(): Int
    fun getLife(): Int
    fun addLife(amount: Int)
}
