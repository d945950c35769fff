/*
 * Plain holder of two nullable flags that stay null until assigned.
 */
package com.fenvolin.common.model

class RealResultInfo {

    var isRealName: Boolean? = null
    var isHotArea: Boolean? = null
}
