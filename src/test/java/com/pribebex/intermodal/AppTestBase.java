/*
 * Gives each Robolectric test class its own StubServer, running for the whole class, and helpers
 * that act on views as a user would. Server replies reach the screen as tasks on the main looper,
 * so tests poll with waitFor, which runs that looper, instead of asserting right after an action.
 */
package com.pribebex.intermodal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs each test class against its own stub server; waitFor runs the main looper until the
 * server's replies have been handled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so one server serves every test of the class. A test that stops it must store a
     * freshly started one here, because stopServer stops whatever this field holds.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A drag on the list's pull-to-refresh layout, once the list is at its top (dy > 0) or end. */
    protected static void drag(RecyclerView list, float dy) {
        // Reaching the end first matters: refresh starts only at the top (dy > 0), and load-more
        // only at the end.
        list.scrollBy(0, dy > 0 ? -100000 : 100000);
        View layout = (View) list.getParent();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // With the down event at y 200, a dy of -200 moves 200 px up, well past the touch
            // slop.
            float y = action == MotionEvent.ACTION_DOWN ? 200 : 200 + dy;
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
        }
    }

    protected static View row(RecyclerView list, int position) {
        // Rows exist only after layout, so a tall layout binds every row the tests use; a position
        // left unbound gives a null holder and throws here.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 s of wall time. Each round runs the main-looper tasks due in the next
        // 10 ms of Robolectric's clock, then sleeps 10 ms so server threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
