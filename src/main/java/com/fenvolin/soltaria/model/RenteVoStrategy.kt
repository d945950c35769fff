/*
 * Serializable pair of a strategy name and its numeric value; the no-argument constructor leaves
 * "" and 0 until both are set.
 */
package com.fenvolin.soltaria.model

import java.io.Serializable

class RenteVoStrategy() : Serializable {
    var strategyName = ""
    var strategyValue = 0


    constructor(strategyName: String, strategyValue: Int) : this() {
        this.strategyName = strategyName
        this.strategyValue = strategyValue
    }

    companion object {
        private const val serialVersionUID = -7707950897101338704L
    }
}
