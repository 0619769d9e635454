/*
 * Names status badge colors by role, each pointing at one AppPalette entry, so editing that
 * palette value restyles the status too; neutralBackground, for instance, is
 * disabledControlBottom.
 */
package com.example.rensarel.ui.theme

object AppStatusColor {
    val availableBadgeBackground = AppPalette.successBackground
    val warningBackground = AppPalette.warningBackground
    val neutralBackground = AppPalette.disabledControlBottom
    val transitBackground = AppPalette.transitBackground
    val writtenOffBackground = AppPalette.dangerSurface
    val reservedBackground = AppPalette.purpleBackground
    val repairContent = AppPalette.warningContent
    val transitContent = AppPalette.transitContent
    val neutralContent = AppPalette.neutralStatusContent
}
