package app.selrifen.dao;

import com.fenvolin.soltaria.model.HistoryLine;

/**
 * The lines the rider has viewed, kept per app key.
 */
public interface HistoryLineDao {

  /** Saves a viewed line; the same line viewed again replaces its row. */
  void insert(HistoryLine line);

  /** Keeps only the key's ten most recently viewed lines. */
  void trimByAppKey(String appKey);
}
