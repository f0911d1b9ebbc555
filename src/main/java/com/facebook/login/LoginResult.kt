package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * This class represents a login result.
 */
data class LoginResult @JvmOverloads constructor(
    /**
     * The new access token
     */
    val accessToken: AccessToken,

    /** the newly acquired [AuthenticationToken] */
    val authenticationToken: AuthenticationToken? = null,

    /**
     * Gets the recently granted permissions.
     *
     */
    val recentlyGrantedPermissions: Set<String>,

    /**
     * Gets the recently denied permissions.
     *
     */
    val recentlyDeniedPermissions: Set<String>,
)
