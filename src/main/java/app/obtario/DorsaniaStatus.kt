package app.obtario

import nd.c_2

/**
 * Status values map from the lowercase strings attain and finish.
 */
enum class DorsaniaStatus {
    @c_2("attain")
    Attain,

    @c_2("finish")
    Finish
}
