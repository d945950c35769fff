package app.selrifen.dao;

import com.fenvolin.soltaria.model.CompanyPoiAddress;

import java.util.List;

import kotlin.Unit;

/**
 * Async access to the saved company addresses. Every method takes a continuation and returns
 * Object.
 */
public interface CompanyPoiAddressDao {

  /** Saves an address; an address with the same addressName is replaced. */
  Object insertAddress(CompanyPoiAddress address, kotlin.coroutines.Continuation<? super Unit> continuation);

  /** The saved company addresses, the last saved first. */
  Object getHomeAddresses(kotlin.coroutines.Continuation<? super List<CompanyPoiAddress>> continuation);
}
