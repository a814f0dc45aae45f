/*
 * Game entry extending BasicGameInfo with an optional Attach read from JSON.
 */
package model.bean

import com.google.gson.annotations.SerializedName

data class AttachGameInfo(
    @SerializedName("attach")
    val attach: Attach?
) : BasicGameInfo() {
    /**
     * Only the inherited id decides equality, so attach is ignored when comparing.
     */
    override fun equals(other: Any?): Boolean {
        return other is AttachGameInfo && id == other.id
    }

    /**
     * Matches equals by hashing the id alone, using 0 when id is null.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
