package ads.loader;

import android.content.Context;

import com.google.android.gms.internal.ads.Az0;
import com.google.android.gms.internal.ads.Na0;
import com.google.android.gms.internal.ads.P70;
import com.google.android.gms.internal.ads.Q80;
import com.google.android.gms.internal.ads.Rz0;
import com.google.android.gms.internal.ads.Xu;
import com.google.android.gms.internal.ads.ca;
import com.google.android.gms.internal.ads.dl0;
import com.google.android.gms.internal.ads.fv;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.mg;
import com.google.android.gms.internal.ads.pO;
import com.google.android.gms.internal.ads.t70;
import com.google.android.gms.internal.ads.tv;

import java.util.concurrent.ScheduledExecutorService;

import signals.AdSignals;

/**
 * Builds one AdLoader per call to c(), pulling each dependency from its source at that moment
 * rather than caching it at construction.
 */
public final class AdLoaderProvider implements Az0 {
   private final Rz0 coreSource;
   private final Rz0 contextSource;
   private final Rz0 configSource;
   private final Rz0 requestSource;
   private final Rz0 executorSource;
   private final Rz0 storageSource;
   private final Rz0 networkSource;
   private final Rz0 signalSource;
   private final Rz0 eventSource;
   private final Rz0 timerSource;
   private final Rz0 adConfigSource;
   private final Rz0 trackerSource;

   // The fifth source is accepted but not kept.
   public AdLoaderProvider(Rz0 coreSource, Rz0 contextSource, Rz0 configSource, Rz0 requestSource, Rz0 skippedSource, Rz0 executorSource, Rz0 storageSource, Rz0 networkSource, Rz0 signalSource, Rz0 eventSource, Rz0 timerSource, Rz0 adConfigSource, Rz0 trackerSource) {
      this.coreSource = coreSource;
      this.contextSource = contextSource;
      this.configSource = configSource;
      this.requestSource = requestSource;
      this.executorSource = executorSource;
      this.storageSource = storageSource;
      this.networkSource = networkSource;
      this.signalSource = signalSource;
      this.eventSource = eventSource;
      this.timerSource = timerSource;
      this.adConfigSource = adConfigSource;
      this.trackerSource = trackerSource;
   }

   @Override
   public final Object c() {
      Xu coreComponent = (Xu) this.coreSource.c();
      // The context and signal sources are cast to concrete types and read through a() instead of
      // c(), so they must really be fv and tv instances or these lines throw ClassCastException.
      Context context = ((fv) this.contextSource).a();
      ca cConfig = (ca) this.configSource.c();
      P70 adRequest = (P70) this.requestSource.c();
      // The dispatcher comes from a static call rather than from a source, so no constructor
      // argument supplies it.
      dl0 dispatcher = Q80.b();
      ScheduledExecutorService executorService = (ScheduledExecutorService) this.executorSource.c();
      pO storageComponent = (pO) this.storageSource.c();
      Na0 networkComponent = (Na0) this.networkSource.c();
      AdSignals signals = ((tv) this.signalSource).a();
      // The event source must be an mg; its c() is typed to return lg directly.
      lg eventComponent = ((mg) this.eventSource).c();
      t70 timerComponent = (t70) this.timerSource.c();
      AdConfig adConfig = (AdConfig) this.adConfigSource.c();
      AdTracker adTracker = (AdTracker) this.trackerSource.c();
      // The argument order must match the AdLoader constructor, because several parameters share
      // types only at runtime.
      return new AdLoader(coreComponent, context, cConfig, adRequest, dispatcher, executorService, storageComponent, networkComponent, signals, eventComponent, timerComponent, adConfig, adTracker);
   }
}
