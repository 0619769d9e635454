/*
 * Carries an image file's name, raw bytes and content type together.
 */
package com.example.rensarel.feature.accountingObjects.data

internal class AccountingObjectImageUploadFile(
    val fileName: String,
    val bytes: ByteArray,
    val contentType: String,
)
