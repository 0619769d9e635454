/*
 * Groups the parameters of an action document into a source side and a destination side.
 */
package com.example.rensarel.feature.actions.data

import com.example.rensarel.feature.actions.domain.actionDetail.ActionParam

data class ActionDocumentParamSections(
    val from: List<ActionParam>,
    val to: List<ActionParam>
)
