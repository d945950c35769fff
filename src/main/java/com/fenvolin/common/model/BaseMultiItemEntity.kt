package com.fenvolin.common.model

import i.d.a.a.a.h.a

/**
 * Wraps any item with the view type that a multi-type list uses to pick its layout.
 */
class BaseMultiItemEntity<T>(override val itemType: Int, val item: T) : a
