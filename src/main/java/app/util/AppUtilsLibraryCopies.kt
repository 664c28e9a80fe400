// Left out of the build (README): copies of library internals (kotlinx.coroutines, lifecycle, Play billing
// protobuf, pooling container, device id) moved here from AppUtils.kt. Nothing calls them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("AppUtilsLibraryCopies")

package app.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import app.billing.BillingResponse
import app.billing2.VipManager
import app.common.CommonUtils
import app.device.DeviceEncoding
import app.device.DeviceStrings
import app.helpers.Helpers
import app.helpers.LaunchHelpers
import app.helpers.ListenerCalls
import json.JsonCodec
import app.language.LanguageManager
import app.payment.ApiClients
import app.pooling.PoolingListenerHolder
import storage.KeyValueStore
import app.sentence.SentenceOnly
import app.sentence.Subtitle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.gms.internal.play_billing.p1
import com.google.android.gms.internal.play_billing.t1_2
import com.google.android.gms.internal.play_billing.x1_2
import com.google.android.gms.internal.play_billing.z_2
import com.cydetro.common.ContextProvider
import com.cydetro.record.audio.dao.AudioDatabase
import com.cydetro.record.more.PrivacyActivity
import com.cydetro.record.subscription.ui.AliPayCancelLayout
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Locale
import java.util.Random
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.ChildHandleNode
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Empty
import kotlinx.coroutines.InactiveNodeList
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.InvokeOnCancelling
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobCancellingNode
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.LazyStandaloneCoroutine
import kotlinx.coroutines.NodeList
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Runs the block with the dispatcher added to the caller's context. A cancelled job fails before
 * the block starts. The result is returned directly, or COROUTINE_SUSPENDED when the block runs on
 * another dispatcher.
 */
suspend fun <T> withDispatcherContext(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldContext = continuation.context
    // Fold visits the elements of the dispatcher's own context. A dispatcher is a single element,
    // so this is true only when the dispatcher is itself a CopyableThreadContextElement.
    val hasCopyableElements = dispatcher.fold(false) { result, element ->
        result || element is CopyableThreadContextElement<*>
    }
    // Contexts with copyable thread-context elements have to be merged through combineContexts
    // rather than a plain plus.
    val newContext = if (!hasCopyableElements) {
        oldContext + dispatcher
    } else {
        CommonUtils.combineContexts(oldContext, dispatcher, false)
    }
    // The Job comes from the merged context, so a cancelled caller job makes the call throw its
    // CancellationException here, before any coroutine is made or the block runs.
    val job = newContext[Job]
    if (job != null && !job.isActive) {
        throw (job as JobSupport).getCancellationException()
    }
    // Identity, not equality, picks this branch. Only when the merge returned the caller's very
    // context object does the block start directly in a ScopeCoroutine that resumes continuation,
    // with no dispatch and no thread-context change.
    if (newContext === oldContext) {
        val coroutine = ScopeCoroutine(newContext, continuation)
        Helpers.startUndispatched(coroutine, coroutine, block)
    } else if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
        // Same dispatcher: run in place with the new thread context
        val coroutine = UndispatchedCoroutine(newContext, continuation)
        // The thread context is restored in finally, so a block that throws still leaves this
        // thread as it found it.
        val oldValue = updateThreadContext(newContext, null)
        try {
            Helpers.startUndispatched(coroutine, coroutine, block)
        } finally {
            restoreThreadContext(newContext, oldValue)
        }
    } else {
        // A different interceptor forces a dispatch. getResult suspends the caller unless the
        // block has already finished.
        val coroutine = DispatchedCoroutine(newContext, continuation)
        // The block starts through the new interceptor with coroutine as its completion. That
        // coroutine, not this frame, resumes the caller's continuation when the block ends later.
        LaunchHelpers.startCancellable(block, coroutine, coroutine)
        coroutine.getResult()
    }
}

/**
 * The account record carries the response code, debug message and account ID, and is nested with
 * the purchase time. e() is called before every write to b.
 */
fun createBillingLog(accountId: Int, purchaseTime: Int, original: BillingResponse): p1 {
    // The two builders come from p1.o() and x1_2.n(). The account builder is filled completely
    // first, because its built value becomes a field of the outer record.
    val builder = p1.o()
    val accountBuilder = x1_2.n()
    val responseCode = original.responseCode
    accountBuilder.e()
    x1_2.p(accountBuilder.b as x1_2, responseCode)
    val debugMessage = original.debugMessage
    accountBuilder.e()
    x1_2.q(accountBuilder.b as x1_2, debugMessage)
    accountBuilder.e()
    x1_2.r(accountBuilder.b as x1_2, accountId)
    builder.e()
    // accountBuilder.b() is taken only after its three writes, so the nested record carries the
    // response code, debug message and account ID. purchaseTime goes to the outer record after it.
    p1.r(builder.b as p1, accountBuilder.b() as x1_2)
    builder.e()
    p1.n(builder.b as p1, purchaseTime)
    return builder.b() as p1
}

/**
 * Escapes the bytes so that the result is suitable to include as a quoted string in a
 * C-like language. Non-printable bytes are written as three-digit octal escapes.
 */
fun escapeCString(bytes: z_2): String {
    // The initial capacity is the byte count, which is exact when nothing needs escaping. A named
    // escape adds one character and an octal escape adds three.
    val builder = StringBuilder(bytes.g())
    for (offset in 0 until bytes.g()) {
        var c = bytes.c(offset).toInt()
        // Bell through carriage return (7 to 13), double quote, single quote and backslash get
        // two-character named escapes; for example, byte 10 is written as a backslash followed by
        // n.
        val escaped = when (c) {
            7 -> "\\a"
            8 -> "\\b"
            9 -> "\\t"
            10 -> "\\n"
            11 -> "\\v"
            12 -> "\\f"
            13 -> "\\r"
            34 -> "\\\""
            39 -> "\\'"
            92 -> "\\\\"
            else -> {
                // Bytes outside printable ASCII become a backslash and three octal digits. For
                // example, 200 becomes \310. The masks keep only the low 8 bits, so a negative
                // value escapes the same way as its unsigned byte.
                if (c < 32 || c > 126) {
                    builder.append('\\')
                    builder.append(((c ushr 6 and 3) + 48).toChar())
                    builder.append(((c ushr 3 and 7) + 48).toChar())
                    c = (c and 7) + 48
                }
                // For printable bytes c is unchanged and written as it is. After an octal escape
                // it holds the last octal digit as a character code.
                builder.append(c.toChar())
                // Skips the append of escaped below, since the character or octal escape has
                // already been written.
                continue
            }
        }
        builder.append(escaped)
    }
    return builder.toString()
}

/**
 * Builds a t1_2 record holding only code, following the same pattern as createBillingLog: e() on
 * the builder before the single write, then b() for the result.
 */
fun toGoogleCodeMessage(code: Int): t1_2 {
    val builder = t1_2.n()
    builder.e()
    t1_2.q(builder.b as t1_2, code)
    return builder.b() as t1_2
}

val deviceUuid: String?
    get() {
        var deviceId: String? = null
        if (DeviceStrings.isEmpty(null)) {
            // Two system properties are tried in order, then a reflective lookup. Any exception
            // from that lookup leaves "".
            deviceId = Helpers.getSystemProperty("ro.aliyun.clouduuid")
            // TextUtils.isEmpty counts both null and a zero-length string as empty, so a property
            // that is unset or set to nothing moves on to the next source.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Helpers.getSystemProperty("ro.sys.aliyun.clouduuid")
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = ""
                try {
                    deviceId = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                        .getMethod("getCloudUUID").invoke(null) as String?
                } catch (ignore: Exception) {
                }
            }
        }
        // The ID built here is not stored anywhere, so each call without a system value returns a
        // different one. Its 16 bytes are the epoch seconds, the low 32 bits of nanoTime, and two
        // random ints.
        if (DeviceStrings.isEmpty(deviceId)) {
            val currentTime = (System.currentTimeMillis() / 1000L).toInt()
            val machine = System.nanoTime().toInt()
            val increase = Random().nextInt()
            val rand = Random().nextInt()
            val timeBytes = CommonUtils.intToBytes(currentTime)
            val machineBytes = CommonUtils.intToBytes(machine)
            val increaseBytes = CommonUtils.intToBytes(increase)
            val randBytes = CommonUtils.intToBytes(rand)
            // Each slot is filled by a 4-byte copy at offsets 0, 4, 8 and 12, so intToBytes must
            // return at least 4 bytes per value or arraycopy throws.
            val idBytes = ByteArray(16)
            System.arraycopy(timeBytes, 0, idBytes, 0, 4)
            System.arraycopy(machineBytes, 0, idBytes, 4, 4)
            System.arraycopy(increaseBytes, 0, idBytes, 8, 4)
            System.arraycopy(randBytes, 0, idBytes, 12, 4)
            deviceId = DeviceEncoding.encode(idBytes)
        }
        return deviceId
    }

// Walks every view in the hierarchy and looks up its pooling listener holder
fun View.releasePoolingContainers() {
    for (child in allViews) {
        // Holders live in each view's tag under one fixed id. A view without one gets a new empty
        // holder stored there, so later walks find the same holder.
        var holder = child.getTag(2131296574) as PoolingListenerHolder?
        if (holder == null) {
            holder = PoolingListenerHolder()
            child.setTag(2131296574, holder)
        }
        val listeners = holder.listeners
        // Only the listener at the last index is passed to ListenerCalls.release. A view whose
        // list is empty is left alone, and the walk goes on to the next view.
        val lastIndex = listeners.lastIndex
        if (lastIndex >= 0) {
            ListenerCalls.release(listeners[lastIndex])
            throw NullPointerException()
        }
    }
}

/**
 * Returns one scope per Lifecycle, cached in lifecycle.a. Its coroutines use
 * Dispatchers.Main.immediate, so work launched from the main thread starts without waiting for a
 * dispatch.
 */
fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScopeImpl {
    val lifecycle = lifecycle
    while (true) {
        // Each pass checks the cache first, so once any thread has stored a scope, every later
        // call returns it without creating another.
        val existing = lifecycle.a.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) return existing
        // SupervisorJob keeps one failing child from cancelling the other coroutines in this
        // scope.
        val newScope = LifecycleCoroutineScopeImpl(lifecycle, Dispatchers.Main.immediate + SupervisorJob())
        // Only the thread whose compareAndSet succeeds registers its scope. A losing scope is
        // dropped, and the loop returns the winner's.
        if (lifecycle.a.compareAndSet(null, newScope)) {
            newScope.register()
            return newScope
        }
    }
}

/**
 * Delivers an uncaught coroutine failure to the context's CoroutineExceptionHandler when there is
 * one, or else to FallbackExceptionHandler. A SilentExceptionHandler in the context therefore ends
 * the failure there.
 */
fun handleCoroutineException(exception: Throwable, context: CoroutineContext) {
    var error = exception
    // Invoke an exception handler from the context if present
    try {
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, error)
            // A handler that returns normally ends the call here, so the fallback handler never
            // sees that exception.
            return
        }
    } catch (t: Throwable) {
        // If the handler fails, wrap its failure and keep the original exception as suppressed
        if (error !== t) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            wrapped.addSuppressed(error)
            error = wrapped
        }
        FallbackExceptionHandler.handle(error, context)
        return
    }
    // If a handler is not present in the context, fall back to the global handler
    FallbackExceptionHandler.handle(error, context)
}

/**
 * Attaches a completion handler to the job and retries until the state it read is still current.
 * Bit 1 of flags forces a plain completion handler even when onCancelling is set. Bit 2 means the
 * handler runs at once if the job has already completed or is being cancelled.
 */
fun invokeOnCompletion(
    job: Job,
    onCancelling: Boolean,
    handler: JobNode,
    flags: Int
): DisposableHandle {
    // Example: onCancelling true with flags 3 gives a plain completion node (bit 1) that is
    // invoked at once for an already finished job (bit 2).
    var cancelling = onCancelling
    var invokeImmediately = false
    if (flags and 1 != 0) {
        cancelling = false
    }
    if (flags and 2 != 0) {
        invokeImmediately = true
    }
    val jobSupport = job as JobSupport
    // A cancelling handler that is already a JobCancellingNode is used as it is. Any other is
    // wrapped in InvokeOnCancelling, so node may differ from handler, and node is what gets
    // returned.
    val node: JobNode = if (cancelling) {
        (handler as? JobCancellingNode) ?: InvokeOnCancelling(handler)
    } else {
        handler
    }
    // node.job is set before the node can appear in the job's state, so it is already in place
    // when another thread sees the node there.
    node.job = jobSupport
    var rootCause: Throwable? = null
    var handle: DisposableHandle = NonDisposableHandle
    loop@ while (true) {
        val state = jobSupport.state
        // An active empty job takes the node itself as its state. An inactive one is first swapped
        // for an InactiveNodeList so that it stays inactive, and the loop then runs again.
        if (state is Empty) {
            if (state.isActive) {
                if (jobSupport._state.compareAndSet(state, node)) {
                    return node
                }
                continue
            }
            // An inactive empty state is replaced by a node list before retrying
            val list = NodeList()
            val update = if (state.isActive) list else InactiveNodeList(list)
            jobSupport._state.compareAndSet(state, update)
            continue
        }
        // The job has already completed. The handler gets the failure cause, or null for a normal
        // result, and the returned handle does nothing.
        if (state !is Incomplete) {
            if (invokeImmediately) {
                // The raw handler, not the wrapping node, gets the cause here, and only when bit 2
                // of flags was set; otherwise nothing runs.
                handler.invoke((state as? CompletedExceptionally)?.cause)
            }
            return NonDisposableHandle
        }
        val list = state.list
        if (list == null) {
            // A job holding a single node has it promoted to a list before a second node can be
            // appended.
            jobSupport.promoteSingleToNodeList(state as JobNode)
            continue
        }
        // handle is reset on each pass so that a value from an abandoned earlier pass is not
        // returned.
        handle = NonDisposableHandle
        if (cancelling && state is JobSupport.Finishing) {
            var retry = false
            synchronized(state) {
                rootCause = state.rootCause
                // Once a root cause exists, only a child handle is still added, and only while the
                // job is not yet completing. The handler is then called with that cause after the
                // loop.
                if (rootCause == null || handler is ChildHandleNode && !state.isCompleting) {
                    val condition = ExpectedStateCondition(node, jobSupport, state)
                    while (true) {
                        // A result of 1 means the node was added. A result of 2 means the job
                        // state changed under us, so the outer loop reads it again. Any other
                        // value tries the append again.
                        val result = list.prevNode.tryCondAddNext(node, list, condition)
                        if (result == 1) {
                            break
                        }
                        if (result == 2) {
                            retry = true
                            break
                        }
                    }
                    if (!retry) {
                        if (rootCause == null) {
                            return node
                        }
                        handle = node
                    }
                }
            }
            if (retry) {
                continue@loop
            }
        } else {
            // Without a cancelling handler on a finishing job the root cause is ignored, so the
            // node is always appended through the plain loop below.
            rootCause = null
        }
        if (rootCause != null) {
            break
        }
        // The plain append uses the same result codes as the loop above: it returns node on 1 and
        // rereads the job state on 2.
        val condition = ExpectedStateCondition(node, jobSupport, state)
        var result: Int
        do {
            result = list.prevNode.tryCondAddNext(node, list, condition)
            if (result == 1) {
                return node
            }
        } while (result != 2)
    }
    // This is reached only through the break above, so rootCause is non-null here.
    if (invokeImmediately) {
        // The handle is the node when a child handle was still added to a job with a root cause,
        // and NonDisposableHandle otherwise.
        handler.invoke(rootCause)
    }
    return handle
}

/**
 * Starts block as a new StandaloneCoroutine in the scope's context merged with the given one, and
 * returns it as the job's handle. start is fixed to CoroutineStart.DEFAULT, so the block is
 * scheduled at once.
 */
fun launch(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
    flags: Int
): StandaloneCoroutine {
    // Bit 1 of flags drops the caller's context, leaving only the scope's.
    val launchContext = if (flags and 1 != 0) EmptyCoroutineContext else context
    val start = CoroutineStart.DEFAULT
    // The scope's context comes first and launchContext second, so with bit 1 set the coroutine
    // gets the scope's context alone.
    var newContext = CommonUtils.combineContexts(scope.coroutineContext, launchContext, true)
    val defaultDispatcher = Dispatchers.Default
    // Coroutines without an interceptor run on Dispatchers.Default.
    if (newContext !== defaultDispatcher && newContext[ContinuationInterceptor] == null) {
        newContext += defaultDispatcher
    }
    val coroutine = if (start == CoroutineStart.LAZY) {
        LazyStandaloneCoroutine(newContext, block)
    } else {
        StandaloneCoroutine(newContext, true)
    }
    // coroutine is passed as the block's receiver, so inside the block this is the coroutine's own
    // scope.
    coroutine.start(start, coroutine, block)
    return coroutine
}
