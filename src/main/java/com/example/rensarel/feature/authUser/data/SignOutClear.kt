/*
 * Runs the user, permissions and employee clears concurrently in the given scope during sign-out.
 */
package com.example.rensarel.feature.authUser.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun AuthUserRepositoryImpl.clearOnSignOut(
    scope: CoroutineScope,
) {
    val clearUser = scope.async {
        clearUser()
    }
    val clearPermissions = scope.async {
        clearPermissions()
    }
    val clearEmployee = scope.async {
        clearEmployee()
    }
    // Awaiting all three keeps this call suspended until every clear has finished.
    clearUser.await()
    clearPermissions.await()
    clearEmployee.await()
}
