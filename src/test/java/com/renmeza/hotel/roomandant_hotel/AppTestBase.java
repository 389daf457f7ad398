package com.renmeza.hotel.roomandant_hotel;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

    /** Measures and lays out a list so that its rows are bound. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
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
