/*
 * Holds one accounting_object_image row, where deleted is 0 for visible rows and 1 after deletion.
 */
package com.example.rensarel.core.database

data class Accounting_object_image(
  val id: String,
  val accountingObjectId: String,
  val deleted: Long,
)
