/*
 * Describes one image attached to an accounting object, linked to it through accountingObjectId.
 */
package com.example.rensarel.feature.accountingObjects.domain

/**
 * If no fileName is given, it defaults to the image id.
 */
class AccountingObjectImage(
  val id: String,
  val accountingObjectId: String,
  val fileName: String = id,
  val url: String? = null,
  val thumbnailUrl: String? = null,
  val mainImage: Boolean = false,
  val deleted: Boolean = false,
)
