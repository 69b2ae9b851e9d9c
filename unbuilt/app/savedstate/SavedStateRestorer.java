/*
 * Ties a keyed result callback to a lifecycle. On ON_START it registers the callback and its
 * converter in the owner's callbacks map and delivers any result already held for the key. On
 * ON_STOP it drops that registration, and on ON_DESTROY it asks the owner to unregister the key.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

import g.SavedStateConverter;

import u4.BundleHelper;

public final class SavedStateRestorer implements LifecycleEventObserver {
   public final RestorableOwner registry;
   public final String key;
   public final ValueCallback callback;
   public final SavedStateConverter converter;

   public SavedStateRestorer(RestorableOwner registry, String key, ValueCallback callback, SavedStateConverter converter) {
      this.registry = registry;
      this.key = key;
      this.callback = callback;
      this.converter = converter;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      RestorableOwner owner = this.registry;
      Map entries = owner.callbacks;
      int flags = RestorableOwner.flags;
      if (Lifecycle.Event.ON_START == event) {
         Bundle savedState = owner.pendingResults;
         LinkedHashMap unclaimed = owner.parsedResults;
         String key = this.key;
         entries.put(key, new RestorableOwner.RegistryEntry<>(this.callback, this.converter));
         // A parsed result held under the key is removed before the callback runs, so this path
         // hands it over once.
         if (unclaimed.containsKey(key)) {
            Object parcelable = unclaimed.get(key);
            unclaimed.remove(key);
            this.callback.onResult(parcelable);
         }

         // A saved PendingResult for the key is likewise removed, then converted from its code and
         // data; both sources can fire in one ON_START.
         PendingResult pending = BundleHelper.getParcelable(savedState, key, PendingResult.class);
         if (pending != null) {
            savedState.remove(key);
            this.callback.onResult(this.converter.parseResult(pending.code, pending.data));
         }
      } else if (Lifecycle.Event.ON_STOP == event) {
         entries.remove(this.key);
      } else if (Lifecycle.Event.ON_DESTROY == event) {
         owner.unregister(this.key);
      }

   }
}
