package com.example.rensarel.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors use 0xAARRGGBB form. Every entry has alpha FF, so all are opaque. For example, 0xFF2563EB
 * is alpha 255, red 0x25, green 0x63 and blue 0xEB. These are plain constants, so they do not
 * change with any provided theme.
 */
object AppPalette {
    val Surface = Color(0xFFFFFFFF)
    /**
     * Opaque black. Any shadow softness has to be applied where the color is used.
     */
    val Shadow = Color(0xFF000000)
    val DeviceIsland = Color(0xFF0B0B0F)
    val PrototypeCanvas = Color(0xFFE9E9EE)

    /**
     * Declaration order is not lightness order. By red channel: Primary 0x1C, Secondary 0x3C,
     * Muted 0x8E, Inactive 0x9A, Tertiary 0xAE, Subtle 0xB4, Placeholder 0xC7.
     */
    val TextPrimary = Color(0xFF1C1C1E)
    val TextSecondary = Color(0xFF3C3C43)
    val TextMuted = Color(0xFF8E8E93)
    val TextTertiary = Color(0xFFAEAEB2)
    val TextInactive = Color(0xFF9A9AA0)
    val TextSubtle = Color(0xFFB4B4B9)
    val Placeholder = Color(0xFFC7C7CC)

    val Canvas = Color(0xFFF2F2F7)
    val CardBottom = Color(0xFFF7F7F9)
    val MainMenuListCardBottom = Color(0xFFF4F4F6)
    val MainMenuGridCardBottom = Color(0xFFF3F3F6)
    val ElevatedCardBottom = Color(0xFFF6F6F8)
    val Field = Color(0xFFFAFAFA)
    val Separator = Color(0xFFE6E6EA)
    /**
     * Only two steps per channel darker than Separator (E4 against E6), so the two look nearly
     * alike.
     */
    val SeparatorStrong = Color(0xFFE4E4E8)
    val SectionHeader = Color(0xFFE1E1E6)
    val Border = Color(0xFFDCDCE1)
    val InputBorder = Color(0xFFE2E2E6)
    val ControlBottom = Color(0xFFF3F3F5)
    val DisabledControlBottom = Color(0xFFECECEF)
    val SegmentedControlTrack = Color(0xFFE3E3E8)
    val SettingsSegmentBorder = Color(0xFFB9B9C0)
    val SettingsSegmentBottom = Color(0xFFEEEEF1)
    val PlaceholderPatternBase = Color(0xFFECEEF2)
    val PlaceholderPatternStripe = Color(0xFFE4E7EC)
    val PlaceholderPatternIcon = Color(0xFFAAB1BD)
    val PlaceholderPatternText = Color(0xFF98A0AC)

    val LogoStroke = Color(0xFF16233A)
    val LogoDot = Color(0xFF1A5CFF)
    val BrandStart = Color(0xFF4C8DFF)
    val BrandButtonStart = Color(0xFF3B82F6)
    val Brand = Color(0xFF2563EB)
    val BrandDeep = Color(0xFF1D4ED8)
    val BrandDot = Color(0xFFBFDBFE)
    val BrandLightContainer = Color(0xFFF4F7FF)
    val BrandSelectedStart = Color(0xFFEEF3FF)
    val BrandSelectedEnd = Color(0xFFE3ECFF)
    val BrandDisabled = Color(0xFFA9C2EF)
    val SplashBackground = Color(0xFF1269FF)
    val SplashFooter = Color(0xFF90A4AF)

    val SuccessStart = Color(0xFF34D07F)
    val SuccessButtonStart = Color(0xFF2BB865)
    val Success = Color(0xFF1F9D55)
    val SuccessDeep = Color(0xFF128A4A)
    val SuccessBorder = Color(0xFF158A49)
    val SuccessSystem = Color(0xFF34C759)
    val SuccessBackground = Color(0xFFE6F6EC)

    val WarningStart = Color(0xFFFFAB3D)
    val Warning = Color(0xFFE8850C)
    val WarningDeep = Color(0xFFE07100)
    val WarningSystem = Color(0xFFFF9500)
    val WarningBackground = Color(0xFFFFF3E0)
    val WarningContent = Color(0xFFC05600)

    val DangerStart = Color(0xFFFF5449)
    val Danger = Color(0xFFFF3B30)
    val DangerDeep = Color(0xFFD70015)
    val DangerSurface = Color(0xFFFFECEC)
    val DangerBackground = Color(0xFFFFF0EF)
    val DangerDisabled = Color(0xFFD9A6A2)
    val SettingsExitDangerStart = Color(0xFFFFF5F5)
    val SettingsExitDangerBorder = Color(0xFFFFD0D0)
    val SettingsExitDangerText = Color(0xFFC0201F)

    val IndigoStart = Color(0xFF818CF8)
    val Indigo = Color(0xFF6366F1)
    val IndigoDeep = Color(0xFF4F46E5)
    val PurpleStart = Color(0xFF9D84FF)
    val Purple = Color(0xFF7C5CFF)
    val PurpleDeep = Color(0xFF6A45FF)
    val PurpleBackground = Color(0xFFF4F0FF)
    val TealStart = Color(0xFF2DD4BF)
    val Teal = Color(0xFF0D9488)
    val TransitBackground = Color(0xFFE6F7FB)
    val TransitContent = Color(0xFF0E7490)

    val Rose = Color(0xFFE11D48)
    val PinkStart = Color(0xFFFF5C9A)
    val Pink = Color(0xFFE5397A)
    val PinkDeep = Color(0xFFD81B60)
    val RedStart = Color(0xFFFF5470)
    val RedDeep = Color(0xFFC30F3C)
    val SlateStart = Color(0xFF94A3B8)
    val SlateDeep = Color(0xFF64748B)
    val NeutralStatusContent = Color(0xFF6B6B70)

    val MenuCardShadow = Color(0xFF111827)
}
