/*
 * Holds the model names that group the action codes into requirements.
 */
package com.example.rensarel.feature.serverPermissions.domain

object ServerPermissionModels {
    const val AccountingObject = "accountingObject"
    const val Action = "action"
    const val TsdInterface = "tsdInterface"
}
