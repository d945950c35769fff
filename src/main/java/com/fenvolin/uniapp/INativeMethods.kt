package com.fenvolin.uniapp

/**
 * A holder of @UniMethod handlers that mini-programs may call; the holders are listed for
 * ServiceLoader in META-INF/services and collected by UniNativeMethods.
 */
interface INativeMethods
