/*
 * Reads and writes JSON arrays as concrete collection classes, returning null for the plain List,
 * Set and Collection interfaces so Moshi tries its other factories. FACTORY inspects the requested
 * type, picks which class to instantiate, and builds an anonymous subclass whose newCollection()
 * supplies a fresh empty instance. fromJson then fills that instance element by element through an
 * adapter Moshi resolves for the element type. Every adapter FACTORY returns is wrapped with
 * nullSafe(), so JSON null maps to null.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.LinkedList

/**
 * One elementAdapter handles every element in both directions; subclasses only decide which
 * collection a read produces.
 */
abstract class ConcreteCollectionJsonAdapter<C : MutableCollection<T>, T> private constructor(
    private val elementAdapter: JsonAdapter<T>
) : JsonAdapter<C>() {
    override fun toString(): String {
        // Renders as the element adapter's text followed by ".collection()".
        return "$elementAdapter.collection()"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): C? {
        val result: MutableCollection<T> = newCollection()
        reader.beginArray()
        while (reader.hasNext()) {
            // Elements are added in array order, and whatever the element adapter returns, null
            // included, is cast without a check.
            result.add(elementAdapter.fromJson(reader) as T)
        }
        reader.endArray()
        return result as C?
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: C?) {
        writer.beginArray()
        // A null value writes an empty array here, though the nullSafe wrapper from FACTORY writes
        // null before this is reached.
        if (value != null) {
            for (element in value) {
                elementAdapter.toJson(writer, element)
            }
        }
        writer.endArray()
    }

    abstract fun newCollection(): C

    companion object {
        /**
         * Checks run in order and the first match wins. ArrayList<String> or AbstractList<String>
         * become an ArrayList, and HashSet<Int> becomes a LinkedHashSet. Queue<String> becomes a
         * LinkedList. TreeSet<String> fails the first three rules and is built as a TreeSet.
         */
        val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            val rawType: Class<*> = Types.getRawType(type)
            // Declining annotated types leaves them to adapters registered for those annotations.
            if (annotations.isNotEmpty()) {
                return@Factory null
            }
            // These are the interfaces themselves. In Kotlin, MutableList, MutableSet and
            // MutableCollection map to these same Java classes.
            if (rawType == List::class.java || rawType == Set::class.java
                    || rawType == Collection::class.java) {
                return@Factory null
            }
            // An exact LinkedList gets a LinkedList right away; the Collection rule below would
            // also pick LinkedList for it.
            if (rawType == LinkedList::class.java) {
                return@Factory newLinkedListAdapter(type, moshi).nullSafe()
            }
            // Any other List subtype that an ArrayList can be assigned to is built as an
            // ArrayList.
            if (MutableList::class.java.isAssignableFrom(rawType)
                    && rawType.isAssignableFrom(ArrayList::class.java)) { // Match subtypes of List, too.
                return@Factory newArrayListAdapter(type, moshi).nullSafe()
            }
            if (MutableSet::class.java.isAssignableFrom(rawType)
                    && rawType.isAssignableFrom(LinkedHashSet::class.java)) { // Match subtypes of Set, too.
                return@Factory newLinkedHashSetAdapter(type, moshi).nullSafe()
            }
            if (MutableCollection::class.java.isAssignableFrom(rawType)
                    && rawType.isAssignableFrom(LinkedList::class.java)) { // Match subtypes of Collection, too.
                return@Factory newLinkedListAdapter(type, moshi).nullSafe()
            }
            // Any other concrete collection class (TreeSet, ArrayDeque, Vector...) is built as
            // that class.
            if (MutableCollection::class.java.isAssignableFrom(rawType)
                    && !Modifier.isAbstract(rawType.modifiers)) {
                return@Factory newDeclaredClassAdapter(type, rawType, moshi).nullSafe()
            }
            null
        }

        /**
         * Instantiates rawType reflectively through its no-argument constructor on every read. A
         * class without one therefore fails at read time, not when the adapter is created.
         */
        private fun newDeclaredClassAdapter(type: Type?, rawType: Class<*>, moshi: Moshi): JsonAdapter<MutableCollection<Any>> {
            // collectionElementType resolves the type argument against Collection, giving String
            // for TreeSet<String>. The element adapter lookup happens once, here.
            val elementType = Types.collectionElementType(type, MutableCollection::class.java)
            val elementAdapter: JsonAdapter<Any> = moshi.adapter(elementType)
            return object : ConcreteCollectionJsonAdapter<MutableCollection<Any>, Any>(elementAdapter) {
                @Suppress("UNCHECKED_CAST")
                override fun newCollection(): MutableCollection<Any> =
                    rawType.getDeclaredConstructor().newInstance() as MutableCollection<Any>
            }
        }

        private fun newArrayListAdapter(type: Type?, moshi: Moshi): JsonAdapter<MutableCollection<Any>> {
            val elementType = Types.collectionElementType(type, MutableCollection::class.java)
            val elementAdapter: JsonAdapter<Any> = moshi.adapter(elementType)
            return object : ConcreteCollectionJsonAdapter<MutableCollection<Any>, Any>(elementAdapter) {
                override fun newCollection(): MutableCollection<Any> {
                    return ArrayList()
                }
            }
        }

        private fun newLinkedListAdapter(type: Type?, moshi: Moshi): JsonAdapter<MutableCollection<Any>> {
            val elementType = Types.collectionElementType(type, MutableCollection::class.java)
            val elementAdapter: JsonAdapter<Any> = moshi.adapter(elementType)
            return object : ConcreteCollectionJsonAdapter<MutableCollection<Any>, Any>(elementAdapter) {
                override fun newCollection(): MutableCollection<Any> {
                    return LinkedList()
                }
            }
        }

        /**
         * Reading into a LinkedHashSet drops repeated elements, keeping the first occurrence in
         * its original position.
         */
        private fun newLinkedHashSetAdapter(
            type: Type?,
            moshi: Moshi
        ): JsonAdapter<MutableSet<Any>> {
            val elementType = Types.collectionElementType(type, MutableCollection::class.java)
            val elementAdapter: JsonAdapter<Any> = moshi.adapter(elementType)
            return object : ConcreteCollectionJsonAdapter<MutableSet<Any>, Any>(elementAdapter) {
                override fun newCollection(): MutableSet<Any> {
                    return LinkedHashSet()
                }
            }
        }
    }
}
