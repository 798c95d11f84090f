package ads.loader;

import com.google.android.gms.internal.ads.Lq;

/**
 * Fluent holder for a label, a tag and a listener; the package reads them back through the static
 * getters.
 */
public final class AdRequestBuilder {
   private String label;
   private String tag;
   private Lq listener;

   public AdRequestBuilder() {
      super();
      // tag starts null explicitly; label and listener also default to null when unset.
      this.tag = null;
   }

   static Lq getListener(AdRequestBuilder builder) {
      return builder.listener;
   }

   static String getLabel(AdRequestBuilder builder) {
      return builder.label;
   }

   static String getTag(AdRequestBuilder builder) {
      return builder.tag;
   }

   public final AdRequestBuilder setLabel(String label) {
      this.label = label;
      return this;
   }

   public final AdRequestBuilder setTag(String tag) {
      this.tag = tag;
      return this;
   }

   public final AdRequestBuilder setListener(Lq listener) {
      this.listener = listener;
      return this;
   }
}
