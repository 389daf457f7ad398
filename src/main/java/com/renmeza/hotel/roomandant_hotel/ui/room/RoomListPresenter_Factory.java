/*
 * Provides RoomListPresenter objects for dependency injection. create() always returns one shared
 * factory, and each get() call builds a new presenter with the no-argument constructor.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room;

import dagger.internal.Factory;

public final class RoomListPresenter_Factory implements Factory<RoomListPresenter> {
    private static final RoomListPresenter_Factory INSTANCE = new RoomListPresenter_Factory();

    @Override
    public RoomListPresenter get() {
        return new RoomListPresenter();
    }

    public static RoomListPresenter_Factory create() {
        return INSTANCE;
    }

}
