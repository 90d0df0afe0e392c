package com.vallenix.android.business.common.request.encryption

// Orders the keys of the result map in natural string order.
private val ResultMapComparator = { a: String, b: String -> a.compareTo(b) }
