/*
 * Defines the contract of a sign-in screen: one observable Model snapshot to read, event methods
 * for the UI to call, and two Output results. The events fall into three groups, matching the
 * Model's field groups: the login form with domain and Active Directory choice, a
 * verification-code dialog, and a temporary-password dialog with three password fields.
 */
package com.example.rensarel.feature.authUser

import com.arkivanov.decompose.value.Value

interface AuthUserState {

    /**
     * Decompose's Value holds the current Model and lets observers subscribe to later values.
     */
    val model: Value<Model>

    /**
     * Only two results are declared, leaving the screen or completing sign-in; as data objects
     * each is a single instance.
     */
    interface Output {
        data object Back : Output
        data object SignedIn : Output
    }

    fun onBackClick()

    /**
     * A null domain is accepted here, as selectedDomain is nullable.
     */
    fun onDomainSelected(domain: String?)

    fun onActiveDirectoryChanged(isActiveDirectory: Boolean)

    fun onLoginChanged(login: String)

    fun onPasswordChanged(password: String)

    fun onPasswordVisibilityClick()

    fun onSignInClick()

    /**
     * This and the next two methods belong to the verification-code dialog fields of Model.
     */
    fun onVerificationCodeDismiss()

    fun onVerificationCodeChanged(verificationCode: String)

    fun onSendVerificationCodeClick()

    /**
     * This and the following methods belong to the temporary-password dialog; each of its three
     * fields has its own change and visibility method.
     */
    fun onChangeTemporaryPasswordClick()

    fun onTemporaryOldPasswordChanged(password: String)

    fun onTemporaryNewPasswordChanged(password: String)

    fun onTemporaryNewPasswordRepeatChanged(password: String)

    fun onTemporaryOldPasswordVisibilityClick()

    fun onTemporaryNewPasswordVisibilityClick()

    fun onTemporaryNewPasswordRepeatVisibilityClick()

    /**
     * Every field has a default, so Model() is an empty form: strings empty, nullable fields null,
     * every flag false, no dialog shown and nothing loading.
     */
    data class Model(
        val serverAddress: String? = null,
        val domains: List<String> = emptyList(),
        val selectedDomain: String? = null,
        val isActiveDirectoryAvailable: Boolean = false,
        val isActiveDirectory: Boolean = false,
        val login: String = "",
        val password: String = "",
        val isPasswordVisible: Boolean = false,
        val isLoginError: Boolean = false,
        val isPasswordError: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val isVerificationCodeDialogVisible: Boolean = false,
        val verificationCode: String = "",
        val verificationCodeErrorMessage: String? = null,
        val isVerificationCodeSending: Boolean = false,
        val isVerificationCodeVerifying: Boolean = false,
        val isTemporaryPasswordDialogVisible: Boolean = false,
        val temporaryOldPassword: String = "",
        val temporaryNewPassword: String = "",
        val temporaryNewPasswordRepeat: String = "",
        val isTemporaryOldPasswordVisible: Boolean = false,
        val isTemporaryNewPasswordVisible: Boolean = false,
        val isTemporaryNewPasswordRepeatVisible: Boolean = false,
        val isTemporaryOldPasswordError: Boolean = false,
        val isTemporaryNewPasswordError: Boolean = false,
        val isTemporaryNewPasswordRepeatError: Boolean = false,
        val temporaryPasswordErrorMessage: String? = null,
        val isTemporaryPasswordChanging: Boolean = false
    )
}
