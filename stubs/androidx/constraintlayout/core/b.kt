// Stand-in for a framework class under the obfuscated name androidx.constraintlayout.core.b, not available: passed as an
// adapter's "item types equal" argument, which the list stand-in ignores.
package androidx.constraintlayout.core

class b
