// Stands in for retrofit's request annotations under the shortened names that SettingsApi uses.
package ra

typealias k = retrofit2.http.Headers
typealias f_2 = retrofit2.http.GET
typealias y_2 = retrofit2.http.Url
