// Stand-in for the app maker's framework (com.ahzy.base.net.convert), not available: marks an API method whose answer the
// framework converts; Retrofit and Moshi ignore it.
package com.ahzy.base.net.convert

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Convert
