package com.example.rensarel.feature.mainMenu

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.example.rensarel.ui.model.MainMenuItemIdUi

/**
 * UI-обёртка пункта меню для отрисовки с готовым обработчиком `onClick`.
 */
internal class MainMenuUiItem(
    val id: MainMenuItemIdUi,
    val title: String,
    val icon: Painter,
    val gradient: Brush,
    val shadowColor: Color,
    /** Счётчик непрочитанного. */
    val notificationCount: Int,
    val onClick: () -> Unit,
) {
    /**
     * Стабильный ключ элемента: имя id пункта.
     */
    val key: String = id.name
}
