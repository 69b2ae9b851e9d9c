/*
 * Wraps an Observer so that onNext, onComplete and onError reach the downstream one at a time even
 * when callers race. Whichever caller takes the emitting flag under the lock delivers directly.
 * Concurrent callers append to a queue, which that emitter drains in emitLoop. done, checked
 * without the lock first and again inside it, stops further signals once a terminal event is
 * accepted.
 */
package app.rx;

import dd.NotificationLite;
import dd.ObjectArrayQueue;

import fd.Plugins;

import pc.Observer;

import rc.Disposable;

import uc.DisposableHelper;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
   public final Observer<? super T> downstream;
   public final boolean delayError;
   /**
    * Set by an accepted onSubscribe; dispose, isDisposed and a null onNext all call it, so they
    * rely on onSubscribe having run.
    */
   public Disposable upstream;
   /**
    * True while one thread owns delivery; emitLoop clears it inside the lock once it finds no
    * queue.
    */
   public boolean emitting;
   public ObjectArrayQueue<Object> queue;
   public volatile boolean done;

   public SerializedObserver(Observer<? super T> downstream) {
      this(downstream, false);
   }

   public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
      this.downstream = downstream;
      this.delayError = delayError;
   }

   @Override
   public final void onSubscribe(Disposable d) {
      // Only when validate accepts d is it stored, and downstream then receives this wrapper, so
      // its disposal reaches upstream.
      if (DisposableHelper.validate(this.upstream, d)) {
         this.upstream = d;
         this.downstream.onSubscribe(this);
      }

   }

   @Override
   public final void onNext(T t) {
      if (!this.done) {
         // A null item cancels upstream and becomes a NullPointerException error instead of being
         // delivered.
         if (t == null) {
            this.upstream.dispose();
            this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
         } else {
            synchronized(this) {
               if (this.done) {
                  return;
               }

               // Another thread is delivering, so the item is queued for that thread, and this
               // call returns at once.
               if (this.emitting) {
                  ObjectArrayQueue<Object> q = this.queue;
                  if (q == null) {
                     q = new ObjectArrayQueue<>(4);
                     this.queue = q;
                  }

                  q.add(t);
                  return;
               }

               this.emitting = true;
            }

            this.downstream.onNext(t);
            this.emitLoop();
         }

      }
   }

   // Drains queued notifications until no queue is left.
   void emitLoop() {
      Observer<? super T> observer = this.downstream;

      while(true) {
         ObjectArrayQueue<Object> q;
         synchronized(this) {
            q = this.queue;
            if (q == null) {
               this.emitting = false;
               return;
            }

            // Detaching the queue under the lock lets producers start a fresh one while this batch
            // is replayed without the monitor held.
            this.queue = null;
         }

         Object[] consumerBuffer = q.head;
         int consumerEndIndex = q.capacity;

         Object[] buffer;
         // The slot after the last element of each buffer links to the next buffer.
         for(buffer = consumerBuffer; buffer != null; buffer = (Object[])buffer[consumerEndIndex]) {
            int index = 0;

            while(index < consumerEndIndex) {
               Object v = buffer[index];
               if (v == null) {
                  break;
               }

               // A terminal entry ends delivery at once; later entries in the batch are dropped,
               // and emitting stays set.
               if (v == NotificationLite.COMPLETE) {
                  observer.onComplete();
                  return;
               }

               if (v instanceof NotificationLite.ErrorNotification) {
                  observer.onError(((NotificationLite.ErrorNotification)v).error);
                  return;
               }

               if (v instanceof NotificationLite.DisposableNotification) {
                  observer.onSubscribe(((NotificationLite.DisposableNotification)v).upstream);
               } else {
                  observer.onNext((T)v);
               }

               ++index;
            }
         }
      }
   }

   @Override
   public final void dispose() {
      this.upstream.dispose();
   }

   @Override
   public final boolean isDisposed() {
      return this.upstream.isDisposed();
   }

   @Override
   public final void onComplete() {
      if (!this.done) {
         synchronized(this) {
            if (this.done) {
               return;
            }

            // While another thread emits, completion is queued behind the items already pending
            // rather than overtaking them.
            if (this.emitting) {
               ObjectArrayQueue<Object> q = this.queue;
               if (q == null) {
                  q = new ObjectArrayQueue<>(4);
                  this.queue = q;
               }

               q.add(NotificationLite.COMPLETE);
               return;
            }

            // With no emitter, this call marks done and takes the flag in one locked step, so a
            // racing onNext or onError sees done and stops.
            this.done = true;
            this.emitting = true;
         }

         this.downstream.onComplete();
      }

   }

   @Override
   public final void onError(Throwable t) {
      // An error after termination cannot reach downstream, so it goes to Plugins.onError instead.
      if (this.done) {
         Plugins.onError(t);
      } else {
         boolean reportError;
         synchronized(this) {
            if (this.done) {
               reportError = true;
            } else if (this.emitting) {
               this.done = true;
               ObjectArrayQueue<Object> q = this.queue;
               if (q == null) {
                  q = new ObjectArrayQueue<>(4);
                  this.queue = q;
               }

               Object error = NotificationLite.COMPLETE;
               error = new NotificationLite.ErrorNotification(t);
               // With delayError, the error waits behind queued items; otherwise it is written
               // into head[0], so a queue [a, b] becomes [error, b] and emitLoop stops on the
               // error before reaching b.
               if (this.delayError) {
                  q.add(error);
               } else {
                  // Without delayError the error takes the first queued slot.
                  q.head[0] = error;
               }

               return;
            } else {
               this.done = true;
               this.emitting = true;
               reportError = false;
            }
         }

         if (reportError) {
            Plugins.onError(t);
         } else {
            this.downstream.onError(t);
         }

      }
   }
}
