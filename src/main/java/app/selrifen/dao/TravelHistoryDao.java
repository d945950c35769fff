package app.selrifen.dao;

import com.fenvolin.soltaria.model.TravelHistory;

import java.util.List;

import k.x;

/**
 * Async access to travel history. Every method takes a continuation and returns Object.
 */
public interface TravelHistoryDao {
  boolean holderLoaded = loadHolder();

  // Touches the holder so its instance is created with the interface
  static boolean loadHolder() {
    Holder holder = Holder.INSTANCE;
    return true;
  }

  Object insert(TravelHistory travelHistory, k.b0.d<? super x> continuation);

  Object deleteOld(k.b0.d<? super x> continuation);

  Object deleteAll(k.b0.d<? super x> continuation);

  Object getAll(k.b0.d<? super List<TravelHistory>> continuation);

  final static class Holder {
    public final static Holder INSTANCE = new Holder();
  }
}
