/*
 * Handles user authentication against the server: password or Active Directory sign-in, password
 * change, AD verification codes, saving the session with its permissions and employee data, push
 * token registration for this terminal, and sign-out. The sign-in, password and verification-code
 * calls run on Dispatchers.IO and fold their outcome into result types: ApiBusinessException
 * becomes BusinessError and any other failure becomes NetworkError. The access token in
 * NetworkSettings is the state these methods share. save, get, registerPushNotificationToken and
 * signOut set or clear it, and save and changePassword put back the earlier value when they fail.
 * The terminal id in SettingsDao is created once and then reused.
 */
package com.example.rensarel.feature.authUser.data

import com.example.rensarel.core.database.SettingsDao
import com.example.rensarel.core.network.ApiBusinessException
import com.example.rensarel.core.network.NetworkSettings
import com.example.rensarel.core.network.authUser.AuthUserADControllerApi
import com.example.rensarel.core.network.authUser.AuthUserControllerApi
import com.example.rensarel.core.network.authUser.ChangePasswordDto
import com.example.rensarel.core.network.authUser.InvalidateTokenDto
import com.example.rensarel.core.network.authUser.SignInResponse
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.core.network.serverPermissions.PermissionDto
import com.example.rensarel.core.network.serverPermissions.ServerPermissionsControllerApi
import com.example.rensarel.core.network.serverPermissions.ServerPermissionsDto
import com.example.rensarel.core.network.verificationCode.VerificationCodeControllerApi
import com.example.rensarel.feature.authUser.domain.AuthUserRepository
import com.example.rensarel.feature.authUser.domain.AuthUserSession
import com.example.rensarel.feature.authUser.domain.AuthUserSignInRequest
import com.example.rensarel.feature.authUser.domain.ChangePasswordRequest
import com.example.rensarel.feature.authUser.domain.ChangePasswordResult
import com.example.rensarel.feature.authUser.domain.PushNotificationTokenProvider
import com.example.rensarel.feature.authUser.domain.SendVerificationCodeResult
import com.example.rensarel.feature.authUser.domain.SignInResult
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployee
import com.example.rensarel.feature.configEmployee.domain.ConfigEmployeeInteractor
import com.example.rensarel.feature.serverPermissions.domain.ServerPermission
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor
import kotlin.uuid.Uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Settings key under which getTerminalId stores the generated terminal id.
 */
private const val TERMINAL_ID_KEY = "terminal_id"
/**
 * Canonical UUID shape with hex groups of 8-4-4-4-12 separated by hyphens; matches requires the
 * whole string to fit, so surrounding text rejects a stored value.
 */
private val TerminalIdRegex = Regex("\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}")

/**
 * Реализация [AuthUserRepository]: вход, смена пароля, хранение сессии,
 * регистрация токена уведомлений и выход.
 */
class AuthUserRepositoryImpl(
    private val authUserControllerApi: AuthUserControllerApi,
    private val authUserADControllerApi: AuthUserADControllerApi,
    private val verificationCodeControllerApi: VerificationCodeControllerApi,
    private val serverPermissionsControllerApi: ServerPermissionsControllerApi,
    internal val authUserDao: AuthUserDao,
    internal val serverPermissionsInteractor: ServerPermissionsInteractor,
    internal val configEmployeeInteractor: ConfigEmployeeInteractor,
    private val settingsDao: SettingsDao,
    private val networkSettings: NetworkSettings,
    private val pushNotificationTokenProvider: PushNotificationTokenProvider,
    private val pushNotificationServer: PushNotificationServer,
) : AuthUserRepository {
    override suspend fun signIn(
        request: AuthUserSignInRequest,
    ): SignInResult = withContext(Dispatchers.IO) {
        // The push token is read before the request because toSignInDto embeds it, and the same
        // isActiveDirectory flag picks both the endpoint and the response mapper.
        runCatching {
            val pushToken = pushNotificationTokenProvider.getToken()
            val signInDto = request.toSignInDto(pushToken)
            val response = if (request.isActiveDirectory) {
                authUserADControllerApi.signInFromActiveDirectory(signInDto)
            } else {
                authUserControllerApi.signIn(signInDto)
            }
            // The AD mapper differs only in turning a null temporaryPassword into false.
            if (request.isActiveDirectory) response.toActiveDirectoryDomain() else response.toDomain()
        }.fold(
            onSuccess = { SignInResult.Success(it) },
            onFailure = { it.toSignInResult() }
        )
    }

    override suspend fun changePassword(
        request: ChangePasswordRequest,
        session: AuthUserSession,
    ): ChangePasswordResult = withContext(Dispatchers.IO) {
        runCatching {
            // Запрос смены пароля выполняется с access_token сессии, поэтому
            // подставляем его в заголовок; при ошибке возвращаем прежний.
            val prevAccessToken = networkSettings.accessToken
            // The token is restored only on failure; after a successful change the session token
            // stays in NetworkSettings.
            try {
                // A null or blank session token leaves the current header untouched, so the
                // request goes out with whatever token was already set.
                session.accessToken?.takeIf { it.isNotBlank() }?.let { networkSettings.setAccessToken(it) }
                authUserControllerApi.changePassword(request.toData())
            } catch (e: Throwable) {
                restoreAccessToken(prevAccessToken)
                throw e
            }
        }.fold(
            onSuccess = { ChangePasswordResult.Success },
            onFailure = { it.toChangePasswordResult() }
        )
    }

    override suspend fun sendVerificationCodeForActiveDirectory(
        request: AuthUserSignInRequest,
    ): SendVerificationCodeResult = withContext(Dispatchers.IO) {
        runCatching {
            // No push token is passed here, unlike signIn.
            verificationCodeControllerApi.sendVerificationCodeForActiveDirectory(request.toSignInDto())
        }.fold(
            onSuccess = { SendVerificationCodeResult.Success },
            onFailure = { it.toSendVerificationCodeResult() }
        )
    }

    override suspend fun save(session: AuthUserSession) {
        withContext(Dispatchers.IO) {
            // Captured so the catch block below can undo the header swap if permission loading or
            // the DAO write throws.
            val prevAccessToken = networkSettings.accessToken
            // Идентификатор терминала и токен уведомлений получаем до подмены заголовка.
            val terminalId = getTerminalId()
            val pushToken = pushNotificationTokenProvider.getToken()

            // Права запрашиваются с токеном новой сессии; если сохранение не удалось,
            // прежний заголовок восстанавливается.
            networkSettings.setAccessToken(session.accessToken)
            try {
                // Permissions are fetched before the session is written, so a failed fetch leaves
                // no new session stored.
                fetchAndSaveServerPermissions(session)
                authUserDao.save(session)

                // Ошибка регистрации токена уведомлений на сервере не прерывает сохранение сессии.
                runCatching { pushNotificationServer.registerToken(terminalId, pushToken) }
            } catch (e: Throwable) {
                // The original exception is rethrown after restoring, so callers still see the
                // failure.
                restoreAccessToken(prevAccessToken)
                throw e
            }
        }
    }

    override suspend fun get(): AuthUserSession? = withContext(Dispatchers.IO) {
        // Loading a stored session also puts its token in the header, so later requests are
        // authenticated; with no session the header is left as it was.
        val session = authUserDao.get()
        if (session != null) {
            networkSettings.setAccessToken(session.accessToken)
        }
        session
    }

    override suspend fun getTerminalId(): String = withContext(Dispatchers.IO) {
        // A stored value is trimmed before validation, so " id " with spaces is still accepted.
        val storedValue = settingsDao.get(TERMINAL_ID_KEY)?.trim()
        val storedId = storedValue?.takeIf(TerminalIdRegex::matches)
        // A missing or malformed value is replaced by a random UUID and saved over it; its string
        // form matches TerminalIdRegex, so later calls return the same id.
        storedId ?: Uuid.random().toString().also { newTerminalId ->
            settingsDao.save(TERMINAL_ID_KEY, newTerminalId)
        }
    }

    override suspend fun registerPushNotificationToken() {
        withContext(Dispatchers.IO) {
            // Регистрация токена устройства требует авторизованной сессии
            // (её access_token добавляется заголовком к запросу к серверу).
            val accessToken = authUserDao.get()
                ?.accessToken
                ?.takeIf(String::isNotBlank)
                ?: return@withContext
            // Без токена устройства регистрировать нечего.
            val pushToken = pushNotificationTokenProvider.getToken() ?: return@withContext

            // The header is switched to the stored session's token and is not restored afterwards;
            // failures from registerToken propagate to the caller.
            networkSettings.setAccessToken(accessToken)
            pushNotificationServer.registerToken(getTerminalId(), pushToken)
        }
    }

    override suspend fun signOut() {
        withContext(Dispatchers.IO) {
            val terminalId = getTerminalId()
            // Uses the cached token rather than getToken.
            val pushToken = pushNotificationTokenProvider.getCachedToken()
            // A blank stored token counts as none, which sets the header to null and skips both
            // server calls below.
            val accessToken = authUserDao.get()?.accessToken?.takeIf(String::isNotBlank)
            try {
                // Запросы на сервер при выходе выполняются с токеном текущей сессии;
                // их ошибки не мешают выходу.
                networkSettings.setAccessToken(accessToken)
                if (accessToken != null) {
                    // Each call has its own runCatching, so a failed token deletion does not
                    // prevent token invalidation.
                    runCatching { pushNotificationServer.deleteToken(pushToken) }
                    runCatching {
                        authUserControllerApi.invalidateToken(
                            InvalidateTokenDto(
                                isTerminal = true,
                                terminalId = terminalId,
                                token = accessToken
                            )
                        )
                    }
                }
                // Локальные данные пользователя очищаются параллельно.
                coroutineScope { clearOnSignOut(this) }
            } finally {
                // Runs even if clearing local data throws, so the header always ends up cleared; a
                // failure in clearToken is ignored so that clearAccessToken still runs.
                runCatching { pushNotificationTokenProvider.clearToken() }
                networkSettings.clearAccessToken()
            }
        }
    }

    /**
     * Загружает права с сервера, если у сессии есть access_token, и параллельно
     * сохраняет права пользователя и данные его сотрудника.
     */
    private suspend fun fetchAndSaveServerPermissions(session: AuthUserSession) {
        // Without a token the fetch is skipped, yet save still writes the session.
        if (session.accessToken.isNullOrBlank()) return
        val response = serverPermissionsControllerApi.getServerPermissions()
        // coroutineScope waits for both writes; if either fails, the other is cancelled and the
        // exception reaches save.
        coroutineScope {
            val savePermissions = async { replacePermissions(response) }
            val saveEmployee = async { replaceEmployee(response) }
            savePermissions.await()
            saveEmployee.await()
        }
    }

    // Merges top-level, person and union-user extended permissions; distinctBy keeps the first
    // occurrence, so an id found in both list and person.permissions is taken from list. Null
    // sources become empty lists.
    internal fun ServerPermissionsDto.toDomainPermissions(): List<ServerPermission> =
        listOf(
            list.orEmpty(),
            person?.permissions.orEmpty(),
            person?.unionUser?.extendedPermissions.orEmpty()
        ).flatten()
            .distinctBy(PermissionDto::id)
            .map { it.toDomain() }

    private fun PermissionDto.toDomain() = ServerPermission(id, model, action)

    /**
     * Сотрудник из ответа сервера; имя берётся из catalogItemName,
     * а если оно пустое — собирается из фамилии, имени и отчества.
     */
    internal fun EmployeeDto.toDomain(): ConfigEmployee = ConfigEmployee(
        id = id,
        catalogItemName = catalogItemName?.takeIf { it.isNotBlank() } ?: getFullName(),
        structuralUnitId = structuralUnitId,
        balanceUnitId = balanceUnitId,
        nfc = nfc,
        email = email,
    )

    // Parts are trimmed and empty ones dropped, for example lastname " X ", firstname "" and
    // patronymic "Y" give "X Y"; if nothing remains, null is returned.
    private fun EmployeeDto.getFullName(): String? =
        listOfNotNull(lastname, firstname, patronymic)
            .map { it.trim() }
            .filter(String::isNotEmpty)
            .joinToString(" ")
            .ifBlank { null }

    /** Возвращает ранее заданный токен или очищает заголовок при его отсутствии. */
    private fun restoreAccessToken(accessToken: String?) {
        // Blank previous tokens are treated as absent, so the header is cleared instead of being
        // set to a blank string.
        if (!accessToken.isNullOrBlank()) {
            networkSettings.setAccessToken(accessToken)
        } else {
            networkSettings.clearAccessToken()
        }
    }

    private fun ChangePasswordRequest.toData() = ChangePasswordDto(
        userLogin = userLogin,
        oldPassword = oldPassword,
        newPassword = newPassword,
    )

    private fun SignInResponse.toDomain() = AuthUserSession(
        accessToken = accessToken,
        refreshToken = refreshToken,
        userLogin = userLogin,
        verificationCodeRequired = verificationCodeRequired,
        temporaryPassword = temporaryPassword
    )

    private fun SignInResponse.toActiveDirectoryDomain() = AuthUserSession(
        accessToken = accessToken,
        refreshToken = refreshToken,
        userLogin = userLogin,
        verificationCodeRequired = verificationCodeRequired,
        temporaryPassword = temporaryPassword ?: false
    )

    // Only ApiBusinessException carries its message through; every other throwable, whatever its
    // cause, maps to NetworkError.
    private fun Throwable.toSignInResult(): SignInResult = if (this is ApiBusinessException) {
        SignInResult.BusinessError(message)
    } else {
        SignInResult.NetworkError
    }

    // Same split as toSignInResult.
    private fun Throwable.toChangePasswordResult(): ChangePasswordResult = if (this is ApiBusinessException) {
        ChangePasswordResult.BusinessError(message)
    } else {
        ChangePasswordResult.NetworkError
    }

    // Same split as toSignInResult.
    private fun Throwable.toSendVerificationCodeResult(): SendVerificationCodeResult =
        if (this is ApiBusinessException) {
            SendVerificationCodeResult.BusinessError(message)
        } else {
            SendVerificationCodeResult.NetworkError
        }
}
