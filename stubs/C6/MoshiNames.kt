// Stands in for moshi's Moshi and JsonDataException under the shortened names that app/settings uses.
package C6

typealias K_2 = app.json.JsonMapper
typealias t_2 = com.squareup.moshi.JsonDataException
