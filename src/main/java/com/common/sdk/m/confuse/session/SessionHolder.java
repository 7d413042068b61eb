/*
 * Static login state: the current nickname and session id, null when logged out.
 */
package com.common.sdk.m.confuse.session;

public class SessionHolder {
    public static String currentUser;
    public static String sessionInfo;
}
