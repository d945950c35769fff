/*
 * Finish and fail hooks with empty defaults, so implementers override only what they need.
 */
package com.fenvolin.common.uni

interface OnUploadActionCallback {

    fun onFinish() {}

    fun onFail() {}
}
