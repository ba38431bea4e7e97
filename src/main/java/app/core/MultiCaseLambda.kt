/*
 * Lets one class act as many single-argument callbacks: [case] picks a branch on each call, and
 * [captured] supplies the value that branch closes over, cast to the type that branch expects. The
 * branches complete or cancel futures, launch coroutines, clean up file stores, format type
 * arguments and build serial descriptors. Branches with no useful result return Unit. A captured
 * value or argument of the wrong type for its case fails at that branch's cast.
 */
package app.core

import android.view.View
import app.analytics.EventRecorder
import app.concurrent.CancellableFuture
import app.coroutines.ContinuationHandle
import app.coroutines.CoroutineLauncher
import app.files.FileStoreError
import app.files.SharedFileStore
import work.FutureHolder
import app.io.ByteStreamWriter
import app.logging.AppLogger
import app.logging.LogCategory
import app.messages.ErrorMessageLambda
import app.search.MatchRange
import app.search2.IndexProvider
import app.search2.StringUtils
import app.serialization.PolymorphicSerializerRef
import app.serialization.TripleSerializer
import app.serialization.builders.buildSerialDescriptor
import app.serialization.descriptors.ClassDescriptorImpl
import app.serialization.descriptors.DescriptorBuilderLambda
import app.serialization.descriptors.SerialDescriptorBuilder
import app.serialization.descriptors.StructureKind
import app.serialization.internal.AnnotatedDescriptorSource
import app.serialization.internal.IndexedDescriptorSource
import app.serialization.internal.StringSerializerObject
import app.serialization.JsonElement
import app.serialization.tree.JsonTreeWriter
import app.state.PairHolder
import app.sync.ResourceHandle
import app.typing.TypeArgument
import app.typing.Variance
import app.view.ViewUtils
import com.appboy.enums.Gender
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.J_2
import kotlin.jvm.internal.Ref

/** Runs one of several small one-argument lambdas, picked by [case], over the [captured] value. */
class MultiCaseLambda(val case: Int, val captured: Any?) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Each case value from 0 to 21 has its own branch. Any other value falls to the final
        // else, which treats captured as a ByteStreamWriter.
        return when (case) {
            0 -> {
                val t = p1 as String
                // Starts ButtonClickListener with the received string in the holder's own scope,
                // then returns Unit once the launch call returns.
                CoroutineLauncher.launch(
                    (captured as CoroutineHolder).scope,
                    block = ButtonClickListener(captured as CoroutineHolder, t, null)
                )
                Unit
            }
            1 -> {
                val t = p1 as Throwable?
                val holder = captured as FutureHolder
                // A null throwable stands for normal completion, so the future must already be
                // done. If it is not, require throws IllegalArgumentException.
                if (t == null) {
                    require(holder.future.isDone)
                } else if (t is CancellationException) {
                    // Cancellation is passed on as cancel(true), which allows a running task to be
                    // interrupted.
                    holder.future.cancel(true)
                } else {
                    // Unwraps one level: a throwable with a cause reports that cause, and one
                    // without a cause reports itself.
                    val cause = t.cause ?: t
                    holder.future.setException(cause)
                }
                Unit
            }
            2 -> {
                (captured as CancellableFuture).cancel(false)
                Unit
            }
            // Returns whatever the captured zero-argument function returns.
            3 -> (captured as () -> Any?).invoke()
            4 -> (captured as IndexProvider).provide((p1 as Number).toInt())
            5 -> StringUtils.containsRange(captured as CharSequence, p1 as MatchRange)
            6 -> {
                // Only the entry's value is used. It is reduced to a key through ViewUtils.keyOf,
                // and the branch returns whether captured contains that key.
                val view = (p1 as Map.Entry<*, *>).value as View
                (captured as Collection<*>).contains(ViewUtils.keyOf(view))
            }
            7 -> {
                // A non-null throwable is first sent to the store's error channel. The cleanup
                // below runs whether or not there was an error.
                val t = p1 as Throwable?
                if (t != null)
                    (captured as SharedFileStore).errors.send(
                        FileStoreError(
                            t
                        )
                    )
                // Removes this store's entry, keyed by its file's absolute path, while holding
                // SharedFileStore.lock.
                synchronized(SharedFileStore.lock) {
                    captured as SharedFileStore
                    SharedFileStore.instances.remove(captured.file().absolutePath)
                }
                Unit
            }
            8 -> {
                val recorder = p1 as EventRecorder
                val holder = captured as PairHolder
                // Both values go through string templates, so a null value is recorded as the text
                // null.
                recorder.record("${holder.first.value}", "${holder.second.value}")
                Unit
            }
            9 -> {
                (captured as ContinuationHandle).resumeWith(Unit)
                Unit
            }
            10 -> {
                (captured as ResourceHandle).release()
                Unit
            }
            11 -> {
                val t = p1 as TypeArgument
                val classifier = captured as J_2
                val type = t.variance
                // A null variance yields *. Otherwise the name gets a prefix for its variance: for
                // example, IN with type String gives in String, and INVARIANT gives just String.
                if (type == null) "*" else {
                    val classifier1 = t.type as? J_2
                    val replacementName = classifier1?.d(true)
                    // When the type is not a J_2, or its d(true) result is null, the type's
                    // toString() is used as the name.
                    val concreteName = replacementName ?: t.type.toString()
                    when (type) {
                        Variance.INVARIANT -> concreteName
                        Variance.IN -> "in $concreteName"
                        Variance.OUT -> "out $concreteName"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            12 -> {
                val t = p1 as SerialDescriptorBuilder
                t.annotations =
                    (captured as TripleSerializer).first?.descriptor?.annotations ?: emptyList()
                Unit
            }
            13 -> {
                val t = (p1 as SerialDescriptorBuilder).apply {
                    // Declares two elements in order: type as a string, then value as an object
                    // descriptor whose name embeds the base type's serial name. For example, base
                    // Foo gives kotlinx.serialization.Polymorphic<Foo>.
                    element("type", StringSerializerObject)
                    element(
                        name = "value",
                        descriptor = buildSerialDescriptor(
                            serialName = "kotlinx.serialization.Polymorphic<${(captured as PolymorphicSerializerRef).baseType.serialName()}>",
                            StructureKind.OBJECT,
                            emptyArray(),
                            DescriptorBuilderLambda.instance
                        )
                    )
                }
                t.annotations = (captured as PolymorphicSerializerRef).annotations
                Unit
            }
            14 -> {
                val t = p1 as EventRecorder
                val gender: Gender = (captured as Gender)
                // A failure from setGender is logged under category W with a message built from
                // the gender and is not rethrown, so the branch still returns Unit.
                try {
                    t.user.setGender(gender)
                } catch (e: Exception) {
                    AppLogger.log(t, LogCategory.W, e, ErrorMessageLambda(2, gender))
                }
                Unit
            }
            15 -> {
                val index = (p1 as Number).toInt()
                val t = (captured as ClassDescriptorImpl)
                // Describes one element as name: serialName. For example, index 0 with element
                // name id and field serial name kotlin.Int gives id: kotlin.Int. An out-of-range
                // index fails at the lookup.
                t.elementNames[index] + ": " + t.fieldInfos[index].serialName()
            }
            16 -> {
                val t = p1 as SerialDescriptorBuilder
                t.annotations = (captured as AnnotatedDescriptorSource).annotations
                Unit
            }
            17 -> {
                val index = (p1 as Number).toInt()
                val t = (captured as IndexedDescriptorSource)
                // Uses the same format as case 15, but takes the serial name from
                // getElementDescriptor(index) instead of fieldInfos.
                t.elementNames[index] + ": " + t.getElementDescriptor(index).serialName()
            }
            18 -> {
                val t = p1 as SerialDescriptorBuilder
                // Declares first, second and third in that order, each with the descriptor of the
                // matching component serializer.
                t.element("first", (captured as TripleSerializer).first.descriptor)
                t.element(
                    "second",
                    descriptor = (captured as TripleSerializer).second.descriptor
                )
                t.element(
                    "third",
                    descriptor = (captured as TripleSerializer).third.descriptor
                )
                Unit
            }
            19 -> {
                val t = p1 as JsonElement
                val writer = captured as JsonTreeWriter
                // Stores the element under the key most recently pushed on the writer's keyStack.
                writer.put(key = writer.keyStack.last(), element = t)
                Unit
            }
            20 -> {
                val t = p1
                (captured as Ref.ObjectRef<JsonElement>).element = t as JsonElement
                Unit
            }
            // The identity check prints a collection that contains itself as (this Collection)
            // instead of formatting it again, which would recurse without end.
            21 -> if (p1 === captured) "(this Collection)" else "$p1"
            else -> {
                (captured as ByteStreamWriter).closed = true
                // Fallback for every case not listed above; it marks the writer closed.
                Unit
            }
        }
    }
}
