package app.selrifen.dao;

import com.fenvolin.soltaria.model.SearchPoiHistory;

import java.util.List;

import kotlin.Unit;

/**
 * Async access to the searched places (POI) history. Every method takes a continuation and returns
 * Object.
 */
public interface SearchPoiHistoryDao {

  /** Saves a place; a place with the same addressName is replaced. */
  Object insertHistory(SearchPoiHistory history, kotlin.coroutines.Continuation<? super Unit> continuation);

  /**
   * Removes every saved place; like the other methods, it is called from a coroutine through its
   * continuation.
   */
  Object clearHistory(kotlin.coroutines.Continuation<? super Unit> continuation);

  /** The 30 most recently searched places, newest first. */
  Object getHistory(kotlin.coroutines.Continuation<? super List<SearchPoiHistory>> continuation);
}
