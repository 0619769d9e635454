/*
 * Builds the network sign-in DTO from a domain sign-in request, copying fields directly except the
 * push token.
 */
package com.example.rensarel.feature.authUser.data

import com.example.rensarel.core.network.authUser.SignInDto
import com.example.rensarel.feature.authUser.domain.AuthUserSignInRequest
import com.example.rensarel.feature.authUser.domain.PushNotificationPlatform
import com.example.rensarel.feature.authUser.domain.PushNotificationToken

fun AuthUserSignInRequest.toSignInDto(
    pushNotificationToken: PushNotificationToken? = null,
) = SignInDto(
    isTerminal = isTerminal,
    login = login,
    password = password,
    terminalId = terminalId,
    tokenFCM = tokenFCM ?: pushNotificationToken
        ?.takeIf { it.platform == PushNotificationPlatform.FIREBASE_ANDROID }
        ?.value,
    unionAppVersion = unionAppVersion,
    verificationCode = verificationCode,
)
