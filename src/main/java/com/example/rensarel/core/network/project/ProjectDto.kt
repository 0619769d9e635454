/*
 * Holds one project record for kotlinx.serialization, with id and deleted required.
 */
package com.example.rensarel.core.network.project

import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be absent from decoded input; a missing id or deleted makes
 * decoding fail.
 */
@Serializable
class ProjectDto (
    val id: String,
    val deleted: Boolean,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val version: Int? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val name: String? = null
)
