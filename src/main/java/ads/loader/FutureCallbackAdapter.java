package ads.loader;

import com.google.android.gms.internal.ads.Ok0;
import com.google.android.gms.internal.ads.hH;

/**
 * Bridges a future callback to hH: a failure passes only the throwable's message, and a success
 * casts the result to AdResult.
 */
final class FutureCallbackAdapter implements Ok0 {
   final hH delegate;

   FutureCallbackAdapter(hH delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void a(Throwable t) {
      // getMessage() may be null, so the delegate can receive a null message.
      this.delegate.q1(t.getMessage());
   }

   @Override
   public final void c(Object result) {
      // A result that is not an AdResult throws ClassCastException here.
      this.delegate.p1((AdResult)result);
   }
}
