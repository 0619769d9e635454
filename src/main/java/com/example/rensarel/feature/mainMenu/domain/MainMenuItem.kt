package com.example.rensarel.feature.mainMenu.domain

import kotlinx.serialization.Serializable

/**
 * Представляет отдельный пункт главного меню.
 *
 * @property id Уникальный идентификатор пункта меню
 */
@Serializable
class MainMenuItem (
    val id: MainMenuItemId,
)
