/*
 * Puts a presenter into AddRoomActivity. create() wraps a provider, and each injectMembers call
 * takes one presenter from it and stores it in the activity's mPresenter field through the
 * base-activity injector.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room.add;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRoomActivity_MembersInjector implements MembersInjector<AddRoomActivity> {
    private final Provider<AddRoomPresenter> mPresenterProvider;

    public AddRoomActivity_MembersInjector(Provider<AddRoomPresenter> presenterProvider) {

        this.mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<AddRoomActivity> create(Provider<AddRoomPresenter> presenterProvider) {
        return new AddRoomActivity_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(AddRoomActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
