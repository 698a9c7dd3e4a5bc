package com.calberio.model.core.data.network

/**
 * A transport network, or one of its brands; [brands] maps each brand id to the brand.
 */
open class AppNetwork(val id: Int, val brands: Map<Int, AppNetwork> = emptyMap()) {

    /**
     * A brand run by a mobility operator; [modes] are the services it offers.
     */
    class Operator(id: Int, val modes: List<String>? = null) : AppNetwork(id)
}
