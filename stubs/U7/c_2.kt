// Stands in for kotlin-stdlib's Continuation under a shortened name.
package U7

typealias c_2<T> = kotlin.coroutines.Continuation<T>
