/*
 * A coroutine body that loads the main activity's view model. invoke creates a fresh copy bound to
 * the given continuation and then runs invokeSuspend on it, which finishes at once. create ignores
 * its value argument and carries over only the activity.
 */
package app.home;

import com.cydetro.record.home.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public HomeInitCoroutine(MainActivity activity, Continuation<? super HomeInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HomeInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineScope scope = (CoroutineScope) receiver;
        // The new instance, not this one, runs the body, so this lambda can be invoked more than
        // once with a different continuation each time.
        return ((HomeInitCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Finishes on the first call: it runs the view model's loader directly and always returns
     * Unit.INSTANCE, never the suspended marker.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine resumed with a failure, before any loading starts.
        ResultKt.throwOnFailure(result);
        this.activity.getViewModel().load();
        return Unit.INSTANCE;
    }
}
