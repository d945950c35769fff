/*
 * Sorts SoltaRia entries by busOrder from highest to lowest, treating any null as equal.
 */
package com.fenvolin.soltaria.viewmodel

import com.fenvolin.soltaria.model.SoltaRia

object SoltaRiaOrderComparator : Comparator<SoltaRia?> {
    override fun compare(soltaRia: SoltaRia?, soltaRia1: SoltaRia?): Int {
        if (soltaRia != null && soltaRia1 != null) {
            return soltaRia1.busOrder - soltaRia.busOrder
        }
        return 0
    }

}
