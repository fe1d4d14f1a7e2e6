// Stands in for retrofit's HttpException (a non-2xx response) under its shortened name.
package pa

typealias n_2 = retrofit2.HttpException
