/*
 * Adds retainGet to suspend functions of one to five parameters. Each builds a colon separated id
 * from the function object's hash code and each argument's hash code. It hands that id, with a
 * block calling the function, to getRetained, which wraps both in a RetainDataRequest for
 * RetailDataLoader.get.
 */
package com.vallenix.android.util.retaindatasupplier

import unnamed.RetailDataLoader

/**
 * The cast to R is unchecked and erased, so a result of the wrong type fails only where the caller
 * uses it.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <P, R> (suspend (P) -> R).retainGet(p: P) =
    getRetained("${hashCode()}:${p.hashCode()}") { this(p) } as R

@Suppress("UNCHECKED_CAST")
suspend fun <P1, P2, R> (suspend (P1, P2) -> R).retainGet(p1: P1, p2: P2) =
    getRetained("${hashCode()}:${p1.hashCode()}:${p2.hashCode()}") { this(p1, p2) } as R

@Suppress("UNCHECKED_CAST")
suspend fun <P1, P2, P3, R> (suspend (P1, P2, P3) -> R).retainGet(p1: P1, p2: P2, p3: P3) =
    getRetained("${hashCode()}:${p1.hashCode()}:${p2.hashCode()}:${p3.hashCode()}") { this(p1, p2, p3) } as R

@Suppress("UNCHECKED_CAST")
suspend fun <P1, P2, P3, P4, R> (suspend (P1, P2, P3, P4) -> R).retainGet(p1: P1, p2: P2, p3: P3, p4: P4) =
    getRetained("${hashCode()}:${p1.hashCode()}:${p2.hashCode()}:${p3.hashCode()}:${p4.hashCode()}") {
        this(p1, p2, p3, p4)
    } as R

@Suppress("UNCHECKED_CAST")
suspend fun <P1, P2, P3, P4, P5, R> (suspend (P1, P2, P3, P4, P5) -> R).retainGet(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5) =
    getRetained("${hashCode()}:${p1.hashCode()}:${p2.hashCode()}:${p3.hashCode()}:${p4.hashCode()}:${p5.hashCode()}") {
        this(p1, p2, p3, p4, p5)
    } as R


/**
 * Calls get the same id whenever the function's and arguments' hash codes match, as with a null
 * argument and an argument whose hash code is 0.
 */
private suspend fun getRetained(id: String, block: suspend () -> Any?): Any? {
    return RetailDataLoader
        .get(object : RetainDataRequest {
            override fun getId(): String {
                return id
            }

            override suspend fun call(): Any? {
                return block()
            }

        })
}
