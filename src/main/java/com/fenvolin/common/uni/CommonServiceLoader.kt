/*
 * Returns the first implementation of a service interface that ServiceLoader finds, or null when
 * none is registered.
 */
package com.fenvolin.common.uni

import java.util.ServiceLoader
import kotlin.reflect.KClass

/**
 * 描述：服务加载
 */
object CommonServiceLoader {

    fun <S : Any> load(serviceClass: KClass<S>): S? {
        try {
            return ServiceLoader.load(serviceClass.java).iterator().next()
        } catch (e: Exception) {
        }
        return null
    }
}
