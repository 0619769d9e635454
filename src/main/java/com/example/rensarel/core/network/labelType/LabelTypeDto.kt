/*
 * Serializable label type record holding an id and a deleted flag.
 */
package com.example.rensarel.core.network.labelType

import kotlinx.serialization.Serializable

@Serializable
class LabelTypeDto(
    val id: String,
    val deleted: Boolean
)
