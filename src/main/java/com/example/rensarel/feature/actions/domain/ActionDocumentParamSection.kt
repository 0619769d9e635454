/*
 * Marks which side of a document, FROM or TO, a field belongs to.
 */
package com.example.rensarel.feature.actions.domain

enum class ActionDocumentParamSection {
    FROM,
    TO
}
