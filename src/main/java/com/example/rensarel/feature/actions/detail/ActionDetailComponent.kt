package com.example.rensarel.feature.actions.detail

/**
 * Number of catalog items requested per page.
 */
private const val CatalogPaginationPageSize = 20

/**
 * Length of the PIN code.
 */
private const val PinCodeLength = 6
