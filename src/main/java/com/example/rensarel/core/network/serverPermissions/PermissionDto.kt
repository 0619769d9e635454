package com.example.rensarel.core.network.serverPermissions

import kotlinx.serialization.Serializable

/**
 * @property catalogItemName СоставСРолью(channel)
 * @property userInserted - String - Автор
 * @property userUpdated - String - Последний редактировавший пользователь
 * @property action - String - Действие
 */
@Serializable
class PermissionDto(
    val id: String,
    val deleted: Boolean,

    val dateInsert: String? = null,

    val dateUpdate: String? = null,

    val version: Int? = null,

    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val model: String? = null,
    val action: String? = null,
)
