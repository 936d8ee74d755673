/*
 * A single shared instance that passes login and logout calls on to its registered receivers in
 * registration order, each receiver added at most once.
 */
package com.pribebex.intermodal.tools;

import com.pribebex.intermodal.interfaces.LoginNotice;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered login notices; a login or logout told to it is handed on to each of them.
 */
public class BusManager implements LoginNotice {

    private static final BusManager instance = new BusManager();
    /**
     * Receivers are held by strong reference until RemoveBus, so a receiver stays reachable while
     * it is registered.
     */
    private final List<LoginNotice> buses = new ArrayList<>();

    public static BusManager getInstance() {
        return instance;
    }

    public void addBus(LoginNotice bus) {
        if (!buses.contains(bus)) {
            buses.add(bus);
        }
    }

    public void RemoveBus(LoginNotice bus) {
        buses.remove(bus);
    }

    @Override
    public void LoginNotice() {
        // Iterates over a copy so a receiver may add or remove itself while being notified without
        // causing a ConcurrentModificationException.
        for (LoginNotice bus : new ArrayList<>(buses)) {
            bus.LoginNotice();
        }
    }

    @Override
    public void LogOutNotice() {
        for (LoginNotice bus : new ArrayList<>(buses)) {
            bus.LogOutNotice();
        }
    }
}
