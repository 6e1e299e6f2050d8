/*
 * Lists the badge kinds a home icon can show, including none.
 */
package app.home2

enum class BadgeType {
    ReadPoint, Invite, None
}
