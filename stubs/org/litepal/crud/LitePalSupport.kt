// Stand-in for LitePal (org.litepal), not served: the base of a stored model class; save() inserts or updates its row.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {

    /** Row id, 0 until saved; transient, so JSON converters skip it. */
    @Transient
    internal var baseObjId: Long = 0

    fun save(): Boolean = LitePal.save(this)
}
