/*
 * Holds one employee record as kotlinx.serialization decodes it from or encodes it to JSON. Each
 * related catalog entry appears twice: as a plain id and as an optional nested DTO carrying the
 * full related object. Dates stay as raw strings and are never parsed here.
 */
package com.example.rensarel.core.network.employee

import com.example.rensarel.core.network.balanceUnit.BalanceUnitDto
import com.example.rensarel.core.network.project.ProjectDto
import com.example.rensarel.core.network.specialty.SpecialtyDto
import com.example.rensarel.core.network.structuralUnit.StructuralUnitDto
import kotlinx.serialization.Serializable

/**
 * Only id and deleted lack defaults, so decoding fails when either key is absent, while every
 * other missing key becomes null. This is a plain class rather than a data class, so it has no
 * generated equals or copy.
 */
@Serializable
class EmployeeDto (
    val id: String,
    val deleted: Boolean,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val patronymic: String? = null,
    val birthdate: String? = null,
    val structuralUnitId: String? = null,
    val extendedStructuralUnit: StructuralUnitDto? = null,
    val balanceUnitId: String? = null,
    val extendedBalanceUnit: BalanceUnitDto? = null,
    val post: String? = null,
    val number: String? = null,
    val card: String? = null,
    val nfc: String? = null,
    val employeeStatusId: String? = null,
    val email: String? = null,
    val serviceNumber: String? = null,
    val decree: String? = null,
    val decreeDate: String? = null,
    val isFired: Boolean? = null,
    val projectId: String? = null,
    val extendedProject: ProjectDto? = null,
    val specialtyId: String? = null,
    val extendedSpecialty: SpecialtyDto? = null,
    val issuedAccountingObjectsCount: Int? = null,
    val hasFile: Boolean? = null
)
