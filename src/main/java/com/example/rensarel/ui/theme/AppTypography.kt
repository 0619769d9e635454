package com.example.rensarel.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Unspecified line height and letter spacing defer to the style this is merged with. Font family
 * defaults to AppFontFamily.default.
 */
private fun appTextStyle(
    fontSize: TextUnit,
    fontWeight: FontWeight,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily = AppFontFamily.default,
): TextStyle =
    TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
    )

/**
 * Именованные варианты начертаний для интерфейса.
 *
 * Не создавать новые [TextStyle] прямо в composable-функции: выбирайте ближайший вариант отсюда или
 * добавляйте сюда переиспользуемый стиль вместе с его понятным названием.
 */
object AppTypography {
    /** Крупный жирный заголовок. */
    val bold32 = appTextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
    )

    /** Главный брендовый заголовок. */
    val brand26 = appTextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.52).sp,
    )

    /** Заголовок рабочего стола. */
    val prototypeTitle24 = appTextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.48).sp,
    )

    /** Заголовок страницы, 22 sp. */
    val title22 = appTextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.35).sp,
    )

    /** Заголовок объекта на экране объекта. */
    val detailObjectTitle22 = appTextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 27.sp,
        letterSpacing = (-0.35).sp,
    )

    /** Заголовок диалога на экране объекта. */
    val detailDialogTitle24 = appTextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 29.sp,
        letterSpacing = (-0.35).sp,
    )

    /** Текст диалога на экране объекта. */
    val detailDialogText20 = appTextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 25.sp,
        letterSpacing = (-0.25).sp,
    )

    /** Выделенное значение в диалоге на экране объекта. */
    val detailDialogValue22 = appTextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 27.sp,
        letterSpacing = (-0.25).sp,
    )

    /** Вопрос в диалоге на экране объекта. */
    val detailDialogQuestion18 = appTextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 27.sp,
        letterSpacing = (-0.2).sp,
    )

    /** Кнопки диалога на экране объекта. */
    val detailDialogButton20 = appTextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp,
        letterSpacing = (-0.2).sp,
    )

    /** Крупный жирный заголовок, 20 sp. */
    val bold20 = appTextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
    )

    /** Заголовок верхней панели главного меню. */
    val mainMenuBrand17 = appTextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.17).sp,
    )

    /** Заголовок экрана настроек. */
    val settingsTitle17 = appTextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /** Активные вкладки экранов настроек. */
    val settingsTabSelected12 = appTextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /** Неактивные вкладки экранов настроек. */
    val settingsTab12 = appTextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Заголовки настроечных карточек. */
    val settingsCardLabel13 = appTextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Заголовки разделов настроек. */
    val settingsSectionHeader12_5 = appTextStyle(
        fontSize = 12.5.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Основные текстовые значения карточек настроек. */
    val settingsValue14 = appTextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Подписи чекбоксов в настройках. */
    val settingsCheckboxLabel14_5 = appTextStyle(
        fontSize = 14.5.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Компактные сегментированные кнопки экранов настроек. */
    val settingsSegmentButton12_5 = appTextStyle(
        fontSize = 12.5.sp,
        fontWeight = FontWeight.Medium,
    )

    /**
     * Selected pair of settingsSegmentButton12_5, with the same 12.5 sp size and only the weight
     * raised from Medium to SemiBold. Keep the two sizes equal so toggling selection changes only
     * the weight.
     */
    val settingsSegmentButtonSelected12_5 = appTextStyle(
        fontSize = 12.5.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /**
     * Same values as settingsSegmentButton26 (26 sp, Medium). It is kept as its own name so a
     * section header can be restyled without changing the segment buttons.
     */
    val settingsSectionHeader26 = appTextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Medium,
    )

    /**
     * Same 26 sp size as the section header, but Normal weight. Only the weight tells the two
     * apart.
     */
    val settingsMainMenuTitle26 = appTextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Normal,
    )

    /**
     * Settings checkbox label at 30 sp. Beside it, settingsCheckboxLabel14_5 has the same Normal
     * weight.
     */
    val settingsCheckboxLabel30 = appTextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.Normal,
    )

    /**
     * Unselected segment button at 26 sp. It matches settingsSectionHeader26 in value but not in
     * role.
     */
    val settingsSegmentButton26 = appTextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Medium,
    )

    /**
     * Selected pair of settingsSegmentButton26, with the same 26 sp size and SemiBold instead of
     * Medium. Change both together if the size changes.
     */
    val settingsSegmentButtonSelected26 = appTextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /**
     * Unselected footer button at 16 sp, Medium weight. It has the same values as medium16 and
     * drawerButton16.
     */
    val settingsFooterButton16 = appTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )

    /**
     * Selected pair of settingsFooterButton16, with the same 16 sp size and SemiBold instead of
     * Medium.
     */
    val settingsFooterButton16Selected = appTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /**
     * Unselected footer button at 30 sp, Medium weight.
     */
    val settingsFooterButton30 = appTextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.Medium,
    )

    /**
     * Selected pair of settingsFooterButton30, with the same 30 sp size and SemiBold instead of
     * Medium.
     */
    val settingsFooterButton30Selected = appTextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /**
     * Exit dialog title at 16 sp, SemiBold.
     */
    val settingsExitDialogTitle16 = appTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /**
     * Only exit-dialog style with an explicit line height: 20 sp over a 13.5 sp size gives about
     * 1.48× spacing for multi-line text. The title and buttons pass no lineHeight, so theirs comes
     * from appTextStyle's default.
     */
    val settingsExitDialogText13_5 = appTextStyle(
        fontSize = 13.5.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
    )

    /**
     * Unselected exit dialog button at 15 sp, Medium weight.
     */
    val settingsExitDialogButton15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
    )

    /**
     * Selected pair of settingsExitDialogButton15, with the same 15 sp size and SemiBold instead
     * of Medium.
     */
    val settingsExitDialogButton15Selected = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /** Кнопка нижней панели навигации. */
    val nav16 = appTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /** Компактный заголовок верхней панели экрана объекта. */
    val detailTopBarTitle15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /** Активная вкладка экрана объекта. */
    val detailTabSelected15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /** Неактивная вкладка экрана объекта. */
    val detailTab15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Текст действия на экране объекта. */
    val detailAction15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Комментарий в карточке объекта. */
    val detailComment15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
    )

    /** Заголовок карточки рабочих экранов. */
    val cardTitle14_5 = appTextStyle(
        fontSize = 14.5.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 18.sp,
    )

    /** Основная кнопка. */
    val button17 = appTextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /** Пункт списка главного меню, 17 sp. */
    val menuListItem17 = appTextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Плотная плитка меню. */
    val menuGridCompact11_5 = appTextStyle(
        fontSize = 11.5.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 13.sp,
    )

    /** Ещё более плотная плитка меню. */
    val menuGridCompact10 = appTextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 12.sp,
    )

    /** Плитка меню, 15 sp. */
    val menuGrid15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 18.sp,
    )

    /**
     * General 16 sp Medium style. It shares its values with settingsFooterButton16 and
     * drawerButton16, but editing it does not affect them.
     */
    val medium16 = appTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )

    /**
     * General 14 sp Medium style, with the same values as filterSheetReset14.
     */
    val medium14 = appTextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Краткая подпись. */
    val medium13 = appTextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Поле поиска. */
    val search15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Поле ввода. */
    val field15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
    )

    /**
     * Medium-weight counterpart of field15, at the same 15 sp size.
     */
    val field15Medium = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
    )

    /**
     * 13 sp at SemiBold, one step heavier than medium13 at the same size.
     */
    val label13 = appTextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /**
     * General 16 sp Normal style.
     */
    val normal16 = appTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
    )

    /**
     * General 14 sp Normal style. normal14Line21 adds an explicit 21 sp line height for multi-line
     * text.
     */
    val normal14 = appTextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Значение поля на экране объекта. */
    val detailFieldValue13_5 = appTextStyle(
        fontSize = 13.5.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Многострочный текст диалогов. */
    val normal14Line21 = appTextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 21.sp,
    )

    /** Подписи и подсказки. */
    val normal13 = appTextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
    )

    /**
     * General 12.5 sp Normal style, with the same values as drawerCaption12_5.
     */
    val normal12_5 = appTextStyle(
        fontSize = 12.5.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Заголовок группы полей на экране объекта. */
    val detailGroupHeader12_5 = appTextStyle(
        fontSize = 12.5.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.25.sp,
    )

    /**
     * General 12 sp Normal style.
     */
    val normal12 = appTextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Описание на экране загрузки. */
    val splashDescription12 = appTextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.4.sp,
    )

    /** Подпись компании на экране загрузки. */
    val splashCompany10 = appTextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.4.sp,
    )

    /** Мелкая подпись. */
    val normal11_5 = appTextStyle(
        fontSize = 11.5.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Значение счётчика фото. */
    val photoCounter11_5 = appTextStyle(
        fontSize = 11.5.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.23.sp,
    )

    /** Метка текущего статуса в заголовке карточки объекта. */
    val detailStatusBadge11_5 = appTextStyle(
        fontSize = 11.5.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.23.sp,
    )

    /** Второстепенная подпись. */
    val normal11 = appTextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Мелкая подпись средней насыщенности. */
    val medium10_5 = appTextStyle(
        fontSize = 10.5.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Маленькие значки. */
    val badge9_5 = appTextStyle(
        fontSize = 9.5.sp,
        fontWeight = FontWeight.Bold,
    )

    /** Текст значка статуса, 12 sp. */
    val statusBadge12 = appTextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Короткая заглавная подпись. */
    val caption11 = appTextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.5.sp,
    )

    /** Моноширинный текст. */
    val monospace14 = appTextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.monospace,
    )

    /**
     * Smaller monospace variant, using the same AppFontFamily.monospace as monospace14 and
     * drawerServer13.
     */
    val monospace12 = appTextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.monospace,
    )

    /** Инициалы в боковой панели. */
    val drawerInitials18 = appTextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )

    /** Имя текущего сотрудника в боковой панели. */
    val drawerEmployeeName16 = appTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 19.2.sp,
    )

    /** Маленькие заголовки разделов боковой панели. */
    val drawerSectionLabel11 = appTextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.55.sp,
    )

    /** Адрес сервера в боковой панели. */
    val drawerServer13 = appTextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.monospace,
    )

    /**
     * Drawer caption at 12.5 sp Normal. It has the same values as normal12_5 but is named for its
     * place in the drawer.
     */
    val drawerCaption12_5 = appTextStyle(
        fontSize = 12.5.sp,
        fontWeight = FontWeight.Normal,
    )

    /**
     * Drawer button at 16 sp Medium, with the same values as medium16.
     */
    val drawerButton16 = appTextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Заголовок нижней шторки фильтров. */
    val filterSheetTitle17 = appTextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
    )

    /** Ссылка «Сбросить». */
    val filterSheetReset14 = appTextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Строки категорий фильтра. */
    val filterSheetCategory15_5 = appTextStyle(
        fontSize = 15.5.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Компактный счётчик выбранных вариантов. */
    val filterSheetBadge11 = appTextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
    )

    /** Чипы вариантов фильтра. */
    val filterSheetChip13 = appTextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Кнопка «Применить». */
    val filterSheetApply17 = appTextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
    )

    /** Заголовок экрана камеры для сканирования штрихкода. */
    val barcodeCameraTitle15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
    )

    /** Кнопка закрытия экрана камеры. */
    val barcodeCameraClose15 = appTextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
    )

    /** Инструкция на экране камеры. */
    val barcodeCameraInstruction13 = appTextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 19.5.sp,
    )
}
