package com.example.rensarel.feature.accountingObjects.list

/**
 * Page size for filter items. The filter result classes also hard-code 20, so change them
 * together.
 */
private const val FilterPaginationPageSize = 20
