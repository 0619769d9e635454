package com.example.rensarel.feature.accountingObjects.domain

class AccountingObjectInfoRow(
  val field: AccountingObjectInfoField,
  val value: String,
)
