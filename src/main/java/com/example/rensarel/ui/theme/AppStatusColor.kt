package com.example.rensarel.ui.theme

/**
 * Each entry reads its AppPalette color, so changing that palette entry also changes the status
 * color.
 */
object AppStatusColor {
    val AvailableBadgeBackground = AppPalette.SuccessBackground
    val WarningBackground = AppPalette.WarningBackground
    val NeutralBackground = AppPalette.DisabledControlBottom
    val TransitBackground = AppPalette.TransitBackground
    val WrittenOffBackground = AppPalette.DangerSurface
    val ReservedBackground = AppPalette.PurpleBackground
    val RepairContent = AppPalette.WarningContent
    val TransitContent = AppPalette.TransitContent
    val NeutralContent = AppPalette.NeutralStatusContent
}
