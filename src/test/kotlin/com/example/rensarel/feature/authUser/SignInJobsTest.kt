package com.example.rensarel.feature.authUser

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import com.example.rensarel.AppRule
import com.example.rensarel.core.network.NetworkSettings
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    @get:Rule
    val app = AppRule()

    /** The host is normalised, a wrong port or protocol keeps the screen, http reaches the sign-in step. */
    @Test
    fun serverSetupConnectsToTheStandIn() {
        app.waitFor("Введите адрес")
        app.type(0, " http://127.0.0.1 ")
        app.type(1, "0")
        app.click("Далее")
        app.waitFor("127.0.0.1")
        app.type(1, app.backend.port.toString())
        app.click("Далее")
        app.waitFor("Не удалось подключиться к серверу")
        app.click("https")
        app.click("http")
        app.click("Далее")
        app.waitFor("Шаг 2 из 2", substring = true)
        app.waitFor("Active Directory")
    }

    /**
     * A blank password sends nothing, a wrong one shows the server's message, then the main menu
     * with the employee stored; the next launch goes from the splash straight to the main menu.
     */
    @Test
    fun signInReachesTheMainMenuAndIsKept() {
        app.signIn("admin", "")
        app.type(1, "wrong")
        app.click("Войти")
        app.waitFor("Неверный логин или пароль")
        app.type(1, "admin")
        app.click("Войти")
        app.waitFor("Объекты учёта")
        assertEquals("Иванов Иван Иванович", runBlocking { koin.get<ConfigEmployeeInteractor>().get()?.catalogItemName })
        app.relaunch()
        app.waitFor("Объекты учёта")
        assertAbsent("Введите адрес")
    }

    /** AD login with domain, a rejected code, dismiss, sign in again, send code, then the right code. */
    @Test
    fun activeDirectoryCodeSignsIn() {
        app.signIn("sidorova", "sidorova", activeDirectory = true)
        app.waitFor("Подтверждение входа по коду")
        codeField("000000")
        app.waitFor("Неверный код подтверждения")
        app.click("Отменить")
        assertAbsent("Подтверждение входа по коду")
        app.click("Войти")
        app.waitFor("Подтверждение входа по коду")
        app.click("Отправить код")
        codeField("123456")
        app.waitFor("Объекты учёта")
    }

    /** Temporary password: required fields and match checked, then changed and signed in. */
    @Test
    fun temporaryPasswordIsChanged() {
        app.signIn("kuznetsov", "temp")
        app.waitFor("Необходимо сменить временный пароль")
        app.click("Сменить пароль")
        app.waitFor("Введите новый пароль")
        val fields = app.compose.onAllNodes(hasSetTextAction())
        fields[3].performTextReplacement("new-1")
        fields[4].performTextReplacement("new-2")
        app.click("Сменить пароль")
        app.waitFor("Новые пароли не совпадают")
        fields[4].performTextReplacement("new-1")
        app.click("Сменить пароль")
        app.waitFor("Объекты учёта")
    }

    /** A call answered "Full authentication is required…" returns to the server screen, pre-filled. */
    @Test
    fun lostSessionReturnsToTheServerScreen() {
        app.signIn()
        app.waitFor("Объекты учёта")
        koin.get<NetworkSettings>().setAccessToken("expired")
        app.click("Объекты учёта")
        app.waitFor("Шаг 1 из 2", substring = true)
        app.waitFor(app.backend.port.toString())
    }

    private val koin get() = GlobalContext.get()

    private fun assertAbsent(text: String) =
        assertTrue(app.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty())

    private fun codeField(code: String) {
        val fields = app.compose.onAllNodes(hasSetTextAction())
        fields[fields.fetchSemanticsNodes().size - 1].performTextReplacement(code)
        app.idle()
    }
}
