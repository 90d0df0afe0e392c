package com.vallenix.json

import com.squareup.moshi.JsonQualifier

/**
 * 序列化字符串
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class JsonString
