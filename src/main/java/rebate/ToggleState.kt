package rebate

import nd.c_2

/**
 * Serialized as the lowercase strings "on" and "off".
 */
enum class ToggleState {

    @c_2("on")
    ON,
    @c_2("off")
    OFF
}
