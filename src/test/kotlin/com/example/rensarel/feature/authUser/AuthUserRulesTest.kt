/*
 * Tests sign-in rules in two ways. The first uses real SQLDelight storage on the Robolectric
 * application and a real AuthUserRepositoryImpl whose network APIs share one default HttpClient.
 * The repository tests call its terminal-id, permission and employee replacement and sign-out
 * operations, then read the results back through the interactors. The component test puts a
 * RecordingRepository fake behind AuthUserComponent and polls the model with waitFor until
 * asynchronous loading settles.
 */
package com.example.rensarel.feature.authUser

import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.example.rensarel.core.database.AndroidDatabaseDriverFactory
import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.core.database.SqlDelightSettingsDao
import com.example.rensarel.core.network.NetworkSettings
import com.example.rensarel.core.network.authUser.AuthUserADControllerApi
import com.example.rensarel.core.network.authUser.AuthUserControllerApi
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.core.network.pushToken.PushTokenControllerApi
import com.example.rensarel.core.network.serverPermissions.PermissionDto
import com.example.rensarel.core.network.serverPermissions.PersonDto
import com.example.rensarel.core.network.serverPermissions.ServerPermissionsControllerApi
import com.example.rensarel.core.network.serverPermissions.ServerPermissionsDto
import com.example.rensarel.core.network.serverPermissions.UnionUserDto
import com.example.rensarel.core.network.verificationCode.VerificationCodeControllerApi
import com.example.rensarel.feature.authServer.domain.ActiveDirectoryUse
import com.example.rensarel.feature.authUser.data.AuthUserDaoImpl
import com.example.rensarel.feature.authUser.data.AuthUserRepositoryImpl
import com.example.rensarel.feature.authUser.data.PushNotificationServer
import com.example.rensarel.feature.authUser.data.platformPushNotificationTokenProvider
import com.example.rensarel.feature.authUser.data.replaceEmployee
import com.example.rensarel.feature.authUser.data.replacePermissions
import com.example.rensarel.feature.authUser.domain.*
import com.example.rensarel.feature.configEmployee.data.ConfigEmployeeRepositoryImpl
import com.example.rensarel.feature.configEmployee.data.SqlDelightConfigEmployeeDao
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import com.example.rensarel.feature.serverPermissions.data.ServerPermissionsRepositoryImpl
import com.example.rensarel.feature.serverPermissions.data.SqlDelightServerPermissionsDao
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionRequirements
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthUserRulesTest {
    /**
     * The settings, permission, employee and auth DAOs all wrap this one database, so whatever the
     * repository writes is what the interactors read in the assertions.
     */
    private val db = RensarelDatabase(AndroidDatabaseDriverFactory(RuntimeEnvironment.getApplication()).createDriver())
    private val settings = SqlDelightSettingsDao(db)
    private val permissions = ServerPermissionsInteractor(ServerPermissionsRepositoryImpl(SqlDelightServerPermissionsDao(db)))
    private val employee = ConfigEmployeeInteractor(ConfigEmployeeRepositoryImpl(SqlDelightConfigEmployeeDao(db)))
    private val http = HttpClient()
    private val repository = AuthUserRepositoryImpl(
        AuthUserControllerApi(http), AuthUserADControllerApi(http), VerificationCodeControllerApi(http),
        ServerPermissionsControllerApi(http), AuthUserDaoImpl(db), permissions, employee, settings,
        NetworkSettings(), platformPushNotificationTokenProvider(), PushNotificationServer(PushTokenControllerApi(http)),
    )

    @Test
    fun terminalIdIsKeptAndAnUnusableOneReplaced() = runBlocking {
        // The first call creates and stores an id; the next call must return that same id.
        val id = repository.getTerminalId()
        assertEquals(id, repository.getTerminalId())
        // Stores a value under terminal_id that is not a usable id; the next call replaces it and
        // stores the replacement.
        settings.save("terminal_id", "not-an-id")
        val replaced = repository.getTerminalId()
        assertNotEquals("not-an-id", replaced)
        assertEquals(replaced, repository.getTerminalId())
    }

    @Test
    fun permissionsMergeByIdAndSignOutClearsAllButLogin() = runBlocking {
        fun permission(id: String, action: String) = PermissionDto(id, false, model = "tsdInterface", action = action)
        // MY_ASSETS and INVENTORIES both have id 1, while RELOCATION and IDENTIFICATION have ids 2
        // and 3.
        val dto = ServerPermissionsDto(
            list = listOf(permission("1", "MY_ASSETS")),
            person = PersonDto(
                permissions = listOf(permission("1", "INVENTORIES"), permission("2", "RELOCATION")),
                unionUser = UnionUserDto("u", false, extendedPermissions = listOf(permission("3", "IDENTIFICATION"))),
            ),
            employee = EmployeeDto("e", false, lastname = " Иванов ", firstname = "Иван"),
        )
        repository.replacePermissions(dto)
        repository.replaceEmployee(dto)
        assertTrue(permissions.hasPermission(ServerPermissionRequirements.ViewMyAssetsMenuSection))
        // The person's INVENTORIES entry shares id 1 with the top-level MY_ASSETS entry and gives
        // way to it, so one permission remains per id.
        assertFalse(permissions.hasPermission(ServerPermissionRequirements.ViewInventoriesMenuSection))
        assertTrue(permissions.hasPermission(ServerPermissionRequirements.ViewRelocationMenuSection))
        // The union user's extended permissions are merged in along with the person's own.
        assertTrue(permissions.hasPermission(ServerPermissionRequirements.ViewIdentificationMenuSection))
        // The last name is trimmed and joined to the first name with a single space.
        assertEquals("Иванов Иван", employee.get()?.catalogItemName)

        // Stores a session with a login but no token, so sign-out has a login to keep.
        AuthUserDaoImpl(db).save(AuthUserSession(accessToken = null, userLogin = "ivan@corp"))
        repository.signOut()
        assertFalse(permissions.hasPermission(ServerPermissionRequirements.ViewMyAssetsMenuSection))
        assertNull(employee.get())
        // The login survives sign-out, while the permission and employee checks above show that
        // those are cleared.
        assertEquals("ivan@corp", AuthUserInteractor(repository, "1").getSavedLogin())
    }

    @Test
    fun savedDomainLoginIsSplitThenJoinedOnSignIn() {
        // The saved login carries its domain after the @ sign.
        val recording = RecordingRepository(AuthUserSession(userLogin = "ivan@corp"))
        val component = AuthUserComponent(
            DefaultComponentContext(LifecycleRegistry()), AuthUserInteractor(recording, "1"),
            ActiveDirectoryUse(use = true, domains = listOf(" corp ")), onOutput = {},
        )
        waitFor { component.model.value.login.isNotEmpty() }
        with(component.model.value) {
            // The saved login is split at @ into the login field and the domain. The padded domain
            // entry matches corp after trimming.
            assertEquals("ivan" to "corp", login to selectedDomain)
            assertTrue(isActiveDirectory)
        }
        // With no password, the first click only sets the password error; logins below ends with a
        // single entry, so nothing was sent.
        component.onSignInClick()
        assertTrue(component.model.value.isPasswordError)
        component.onPasswordChanged("secret")
        component.onSignInClick()
        waitFor { component.model.value.errorMessage != null }
        // A NetworkError from signIn is shown as this message.
        assertEquals("Не удалось войти", component.model.value.errorMessage)
        // The login and the selected domain are joined back into ivan@corp for the request.
        assertEquals(listOf("ivan@corp"), recording.logins)
    }

    /**
     * Idles the main looper, then checks the condition, repeating up to 300 times with 10 ms
     * sleeps before failing.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * Every network-style call fails with NetworkError. get returns the given session, so the
     * component starts from its login, and signIn records each login it receives.
     */
    private class RecordingRepository(private val saved: AuthUserSession) : AuthUserRepository {
        val logins = mutableListOf<String>()
        override suspend fun signIn(request: AuthUserSignInRequest): SignInResult {
            logins += request.login
            return SignInResult.NetworkError
        }
        override suspend fun sendVerificationCodeForActiveDirectory(request: AuthUserSignInRequest) =
            SendVerificationCodeResult.NetworkError
        override suspend fun changePassword(request: ChangePasswordRequest, session: AuthUserSession) =
            ChangePasswordResult.NetworkError
        override suspend fun save(session: AuthUserSession) = Unit
        override suspend fun get() = saved
        override suspend fun getTerminalId() = "t"
        override suspend fun registerPushNotificationToken() = Unit
        override suspend fun signOut() = Unit
    }
}
