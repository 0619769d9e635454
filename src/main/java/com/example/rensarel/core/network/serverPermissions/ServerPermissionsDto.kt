/*
 * Serializable permissions payload holding an optional paged list of permissions, a superuser
 * flag, an error code and the related person and employee records.
 */
package com.example.rensarel.core.network.serverPermissions

import com.example.rensarel.core.network.employee.EmployeeDto
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding still succeeds when the JSON omits
 * any key.
 */
@Serializable
class ServerPermissionsDto(
    val extended: Boolean? = null,
    val errorCode: String? = null,
    val list: List<PermissionDto>? = null,
    val page: Long? = null,
    val size: Long? = null,
    val total: Long? = null,
    val superuser: Boolean? = null,
    val person: PersonDto? = null,
    val employee: EmployeeDto? = null,
)
