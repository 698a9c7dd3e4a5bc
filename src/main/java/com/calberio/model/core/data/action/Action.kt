/*
 * Models app actions as a sealed hierarchy, so a when over Action or Maas must handle every class.
 * Each action carries a Type, and only QrCodeVehiclesWebService supplies a default for it,
 * PRIMARY.
 */
package com.calberio.model.core.data.action

import androidx.annotation.StringRes

/**
 * Something the user can do from a button of the app; [type] is how the button stands out.
 */
sealed class Action(val type: Type) {

    /**
     * PRIMARY is the only value, so every action carries it.
     */
    enum class Type { PRIMARY }

    /** Actions on the vehicles of mobility operators, run through the MaaS server. */
    sealed class Maas(type: Type) : Action(type) {

        /** Books the (first) vehicle that a scanned [qrCode] stands for. */
        class QrCodeVehiclesWebService(val qrCode: String, type: Type = Type.PRIMARY) : Maas(type)

        /**
         * Books and unlocks vehicle [vehicleId] of brand [brandId] through the usage web service,
         * under the offer [sopId] when there is one. [enabled] and [label] (0: none) describe the
         * button.
         */
        class UsageWebservice(
            type: Type,
            val enabled: Boolean,
            @StringRes val label: Int,
            val vehicleId: String,
            val brandId: Int,
            val sopId: String? = null,
        ) : Maas(type)
    }
}
