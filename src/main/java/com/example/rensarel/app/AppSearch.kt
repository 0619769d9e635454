package com.example.rensarel.app

/**
 * Общие параметры поиска.
 */
object AppSearch {

    /** Задержка (debounce) поиска в миллисекундах. */
    const val DebounceMillis: Long = 700L
}
