/*
 * Marks functions with an optional method name, readable by reflection at runtime.
 */
package com.fenvolin.uniapp

@Retention(value = AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UniMethod(val methodName: String = "")
