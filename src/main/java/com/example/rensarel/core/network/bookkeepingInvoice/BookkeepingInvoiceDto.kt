/*
 * Serializable bookkeeping invoice record holding only an id and a deleted flag.
 */
package com.example.rensarel.core.network.bookkeepingInvoice

import kotlinx.serialization.Serializable

@Serializable
class BookkeepingInvoiceDto(
    val id: String,
    val deleted: Boolean
)
