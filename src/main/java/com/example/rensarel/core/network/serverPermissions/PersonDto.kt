/*
 * Serializable record of a person's union user, structural unit and permissions; each field
 * defaults to null when absent.
 */
package com.example.rensarel.core.network.serverPermissions

import com.example.rensarel.core.network.structuralUnit.StructuralUnitDto
import kotlinx.serialization.Serializable

@Serializable
class PersonDto(
    val unionUser: UnionUserDto? = null,
    val structuralUnit: StructuralUnitDto? = null,
    val permissions: List<PermissionDto>? = null
)
