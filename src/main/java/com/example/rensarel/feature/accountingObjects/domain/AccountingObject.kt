/*
 * Holds one accounting object as an immutable value. Only id is required; the other fields default
 * to null or, for the two info-row lists, to empty lists, so a partially known record can still be
 * built.
 */
package com.example.rensarel.feature.accountingObjects.domain

/**
 * This is a plain class rather than a data class, so two instances are equal only if they are the
 * same object, and there is no copy(). Status is stored twice: as the enum and as a separate
 * display name.
 */
class AccountingObject(
  val id: String,
  val catalogItemName: String? = null,
  val factoryNumber: String? = null,
  val inventoryNumber: String? = null,
  val barcodeValue: String? = null,
  val organizationName: String? = null,
  val departmentName: String? = null,
  val organizationalUnitName: String? = null,
  val locationName: String? = null,
  val molName: String? = null,
  val exploitingId: String? = null,
  val exploitingName: String? = null,
  val assetTypeName: String? = null,
  val mainImageFileName: String? = null,
  val mainImageUrl: String? = null,
  val mainImageThumbnailUrl: String? = null,
  val accountingObjectStatus: AccountingObjectStatus? = null,
  val accountingObjectStatusName: String? = null,
  val comment: String? = null,
  val briefInfoRows: List<AccountingObjectInfoRow> = emptyList(),
  val detailedInfoRows: List<AccountingObjectInfoRow> = emptyList(),
  val forWriteOff: Boolean? = null,
  val requiresRepair: Boolean? = null,
)
