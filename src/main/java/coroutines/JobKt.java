/*
 * Static Job and context helpers that forward each call directly to o1_2 and hold no state of
 * their own. Each pair of overloads differs only in the extra mask and marker arguments, which are
 * passed on without being read.
 */
package coroutines;

import ah.CoroutineContext;

import java.util.concurrent.CancellationException;

import coroutines.o1_2;
import coroutines.w_2;

public final class JobKt {
   /**
    * Returns the w_2 from o1_2.a unchanged.
    */
   public static final w_2 a(Job job) {
      return o1_2.a(job);
   }

   public static w_2 b(Job job, int mask, Object marker) {
      return o1_2.b(job, mask, marker);
   }

   public static final void cancel(CoroutineContext context, CancellationException cause) {
      o1_2.c(context, cause);
   }


   /**
    * Same forwarding as the two-argument cancel, but routed to o1_2.d along with mask and marker.
    */
   public static void cancel(CoroutineContext context, CancellationException cause, int mask, Object marker) {
     o1_2.d(context, cause, mask, marker);
   }

   public static final void cancelChildren(CoroutineContext context) {
      o1_2.e(context);
   }

   public static final void ensureActive(Job job) {
      o1_2.f(job);
   }

}
