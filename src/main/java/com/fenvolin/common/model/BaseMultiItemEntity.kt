/*
 * Wraps a value of any type together with the integer item type that the MultiItemEntity interface
 * requires.
 */
package com.fenvolin.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class BaseMultiItemEntity<T>(override val itemType: Int, val item: T) : MultiItemEntity
