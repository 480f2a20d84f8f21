/*
 * Static coroutine entry points that hand every argument unchanged to h_2 and return whatever it
 * returns. The overloads with the extra mask and marker parameters go to a separate h_2 method, so
 * callers choose the path by which signature they use.
 */
package coroutines;

import ah.Continuation;
import ah.CoroutineContext;

import ih.Function2;

import coroutines.h_2;

import yg.Unit;

public final class BuildersKt {
 public static final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
         Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
    return h_2.a(scope, context, start, block);
 }

 /**
  * Passes mask and marker straight through to h_2.b without reading them, so how they are
  * interpreted is decided there.
  */
 public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
   return h_2.b(scope, context, start, block, mask, marker);
 }

 /**
  * The Object result is returned as h_2.c gives it, with no cast or wrapping, which keeps it
  * usable from a suspending call site.
  */
 public static final <T> Object withContext(CoroutineContext context,
         Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
         Continuation<? super T> continuation) {
   return h_2.c(context, block, continuation);
 }
}
