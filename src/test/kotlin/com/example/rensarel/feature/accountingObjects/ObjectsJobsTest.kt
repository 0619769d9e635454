package com.example.rensarel.feature.accountingObjects

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.example.rensarel.AppRule
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // written for a phone-sized screen; this class opens no dialog with a text field
class ObjectsJobsTest {
    @get:Rule
    val app = AppRule()

    /** The filter button is the icon right of "Выбрать" in the top bar. */
    private fun openFilters() {
        val select = app.waitFor("Выбрать").fetchSemanticsNode().boundsInRoot
        app.compose.onAllNodes(hasClickAction() and SemanticsMatcher("right of select") {
            it.boundsInRoot.left >= select.right && it.boundsInRoot.top < select.bottom
        })[0].performClick()
        app.idle()
    }

    /** A failed load and retry, paging by 10 (12 not written off), refresh, search; then my assets. */
    @Test
    fun objectsListPagesSearchesAndRetries() {
        val objects = app.backend.db.getValue("accountingObjects")
        val unreadable = mutableMapOf("id" to JsonPrimitive("bad"), "catalogItemName" to JsonObject(emptyMap()))
        objects += unreadable
        app.signIn()
        app.click("Объекты учёта")
        app.waitFor("Ошибка загрузки объектов учёта")
        objects -= unreadable
        app.click("Повторить")
        app.waitFor("Показано 10 из 12")
        app.compose.onNode(hasScrollAction()).performScrollToIndex(10)
        app.waitFor("Телефон Yealink")
        app.compose.onNode(hasScrollAction()).performScrollToIndex(0)
        app.waitFor("Показано 12 из 12")
        objects.first()["deleted"] = JsonPrimitive(true)
        app.compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        app.waitFor("Показано 10 из 11")
        app.type(0, "Logitech")
        app.waitFor("Показано 2 из 2")
        app.type(0, "нет такого")
        app.waitFor("Показано 0 из 0")
        app.click("Меню")
        app.click("Моё имущество")
        app.waitFor("Закреплено за мной: 5 шт.")
    }

    /** A department two levels down, then (after reset) a work place four levels down; preview counts match the list. */
    @Test
    fun filtersNarrowTheList() {
        app.signIn()
        app.click("Объекты учёта")
        app.waitFor("Показано 10 из 12")
        openFilters()
        app.click("Фильтры") // a tap on the sheet itself leaves it open
        app.clickLast("Подразделение")
        app.clickLast("Дирекция")
        app.clickLast("ИТ-отдел")
        app.clickLast("Группа поддержки")
        app.click("Показать 2")
        app.waitFor("Показано 2 из 2")
        openFilters()
        app.click("Сбросить")
        app.clickLast("Местоположение")
        app.clickLast("Главный корпус")
        app.clickLast("1 этаж")
        app.clickLast("Кабинет 101")
        app.clickLast("Рабочее место 101-1")
        app.click("Показать 3")
        app.waitFor("Показано 3 из 3")
    }

    /** Two objects selected start a give document; its "from catalog" picker adds a third. */
    @Test
    fun selectedObjectsStartAnActionAndThePickerAddsMore() {
        app.signIn()
        app.click("Объекты учёта")
        app.waitFor("Показано 10 из 12")
        app.click("Выбрать")
        app.click("Клавиатура Logitech")
        app.click("Кресло офисное")
        app.waitFor("Отмечено: 2")
        app.click("Действие")
        app.click("Выдать")
        app.click("ОУ (2)")
        app.waitFor("Клавиатура Logitech")
        app.waitFor("Кресло офисное")
        app.click("Из справочника")
        app.waitFor("Выбор объектов")
        app.click("Мышь Logitech")
        app.click("Добавить (3)")
        app.click("ОУ (3)")
        app.waitFor("Мышь Logitech")
        app.waitFor("Клавиатура Logitech")
    }
}
