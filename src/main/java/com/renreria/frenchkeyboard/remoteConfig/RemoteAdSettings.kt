/*
 * Ad settings parsed from one remote JSON object, where each key is an object with a string
 * "value". Every field starts as an empty Value, so keys the JSON omits stay empty and fail every
 * "on" check.
 */
package com.renreria.frenchkeyboard.remoteConfig

class RemoteAdSettings {
    val smart_banner_id = Value()
    val smart_banner_on = Value()
    val splash_smart_banner_id = Value()
    val splash_smart_banner_on = Value()
    val splash_dash_inter_simple = Value()
    val splash_inter_id = Value()
    val inter_id = Value()
    val themes_inter_simple = Value()
    val show_themes_inter_simple = Value()
    val dash_native_simple = Value()
    val native_id = Value()
    val app_open_on_simple = Value()
    val app_open_id = Value()

    class Value(val value: String = "")
}
