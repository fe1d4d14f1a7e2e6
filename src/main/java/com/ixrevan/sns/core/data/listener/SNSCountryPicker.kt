package com.ixrevan.sns.core.data.listener

/**
 * The countries a country field offers.
 */
interface SNSCountryPicker {
    data class CountryItem(val code: String, val name: String) {
        companion object {
            /** Code to name, in the map's order. */
            fun fromMap(countries: Map<String, String>): List<CountryItem> = countries.map { (code, name) -> CountryItem(code, name) }
        }
    }
}
