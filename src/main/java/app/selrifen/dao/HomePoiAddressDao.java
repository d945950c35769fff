package app.selrifen.dao;

import com.fenvolin.soltaria.model.HomePoiAddress;

import java.util.List;

import kotlin.Unit;

/**
 * Async access to the saved home addresses. Every method takes a continuation and returns Object.
 */
public interface HomePoiAddressDao {

  /** Saves an address; an address with the same addressName is replaced. */
  Object insertAddress(HomePoiAddress address, kotlin.coroutines.Continuation<? super Unit> continuation);

  /** The saved home addresses, the last saved first. */
  Object getHomeAddresses(kotlin.coroutines.Continuation<? super List<HomePoiAddress>> continuation);
}
