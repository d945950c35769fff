/*
 * Declares the travel-history operations as continuation-taking methods returning Object, which
 * Kotlin sees as suspend functions. The holderLoaded constant is initialized by calling
 * loadHolder, which reads Holder.INSTANCE and so creates the Holder singleton when the interface
 * is initialized.
 */
package app.selrifen.dao;

import com.fenvolin.soltaria.model.TravelHistory;

import java.util.List;

import kotlin.Unit;

public interface TravelHistoryDao {
  boolean holderLoaded = loadHolder();

  // Touches the holder so its instance is created with the interface
  static boolean loadHolder() {
    Holder holder = Holder.INSTANCE;
    return true;
  }

  Object insert(TravelHistory travelHistory, kotlin.coroutines.Continuation<? super Unit> continuation);

  Object deleteOld(kotlin.coroutines.Continuation<? super Unit> continuation);

  Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation);

  Object getAll(kotlin.coroutines.Continuation<? super List<TravelHistory>> continuation);

  final static class Holder {
    public final static Holder INSTANCE = new Holder();
  }
}
