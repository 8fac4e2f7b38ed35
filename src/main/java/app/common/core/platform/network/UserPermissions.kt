package app.common.core.platform.network

/** What the signed-in user may do with an alert; handed to the alert screen by its caller. */
class UserPermissions
