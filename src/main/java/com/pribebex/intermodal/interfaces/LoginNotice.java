/*
 * BusManager implements this interface itself, so one call on it reaches every registered
 * implementation.
 */
package com.pribebex.intermodal.interfaces;

/**
 * Told by BusManager when a user logs in or out.
 */
public interface LoginNotice {

    void LoginNotice();

    void LogOutNotice();
}
