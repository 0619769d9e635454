/*
 * Runs the user sign-in screen by holding an immutable model in a MutableValue and replacing it
 * with a modified copy on every UI event. Sign-in, sending and checking a verification code,
 * changing a temporary password and loading a saved login each run as a coroutine on a main-thread
 * scope, with the interactor call moved to the IO dispatcher. Each of these coroutines ends either
 * in a model update or in an output to the parent. After any successful sign-in,
 * handleSuccessfulSignIn picks the next step: show the verification code dialog, show the
 * temporary password dialog, or save the session and navigate. State shared across calls is the
 * model plus the pending temporary-password session, and the scope lives until the lifecycle is
 * destroyed.
 */
package com.example.rensarel.feature.authUser

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.example.rensarel.feature.authServer.domain.ActiveDirectoryUse
import com.example.rensarel.feature.authUser.domain.AuthUserCredentials
import com.example.rensarel.feature.authUser.domain.AuthUserInteractor
import com.example.rensarel.feature.authUser.domain.AuthUserSession
import com.example.rensarel.feature.authUser.domain.ChangePasswordResult
import com.example.rensarel.feature.authUser.domain.SendVerificationCodeResult
import com.example.rensarel.feature.authUser.domain.SignInResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * onOutput receives Back from onBackClick and SignedIn only after a session has been saved;
 * serverAddress is copied into the model and used nowhere else here.
 */
class AuthUserComponent(
    componentContext: ComponentContext,
    private val authUserInteractor: AuthUserInteractor,
    activeDirectoryUse: ActiveDirectoryUse,
    serverAddress: String? = null,
    private val onOutput: (AuthUserState.Output) -> Unit
) : AuthUserState, ComponentContext by componentContext {

    /**
     * The SupervisorJob keeps one failed request from cancelling the other launched coroutines,
     * and Main ensures every model write happens on the main thread while interactor calls switch
     * to IO.
     */
    private val componentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Null domains become an empty list, entries are trimmed, and blank ones are dropped, so ["
     * corp ", ""] becomes ["corp"]; withSavedLogin matches against these cleaned values.
     */
    private val activeDirectoryDomains = activeDirectoryUse.domains
        .orEmpty()
        .map { it.trim() }
        .filter { it.isNotBlank() }

    /**
     * Active Directory counts as available only when use is exactly true (null counts as false);
     * the switch itself starts off, and the first cleaned domain, or null if none, is preselected.
     */
    private val _model = MutableValue(
        AuthUserState.Model(
            serverAddress = serverAddress,
            domains = activeDirectoryDomains,
            selectedDomain = activeDirectoryDomains.firstOrNull(),
            isActiveDirectoryAvailable = activeDirectoryUse.use == true,
            isActiveDirectory = false
        )
    )
    override val model: Value<AuthUserState.Model> = _model

    /**
     * Holds the session returned by a sign-in that reported a temporary password, for the later
     * changePassword call; it is cleared on each new sign-in attempt and after a successful
     * change.
     */
    private var temporaryPasswordSession: AuthUserSession? = null

    /**
     * If the context is already destroyed, the scope is cancelled at once, so the coroutine
     * launched by loadSavedLogin below is cancelled along with it.
     */
    init {
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            componentScope.cancel()
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        componentScope.cancel()
                    }
                }
            )
        }

        loadSavedLogin()
    }

    /**
     * The login error flag can only be cleared here, never set: it stays on only while the field
     * is still blank, and any edit clears the general error text.
     */
    override fun onLoginChanged(login: String) {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            login = login,
            isLoginError = currentModel.isLoginError && login.isBlank(),
            errorMessage = null
        )
    }

    override fun onDomainSelected(domain: String?) {
        _model.value = _model.value.copy(
            selectedDomain = domain,
            errorMessage = null
        )
    }

    override fun onPasswordChanged(password: String) {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            password = password,
            isPasswordError = currentModel.isPasswordError && password.isBlank(),
            errorMessage = null
        )
    }

    override fun onPasswordVisibilityClick() {
        _model.value = _model.value.copy(
            isPasswordVisible = !_model.value.isPasswordVisible
        )
    }

    /**
     * Turning Active Directory off hides the verification dialog and erases any entered code;
     * turning it on keeps the dialog state as it was.
     */
    override fun onActiveDirectoryChanged(isActiveDirectory: Boolean) {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isActiveDirectory = isActiveDirectory,
            errorMessage = null,
            isVerificationCodeDialogVisible = if (isActiveDirectory) currentModel.isVerificationCodeDialogVisible else false,
            verificationCode = if (isActiveDirectory) currentModel.verificationCode else "",
            verificationCodeErrorMessage = null
        )
    }

    /**
     * Only digits survive and the result is cut to the code length, so "12a-34 567" becomes
     * "123456", which is the full length and triggers submission.
     */
    override fun onVerificationCodeChanged(verificationCode: String) {
        val normalizedCode = verificationCode
            .filter { it in '0'..'9' }
            .take(VERIFICATION_CODE_LENGTH)

        val currentModel = _model.value
        // If nothing changed, for example a seventh digit typed after six, the method returns here
        // and the same code is not submitted a second time.
        if (currentModel.verificationCode == normalizedCode) {
            return
        }

        _model.value = currentModel.copy(
            verificationCode = normalizedCode,
            verificationCodeErrorMessage = null
        )

        if (normalizedCode.length == VERIFICATION_CODE_LENGTH) {
            submitVerificationCode(normalizedCode)
        }
    }

    /**
     * Ignored while a send or a verification is in flight, so only one request touches the
     * verification flags at a time.
     */
    override fun onSendVerificationCodeClick() {
        val currentModel = _model.value
        if (currentModel.isVerificationCodeSending || currentModel.isVerificationCodeVerifying) {
            return
        }

        _model.value = currentModel.copy(
            isVerificationCodeSending = true,
            verificationCodeErrorMessage = null
        )

        // Credentials are taken from the model snapshot read before the flag update; login,
        // password, domain and the Active Directory switch are identical in both.
        val credentials = currentModel.toCredentials()
        componentScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    authUserInteractor.sendVerificationCodeForActiveDirectory(credentials)
                }
                when (result) {
                    // Success only clears the sending flag; dialog visibility and the entered code
                    // stay unchanged.
                    SendVerificationCodeResult.Success -> {
                        _model.value = _model.value.copy(
                            isVerificationCodeSending = false
                        )
                    }

                    is SendVerificationCodeResult.BusinessError -> {
                        _model.value = _model.value.copy(
                            isVerificationCodeSending = false,
                            verificationCodeErrorMessage = result.message
                        )
                    }

                    SendVerificationCodeResult.NetworkError -> {
                        _model.value = _model.value.copy(
                            isVerificationCodeSending = false,
                            verificationCodeErrorMessage = "Не удалось отправить код"
                        )
                    }
                }
            } catch (error: Throwable) {
                // Cancellation is rethrown so a destroyed component stops without writing to the
                // model; every other exception becomes an error message.
                error.throwIfCancellation()
                _model.value = _model.value.copy(
                    isVerificationCodeSending = false,
                    verificationCodeErrorMessage = error.toAuthErrorMessage("Не удалось отправить код")
                )
            }
        }
    }

    /**
     * Dismissal is refused while a send or a verification is running, so the dialog cannot close
     * under a pending request.
     */
    override fun onVerificationCodeDismiss() {
        val currentModel = _model.value
        if (currentModel.isVerificationCodeSending || currentModel.isVerificationCodeVerifying) {
            return
        }

        _model.value = currentModel.copy(
            isVerificationCodeDialogVisible = false,
            verificationCode = "",
            verificationCodeErrorMessage = null
        )
    }

    /**
     * Same pattern as onLoginChanged: the field error stays only while the field is still blank,
     * and the dialog's error text is cleared on every edit.
     */
    override fun onTemporaryOldPasswordChanged(password: String) {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            temporaryOldPassword = password,
            isTemporaryOldPasswordError = currentModel.isTemporaryOldPasswordError && password.isBlank(),
            temporaryPasswordErrorMessage = null
        )
    }

    override fun onTemporaryNewPasswordChanged(password: String) {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            temporaryNewPassword = password,
            isTemporaryNewPasswordError = currentModel.isTemporaryNewPasswordError && password.isBlank(),
            temporaryPasswordErrorMessage = null
        )
    }

    override fun onTemporaryNewPasswordRepeatChanged(password: String) {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            temporaryNewPasswordRepeat = password,
            isTemporaryNewPasswordRepeatError = currentModel.isTemporaryNewPasswordRepeatError && password.isBlank(),
            temporaryPasswordErrorMessage = null
        )
    }

    override fun onTemporaryOldPasswordVisibilityClick() {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isTemporaryOldPasswordVisible = !currentModel.isTemporaryOldPasswordVisible
        )
    }

    override fun onTemporaryNewPasswordVisibilityClick() {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isTemporaryNewPasswordVisible = !currentModel.isTemporaryNewPasswordVisible
        )
    }

    override fun onTemporaryNewPasswordRepeatVisibilityClick() {
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isTemporaryNewPasswordRepeatVisible = !currentModel.isTemporaryNewPasswordRepeatVisible
        )
    }

    /**
     * A second tap while a change request is running is ignored.
     */
    override fun onChangeTemporaryPasswordClick() {
        val currentModel = _model.value
        if (currentModel.isTemporaryPasswordChanging) {
            return
        }

        val isOldPasswordBlank = currentModel.temporaryOldPassword.isBlank()
        val isNewPasswordBlank = currentModel.temporaryNewPassword.isBlank()
        val isNewPasswordRepeatBlank = currentModel.temporaryNewPasswordRepeat.isBlank()
        // A mismatch is checked only when both new fields are filled; for "abc" against "abd" it
        // flags both new fields and selects the mismatch message.
        val isPasswordMismatch = !isNewPasswordBlank &&
                !isNewPasswordRepeatBlank &&
                currentModel.temporaryNewPassword != currentModel.temporaryNewPasswordRepeat
        // Only the first failing check supplies the message, in this order, but every field flag
        // is computed on its own, so several fields can be marked at once.
        val errorMessage = when {
            isOldPasswordBlank -> "Введите старый пароль"
            isNewPasswordBlank -> "Введите новый пароль"
            isNewPasswordRepeatBlank -> "Повторите новый пароль"
            isPasswordMismatch -> "Новые пароли не совпадают"
            else -> null
        }

        _model.value = currentModel.copy(
            isTemporaryOldPasswordError = isOldPasswordBlank,
            isTemporaryNewPasswordError = isNewPasswordBlank || isPasswordMismatch,
            isTemporaryNewPasswordRepeatError = isNewPasswordRepeatBlank || isPasswordMismatch,
            temporaryPasswordErrorMessage = errorMessage
        )

        if (errorMessage != null) {
            return
        }

        // Without a session stored by showTemporaryPasswordDialog there is nothing to authorise
        // the change with, so the user is told to sign in again.
        val session = temporaryPasswordSession
        if (session == null) {
            _model.value = _model.value.copy(
                temporaryPasswordErrorMessage = "Не удалось завершить вход. Повторите авторизацию"
            )
            return
        }

        // Credentials and passwords are captured before launching, so edits made while the request
        // runs do not change what is sent.
        val credentials = currentModel.toCredentials()
        val oldPassword = currentModel.temporaryOldPassword
        val newPassword = currentModel.temporaryNewPassword

        _model.value = _model.value.copy(
            temporaryPasswordErrorMessage = null,
            isTemporaryPasswordChanging = true
        )

        componentScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    authUserInteractor.changePassword(
                        credentials = credentials,
                        session = session,
                        oldPassword = oldPassword,
                        newPassword = newPassword
                    )
                }

                when (result) {
                    // The login form's password becomes the new one and isLoading stays true
                    // during the save; the session is saved with its temporary flag cleared, and
                    // saveSessionAndNavigate either emits SignedIn or resets isLoading and shows
                    // an error.
                    ChangePasswordResult.Success -> {
                        temporaryPasswordSession = null
                        _model.value = _model.value.copy(
                            password = newPassword,
                            isPasswordError = false,
                            isLoading = true,
                            isTemporaryPasswordDialogVisible = false,
                            temporaryOldPassword = "",
                            temporaryNewPassword = "",
                            temporaryNewPasswordRepeat = "",
                            temporaryPasswordErrorMessage = null,
                            isTemporaryPasswordChanging = false
                        )
                        saveSessionAndNavigate(
                            session = session.withTemporaryPassword(temporaryPassword = false)
                        )
                    }

                    is ChangePasswordResult.BusinessError -> {
                        _model.value = _model.value.copy(
                            isTemporaryPasswordChanging = false,
                            temporaryPasswordErrorMessage = result.message
                        )
                    }

                    ChangePasswordResult.NetworkError -> {
                        _model.value = _model.value.copy(
                            isTemporaryPasswordChanging = false,
                            temporaryPasswordErrorMessage = "Не удалось сменить пароль"
                        )
                    }
                }
            } catch (error: Throwable) {
                error.throwIfCancellation()
                _model.value = _model.value.copy(
                    isTemporaryPasswordChanging = false,
                    temporaryPasswordErrorMessage = error.toAuthErrorMessage("Не удалось сменить пароль")
                )
            }
        }
    }

    override fun onBackClick() {
        onOutput(AuthUserState.Output.Back)
    }

    /**
     * isLoading blocks repeat taps from the start of the request until it fails, or until
     * navigation or a save error after success.
     */
    override fun onSignInClick() {
        val currentModel = _model.value
        if (currentModel.isLoading) {
            return
        }

        val isLoginBlank = currentModel.login.isBlank()
        val isPasswordBlank = currentModel.password.isBlank()

        // Blank fields are flagged here and leftover error texts cleared even when validation then
        // stops the request.
        _model.value = currentModel.copy(
            isLoginError = isLoginBlank,
            isPasswordError = isPasswordBlank,
            errorMessage = null,
            verificationCodeErrorMessage = null
        )

        if (isLoginBlank || isPasswordBlank) {
            return
        }

        // Any session left from an earlier attempt is dropped so a stale one cannot reach
        // changePassword.
        temporaryPasswordSession = null

        // Both dialogs are closed and the code is erased before the request, so each attempt
        // starts from the plain form.
        _model.value = _model.value.copy(
            isLoading = true,
            isVerificationCodeDialogVisible = false,
            verificationCode = "",
            verificationCodeErrorMessage = null,
            isTemporaryPasswordDialogVisible = false,
            temporaryPasswordErrorMessage = null
        )

        val credentials = currentModel.toCredentials()
        componentScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    authUserInteractor.signIn(credentials)
                }

                when (result) {
                    is SignInResult.Success -> {
                        handleSuccessfulSignIn(credentials = credentials, session = result.session)
                    }

                    is SignInResult.BusinessError -> {
                        _model.value = _model.value.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }

                    SignInResult.NetworkError -> {
                        _model.value = _model.value.copy(
                            isLoading = false,
                            errorMessage = "Не удалось войти"
                        )
                    }
                }
            } catch (error: Throwable) {
                error.throwIfCancellation()
                _model.value = _model.value.copy(
                    isLoading = false,
                    errorMessage = error.toAuthErrorMessage("Не удалось войти")
                )
            }
        }
    }

    /**
     * Called only from onVerificationCodeChanged once the code is full; it returns if a
     * verification is already running.
     */
    private fun submitVerificationCode(verificationCode: String) {
        val currentModel = _model.value
        if (currentModel.isVerificationCodeVerifying) {
            return
        }

        _model.value = currentModel.copy(
            isVerificationCodeVerifying = true,
            verificationCodeErrorMessage = null
        )

        // The same login credentials are signed in again, this time with the code passed as a
        // separate argument.
        val credentials = currentModel.toCredentials()
        componentScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    authUserInteractor.signIn(
                        credentials = credentials,
                        verificationCode = verificationCode
                    )
                }

                when (result) {
                    is SignInResult.Success -> {
                        // allowVerificationCodeDialog is false here, so a session that still asks
                        // for a code is treated as a rejected code rather than reopening the
                        // dialog.
                        handleSuccessfulSignIn(
                            credentials = credentials,
                            session = result.session,
                            allowVerificationCodeDialog = false
                        )
                    }

                    is SignInResult.BusinessError -> {
                        _model.value = _model.value.copy(
                            isVerificationCodeVerifying = false,
                            verificationCodeErrorMessage = result.message
                        )
                    }

                    SignInResult.NetworkError -> {
                        _model.value = _model.value.copy(
                            isVerificationCodeVerifying = false,
                            verificationCodeErrorMessage = "Не удалось подтвердить код"
                        )
                    }
                }
            } catch (error: Throwable) {
                error.throwIfCancellation()
                _model.value = _model.value.copy(
                    isVerificationCodeVerifying = false,
                    verificationCodeErrorMessage = error.toAuthErrorMessage("Не удалось подтвердить код")
                )
            }
        }
    }

    /**
     * Order of checks: an Active Directory sign-in whose session requires a code (null counts as
     * no) goes to the code dialog; otherwise a temporary password (true only) goes to the change
     * dialog; anything else is saved.
     */
    private suspend fun handleSuccessfulSignIn(
        credentials: AuthUserCredentials,
        session: AuthUserSession,
        allowVerificationCodeDialog: Boolean = true
    ) {
        if (credentials.isActiveDirectory && session.verificationCodeRequired == true) {
            if (allowVerificationCodeDialog) {
                _model.value = _model.value.copy(
                    isLoading = false,
                    isVerificationCodeVerifying = false,
                    isVerificationCodeDialogVisible = true,
                    verificationCode = "",
                    verificationCodeErrorMessage = null
                )
            } else {
                // The dialog stays open with the six digits still entered; because
                // onVerificationCodeChanged ignores an unchanged code, the user must edit a digit
                // to trigger another attempt.
                _model.value = _model.value.copy(
                    isVerificationCodeVerifying = false,
                    verificationCodeErrorMessage = "Код подтверждения не принят"
                )
            }
            return
        }

        if (session.temporaryPassword == true) {
            showTemporaryPasswordDialog(session)
            return
        }

        // isLoading is left as it is, so after a plain sign-in it stays true through the save and
        // keeps the button blocked until navigation or a save error.
        _model.value = _model.value.copy(
            isVerificationCodeVerifying = false,
            isVerificationCodeDialogVisible = false
        )
        saveSessionAndNavigate(session)
    }

    /**
     * Stores the session for onChangeTemporaryPasswordClick and resets all dialog fields,
     * prefilling the old password with the one just used to sign in.
     */
    private fun showTemporaryPasswordDialog(session: AuthUserSession) {
        temporaryPasswordSession = session
        val currentModel = _model.value
        _model.value = currentModel.copy(
            isLoading = false,
            isVerificationCodeVerifying = false,
            isVerificationCodeDialogVisible = false,
            verificationCode = "",
            verificationCodeErrorMessage = null,
            isTemporaryPasswordChanging = false,
            isTemporaryPasswordDialogVisible = true,
            temporaryOldPassword = currentModel.password,
            temporaryNewPassword = "",
            temporaryNewPasswordRepeat = "",
            isTemporaryOldPasswordVisible = false,
            isTemporaryNewPasswordVisible = false,
            isTemporaryNewPasswordRepeatVisible = false,
            isTemporaryOldPasswordError = false,
            isTemporaryNewPasswordError = false,
            isTemporaryNewPasswordRepeatError = false,
            temporaryPasswordErrorMessage = null
        )
    }

    /**
     * SignedIn is emitted only after the interactor has saved the session; a failed save clears
     * every loading flag and shows its message on the main form instead.
     */
    private suspend fun saveSessionAndNavigate(session: AuthUserSession) {
        try {
            withContext(Dispatchers.IO) {
                authUserInteractor.save(session)
            }
        } catch (error: Throwable) {
            error.throwIfCancellation()
            val currentModel = _model.value
            _model.value = currentModel.copy(
                isLoading = false,
                isVerificationCodeVerifying = false,
                isVerificationCodeDialogVisible = false,
                verificationCodeErrorMessage = null,
                errorMessage = error.toAuthErrorMessage("Не удалось завершить вход")
            )
            return
        }
        onOutput(AuthUserState.Output.SignedIn)
    }

    /**
     * Builds a new session with the same tokens, login and code requirement, replacing only the
     * temporary-password flag.
     */
    private fun AuthUserSession.withTemporaryPassword(
        temporaryPassword: Boolean
    ): AuthUserSession = AuthUserSession(
        accessToken = accessToken,
        refreshToken = refreshToken,
        userLogin = userLogin,
        verificationCodeRequired = verificationCodeRequired,
        temporaryPassword = temporaryPassword
    )

    /**
     * Each catch here takes Throwable, which would otherwise also swallow coroutine cancellation;
     * rethrowing keeps cancellation propagating.
     */
    private fun Throwable.throwIfCancellation() {
        if (this is CancellationException) throw this
    }

    /**
     * A null or blank exception message falls back to the given default text.
     */
    private fun Throwable.toAuthErrorMessage(defaultMessage: String): String =
        message?.takeIf { it.isNotBlank() } ?: defaultMessage

    /**
     * Runs once from init; a null saved login leaves the model untouched, and a login the user has
     * already typed is never overwritten.
     */
    private fun loadSavedLogin() {
        componentScope.launch {
            try {
                val savedLogin = withContext(Dispatchers.IO) {
                    authUserInteractor.getSavedLogin()
                } ?: return@launch

                val currentModel = _model.value
                if (currentModel.login.isNotBlank()) {
                    return@launch
                }

                _model.value = currentModel.withSavedLogin(savedLogin)
            } catch (error: Throwable) {
                error.throwIfCancellation()
                _model.value = _model.value.copy(
                    errorMessage = error.toAuthErrorMessage("Не удалось загрузить сохраненный логин")
                )
            }
        }
    }

    private fun AuthUserState.Model.toCredentials(): AuthUserCredentials = AuthUserCredentials(
        login = login,
        password = password,
        isActiveDirectory = isActiveDirectory,
        domain = selectedDomain
    )

    private fun AuthUserState.Model.withSavedLogin(savedLogin: String): AuthUserState.Model {
        val normalizedLogin = savedLogin.trim()
        val activeDirectoryDomain = domains.firstOrNull { domain ->
            normalizedLogin.endsWith(suffix = "@$domain", ignoreCase = true)
        }

        return if (isActiveDirectoryAvailable && activeDirectoryDomain != null) {
            // Split "login@domain" into the login part and the selected domain
            copy(
                login = normalizedLogin.dropLast(activeDirectoryDomain.length + 1),
                selectedDomain = activeDirectoryDomain,
                isActiveDirectory = true
            )
        } else {
            // Without a match, or when Active Directory is unavailable, the whole trimmed value
            // becomes the login and the switch keeps its current state.
            copy(login = normalizedLogin)
        }
    }

    private companion object {
        /**
         * Sets both the truncation length for entered codes and the length at which a code is
         * submitted automatically.
         */
        const val VERIFICATION_CODE_LENGTH = 6
    }
}
