package com.renmeza.hotel.roomandant_hotel;

import android.os.Looper;

import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.bean.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in for each test and points the app at it; runs the main looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        String host = "http://127.0.0.1:" + server.port();
        System.setProperty("roomandant.api.url", host + "/api/");
        System.setProperty("roomandant.upload.host", host);
    }

    @After
    public void stopServer() {
        // Runs what is still posted, e.g. ButterKnife's re-enabling of clicks after the last tap
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Network answers arrive on other threads: runs the main looper until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in as the stand-in's account, as a successful login does. */
    protected void signIn() {
        Login login = new Login();
        login.setToken("test-token");
        login.setHotel_id(server.state.account.hotel_id);
        server.state.tokens.add(login.getToken());
        App.setLogin(login);
    }
}
