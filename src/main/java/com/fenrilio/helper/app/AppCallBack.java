package com.fenrilio.helper.app;

/**
 * Marker of the callbacks an activity registers with AppActivity.setAppCallBack.
 */
public interface AppCallBack {
}
