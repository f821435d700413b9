/*
 * Pairs a collection with its seashells and supplies the count label shown in rows and a check for
 * whether a seashell id is already present.
 */
package com.torterel.seashellid.ui.collection

import com.torterel.seashellid.data.remote.model.Collection
import com.torterel.seashellid.data.remote.model.Seashell

// Holds a collection together with its seashells
class CollectionWithSeashells(
    val collection: Collection,
    val items: List<Seashell>
) {
    fun getNumberItems(): String {
        val suffix = if (items.size == 1) "" else "s"
        return when {
            // For example, 0 items gives "Empty", 1 gives "1 item" and 3 gives "3 items".
            items.isEmpty() -> "Empty"
            else -> "${items.size} item$suffix"
        }
    }

    fun validateAddedSeashell(seashell: Seashell): Boolean {
        // Returns true when a seashell with the same id is already in items.
        return items.any { it.id == seashell.id }
    }
}
