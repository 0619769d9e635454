package com.example.rensarel.feature.actions.domain

import java.util.Comparator

// Orders by creation date, newest first; a missing date counts as ""
class GetGroupedActionsComparator<T> : Comparator<ActionMenuItem> {
    /**
     * Arguments are swapped so larger dates sort first; dates compare lexicographically as
     * strings.
     */
    override fun compare(first: ActionMenuItem, second: ActionMenuItem): Int {
        return compareValues(
            second.creationDate ?: "",
            first.creationDate ?: "",
        )
    }
}
