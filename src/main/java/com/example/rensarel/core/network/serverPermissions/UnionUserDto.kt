/*
 * Holds one user record decoded by kotlinx.serialization, combining the user's own fields with a
 * nested employee, a typed permission list and roles kept as untyped JSON objects.
 */
package com.example.rensarel.core.network.serverPermissions

import com.example.rensarel.core.network.employee.EmployeeDto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only id and deleted are required; every other property defaults to null, so input that lacks
 * those keys still decodes.
 */
@Serializable
class UnionUserDto(
    val id: String,
    val deleted: Boolean,

    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,

    val userInserted: String? = null,
    val userUpdated: String? = null,
    val login: String? = null,
    val password: String? = null,
    val superuser: Boolean? = null,
    val entranceNotAllowed: Boolean? = null,
    val extendedRoles: List<JsonObject>? = null,
    val employeeId: String? = null,
    val extendedEmployee: EmployeeDto? = null,
    val isInstanceOwner: Boolean? = null,
    val isBlocked: Boolean? = null,

    val extendedPermissions: List<PermissionDto>? = null
)
