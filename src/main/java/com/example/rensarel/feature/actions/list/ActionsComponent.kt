package com.example.rensarel.feature.actions.list

/**
 * Page size used when paging filter value lists.
 */
private const val FilterPaginationPageSize = 20
