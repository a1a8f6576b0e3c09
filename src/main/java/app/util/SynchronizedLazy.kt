/*
 * Lazy value computed once under a lock, with double-checked reads of a volatile field; the
 * initializer is dropped after its single use.
 */
package app.util

import java.io.Serializable

// The lock and mask arguments are ignored; the instance itself serves as the lock.
class SynchronizedLazy<T>(
    initializer: (() -> T)?,
    ignoredLock: Any?,
    mask: Int) : Lazy<T>, Serializable {
    @JvmField var initializer: (() -> T)? = initializer
    @Volatile @JvmField var _value: Any? = UninitializedValue
    @JvmField val lock: Any = this

    override val value: T
        get() {
            val _v1 = _value
            // Fast path: once the value is set, it is read without taking the lock.
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // The value is read again inside the lock, so a thread that lost the race returns
                // the stored value instead of running the initializer a second time.
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
