package app.selrifen.dao;

import com.fenvolin.soltaria.model.SearchHistory;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * The line, station and place search history, kept per app key.
 */
public interface SearchHistoryDao {

  /** Saves an entry; an entry with the same id is replaced. */
  void insert(SearchHistory history);

  /** The key's entries, newest first. */
  Single<List<SearchHistory>> queryByAppKey(String appKey);

  /** Keeps only the key's ten newest entries. */
  void trimByAppKey(String appKey);

  /**
   * This removes all of the key's entries. A null key matches no row, so nothing is removed.
   */
  void deleteByAppKey(String appKey);
}
