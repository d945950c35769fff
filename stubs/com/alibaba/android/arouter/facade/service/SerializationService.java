// Stand-in for ARouter's SerializationService. The app's injectors only fetch it (and get null,
// since the app defines no implementation); none of its methods are called.
package com.alibaba.android.arouter.facade.service;

/**
 * This is empty, unlike ARouter's, which extends IProvider and declares JSON conversion methods.
 */
public interface SerializationService {
}
