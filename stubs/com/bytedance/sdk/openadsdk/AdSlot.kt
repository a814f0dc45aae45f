// Stand-in for the Pangle ad request slot.
package com.bytedance.sdk.openadsdk

class AdSlot private constructor(val codeId: String) {
    class Builder {
        private var codeId = ""

        fun setCodeId(codeId: String) = apply { this.codeId = codeId }

        /** Sizes only shape a real ad, and none is served here. */
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this

        fun setImageAcceptedSize(width: Int, height: Int) = this

        fun build() = AdSlot(codeId)
    }
}
