/*
 * Orders file DTOs so main images come before the rest.
 */
package com.example.rensarel.feature.accountingObjects.data

import com.example.rensarel.core.network.accountingObject.AccountingObjectFileDto

// Сначала основные изображения.
internal class ToAccountingObjectImagesComparator<T> : Comparator<AccountingObjectFileDto> {
    override fun compare(a: AccountingObjectFileDto, b: AccountingObjectFileDto): Int {
        // Arguments are swapped: if only a is main, compareValues(false, true) is negative, so a
        // goes first; a null flag counts as false.
        return compareValues(b.mainImage == true, a.mainImage == true)
    }
}
