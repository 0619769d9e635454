package com.example.rensarel.app

/**
 * Общие параметры пагинации.
 */
object AppPagination {

    /** Размер страницы. */
    const val PageSize: Int = 10
}
