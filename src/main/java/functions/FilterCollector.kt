/*
 * Drives a depth-first search through NodeHandler callbacks, with mode choosing one of three
 * strategies over the shared untyped predicate and state. Mode 0 stores the first node the
 * predicate accepts as its children finish. Mode 1 classifies a class by looking up a method
 * signature in the built-in signature sets. Other modes flag whether any visited node passes the
 * predicate. Each mode stops descending once it has an answer, and result() then casts state back
 * to report it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package functions

import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsSignatures
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureBuildingUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.DFS

/**
 * Traversal handler whose behaviour is selected by [mode]: 0 keeps the first descriptor accepted by the
 * predicate, 1 classifies a class by its member signature, otherwise records whether any node matched.
 */
class FilterCollector : DFS.NodeHandler<Any?, Any?> {

    /**
     * Keeps the first descriptor for which [predicate] returns true.
     */
    constructor(state: Ref.ObjectRef<Any?>, predicate: (CallableMemberDescriptor) -> Boolean) {
        this.mode = 0
        this.state = state
        this.predicate = predicate
    }

    /**
     * Fixed at construction and read in every callback, so predicate and state must have the types
     * this mode expects or the casts throw.
     */
    private val mode: Int
    /**
     * A function in mode 0 and the default modes, and the String passed to signature building in
     * mode 1.
     */
    private val predicate: Any?
    private val state: Serializable

    /**
     * Mode 1 expects predicate to be a String and state a Ref.ObjectRef. Other modes, apart from 0, expect
     * a one-argument predicate and a BooleanArray of at least one element.
     */
    constructor(predicate: Any?, state: Serializable, mode: Int) {
        this.mode = mode
        this.predicate = predicate
        this.state = state
    }

    override fun afterChildren(result: Any?) {
        when (mode) {
            0 -> {
                val current = result as CallableMemberDescriptor
                val d = state as Ref.ObjectRef<Any?>
                // The null check keeps the first match, so nodes whose children finish later
                // cannot replace it.
                if (d.element == null && (predicate as (CallableMemberDescriptor) -> Boolean)(current)) {
                    d.element = current
                }
            }
        }
    }

    override fun beforeChildren(r: Any?): Boolean {
        when (mode) {
            0 -> {
                return (state as Ref.ObjectRef<Any?>).element == null
            }
            1 -> {
                val f = r as ClassDescriptor
                // Combines the class with the predicate string into one JVM signature key.
                val s = MethodSignatureBuildingUtilsKt.signature(SignatureBuildingComponents.INSTANCE, f, predicate as String)
                val d = state as Ref.ObjectRef<Any?>
                // The sets are checked in this order, so a signature found in several gets the
                // first matching status; no match leaves any earlier status untouched.
                when {
                    JvmBuiltInsSignatures.INSTANCE.getHIDDEN_METHOD_SIGNATURES().contains(s) -> d.element = JvmBuiltInsCustomizer.JDKMemberStatus.HIDDEN
                    JvmBuiltInsSignatures.INSTANCE.getVISIBLE_METHOD_SIGNATURES().contains(s) -> d.element = JvmBuiltInsCustomizer.JDKMemberStatus.VISIBLE
                    JvmBuiltInsSignatures.INSTANCE.getDEPRECATED_LIST_METHODS().contains(s) -> d.element = JvmBuiltInsCustomizer.JDKMemberStatus.DEPRECATED_LIST_METHODS
                    JvmBuiltInsSignatures.INSTANCE.getDROP_LIST_METHOD_SIGNATURES().contains(s) -> d.element = JvmBuiltInsCustomizer.JDKMemberStatus.DROP
                }
                return d.element == null
            }
            else -> {
                val booleanValue = (predicate as (Any?) -> Boolean).invoke(r)
                val d = state as BooleanArray
                if (booleanValue) {
                    d[0] = true
                }
                // d[0] never resets, so once it is set every later call returns false.
                return !d[0]
            }
        }
    }

    override fun result(): Any? {
        when (mode) {
            0 -> {
                return (state as Ref.ObjectRef<Any?>).element as CallableMemberDescriptor?
            }
            1 -> {
                val b = (state as Ref.ObjectRef<Any?>).element as JvmBuiltInsCustomizer.JDKMemberStatus?
                return b ?: JvmBuiltInsCustomizer.JDKMemberStatus.NOT_CONSIDERED
            }
            else -> return (state as BooleanArray)[0]
        }
    }
}
